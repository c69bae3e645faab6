/*
 * Cancel button for the Chinese-language prompt: closes the dialog and reports onAdHide to the
 * dialog's listener when one is set.
 */
package com.h.ad;

import android.content.DialogInterface;

class MoreAppsCancelListener implements DialogInterface.OnClickListener {
    final MoreAppsDialog dialog;

    MoreAppsCancelListener(MoreAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (dialog.listener != null) dialog.listener.onAdHide();
    }
}
