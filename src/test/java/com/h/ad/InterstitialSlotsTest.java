/*
 * Checks each of these slots through its own load and show, without the object that picks between
 * them. Each test uses a started game activity, steps the main looper so that posted answers
 * arrive, and compares the listener's events in order. The tests that destroy the session first
 * check the timeout: no event by nine seconds, one failure by eleven.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Chartboost, AdColony and Facebook slots called directly.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialSlotsTest {
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        activity = RecordingListener.startGame();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Shows the slot, closes what it shows, then shows it again loaded with empty ids.
     */
    private void showCloseThenFail(AbsAndroidAd slot) throws Exception {
        // The load listener is null, so only events from the show listener get recorded.
        slot.load(activity, InterstitialAdTest.params("id"), null);
        slot.show(true, listener);
        idleFor(0);
        // Dismissing the shown dialog is what produces the hide event.
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(0);
        // A second activity with empty ids makes the second show end in a failure, which gives the
        // final "failed" event.
        slot.load(Robolectric.buildActivity(Activity.class).setup().get(), InterstitialAdTest.params(""), null);
        slot.show(true, listener);
        idleFor(0);
        assertEquals(Arrays.asList("show", "hide", "failed"), listener.events);
    }

    @Test
    public void chartboostShowsWithTheCallersListenerAndABackPressClosesIt() throws Exception {
        ChartboostInterstitialAd chartboost = ChartboostInterstitialAd.getInstance();
        chartboost.load(activity, InterstitialAdTest.params("app"), null);
        chartboost.show(true, listener);
        idleFor(0);
        // Calling show with false closes the open impression, which the expected hide event
        // confirms.
        chartboost.show(false, listener);
        idleFor(0);
        assertEquals(Arrays.asList("show", "hide"), listener.events);
    }

    @Test
    public void chartboostAutoShowTimesOutWhenNothingShows() throws Exception {
        ChartboostInterstitialAd chartboost = ChartboostInterstitialAd.getInstance();
        chartboost.load(activity, InterstitialAdTest.params("app"), listener);
        // A destroyed session answers nothing.
        chartboost.onDestroy();
        chartboost.autoShow();
        // With nothing answering, no event may arrive by nine seconds; the failure must arrive by
        // eleven.
        idleFor(9);
        assertTrue(listener.events.isEmpty());
        idleFor(2);
        assertEquals(Collections.singletonList("failed"), listener.events);
    }

    @Test
    public void adColonyPlaysAVideoOrFails() throws Exception {
        showCloseThenFail(AdColonyAd.getInstance());
    }

    @Test
    public void facebookShowsItsInterstitialOnceLoadedOrFails() throws Exception {
        showCloseThenFail(FacebookAd.getInstance());
    }

    @Test
    public void facebookTimesOutWhenNoAnswerComes() throws Exception {
        FacebookAd facebook = FacebookAd.getInstance();
        facebook.load(activity, InterstitialAdTest.params("placement"), null);
        // Destroying before the show means the interstitial never answers its load, so only the
        // slot's own timeout can report the failure.
        facebook.onDestroy();
        facebook.show(true, listener);
        idleFor(9);
        assertTrue(listener.events.isEmpty());
        idleFor(2);
        assertEquals(Collections.singletonList("failed"), listener.events);
    }
}
