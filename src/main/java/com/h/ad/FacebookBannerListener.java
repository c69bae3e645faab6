/*
 * Passes Facebook banner events to the banner's listener and load callback, and retries failed
 * loads.
 */
package com.h.ad;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {

	final FacebookBannerAd bannerAd;
	
	FacebookBannerListener(FacebookBannerAd ad) {
		bannerAd = ad;
	}
	
	@Override
	public void onAdClicked(Ad arg) {
		if (bannerAd.bannerListener != null) {
			bannerAd.bannerListener.onAdClick(arg);
		}
	}

	@Override
	public void onAdLoaded(Ad arg) {
		if (bannerAd.loadCallback != null) {
			bannerAd.loadCallback.onDone();
			// Reset only when a load callback is set, so errors are counted afresh after such a
			// success.
			bannerAd.errorCount = 0;
		}
	}

	@Override
	public void onError(Ad arg, AdError error) {
		// Retry twice, then fall back to the other banner type
		if (bannerAd.errorCount++ > 1) {
			BannerManager.getInstance().switchBanner();
			if (bannerAd.bannerListener != null) {
				bannerAd.bannerListener.onAdFailed(arg, error);
			}
		} else {
			// Counts 0 and 1 schedule a reload after 2000 ms; the third error takes the branch
			// above.
			new FacebookRetryTimer(this, 2000, 1000).start();
		}
	}
}
