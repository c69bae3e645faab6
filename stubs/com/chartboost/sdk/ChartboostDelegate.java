// Stand-in for the Chartboost SDK (stubs/, not packaged): the interstitial events, all empty.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didDisplayInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location) {
    }
}
