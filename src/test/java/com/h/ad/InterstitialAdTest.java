/*
 * Checks that one interstitial object spreads a single load over the Admob, Chartboost, AdColony
 * and Facebook slots, and picks which slot to show from the game's "plugin_config" settings. setUp
 * starts a game activity and loads every slot with the same id. Each test then either calls showAd
 * and drains the main looper, so that answers posted there arrive, or calls the lifecycle methods
 * and reads back each slot's state. Results come from the RecordingListener's events and from the
 * lines logged under "PluginUtils". InterstitialAd.adapters is static, so each test writes the
 * settings it relies on.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final InterstitialAd ad = InterstitialAd.getInstance();
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    /**
     * Every slot's ids set to the same value.
     */
    static JSONObject params(String id) throws Exception {
        // One id fills all five keys the slots read, so a single argument makes every slot load
        // with it.
        return new JSONObject().put("admob_interstitial_id", id).put("chartboost_appid", id)
                .put("adcolony_appid", id).put("adcolony_zoneid", id).put("facebook_interstitial_id", id);
    }

    @Before
    public void setUp() throws Exception {
        activity = RecordingListener.startGame();
        ad.load(activity, params("id"), listener);
    }

    private void show(IAd.AD_POS position) {
        ad.showAd(true, listener, position);
        // idle runs what the slots posted to the main looper, so their show or fail answers reach
        // the listener before any assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadLoadsAndStartsEverySlot() {
        for (AdModule slot : InterstitialAd.adapters) {
            assertSame(activity, ((AbsAndroidAd) slot).activity);
            // 2 is the value the lifecycle test also reads after onStart, so a fresh load leaves
            // every slot in the started state.
            assertEquals(2, ((AbsAndroidAd) slot).state);
        }
        assertTrue(ChartboostInterstitialAd.getInstance().loaded);
        assertTrue(AdColonyAd.getInstance().loaded);
        assertNotNull(AdmobInterstitialAd.getInstance().interstitial);
        assertNotNull(FacebookAd.getInstance().interstitial);
    }

    @Test
    public void eachPositionShowsTheSlotOfItsMode() {
        // A load after another pauses the last one's slots until the game's onResume.
        ad.onResume();
        RecordingListener.setting(activity, "START_AD", "ADMOB");
        RecordingListener.setting(activity, "PAUSE_AD", "CHARTBOOST");
        RecordingListener.setting(activity, "PASSLEVEL_AD", "ADCOLONY_VIDEO");
        RecordingListener.setting(activity, "CUSTOM_AD", "FACEBOOK");
        show(IAd.AD_POS.GAME_START);
        show(IAd.AD_POS.GAME_PAUSE);
        show(IAd.AD_POS.GAME_PASSLEVEL);
        show(IAd.AD_POS.GAME_CUSTOM);
        // The expected ADCOLONY_SHOW line for this show means CHARTBOOST_VIDEO is played through
        // the AdColony slot.
        RecordingListener.setting(activity, "CUSTOM_AD", "CHARTBOOST_VIDEO");
        show(IAd.AD_POS.GAME_CUSTOM);
        // A position without a setting of its own takes START_AD's.
        RecordingListener.setting(activity, "START_AD", "CHARTBOOST");
        show(IAd.AD_POS.MIDDLE_TOP);

        // Six show calls give six show events, so every mode above, including the fallback,
        // reached a slot that displayed.
        assertEquals(Collections.nCopies(6, "show"), listener.events);
        // Each tracked line is "trackEvent", the position, the slot's SHOW event, then 0;
        // containsAll ignores the other logged lines.
        assertTrue(RecordingListener.logged().containsAll(Arrays.asList("trackEvent GAME_START ADMOB_SHOW 0",
                "trackEvent GAME_PAUSE CHARTBOOST_SHOW 0", "trackEvent GAME_PASSLEVEL ADCOLONY_SHOW 0",
                "trackEvent GAME_CUSTOM FACEBOOK_SHOW 0", "trackEvent GAME_CUSTOM ADCOLONY_SHOW 0",
                "trackEvent MIDDLE_TOP CHARTBOOST_SHOW 0")));
    }

    @Test
    public void disabledUnsetAndUnknownModesShowNothing() {
        // A null value removes START_AD, which covers the unset case; ADMOB_RECT shows nothing at
        // GAME_START, as do DISABLE and an unknown name.
        for (String mode : new String[] {"DISABLE", "ADMOB_RECT", null, "NO_SUCH_MODE"}) {
            RecordingListener.setting(activity, "START_AD", mode);
            show(IAd.AD_POS.GAME_START);
        }
        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void lifecycleReachesEverySlotAndChartboostSkipsRepeats() {
        ad.onPause();
        // The states run onStart 2, onResume 3, onStop 4, onPause 5, onDestroy 6, and Chartboost's
        // recorded call must match each step.
        assertStates(5, "onPause");
        ad.onStop();
        assertStates(4, "onStop");
        ad.onDestroy();
        assertStates(6, "onDestroy");
        ad.onStart();
        assertStates(2, "onStart");
        ad.onResume();
        assertStates(3, "onResume");
        // Clearing the recorded call and resuming again checks that an already resumed slot does
        // not pass a second onResume on to Chartboost.
        Chartboost.lifecycle = null;
        ad.onResume();
        assertNull(Chartboost.lifecycle);
    }

    private void assertStates(int state, String chartboostHeard) {
        for (AdModule slot : InterstitialAd.adapters) {
            assertEquals(state, ((AbsAndroidAd) slot).state);
        }
        assertEquals(chartboostHeard, Chartboost.lifecycle);
    }
}
