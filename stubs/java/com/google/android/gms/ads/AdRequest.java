// Stand-in for AdMob's AdRequest (no served play-services-ads has both UnifiedNativeAdView and
// LoadAdError): a request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
