/*
 * Counts down after the close button hides the banner; when it finishes, the banner is shown again
 * with the manager's current size, position and listener.
 */
package com.h.ad;

import android.os.CountDownTimer;

class CloseCountdownTimer extends CountDownTimer {

	final CloseButtonRunnable closeRunnable;
	
	CloseCountdownTimer(CloseButtonRunnable runnable, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		closeRunnable = runnable;
	}

	@Override
	public void onFinish() {
		closeRunnable.closeListener.manager.show(closeRunnable.closeListener.manager.bannerSize,
				closeRunnable.closeListener.manager.adPos,
				closeRunnable.closeListener.manager.listener);
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}
}
