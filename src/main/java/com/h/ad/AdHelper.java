/*
 * Keeps one eagerly created instance that stores the Activity given to init and hands it back
 * through getActivity; before any init it returns null.
 */
package com.h.ad;

import android.app.Activity;

public final class AdHelper {
    private Activity activity;

    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    private AdHelper() {
    }

    public void release() {

    }

    public void init(Activity act, String origin) {
        this.activity = act;
    }

    public Activity getActivity() {
        return activity;
    }
}
