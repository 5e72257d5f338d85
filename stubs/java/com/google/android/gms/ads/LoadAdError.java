// Stand-in for AdMob's LoadAdError (no served play-services-ads has both UnifiedNativeAdView and
// LoadAdError): why an ad load failed.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
