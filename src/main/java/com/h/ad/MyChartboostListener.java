/*
 * Relays Chartboost interstitial callbacks to the caller's listener, passing the location string.
 * Built with an owner, it starts a ChartboostTimer at once; display or load failure cancels it,
 * while dismiss and click do not. Without an owner there is no timer and cancelling is skipped.
 */
package com.h.ad;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Forwards Chartboost's interstitial events to the listener. With an owner (autoShow) its timer
 * reports a timeout to the owner unless the ad shows or fails first.
 */
class MyChartboostListener extends ChartboostDelegate {

    final IAdListener listener;
    final AbsAndroidAd owner;
    ChartboostTimer timer;

    MyChartboostListener(IAdListener listener, AbsAndroidAd owner) {
        this.listener = listener;
        this.owner = owner;
        if (owner != null) {
            timer = new ChartboostTimer(this, 10000, 1000);
            timer.start();
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void didDisplayInterstitial(String location) {
        // Cancelled before notifying, so an ad that has shown can no longer be reported as a
        // timeout.
        cancelTimer();
        if (listener != null) {
            listener.onAdShow(location);
        }
    }

    @Override
    public void didDismissInterstitial(String location) {
        if (listener != null) {
            listener.onAdHide(location);
        }
    }

    @Override
    public void didClickInterstitial(String location) {
        if (listener != null) {
            listener.onAdClick(location);
        }
    }

    @Override
    public void didFailToLoadInterstitial(String location) {
        cancelTimer();
        if (listener != null) {
            listener.onAdFailed(location);
        }
    }
}
