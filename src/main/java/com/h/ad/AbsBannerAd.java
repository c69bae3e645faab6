/*
 * Base for banners: load stores the activity, config and listener and flags largeBanner from the
 * screen size class, setCallback keeps the load callback, and pause and resume do nothing unless
 * overridden.
 */
package com.h.ad;

import android.app.Activity;
import android.content.res.Configuration;

import org.json.JSONObject;

/**
 * Base of the banners. largeBanner is set on large and xlarge screens, the tablets.
 */
public abstract class AbsBannerAd implements IAdComponent {
    Activity activity;
    JSONObject config;
    IAdListener bannerListener;
    IAdCallback loadCallback;
    boolean largeBanner;

    @Override
    public void load(Activity act, JSONObject config, IAdListener listener) {
        this.activity = act;
        this.config = config;
        this.bannerListener = listener;
        // The masked size class runs small 1, normal 2, large 3, xlarge 4, so the test is true for
        // large and xlarge and false for a normal phone.
        int screen = act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        largeBanner = screen >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void setCallback(IAdCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public abstract void setSize(IAd.BANNER_SIZE size);
}
