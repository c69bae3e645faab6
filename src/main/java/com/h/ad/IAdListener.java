package com.h.ad;

/**
 * The caller's listener for ad events.
 */
public interface IAdListener {
    public void onAdClick(Object... params);
    public void onAdHide(Object... params);
    public void onAdShow(Object... params);
    public void onAdFailed(Object... params);
}
