// Stand-in for the Facebook mediation adapter of Google Mobile Ads (stubs/, not packaged).
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
