/*
 * Shows AdMob interstitials through one shared instance. load keeps the activity and ad unit id
 * and builds the PublisherInterstitialAd, so it must run before show or autoShow. show displays a
 * loaded ad or starts a load, and AdmobInterstitialListener calls showAd once that load finishes.
 * showRequested decides whether the caller's listener hears about the ad, and autoShow clears it,
 * so auto-shown ads stay silent.
 */
package com.h.ad;

import android.app.Activity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.a.z.u.free.AdProvider;

import org.json.JSONObject;

public class AdmobInterstitialAd extends AbsAndroidAd implements AdProvider {

	private static final AdmobInterstitialAd INSTANCE = new AdmobInterstitialAd();
	private static String adUnitId = "";

	PublisherInterstitialAd interstitial;

	public static AdmobInterstitialAd getInstance() {
		return INSTANCE;
	}

	/**
	 * Static, so the 3000 ms gap in show is measured from the most recent showAd; the starting 0
	 * lets the first show through.
	 */
	private static long lastShowTime = 0;
	int failCount = 0;
	// Whether the listener is notified about this interstitial
	boolean showRequested = true;

	private AdmobInterstitialAd() {
	}

	final void loadAd() {
		
		interstitial.setAdListener(new AdmobInterstitialListener(this));
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void show(boolean isShow, IAdListener callback, Object... arg) {
		super.show(isShow, callback);
		// Ignore requests within 3 seconds of the last show
		if (System.currentTimeMillis() - lastShowTime < 3000 || !isShow) {
			return;
		}
		// Only a true isShow outside the 3000 ms window gets here. The ad is shown now, or right
		// after it loads.
		showRequested = true;
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else
			loadAd();
	}

	@Override
	public void load(Activity act, JSONObject params, IAdListener callback) {

		// A second load for the same activity returns early and keeps the existing interstitial.
		if (activity == act)
			return;
		super.load(act, params, callback);
		rate = 0.4f;

		adUnitId = params.optString("admob_interstitial_id", "");

		interstitial = new PublisherInterstitialAd(act);
		interstitial.setAdUnitId(adUnitId);

		new FacebookAdapter();
		new AdMobAdapter();

		setActive(false);
	}

	@Override
	public String getName() {
		return "ADMOB";
	}

	@Override
	public void autoShow() {
		onAutoShow();
		showRequested = false;
		loadAd();
	}

	@Override
	public boolean isInterstitial() {
		return true;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * The listener calls this on each onAdLoaded; it stamps lastShowTime before showing.
	 */
	final void showAd() {
		lastShowTime = System.currentTimeMillis();
		interstitial.show();
		if (showRequested && listener != null)
			listener.onAdShow();
	}
}
