// Stand-in for the Google Mobile Ads SDK (stubs/, not packaged): the Admob mediation adapter.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
