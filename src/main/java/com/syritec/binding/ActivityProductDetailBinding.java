/*
 * Holds typed references to every view of the product detail layout (activity_productdetail),
 * found once by id so callers need no repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * tree straight to bind. bind checks thirty ids in a fixed order and builds the object only when
 * all of them are found; otherwise it throws, naming the first id that is absent. The references
 * never change after construction, and the root LinearLayout is reachable only through getRoot.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class ActivityProductDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a tree with any
   * other root type fails with a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The eleven fields from adAdvertiser to adView hold views for a native ad. adView is a
   * UnifiedNativeAdView and adMedia is a MediaView, both from the Google Mobile Ads SDK, and all
   * of their ids end in _2.
   */
  @androidx.annotation.NonNull
  public final TextView adAdvertiser;

  @androidx.annotation.NonNull
  public final TextView adAttribution;

  @androidx.annotation.NonNull
  public final TextView adBody;

  @androidx.annotation.NonNull
  public final Button adCallToAction;

  @androidx.annotation.NonNull
  public final TextView adHeadline;

  @androidx.annotation.NonNull
  public final ImageView adIcon;

  @androidx.annotation.NonNull
  public final MediaView adMedia;

  @androidx.annotation.NonNull
  public final TextView adPrice;

  @androidx.annotation.NonNull
  public final RatingBar adStars;

  @androidx.annotation.NonNull
  public final TextView adStore;

  @androidx.annotation.NonNull
  public final UnifiedNativeAdView adView;

  /**
   * Its id also ends in _2, like the ad views above it. It is looked up on its own, so bind does
   * not require any nesting between it and the ad views.
   */
  @androidx.annotation.NonNull
  public final MaterialCardView googleAdCard;

  @androidx.annotation.NonNull
  public final ImageView imgMinus;

  @androidx.annotation.NonNull
  public final ImageView imgPlus;

  @androidx.annotation.NonNull
  public final ImageView imgProduct;

  @androidx.annotation.NonNull
  public final LinearLayout llBottom;

  @androidx.annotation.NonNull
  public final LinearLayout llParent;

  @androidx.annotation.NonNull
  public final NestedScrollView nsMain;

  @androidx.annotation.NonNull
  public final RelativeLayout rlCartTotal;

  @androidx.annotation.NonNull
  public final RecyclerView rvProduct;

  /**
   * The ten text fields from here on use the app's own MyCustomTextview type. bind assigns each
   * lookup to that type, so a plain TextView under one of these ids fails with a
   * ClassCastException rather than with the missing-view message.
   */
  @androidx.annotation.NonNull
  public final MyCustomTextview txtAddtoCart;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtBack;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtCart;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtCatName;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtCount;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtDes;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtName;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtPrice;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtPricePerQty;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtQty;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned
   * non-null. That is why the NonNull annotations on all fields hold.
   */
  private ActivityProductDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView adAdvertiser, @androidx.annotation.NonNull TextView adAttribution,
      @androidx.annotation.NonNull TextView adBody, @androidx.annotation.NonNull Button adCallToAction,
      @androidx.annotation.NonNull TextView adHeadline, @androidx.annotation.NonNull ImageView adIcon,
      @androidx.annotation.NonNull MediaView adMedia, @androidx.annotation.NonNull TextView adPrice,
      @androidx.annotation.NonNull RatingBar adStars, @androidx.annotation.NonNull TextView adStore,
      @androidx.annotation.NonNull UnifiedNativeAdView adView,
      @androidx.annotation.NonNull MaterialCardView googleAdCard, @androidx.annotation.NonNull ImageView imgMinus,
      @androidx.annotation.NonNull ImageView imgPlus, @androidx.annotation.NonNull ImageView imgProduct,
      @androidx.annotation.NonNull LinearLayout llBottom, @androidx.annotation.NonNull LinearLayout llParent,
      @androidx.annotation.NonNull NestedScrollView nsMain, @androidx.annotation.NonNull RelativeLayout rlCartTotal,
      @androidx.annotation.NonNull RecyclerView rvProduct, @androidx.annotation.NonNull MyCustomTextview txtAddtoCart,
      @androidx.annotation.NonNull MyCustomTextview txtBack, @androidx.annotation.NonNull MyCustomTextview txtCart,
      @androidx.annotation.NonNull MyCustomTextview txtCatName, @androidx.annotation.NonNull MyCustomTextview txtCount,
      @androidx.annotation.NonNull MyCustomTextview txtDes, @androidx.annotation.NonNull MyCustomTextview txtName,
      @androidx.annotation.NonNull MyCustomTextview txtPrice,
      @androidx.annotation.NonNull MyCustomTextview txtPricePerQty,
      @androidx.annotation.NonNull MyCustomTextview txtQty) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.googleAdCard = googleAdCard;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.llBottom = llBottom;
    this.llParent = llParent;
    this.nsMain = nsMain;
    this.rlCartTotal = rlCartTotal;
    this.rvProduct = rvProduct;
    this.txtAddtoCart = txtAddtoCart;
    this.txtBack = txtBack;
    this.txtCart = txtCart;
    this.txtCatName = txtCatName;
    this.txtCount = txtCount;
    this.txtDes = txtDes;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtPricePerQty = txtPricePerQty;
    this.txtQty = txtQty;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityProductDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container. With attachToParent
    // false, the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityProductDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. parent, when
    // given, only supplies layout params. LayoutInflater returns the parent rather than the
    // layout's root when it attaches, so attaching below keeps bind working on the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_productdetail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityProductDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so when a break happens it still holds the id that
    // failed.
    missingId: {
      id = R.id.ad_advertiser_2;
      TextView adAdvertiser = rootView.findViewById(R.id.ad_advertiser_2);
      if (adAdvertiser == null) {
        // Breaking skips every later lookup and the constructor call, so a partly filled binding
        // is never returned.
        break missingId;
      }

      id = R.id.ad_attribution_2;
      TextView adAttribution = rootView.findViewById(R.id.ad_attribution_2);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body_2;
      TextView adBody = rootView.findViewById(R.id.ad_body_2);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_2;
      Button adCallToAction = rootView.findViewById(R.id.ad_call_to_action_2);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline_2;
      TextView adHeadline = rootView.findViewById(R.id.ad_headline_2);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon_2;
      ImageView adIcon = rootView.findViewById(R.id.ad_icon_2);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media_2;
      MediaView adMedia = rootView.findViewById(R.id.ad_media_2);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price_2;
      TextView adPrice = rootView.findViewById(R.id.ad_price_2);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars_2;
      RatingBar adStars = rootView.findViewById(R.id.ad_stars_2);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store_2;
      TextView adStore = rootView.findViewById(R.id.ad_store_2);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_view_2;
      // Looked up by its own id like every other view here. Its being an ancestor or sibling of
      // the other ad views makes no difference to bind.
      UnifiedNativeAdView adView = rootView.findViewById(R.id.ad_view_2);
      if (adView == null) {
        break missingId;
      }

      id = R.id.google_ad_card_2;
      MaterialCardView googleAdCard = rootView.findViewById(R.id.google_ad_card_2);
      if (googleAdCard == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = rootView.findViewById(R.id.imgMinus);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = rootView.findViewById(R.id.imgPlus);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(R.id.imgProduct);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(R.id.llParent);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.nsMain;
      NestedScrollView nsMain = rootView.findViewById(R.id.nsMain);
      if (nsMain == null) {
        break missingId;
      }

      id = R.id.rlCartTotal;
      RelativeLayout rlCartTotal = rootView.findViewById(R.id.rlCartTotal);
      if (rlCartTotal == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(R.id.rvProduct);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.txtAddtoCart;
      MyCustomTextview txtAddtoCart = rootView.findViewById(R.id.txtAddtoCart);
      if (txtAddtoCart == null) {
        break missingId;
      }

      id = R.id.txtBack;
      MyCustomTextview txtBack = rootView.findViewById(R.id.txtBack);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtCart;
      MyCustomTextview txtCart = rootView.findViewById(R.id.txtCart);
      if (txtCart == null) {
        break missingId;
      }

      id = R.id.txtCatName;
      MyCustomTextview txtCatName = rootView.findViewById(R.id.txtCatName);
      if (txtCatName == null) {
        break missingId;
      }

      id = R.id.txtCount;
      MyCustomTextview txtCount = rootView.findViewById(R.id.txtCount);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDes;
      MyCustomTextview txtDes = rootView.findViewById(R.id.txtDes);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtName;
      MyCustomTextview txtName = rootView.findViewById(R.id.txtName);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MyCustomTextview txtPrice = rootView.findViewById(R.id.txtPrice);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtPricePerQty;
      MyCustomTextview txtPricePerQty = rootView.findViewById(R.id.txtPricePerQty);
      if (txtPricePerQty == null) {
        break missingId;
      }

      id = R.id.txtQty;
      MyCustomTextview txtQty = rootView.findViewById(R.id.txtQty);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The root cast runs last, so a root
      // that is not a LinearLayout fails here even when every child was found.
      return new ActivityProductDetailBinding((LinearLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView,
          googleAdCard, imgMinus, imgPlus, imgProduct, llBottom, llParent, nsMain, rlCartTotal,
          rvProduct, txtAddtoCart, txtBack, txtCart, txtCatName, txtCount, txtDes, txtName,
          txtPrice, txtPricePerQty, txtQty);
    }
    // Converts the numeric id into its resource name, such as "com.syritec:id/txtQty", so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if txtPrice is the only absent view, the twenty-seven lookups before it succeed and
    // id stays R.id.txtPrice. The message then ends with that id's resource name. Later views are
    // never checked, so a second missing view shows up only once the first is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
