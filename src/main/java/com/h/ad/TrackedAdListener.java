/*
 * Wraps a caller's listener for an ad owned by a MyAdManager. Click, show and failure are recorded
 * under the ad position with a MYAD_ label, and each call is then forwarded when a listener is
 * set. A hide is forwarded without tracking, and unlike InterstitialListener, a failure starts no
 * retry.
 */
package com.h.ad;

import com.h.sdk.plugin.core.Facade;

class TrackedAdListener implements IAdListener {
    final MyAdManager ownerAd;
    final IAdListener listener;
    final IAd.AD_POS adPos;

    TrackedAdListener(MyAdManager ownerAd, IAd.AD_POS adPos, IAdListener listener) {
        this.ownerAd = ownerAd;
        this.adPos = adPos;
        this.listener = listener;
    }

    @Override
    public void onAdClick(Object... params) {
        Facade.Instance().trackEvent(adPos.toString(), "MYAD_CLICK", 0L);
        if (null != listener)
            listener.onAdClick(params);
    }

    @Override
    public void onAdHide(Object... params) {
        if (null != listener)
            listener.onAdHide(params);
    }

    @Override
    public void onAdShow(Object... params) {
        Facade.Instance().trackEvent(adPos.toString(), "MYAD_SHOW", 0L);
        if (null != listener)
            listener.onAdShow(params);
    }

    @Override
    public void onAdFailed(Object... params) {
        Facade.Instance().trackEvent(adPos.toString(), "MYAD_FAILED", 0L);
        if (null != listener)
            listener.onAdFailed(params);
    }
}
