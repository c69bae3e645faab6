/*
 * Decline button for the English prompt: closes the dialog and, when the dialog has a listener,
 * reports onAdHide.
 */
package com.h.ad;

import android.content.DialogInterface;

class MoreAppsDeclineListener implements DialogInterface.OnClickListener {
    final MoreAppsDialog dialog;

    MoreAppsDeclineListener(MoreAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (dialog.listener != null) dialog.listener.onAdHide();
    }
}
