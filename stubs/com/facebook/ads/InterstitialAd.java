// Stand-in for the Facebook Audience Network SDK (stubs/, not packaged): an interstitial that shows
// once filled, as a plain dialog whose dismissal reports the close. A load answers on the main
// looper, filled when the placement id is non-empty; once destroyed it answers nothing.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad, Runnable, DialogInterface.OnDismissListener {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!destroyed) {
            new Handler(Looper.getMainLooper()).post(this);
        }
    }

    @Override
    public void run() {
        loaded = !placementId.isEmpty();
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(this);
        dialog.show();
        listener.onInterstitialDisplayed(this);
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        destroyed = true;
    }
}
