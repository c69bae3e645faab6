// Stand-in for the AdColony SDK (stubs/, not packaged): a video ad of a zone. It answers on the
// main looper: it plays as a plain dialog when the zone id is non-empty and AdColony is configured
// and not paused, and the attempt finishes when the dialog is dismissed, or at once when it can't
// play.
package com.jirbo.adcolony;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class AdColonyVideoAd extends AdColonyAd implements Runnable, DialogInterface.OnDismissListener {
    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (zoneId.isEmpty() || AdColony.activity == null || AdColony.paused) {
            listener.onAdColonyAdAttemptFinished(this);
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(AdColony.activity);
        dialog.setOnDismissListener(this);
        dialog.show();
        listener.onAdColonyAdStarted(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onAdColonyAdAttemptFinished(this);
    }
}
