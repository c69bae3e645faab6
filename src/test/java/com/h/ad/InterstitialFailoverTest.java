/*
 * Checks how the interstitial behaves when the slot it picks fails, and what RANDOM picks. show
 * reloads every slot with the given id, resumes them, sets START_AD and then advances main-looper
 * time, so that delayed switches and retries also run. Results come from the "switch interstitial"
 * log lines, the listener's events and retryCount.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Admob ignores a show within 3 s of its last one, so the test whose random slot may be Admob's
 * runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InterstitialFailoverTest {
    private final InterstitialAd ad = InterstitialAd.getInstance();
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        activity = RecordingListener.startGame();
    }

    private void show(String id, String mode) throws Exception {
        ad.load(activity, InterstitialAdTest.params(id), listener);
        ad.onResume();
        RecordingListener.setting(activity, "START_AD", mode);
        ad.showAd(true, listener, IAd.AD_POS.GAME_START);
        // idleFor moves the looper clock forward five seconds, running tasks posted with delays as
        // well as those due at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void failingSlotsSwitchAtMostFourTimesInARow() throws Exception {
        // With empty ids every slot fails, so the log must show exactly four switches before
        // showing stops, and every listener event must be a failure.
        show("", "CHARTBOOST");
        int switches = 0;
        for (String line : RecordingListener.logged()) {
            if (line.startsWith("switch interstitial")) switches++;
        }
        assertEquals(4, switches);
        assertEquals(listener.events.size(), Collections.frequency(listener.events, "failed"));
    }

    @Test
    public void aShowResetsTheFailureCount() throws Exception {
        // Starting from four failures, a successful Chartboost show must put the count back to
        // zero.
        ad.retryCount = 4;
        show("id", "CHARTBOOST");
        assertEquals(0, ad.retryCount);
    }

    @Test
    public void randomShowsAReadySlot() throws Exception {
        show("id", "RANDOM");
        assertEquals(Collections.singletonList("show"), listener.events);
    }
}
