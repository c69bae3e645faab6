package com.h.sdk.plugin.core.util;

import android.widget.Toast;

import com.h.ad.AdHelper;

public class CommonUtil {

    /**
     * A long toast on the activity given to AdHelper.init.
     */
    public static void Toast(String msg) {
        Toast.makeText(AdHelper.getInstance().getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
