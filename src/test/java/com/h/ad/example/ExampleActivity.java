/*
 * Plays the game's part in a single activity. onCreate initialises AdHelper, writes the position
 * settings, sets up the banner and loads every interstitial slot. Each later lifecycle step is
 * forwarded to the interstitial, and the banner is paused or resumed. START_AD is ADMOB and
 * EXIT_AD is MY, so a show at GAME_START goes to the Admob slot and one at exit goes to the house
 * page.
 */
package com.h.ad.example;

import android.app.Activity;
import android.os.Bundle;

import com.h.ad.AdHelper;
import com.h.ad.BannerManager;
import com.h.ad.IAd;
import com.h.ad.IAdListener;
import com.h.ad.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game's activity, doing the game's part: a banner at the bottom, and an interstitial at a
 * position when the game asks for one.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdHelper is initialised before any banner or interstitial call.
        AdHelper.getInstance().init(this, "example");
        // apply updates the in-memory preferences at once, so showAd already reads these values
        // even before the disk write ends.
        getSharedPreferences("plugin_config", MODE_PRIVATE).edit()
                .putString("START_AD", "ADMOB").putString("EXIT_AD", "MY").apply();
        try {
            // put throws JSONException only for a null name, which none of these are, so the
            // exception is rethrown unchecked rather than declared.
            BannerManager.getInstance().init(0, this,
                    new JSONObject().put("admob_id", "example-banner").put("admob_close", 1), null);
            BannerManager.getInstance().show(IAd.AD_POS.MIDDLE_BOTTOM, null);
            InterstitialAd.getInstance().load(this, new JSONObject()
                    .put("admob_interstitial_id", "example-interstitial")
                    .put("chartboost_appid", "example-app").put("chartboost_appsignatures", "example-signature")
                    .put("adcolony_appid", "example-app").put("adcolony_zoneid", "example-zone")
                    .put("facebook_interstitial_id", "example-placement"), null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The game calls this at each position; a null listener is accepted, as ExampleActivityTest
     * shows.
     */
    public void showInterstitial(IAd.AD_POS position, IAdListener listener) {
        InterstitialAd.getInstance().showAd(true, listener, position);
    }

    @Override
    protected void onStart() {
        super.onStart();
        InterstitialAd.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialAd.getInstance().onResume();
        // The interstitial resumes before the banner, and onPause pauses them in reverse order,
        // both before super.onPause.
        BannerManager.getInstance().resume();
    }

    @Override
    protected void onPause() {
        BannerManager.getInstance().pause();
        InterstitialAd.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The interstitial slots hear stop and destroy before the activity's own super call runs.
        InterstitialAd.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        InterstitialAd.getInstance().onDestroy();
        super.onDestroy();
    }
}
