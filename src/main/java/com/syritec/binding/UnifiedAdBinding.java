/*
 * Holds typed references to the views of the ad_unified layout. Its root is a MaterialCardView
 * containing a UnifiedNativeAdView together with headline, body, media, icon, call-to-action,
 * rating, price, store, advertiser and attribution views. Both inflate overloads inflate that
 * layout and hand the root to bind. bind finds each child by resource ID in a fixed order and
 * either builds the binding or throws, naming the first ID it did not find. The private
 * constructor stores the views unchanged, and getRoot and card_view refer to the same card.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;

public final class UnifiedAdBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated card. bind supplies it by casting the view it was given.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView ad_advertiser;

    @NonNull
    public final TextView ad_attribution;

    @NonNull
    public final TextView ad_body;

    @NonNull
    public final Button ad_call_to_action;

    @NonNull
    public final TextView ad_headline;

    @NonNull
    public final ImageView ad_icon;

    /**
     * A MediaView from the same com.google.android.gms.ads.formats package as ad_view's
     * UnifiedNativeAdView type.
     */
    @NonNull
    public final MediaView ad_media;

    @NonNull
    public final TextView ad_price;

    @NonNull
    public final RatingBar ad_stars;

    @NonNull
    public final TextView ad_store;

    /**
     * Found by ID beneath the root, so the native ad view is a descendant of the card rather than
     * the root itself.
     */
    @NonNull
    public final UnifiedNativeAdView ad_view;

    /**
     * Same object as rootView, exposed under the name of the root element.
     */
    @NonNull
    public final MaterialCardView card_view;

    /**
     * Called only from bind, once all eleven lookups have returned non-null views.
     */
    private UnifiedAdBinding(@NonNull MaterialCardView rootView, @NonNull TextView ad_advertiser, @NonNull TextView ad_attribution, @NonNull TextView ad_body, @NonNull Button ad_call_to_action, @NonNull TextView ad_headline, @NonNull ImageView ad_icon, @NonNull MediaView ad_media, @NonNull TextView ad_price, @NonNull RatingBar ad_stars, @NonNull TextView ad_store, @NonNull UnifiedNativeAdView ad_view, @NonNull MaterialCardView card_view) {
        this.rootView = rootView;
        this.ad_advertiser = ad_advertiser;
        this.ad_attribution = ad_attribution;
        this.ad_body = ad_body;
        this.ad_call_to_action = ad_call_to_action;
        this.ad_headline = ad_headline;
        this.ad_icon = ad_icon;
        this.ad_media = ad_media;
        this.ad_price = ad_price;
        this.ad_stars = ad_stars;
        this.ad_store = ad_store;
        this.ad_view = ad_view;
        this.card_view = card_view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the card has no container layout params and is left unattached.
     */
    @NonNull
    public static UnifiedAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the call returns the card itself. The parent, if
        // there is one, only supplies layout params, and adding the card to it happens in the next
        // step.
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnifiedAdBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so a failure leaves it holding the ID that was not found.
        int id;
        // Lookups run in the order the fields are declared, and the first null breaks out of this
        // block to the exception. For example, if every view up to ad_media is found but ad_price
        // is absent, id is R.id.ad_price and nothing after it is searched. Each typed assignment
        // from the generic findViewById also checks the class. A view with the right ID but the
        // wrong type therefore throws ClassCastException instead.
        missingId:
        {
            id = R.id.ad_advertiser;
            TextView ad_advertiser = rootView.findViewById(R.id.ad_advertiser);
            if (ad_advertiser != null) {
                id = R.id.ad_attribution;
                TextView ad_attribution = rootView.findViewById(R.id.ad_attribution);
                if (ad_attribution != null) {
                    id = R.id.ad_body;
                    TextView ad_body = rootView.findViewById(R.id.ad_body);
                    if (ad_body != null) {
                        id = R.id.ad_call_to_action;
                        Button ad_call_to_action = rootView.findViewById(R.id.ad_call_to_action);
                        if (ad_call_to_action != null) {
                            id = R.id.ad_headline;
                            TextView ad_headline = rootView.findViewById(R.id.ad_headline);
                            if (ad_headline != null) {
                                id = R.id.ad_icon;
                                ImageView ad_icon = rootView.findViewById(R.id.ad_icon);
                                if (ad_icon != null) {
                                    id = R.id.ad_media;
                                    MediaView ad_media = rootView.findViewById(R.id.ad_media);
                                    if (ad_media != null) {
                                        id = R.id.ad_price;
                                        TextView ad_price = rootView.findViewById(R.id.ad_price);
                                        if (ad_price != null) {
                                            id = R.id.ad_stars;
                                            RatingBar ad_stars = rootView.findViewById(R.id.ad_stars);
                                            if (ad_stars != null) {
                                                id = R.id.ad_store;
                                                TextView ad_store = rootView.findViewById(R.id.ad_store);
                                                if (ad_store != null) {
                                                    id = R.id.ad_view;
                                                    UnifiedNativeAdView ad_view = rootView.findViewById(R.id.ad_view);
                                                    if (ad_view != null) {
                                                        // The root is the card itself, so it is cast instead
                                                        // of looked up. A root of another type fails here
                                                        // with ClassCastException.
                                                        MaterialCardView card_view = (MaterialCardView) rootView;

                                                        return new UnifiedAdBinding((MaterialCardView) rootView, ad_advertiser,
                                                                ad_attribution, ad_body, ad_call_to_action, ad_headline,
                                                                ad_icon, ad_media, ad_price, ad_stars, ad_store, ad_view,
                                                                card_view);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
