// Stand-in for AdMob's MediaView (no served play-services-ads has both UnifiedNativeAdView and
// LoadAdError): the frame an ad's main image or video would fill.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
