/*
 * Listens to the interstitial FacebookAd.show loads: a load cancels the timer, marks the owner
 * loaded and shows the ad at once, an error cancels the timer and reports the SDK error code, and
 * display, click and dismiss map to onAdShow, onAdClick and onAdHide. Each show builds its own
 * listener and timer.
 */
package com.h.ad;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it loads. Its timer reports a timeout to the owner unless the
 * ad loads or fails first.
 */
class MyFacebookListener implements InterstitialAdListener {

    final IAdListener listener;
    final FacebookAd owner;
    final FacebookTimer timer;

    MyFacebookListener(IAdListener listener, FacebookAd owner) {
        this.listener = listener;
        this.owner = owner;
        timer = new FacebookTimer(this, 10000, 1000);
        timer.start();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        timer.cancel();
        owner.loaded = true;
        // The listener hears nothing here; onAdShow waits for onInterstitialDisplayed.
        owner.interstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        timer.cancel();
        if (listener != null) {
            listener.onAdFailed(error.getErrorCode());
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (listener != null) {
            listener.onAdHide();
        }
    }
}
