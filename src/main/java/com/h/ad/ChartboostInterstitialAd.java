/*
 * Shows Chartboost interstitials at the Leaderboard location through one shared instance. load
 * starts the SDK with the app id and signature from params, registers the activity and marks the
 * ad loaded. show and autoShow set a MyChartboostListener delegate before showing. The lifecycle
 * methods forward activity events to Chartboost; pause, resume and stop reach it only after load.
 */
package com.h.ad;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.h.a.z.u.free.AdProvider;

import org.json.JSONObject;

public class ChartboostInterstitialAd extends AbsAndroidAd implements AdProvider {

	private ChartboostInterstitialAd() {
	}

	private static final ChartboostInterstitialAd INSTANCE = new ChartboostInterstitialAd();
	
	public static ChartboostInterstitialAd getInstance() {
		return INSTANCE;
	}
	
	@Override
	public void show(boolean isShow, IAdListener callback, Object... arg) {
		super.show(isShow, callback);
		if (isShow) {
			Chartboost.setDelegate(new MyChartboostListener(callback, null));
			Chartboost.cacheInterstitial("Leaderboard");
			Chartboost.showInterstitial("Leaderboard");
		} else {
			// A false isShow is forwarded as a back press, which Chartboost uses to close a view
			// it has open.
			Chartboost.onBackPressed();
		}
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public String getName() {
		return "CHARTBOOST";
	}

	// Each lifecycle callback is skipped when already in that state
	@Override
	public void onDestroy() {
		if (state == 6)
			return;
		if (activity != null) {
			Chartboost.onDestroy(activity);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (state == 5)
			return;
		if (loaded && activity != null) {
			Chartboost.onPause(activity);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (state == 3)
			return;
		if (loaded && activity != null) {
			Chartboost.onResume(activity);
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		if (state == 2)
			return;
		if (activity != null) {
			Chartboost.onStart(activity);
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		if (state == 4)
			return;
		if (loaded && activity != null) {
			Chartboost.onStop(activity);
		}
		super.onStop();
	}

	@Override
	public void autoShow() {
		// autoShow hands this instance to the delegate and skips caching, while show passes null
		// and caches first.
		Chartboost.setDelegate(new MyChartboostListener(listener, this));
		Chartboost.showInterstitial("Leaderboard");
	}

	@Override
	public boolean isInterstitial() {
		return true;
	}

	@Override
	public void load(Activity act, JSONObject params, IAdListener callback) {
		// A repeated load for the same activity returns early, so the SDK is started once per
		// activity.
		if (activity == act)
			return;
		super.load(act, params, callback);
		// Missing keys fall back to empty strings.
		Chartboost.startWithAppId(act, params.optString("chartboost_appid", ""),
				params.optString("chartboost_appsignatures", ""));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);		
		Chartboost.setImpressionsUseActivities(true);		
		Chartboost.onCreate(act);		
		loaded = true;
	}
}
