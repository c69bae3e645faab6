/*
 * Go button for the English prompt: passes the activity and the dialog's info object to SOMaster's
 * "cc" call, then closes the dialog and reports onAdHide when a listener is set.
 */
package com.h.ad;

import android.content.Context;
import android.content.DialogInterface;

import com.h.sdk.plugin.core.SOMaster;

import org.json.JSONObject;

class MoreAppsGoListener implements DialogInterface.OnClickListener {
    final MoreAppsDialog dialog;
    final JSONObject info;

    MoreAppsGoListener(MoreAppsDialog dialog, JSONObject info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SOMaster.invoke(dialog.ownerAd.activity, "cc", new Class[]{Context.class, JSONObject.class}, new Object[]{dialog.ownerAd.activity, info});
        dialogInterface.dismiss();
        if (dialog.listener != null) dialog.listener.onAdHide();
    }
}
