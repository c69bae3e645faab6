// Stand-in for the Google Mobile Ads SDK (stubs/, not packaged): a plain empty banner view. A load
// answers on the main looper, filled when the ad unit id is non-empty; a click reports opened,
// then left the application.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View implements Runnable {
    private String adUnitId;
    private AdListener listener;
    /** Whether the host paused the view. */
    public boolean paused;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSizes(AdSize... sizes) {
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(PublisherAdRequest.ERROR_CODE_NO_FILL);
        } else {
            listener.onAdLoaded();
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        listener.onAdOpened();
        listener.onAdLeftApplication();
        return true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
