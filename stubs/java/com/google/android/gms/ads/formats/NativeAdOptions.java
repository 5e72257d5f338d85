// Stand-in for AdMob's NativeAdOptions (no served play-services-ads has both UnifiedNativeAdView
// and LoadAdError): default options only.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
