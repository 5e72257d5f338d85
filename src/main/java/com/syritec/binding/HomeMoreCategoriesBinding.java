/*
 * Gives typed access to the views of the home_more_categories layout. The inflate overloads turn
 * that layout resource into a view tree, optionally add it to a parent, and then hand it to bind.
 * bind looks up each required child by id and passes them all to the private constructor, which
 * stores them in final fields so callers can use the cards, images and text views directly instead
 * of calling findViewById again. If any id is not found under the root, bind throws rather than
 * returning a partly filled object, so every instance has all of its fields set.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.syritec.R;

/**
 * Each instance holds references into one inflated view tree, with no state of its own beyond
 * those references, and never reassigns them.
 */
public final class HomeMoreCategoriesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which declares it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout busy1Layout;

  @NonNull
  public final LinearLayout busy2Layout;

  @NonNull
  public final MaterialCardView drinksCard;

  @NonNull
  public final MaterialCardView dryGoodsCard;

  @NonNull
  public final LinearLayout everydayLayout;

  @NonNull
  public final MaterialCardView householdCard;

  @NonNull
  public final MaterialCardView iceCreamCard;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final MaterialCardView sweetStuffCard;

  /**
   * The six blur fields are declared as plain View, so callers who need a more specific type must
   * cast.
   */
  @NonNull
  public final View textBlurLayout;

  @NonNull
  public final View textBlurLayout1;

  @NonNull
  public final View textBlurLayout3;

  @NonNull
  public final View textBlurLayout4;

  @NonNull
  public final View textBlurLayout5;

  @NonNull
  public final View textBlurLayout6;

  @NonNull
  public final MaterialCardView toiletriesCard;

  @NonNull
  public final TextView txtHed1;

  @NonNull
  public final TextView txtHed2;

  @NonNull
  public final TextView txtHed3;

  @NonNull
  public final TextView txtHed4;

  @NonNull
  public final TextView txtHed5;

  @NonNull
  public final TextView txtHed6;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. Six ImageView
   * parameters and six txtHed TextView parameters sit next to each other, so swapping two
   * arguments of the same type would still compile and would quietly wire the wrong view to a
   * field.
   */
  private HomeMoreCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout busy1Layout, @NonNull LinearLayout busy2Layout,
      @NonNull MaterialCardView drinksCard, @NonNull MaterialCardView dryGoodsCard,
      @NonNull LinearLayout everydayLayout, @NonNull MaterialCardView householdCard,
      @NonNull MaterialCardView iceCreamCard, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull MaterialCardView sweetStuffCard, @NonNull View textBlurLayout,
      @NonNull View textBlurLayout1, @NonNull View textBlurLayout3, @NonNull View textBlurLayout4,
      @NonNull View textBlurLayout5, @NonNull View textBlurLayout6,
      @NonNull MaterialCardView toiletriesCard, @NonNull TextView txtHed1, @NonNull TextView txtHed2,
      @NonNull TextView txtHed3, @NonNull TextView txtHed4, @NonNull TextView txtHed5,
      @NonNull TextView txtHed6) {
    this.rootView = rootView;
    this.busy1Layout = busy1Layout;
    this.busy2Layout = busy2Layout;
    this.drinksCard = drinksCard;
    this.dryGoodsCard = dryGoodsCard;
    this.everydayLayout = everydayLayout;
    this.householdCard = householdCard;
    this.iceCreamCard = iceCreamCard;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.label2 = label2;
    this.label3 = label3;
    this.sweetStuffCard = sweetStuffCard;
    this.textBlurLayout = textBlurLayout;
    this.textBlurLayout1 = textBlurLayout1;
    this.textBlurLayout3 = textBlurLayout3;
    this.textBlurLayout4 = textBlurLayout4;
    this.textBlurLayout5 = textBlurLayout5;
    this.textBlurLayout6 = textBlurLayout6;
    this.toiletriesCard = toiletriesCard;
    this.txtHed1 = txtHed1;
    this.txtHed2 = txtHed2;
    this.txtHed3 = txtHed3;
    this.txtHed4 = txtHed4;
    this.txtHed5 = txtHed5;
    this.txtHed6 = txtHed6;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so layout_ attributes on the layout's root element
   * have no parent to be resolved against when the tree is inflated.
   */
  @NonNull
  public static HomeMoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call throws a
   * NullPointerException. The returned binding always wraps the inflated layout root, never the
   * parent.
   */
  @NonNull
  public static HomeMoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested. With true, inflate
    // would return the parent instead of the layout root, and bind would then search the parent
    // and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.home_more_categories, parent, false);
    if (attachToParent) {
      // The view is added here, after inflation, so that it keeps the LayoutParams the inflater
      // built from the given parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. The 29 lookups run in a fixed
   * order, and the first one that fails decides the error. For example, if both busy layouts are
   * present but drinks_card is absent, the block exits with id equal to R.id.drinks_card, and the
   * exception names that resource. No later lookup is attempted.
   */
  @NonNull
  public static HomeMoreCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed check jump straight past the return to the throw below,
    // without any flag or nested ifs.
    missingId: {
      // id is assigned before each lookup so that, on exit from the block, it holds the id of the
      // lookup that just returned null.
      id = R.id.busy_1_layout;
      LinearLayout busy1Layout = rootView.findViewById(id);
      if (busy1Layout == null) {
        break missingId;
      }

      id = R.id.busy_2_layout;
      LinearLayout busy2Layout = rootView.findViewById(id);
      if (busy2Layout == null) {
        break missingId;
      }

      id = R.id.drinks_card;
      MaterialCardView drinksCard = rootView.findViewById(id);
      if (drinksCard == null) {
        break missingId;
      }

      id = R.id.dry_goods_card;
      MaterialCardView dryGoodsCard = rootView.findViewById(id);
      if (dryGoodsCard == null) {
        break missingId;
      }

      id = R.id.everyday_layout;
      LinearLayout everydayLayout = rootView.findViewById(id);
      if (everydayLayout == null) {
        break missingId;
      }

      id = R.id.household_card;
      MaterialCardView householdCard = rootView.findViewById(id);
      if (householdCard == null) {
        break missingId;
      }

      id = R.id.ice_cream_card;
      MaterialCardView iceCreamCard = rootView.findViewById(id);
      if (iceCreamCard == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.sweet_stuff_card;
      MaterialCardView sweetStuffCard = rootView.findViewById(id);
      if (sweetStuffCard == null) {
        break missingId;
      }

      id = R.id.text_blur_layout;
      View textBlurLayout = rootView.findViewById(id);
      if (textBlurLayout == null) {
        break missingId;
      }

      id = R.id.text_blur_layout1;
      View textBlurLayout1 = rootView.findViewById(id);
      if (textBlurLayout1 == null) {
        break missingId;
      }

      id = R.id.text_blur_layout3;
      View textBlurLayout3 = rootView.findViewById(id);
      if (textBlurLayout3 == null) {
        break missingId;
      }

      id = R.id.text_blur_layout4;
      View textBlurLayout4 = rootView.findViewById(id);
      if (textBlurLayout4 == null) {
        break missingId;
      }

      id = R.id.text_blur_layout5;
      View textBlurLayout5 = rootView.findViewById(id);
      if (textBlurLayout5 == null) {
        break missingId;
      }

      id = R.id.text_blur_layout6;
      View textBlurLayout6 = rootView.findViewById(id);
      if (textBlurLayout6 == null) {
        break missingId;
      }

      id = R.id.toiletries_card;
      MaterialCardView toiletriesCard = rootView.findViewById(id);
      if (toiletriesCard == null) {
        break missingId;
      }

      id = R.id.txtHed_1;
      TextView txtHed1 = rootView.findViewById(id);
      if (txtHed1 == null) {
        break missingId;
      }

      id = R.id.txtHed_2;
      TextView txtHed2 = rootView.findViewById(id);
      if (txtHed2 == null) {
        break missingId;
      }

      id = R.id.txtHed_3;
      TextView txtHed3 = rootView.findViewById(id);
      if (txtHed3 == null) {
        break missingId;
      }

      id = R.id.txtHed_4;
      TextView txtHed4 = rootView.findViewById(id);
      if (txtHed4 == null) {
        break missingId;
      }

      id = R.id.txtHed_5;
      TextView txtHed5 = rootView.findViewById(id);
      if (txtHed5 == null) {
        break missingId;
      }

      id = R.id.txtHed_6;
      TextView txtHed6 = rootView.findViewById(id);
      if (txtHed6 == null) {
        break missingId;
      }

      // Reached only when all 29 views were found. The cast requires the root itself to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new HomeMoreCategoriesBinding((ConstraintLayout) rootView, busy1Layout, busy2Layout,
          drinksCard, dryGoodsCard, everydayLayout, householdCard, iceCreamCard, img1, img2, img3,
          img4, img5, img6, label2, label3, sweetStuffCard, textBlurLayout, textBlurLayout1,
          textBlurLayout3, textBlurLayout4, textBlurLayout5, textBlurLayout6, toiletriesCard,
          txtHed1, txtHed2, txtHed3, txtHed4, txtHed5, txtHed6);
    }
    // Converts the numeric id into its resource name so that the message identifies the view by
    // name. If the id has no name in the resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a fully bound object or an exception, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
