/*
 * Relays AdMob banner events for one BannerAd: closing and leaving the app reach the banner's
 * listener as onAdHide, opening reaches it as onAdClick, and a finished load reaches the banner's
 * callback.
 */
package com.h.ad;

import com.google.android.gms.ads.AdListener;
import com.h.sdk.plugin.core.util.PluginUtils;

class AdmobBannerListener extends AdListener {

	final BannerAd banner;
	
	AdmobBannerListener(BannerAd ad) {
		banner = ad;
	}
	@Override
	public void onAdClosed() {
		if (banner.listener != null) {
			banner.listener.onAdHide();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		if (banner.listener != null) {
			banner.listener.onAdFailed(errorCode);
		}
		PluginUtils.println("Admob Banner load failed !!! == " + errorCode);
		// After the listener hears of the failure, BannerManager reloads with the other banner
		// type, up to its switch limit.
		BannerManager.getInstance().switchBanner();
	}

	@Override
	public void onAdLeftApplication() {
		if (banner.listener != null) {
			banner.listener.onAdHide();
		}
	}

	@Override
	public void onAdLoaded() {
		if (banner.callback != null) {
			banner.callback.onDone();
		}
	}

	@Override
	public void onAdOpened() {
		if (banner.listener != null) {
			banner.listener.onAdClick();
		}
	}
}
