package com.h.a.z.u.free;

/**
 * An ad network that can show an interstitial by itself.
 */
public interface AdProvider {
    public String getName();
    public void autoShow();
    public boolean isInterstitial();
    public boolean isLoaded();
}
