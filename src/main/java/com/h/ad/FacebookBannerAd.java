/*
 * Wraps a Facebook banner, with one instance per banner size in a static cache. getOrCreate sets
 * the size, load reads the banner id and size setting from config and loads the AdView, and
 * FacebookBannerListener reports back. bannerId and bannerSizeType are static, so all cached sizes
 * share the last loaded config.
 */
package com.h.ad;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.h.sdk.plugin.core.util.CommonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class FacebookBannerAd extends AbsBannerAd {

	private AdSize adSize = null;
	private AdListener adListener;
	private AdView adView = null;
	int errorCount = 0;
	final private static HashMap<IAd.BANNER_SIZE, FacebookBannerAd> bannerCache = new HashMap<IAd.BANNER_SIZE, FacebookBannerAd>();

	private static String bannerId = "";
	private static int bannerSizeType = 0;

	public static FacebookBannerAd getOrCreate(IAd.BANNER_SIZE bSize) {
		if (!bannerCache.containsKey(bSize)) {
			FacebookBannerAd ad = new FacebookBannerAd();
			ad.setSize(bSize);
			bannerCache.put(bSize, ad);
		}
		return bannerCache.get(bSize);
	}

	/**
	 * Maps the shared size enum to Facebook sizes; AUTO and unlisted values pick the 90-high
	 * banner when largeBanner is set, and the 50-high one otherwise.
	 */
	private AdSize toAdSize(IAd.BANNER_SIZE currentBannerSize) {
		AdSize adSize = null;
		switch (currentBannerSize) {
		case BANNER:
			adSize = AdSize.BANNER_320_50;
			break;
		case FULL_BANNER:
			adSize = AdSize.BANNER_HEIGHT_50;
			break;
		case LARGE_BANNER:
			adSize = AdSize.BANNER_HEIGHT_90;
			break;
		case LEADERBOARD:
			adSize = AdSize.RECTANGLE_HEIGHT_250;
			break;
		case MEDIUM_RECTANGLE:
			adSize = AdSize.RECTANGLE_HEIGHT_250;
			break;
		case SMART_BANNER:
			adSize = AdSize.BANNER_HEIGHT_50;
			break;
		case WIDE_SKYSCRAPER:
			adSize = AdSize.BANNER_HEIGHT_90;
			break;
		case AUTO:
		default:
			adSize = largeBanner ? AdSize.BANNER_HEIGHT_90
					: AdSize.BANNER_HEIGHT_50;
			break;
		}
		return adSize;
	}

	private FacebookBannerAd() {
		adListener = new FacebookBannerListener(this);
	}

	@Override
	public View getView() {
		if (adView == null) {
			// Created once, with the bannerId and adSize current at that moment; a later config
			// does not rebuild it.
			adView = new AdView(activity, bannerId, adSize);
			adView.setAdListener(adListener);
		}
		return adView;
	}

	@Override
	public void load(Activity act, JSONObject config,
			IAdListener callback) {
		super.load(act, config, callback);
		try {
			// With the null fallback, only an absent key yields null, which brings up the toast
			// and leaves an empty id.
			bannerId = config.optString("facebook_banner_id", null);
			if (bannerId == null) {
				CommonUtil.Toast("Please check your facebook_banner_id is setting correctly!");
				bannerId = "";
			}
			bannerSizeType = config.optInt("facebook_banner_size", 0);

			// Only when setSize left adSize null for AUTO does facebook_banner_size pick the size,
			// through BANNER_SIZE.valueOf.
			if (adSize == null) {
				adSize = toAdSize(IAd.BANNER_SIZE.valueOf(bannerSizeType));
			}

			((AdView) getView()).loadAd();

		} catch (Exception e) {
			// Any exception while loading hands the slot to the other banner type through
			// BannerManager.
			e.printStackTrace();
			BannerManager.getInstance().switchBanner();
		}
	}

	@Override
	public void setSize(IAd.BANNER_SIZE bannerSize) {
		// AUTO is left to load, which knows the screen and facebook_banner_size.
		adSize = bannerSize == IAd.BANNER_SIZE.AUTO ? null : toAdSize(bannerSize);
	}
}
