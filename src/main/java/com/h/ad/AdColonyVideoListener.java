package com.h.ad;

import com.jirbo.adcolony.AdColonyAdListener;

/**
 * Reports a video's start as onAdShow, and its end as onAdHide when it was shown, else onAdFailed.
 */
class AdColonyVideoListener implements AdColonyAdListener {

    final AdColonyAd owner;

    AdColonyVideoListener(AdColonyAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdColonyAdStarted(com.jirbo.adcolony.AdColonyAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdShow();
        }
    }

    @Override
    public void onAdColonyAdAttemptFinished(com.jirbo.adcolony.AdColonyAd ad) {
        if (owner.listener == null) {
            return;
        }
        if (ad.shown()) {
            owner.listener.onAdHide();
        } else {
            owner.listener.onAdFailed();
        }
    }
}
