// Stand-in for the Google Mobile Ads SDK (stubs/, not packaged): an interstitial that shows once
// filled, as a plain dialog whose dismissal reports the close. A load answers on the main looper,
// filled when the ad unit id is non-empty.
package com.google.android.gms.ads.doubleclick;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd implements Runnable, DialogInterface.OnDismissListener {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        loaded = !adUnitId.isEmpty();
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(PublisherAdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(this);
        dialog.show();
        listener.onAdOpened();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onAdClosed();
    }
}
