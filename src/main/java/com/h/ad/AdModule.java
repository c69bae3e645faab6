/*
 * Contract of one interstitial slot: load binds it to an activity with JSON params, show with
 * isShow true displays it, isReady tells whether it can, and the lifecycle calls forward the
 * activity's state.
 */
package com.h.ad;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One slot of InterstitialAd.
 */
public interface AdModule {
    public void load(Activity act, JSONObject params, IAdListener listener);
    public void show(boolean isShow, IAdListener listener, Object... tags);
    public boolean isReady();
    public void pauseAds();
    public void onStart();
    public void onResume();
    public void onPause();
    public void onStop();
    public void onDestroy();
    public String getName();
}
