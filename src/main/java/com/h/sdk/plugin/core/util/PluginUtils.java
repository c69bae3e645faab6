/*
 * Writes plugin messages to the Android log at info level, tagged PluginUtils.
 */
package com.h.sdk.plugin.core.util;

import android.util.Log;

public class PluginUtils {

    public static void println(String msg) {
        Log.i("PluginUtils", msg);
    }
}
