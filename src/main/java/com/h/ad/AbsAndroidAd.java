/*
 * Base for interstitial slots: load keeps the activity and listener, show only swaps in the
 * caller's listener, and each lifecycle callback records its code in state. Subclasses call super
 * first, then drive their SDK, and set loaded, which isReady reports. active is raised by
 * onAutoShow and dropped by onTimeout, which also reports onAdFailed.
 */
package com.h.ad;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Base of the interstitial slots. state holds the last lifecycle call: 2 start, 3 resume, 4 stop,
 * 5 pause, 6 destroy.
 */
public abstract class AbsAndroidAd implements AdModule {
    Activity activity;
    IAdListener listener;
    boolean loaded;
    float rate;
    int state;
    boolean active;

    @Override
    public void load(Activity act, JSONObject params, IAdListener listener) {
        this.activity = act;
        this.listener = listener;
    }

    @Override
    public void show(boolean isShow, IAdListener listener, Object... tags) {
        // The newest listener replaces the one from load, so SDK callbacks reach whoever asked
        // last.
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    @Override
    public void pauseAds() {
        // Goes through onPause rather than setting state directly, so subclass overrides such as
        // AdColony's SDK pause also run.
        onPause();
    }

    @Override
    public void onStart() {
        state = 2;
    }

    @Override
    public void onResume() {
        state = 3;
    }

    @Override
    public void onStop() {
        state = 4;
    }

    @Override
    public void onPause() {
        state = 5;
    }

    @Override
    public void onDestroy() {
        state = 6;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void onAutoShow() {
        active = true;
    }

    /**
     * The ad did not come in time.
     */
    public void onTimeout() {
        active = false;
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
