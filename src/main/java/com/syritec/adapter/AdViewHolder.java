/*
 * Holds the views of one native-ad row. The constructor finds the ad container and its card, then
 * registers each asset's child view with the container so that an ad bound to it later can fill
 * them. Callers reach both through the getters, and position changes leave the row untouched.
 */
package com.syritec.adapter;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;

/** The view holder for native ads. */
public class AdViewHolder extends SelectableViewHolder {
    /** The ad view to display. */
    private UnifiedNativeAdView adView;
    /**
     * Card that wraps the ad view, exposed through getAdCardView.
     */
    private MaterialCardView adCardView;

    public AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
        adCardView = itemView.findViewById(R.id.adview_card);
        // Every asset lookup searches inside adView rather than itemView, so the asset ids must
        // sit under R.id.ad_view in the layout.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    public MaterialCardView getAdCardView() {
        return adCardView;
    }

    /**
     * Ad rows do nothing when their position changes; the override is left empty.
     */
    @Override
    protected void onPositionChanged() {

    }
}
