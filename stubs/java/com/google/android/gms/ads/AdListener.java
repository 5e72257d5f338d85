// Stand-in for AdMob's AdListener (no served play-services-ads has both UnifiedNativeAdView and
// LoadAdError): told when an ad load fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
