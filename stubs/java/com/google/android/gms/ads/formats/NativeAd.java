// Stand-in for AdMob's NativeAd (no served play-services-ads has both UnifiedNativeAdView and
// LoadAdError): holds the image asset type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
