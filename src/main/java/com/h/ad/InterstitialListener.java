/*
 * Wraps the caller's listener for one interstitial show. Click, show and failure events are
 * tracked under the ad position, labelled with the adapter's name and a suffix, before each call
 * is forwarded. A show resets the owner's retry count. A failure is forwarded first, and then
 * switchAd is asked to try another network with this same wrapper.
 */
package com.h.ad;

import com.h.sdk.plugin.core.Facade;

class InterstitialListener implements IAdListener {
    final InterstitialAd ownerAd;
    final IAdListener listener;
    final IAd.AD_POS adPos;
    /**
     * Must be a valid index into adapters; showAd builds this listener only when the index is zero
     * or more.
     */
    final int adIndex;

    InterstitialListener(InterstitialAd ownerAd, IAd.AD_POS adPos, int adIndex, IAdListener listener) {
        this.ownerAd = ownerAd;
        this.adPos = adPos;
        this.adIndex = adIndex;
        this.listener = listener;
    }

    @Override
    public void onAdClick(Object... params) {
        Facade.Instance().trackEvent(adPos.toString(), InterstitialAd.adapters[adIndex].getName() + "_CLICK", 0L);
        if (null != listener) listener.onAdClick(params);
    }

    @Override
    public void onAdHide(Object... params) {
        if (null != listener) listener.onAdHide(params);
    }

    @Override
    public void onAdShow(Object... params) {
        ownerAd.retryCount = 0;
        Facade.Instance().trackEvent(adPos.toString(), InterstitialAd.adapters[adIndex].getName() + "_SHOW", 0L);
        if (null != listener) listener.onAdShow(params);
    }

    @Override
    public void onAdFailed(Object... params) {
        Facade.Instance().trackEvent(adPos.toString(), InterstitialAd.adapters[adIndex].getName() + "_FAILED", 0L);
        if (null != listener) listener.onAdFailed(params);
        ownerAd.switchAd(this);
    }
}
