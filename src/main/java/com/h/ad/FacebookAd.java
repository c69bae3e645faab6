package com.h.ad;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import org.json.JSONObject;

/**
 * Singleton Facebook interstitial slot. show loads the interstitial, which shows as soon as it
 * loads.
 */
public class FacebookAd extends AbsAndroidAd {

    private static final FacebookAd INSTANCE = new FacebookAd();
    InterstitialAd interstitial;

    private FacebookAd() {
    }

    public static FacebookAd getInstance() {
        return INSTANCE;
    }

    @Override
    public void load(Activity act, JSONObject params, IAdListener listener) {
        // The same activity is skipped, so the interstitial is not rebuilt.
        if (activity == act)
            return;
        super.load(act, params, listener);
        interstitial = new InterstitialAd(act, params.optString("facebook_interstitial_id", ""));
    }

    @Override
    public void show(boolean isShow, IAdListener listener, Object... tags) {
        super.show(isShow, listener);
        if (isShow) {
            interstitial.setAdListener(new MyFacebookListener(listener, this));
            interstitial.loadAd();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            interstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String getName() {
        return "FACEBOOK";
    }
}
