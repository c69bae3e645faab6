package com.h.sdk.plugin.core.df;

import android.content.Context;

import com.h.ad.AdHelper;

/**
 * The interstitial mode of each position, stored by name in the app's SharedPreferences
 * "plugin_config".
 */
public class PluginConfig {

    public static final String HLAD_URL = "file:///android_asset/hlad.html";

    public enum SETTING_IDX {
        START_AD, PAUSE_AD, PASSLEVEL_AD, CUSTOM_AD, EXIT_AD
    }

    /**
     * The mode name stored under the index's name, or null when unset.
     */
    public static String getSetting(SETTING_IDX idx) {
        return AdHelper.getInstance().getActivity().getSharedPreferences("plugin_config", Context.MODE_PRIVATE)
                .getString(idx.name(), null);
    }
}
