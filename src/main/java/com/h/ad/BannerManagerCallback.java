/*
 * Called when a banner load finishes: clears the switch count and shows the banner if a show was
 * asked for.
 */
package com.h.ad;

class BannerManagerCallback implements IAdCallback {

	final BannerManager manager;
	
	BannerManagerCallback(BannerManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onDone() {
		manager.switchCount = 0;
		if (manager.showOnInit) {
			manager.showBanner();
		}
	}
}
