/*
 * One shared AdColony slot: the first load for an activity configures the SDK with the app and
 * zone ids from params and marks the slot loaded, and each show(true) plays a new video for that
 * zone, reporting through AdColonyVideoListener. Pause and resume reach the SDK before state is
 * recorded.
 */
package com.h.ad;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.json.JSONObject;

/**
 * Singleton AdColony video slot, used for both video modes.
 */
public class AdColonyAd extends AbsAndroidAd {

    private static final AdColonyAd INSTANCE = new AdColonyAd();
    private String zoneId = "";

    private AdColonyAd() {
    }

    public static AdColonyAd getInstance() {
        return INSTANCE;
    }

    @Override
    public void load(Activity act, JSONObject params, IAdListener listener) {
        // The same activity is skipped, so AdColony is configured once per activity.
        if (activity == act)
            return;
        super.load(act, params, listener);
        zoneId = params.optString("adcolony_zoneid", "");
        AdColony.configure(act, "version:1.0,store:google", params.optString("adcolony_appid", ""), zoneId);
        loaded = true;
    }

    @Override
    public void show(boolean isShow, IAdListener listener, Object... tags) {
        super.show(isShow, listener);
        if (isShow) {
            // A fresh video ad is built for each show; show(false) only updates the listener.
            new AdColonyVideoAd(zoneId).withListener(new AdColonyVideoListener(this)).show();
        }
    }

    @Override
    public void onPause() {
        AdColony.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        AdColony.resume(activity);
        super.onResume();
    }

    @Override
    public String getName() {
        return "ADCOLONY";
    }
}
