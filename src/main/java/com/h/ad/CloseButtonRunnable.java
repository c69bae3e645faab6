package com.h.ad;

class CloseButtonRunnable implements Runnable {

	final CloseButtonListener closeListener;
	
	CloseButtonRunnable(CloseButtonListener listener) {
		closeListener = listener;
	}
	
	@Override
	public void run() {
		// Hiding keeps the views attached. The timer later reloads and reshows them.
		closeListener.manager.hide();
		// Show the banner again after one minute
		new CloseCountdownTimer(this, 60000, 10000).start();
	}
}
