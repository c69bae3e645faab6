/*
 * Receives AdMob interstitial events. A finished load marks the ad loaded and shows it at once,
 * and a failed load retries. Hide and failure events reach the caller's listener only when
 * showRequested is set.
 */
package com.h.ad;

import com.google.android.gms.ads.AdListener;
import com.h.sdk.plugin.core.util.PluginUtils;

class AdmobInterstitialListener extends AdListener {

	final AdmobInterstitialAd ad;
	
	AdmobInterstitialListener(AdmobInterstitialAd ad) {
		this.ad = ad;
	}
	
	@Override
	public void onAdClosed() {
		if (ad.showRequested && ad.listener != null) {
			ad.listener.onAdHide();
		}
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		PluginUtils.println("onFailedToReceiveAd::fullscreen");
		// Post-increment: a reload happens when failCount was 0 or 1, so two retries at most.
		if (ad.failCount++ < 2) {
			ad.loadAd();
		}
		if (ad.showRequested && ad.listener != null) {
			ad.listener.onAdFailed(errorCode);
		}
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLeftApplication() {
		if (ad.showRequested && ad.listener != null) {
			ad.listener.onAdHide();
		}
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		ad.loaded = true;
		ad.showAd();
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

}
