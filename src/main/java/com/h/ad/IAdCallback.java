/*
 * Single-method callback that BannerAd stores through setCallback, with onDone as its signal.
 */
package com.h.ad;

public interface IAdCallback {
    public void onDone();
}
