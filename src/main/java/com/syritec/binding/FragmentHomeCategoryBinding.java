/*
 * Declares the data-binding class for the home category layout: an abstract ViewDataBinding
 * holding final references to text views, buttons, images, cards, lists, a swipe-refresh container
 * and Google Mobile Ads native-ad views. It does not look views up itself. The static inflate and
 * bind methods hand R.layout.fragment_home_category to the data-binding library, which builds the
 * binding it maps to that layout and passes the found views into the protected constructor. Every
 * static entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the
 * result to this type.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;
import com.syritec.custom.MyCustomAutoTextview;

public abstract class FragmentHomeCategoryBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView categoryTitle;

    @androidx.annotation.NonNull
    public final TextView categorySubtitle;

    @androidx.annotation.NonNull
    public final TextView categoryLabel;

    @androidx.annotation.NonNull
    public final TextView categoryCount;

    @androidx.annotation.NonNull
    public final TextView categoryDetail;

    @androidx.annotation.NonNull
    public final TextView categoryNote;

    /**
     * Click listeners for both buttons must be set by the code holding the binding; this class
     * registers none.
     */
    @androidx.annotation.NonNull
    public final Button primaryButton;

    @androidx.annotation.NonNull
    public final Button secondaryButton;

    @androidx.annotation.NonNull
    public final TextView offerTitle;

    @androidx.annotation.NonNull
    public final TextView offerSubtitle;

    @androidx.annotation.NonNull
    public final ImageView offerImage;

    @androidx.annotation.NonNull
    public final ImageView offerIcon;

    /**
     * MediaView and UnifiedNativeAdView come from the Google Mobile Ads native-ad format classes.
     * This class only holds them and connects none of them to an ad.
     */
    @androidx.annotation.NonNull
    public final MediaView adMediaView;

    @androidx.annotation.NonNull
    public final MediaView adVideoView;

    @androidx.annotation.NonNull
    public final TextView adHeadline;

    @androidx.annotation.NonNull
    public final TextView adBody;

    @androidx.annotation.NonNull
    public final RatingBar adRatingBar;

    @androidx.annotation.NonNull
    public final RatingBar adStarBar;

    @androidx.annotation.NonNull
    public final TextView adCallToAction;

    @androidx.annotation.NonNull
    public final TextView adPrice;

    @androidx.annotation.NonNull
    public final UnifiedNativeAdView nativeAdView;

    @androidx.annotation.NonNull
    public final UnifiedNativeAdView nativeAdViewAlt;

    @androidx.annotation.NonNull
    public final ConstraintLayout headerLayout;

    @androidx.annotation.NonNull
    public final LinearLayout bodyLayout;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;

    /**
     * Each card is a separate MaterialCardView from the layout, so hiding or restyling one means
     * calling setVisibility or a card setter on that specific field.
     */
    @androidx.annotation.NonNull
    public final MaterialCardView topCard;

    @androidx.annotation.NonNull
    public final MaterialCardView middleCard;

    @androidx.annotation.NonNull
    public final MyCustomAutoTextview autoText;

    @androidx.annotation.NonNull
    public final LinearLayout actionLayout;

    @androidx.annotation.NonNull
    public final View dividerView;

    @androidx.annotation.NonNull
    public final MaterialCardView cardOne;

    @androidx.annotation.NonNull
    public final MaterialCardView cardTwo;

    @androidx.annotation.NonNull
    public final MaterialCardView cardThree;

    @androidx.annotation.NonNull
    public final MaterialCardView cardFour;

    /**
     * The six icons and three labels are separate fields rather than an array, so code treating
     * them as a set has to list each one.
     */
    @androidx.annotation.NonNull
    public final ImageView iconOne;

    @androidx.annotation.NonNull
    public final ImageView iconTwo;

    @androidx.annotation.NonNull
    public final ImageView iconThree;

    @androidx.annotation.NonNull
    public final ImageView iconFour;

    @androidx.annotation.NonNull
    public final ImageView iconFive;

    @androidx.annotation.NonNull
    public final ImageView iconSix;

    @androidx.annotation.NonNull
    public final TextView labelOne;

    @androidx.annotation.NonNull
    public final TextView labelTwo;

    @androidx.annotation.NonNull
    public final TextView labelThree;

    @androidx.annotation.NonNull
    public final ConstraintLayout gridLayout;

    /**
     * Both lists are RecyclerViews; nothing here gives them a layout manager or adapter, and a
     * RecyclerView shows no items until it has both.
     */
    @androidx.annotation.NonNull
    public final RecyclerView listOne;

    @androidx.annotation.NonNull
    public final RecyclerView listTwo;

    @androidx.annotation.NonNull
    public final MaterialCardView cardFive;

    @androidx.annotation.NonNull
    public final LinearLayout extraLayout;

    @androidx.annotation.NonNull
    public final MaterialCardView cardSix;

    /**
     * Exposed so a caller can attach a refresh listener and stop the spinner with
     * setRefreshing(false); this class does neither.
     */
    @androidx.annotation.NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The six separators and dividerView are typed as plain View, so callers get only View
     * methods, such as setVisibility, without casting.
     */
    @androidx.annotation.NonNull
    public final View separatorOne;

    @androidx.annotation.NonNull
    public final View separatorTwo;

    @androidx.annotation.NonNull
    public final View separatorThree;

    @androidx.annotation.NonNull
    public final View separatorFour;

    @androidx.annotation.NonNull
    public final View separatorFive;

    @androidx.annotation.NonNull
    public final View separatorSix;

    @androidx.annotation.NonNull
    public final MaterialCardView cardSeven;

    @androidx.annotation.NonNull
    public final ConstraintLayout footerGrid;

    @androidx.annotation.NonNull
    public final TextView footerLabelOne;

    @androidx.annotation.NonNull
    public final TextView footerLabelTwo;

    @androidx.annotation.NonNull
    public final TextView footerLabelThree;

    @androidx.annotation.NonNull
    public final TextView footerLabelFour;

    @androidx.annotation.NonNull
    public final TextView footerLabelFive;

    @androidx.annotation.NonNull
    public final TextView footerLabelSix;

    protected FragmentHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView categoryTitle, TextView categorySubtitle, TextView categoryLabel,
            TextView categoryCount, TextView categoryDetail, TextView categoryNote,
            Button primaryButton, Button secondaryButton, TextView offerTitle, TextView offerSubtitle,
            ImageView offerImage, ImageView offerIcon, MediaView adMediaView, MediaView adVideoView,
            TextView adHeadline, TextView adBody, RatingBar adRatingBar, RatingBar adStarBar,
            TextView adCallToAction, TextView adPrice, UnifiedNativeAdView nativeAdView,
            UnifiedNativeAdView nativeAdViewAlt, ConstraintLayout headerLayout, LinearLayout bodyLayout,
            LinearLayout footerLayout, MaterialCardView topCard, MaterialCardView middleCard,
            MyCustomAutoTextview autoText, LinearLayout actionLayout, View dividerView,
            MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView cardThree,
            MaterialCardView cardFour, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
            ImageView iconFour, ImageView iconFive, ImageView iconSix, TextView labelOne,
            TextView labelTwo, TextView labelThree, ConstraintLayout gridLayout, RecyclerView listOne,
            RecyclerView listTwo, MaterialCardView cardFive, LinearLayout extraLayout,
            MaterialCardView cardSix, SwipeRefreshLayout refreshLayout, View separatorOne,
            View separatorTwo, View separatorThree, View separatorFour, View separatorFive,
            View separatorSix, MaterialCardView cardSeven, ConstraintLayout footerGrid,
            TextView footerLabelOne, TextView footerLabelTwo, TextView footerLabelThree,
            TextView footerLabelFour, TextView footerLabelFive, TextView footerLabelSix) {
        // The superclass must run first. It keeps the root view and component and sizes its
        // tracking of observed local fields from _localFieldCount, which a subclass supplies.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTitle = categoryTitle;
        this.categorySubtitle = categorySubtitle;
        this.categoryLabel = categoryLabel;
        this.categoryCount = categoryCount;
        this.categoryDetail = categoryDetail;
        this.categoryNote = categoryNote;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.offerTitle = offerTitle;
        this.offerSubtitle = offerSubtitle;
        this.offerImage = offerImage;
        this.offerIcon = offerIcon;
        this.adMediaView = adMediaView;
        this.adVideoView = adVideoView;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adRatingBar = adRatingBar;
        this.adStarBar = adStarBar;
        this.adCallToAction = adCallToAction;
        this.adPrice = adPrice;
        this.nativeAdView = nativeAdView;
        this.nativeAdViewAlt = nativeAdViewAlt;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.topCard = topCard;
        this.middleCard = middleCard;
        this.autoText = autoText;
        this.actionLayout = actionLayout;
        this.dividerView = dividerView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.gridLayout = gridLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.cardFive = cardFive;
        this.extraLayout = extraLayout;
        this.cardSix = cardSix;
        this.refreshLayout = refreshLayout;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.separatorSix = separatorSix;
        this.cardSeven = cardSeven;
        this.footerGrid = footerGrid;
        this.footerLabelOne = footerLabelOne;
        this.footerLabelTwo = footerLabelTwo;
        this.footerLabelThree = footerLabelThree;
        this.footerLabelFour = footerLabelFour;
        this.footerLabelFive = footerLabelFive;
        this.footerLabelSix = footerLabelSix;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument overload with the library's default
        // component, which is null unless one was set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentHomeCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the deprecated four-argument form with the default component; parent and
        // attachToParent go straight to the library's inflation.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
            @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout and binds it through the library's layout-to-binding
        // mapping. The cast succeeds only if that mapping yields this class or a subclass;
        // otherwise ClassCastException is thrown here.
        return (FragmentHomeCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_category, parent, attachToParent, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and no attaching, so the root's
        // layout_ attributes are not turned into LayoutParams.
        return (FragmentHomeCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_category, null, false, component);
    }

    public static FragmentHomeCategoryBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCategoryBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind obtains the binding the library maps to
        // R.layout.fragment_home_category for this view; the cast requires that binding to be this
        // type.
        return (FragmentHomeCategoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home_category);
    }
}
