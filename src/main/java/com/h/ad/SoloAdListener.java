/*
 * Receives the three status callbacks of the SoloHelper Google Play step that showAd starts for
 * the SOLO_AD mode, and records each one as a SOLO_AD event; no other listener is notified.
 */
package com.h.ad;

import com.h.sdk.plugin.core.Facade;
import com.h.sdk.plugin.core.solo.SoloHelper;

class SoloAdListener implements SoloHelper.SoloListener {
    final InterstitialAd ownerAd;

    SoloAdListener(InterstitialAd ownerAd) {
        this.ownerAd = ownerAd;
    }

    @Override
    public void onError() {
        Facade.Instance().trackEvent("SOLO_AD", "ERROR", 0L);
    }

    @Override
    public void onLoading() {
        Facade.Instance().trackEvent("SOLO_AD", "LOADING", 0L);
    }

    @Override
    public void onSuccess() {
        Facade.Instance().trackEvent("SOLO_AD", "SUCCESS", 0L);
    }
}
