package com.h.sdk.plugin.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.h.ad.AdHelper;
import com.h.sdk.plugin.core.util.PluginUtils;

/**
 * Singleton entry to the plugin's services: event tracking, which only logs, and the web page.
 */
public class Facade {

    private static final Facade INSTANCE = new Facade();

    private Facade() {
    }

    public static Facade Instance() {
        return INSTANCE;
    }

    public void trackEvent(String category, String action, long value) {
        PluginUtils.println("trackEvent " + category + " " + action + " " + value);
    }

    /**
     * Opens the url in FrontActivity.
     */
    public void showInWebView(String url) {
        Activity act = AdHelper.getInstance().getActivity();
        act.startActivity(new Intent(act, FrontActivity.class).setData(Uri.parse(url)));
    }
}
