/*
 * Waits out a delay after a Facebook banner error, then loads that banner again with its stored
 * activity, config and listener; ticks do nothing.
 */
package com.h.ad;

import android.os.CountDownTimer;

class FacebookRetryTimer extends CountDownTimer {

	final FacebookBannerListener listener;
	
	FacebookRetryTimer(FacebookBannerListener l, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		listener = l;
	}

	@Override
	public void onFinish() {
		listener.bannerAd.load(listener.bannerAd.activity, listener.bannerAd.config, listener.bannerAd.bannerListener);
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}
}
