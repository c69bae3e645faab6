/*
 * Handles the banner's close button by running CloseButtonRunnable on the UI thread, which hides
 * the banner.
 */
package com.h.ad;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {

	final BannerManager manager;
	
	CloseButtonListener(BannerManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onClick(View v) {
		manager.activity.runOnUiThread(new CloseButtonRunnable(this));
	}
}
