package com.h.sdk.plugin.core;

import android.content.Context;

import com.h.sdk.plugin.core.solo.SoloHelper;

/**
 * Calls the promo module's public static methods by name.
 */
public class SOMaster {

    /**
     * The method's result, or null when the call fails.
     */
    public static Object invoke(Context context, String name, Class[] types, Object[] args) {
        try {
            return SoloHelper.class.getMethod(name, types).invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
