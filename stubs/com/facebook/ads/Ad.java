// Stand-in for the Facebook Audience Network SDK (stubs/, not packaged): an ad.
package com.facebook.ads;

public interface Ad {
}
