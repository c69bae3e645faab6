/*
 * Robolectric tests of the Admob interstitial singleton on a fresh game activity, draining the
 * main looper after each call so UI-thread work lands before the asserts.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialAdTest {
    /**
     * A process-wide singleton, so state from one test can carry into the next.
     */
    private final AdmobInterstitialAd ad = AdmobInterstitialAd.getInstance();
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        activity = RecordingListener.startGame();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsOnceLoadedAndIgnoresRepeatsWithinThreeSecondsAndFalse() throws Exception {
        ad.load(activity, InterstitialAdTest.params("unit"), listener);
        ad.show(true, listener);
        idle();
        assertEquals(Collections.singletonList("show"), listener.events);
        ad.show(true, listener);
        idle();
        Thread.sleep(3000);
        ad.show(false, listener);
        idle();
        // Still one dialog after the repeat show(true), the 3 s wait and show(false): neither
        // extra call opened another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // autoShow shows without telling the listener.
        ad.autoShow();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(Collections.singletonList("show"), listener.events);
    }

    @Test
    public void aFailedLoadIsRetriedAtMostTwice() throws Exception {
        ad.load(activity, InterstitialAdTest.params(""), listener);
        ad.autoShow();
        idle();
        // One failed attempt plus two retries give three logged failures, and none of them reaches
        // the listener.
        assertEquals(3, Collections.frequency(RecordingListener.logged(), "onFailedToReceiveAd::fullscreen"));
        assertTrue(listener.events.isEmpty());
    }
}
