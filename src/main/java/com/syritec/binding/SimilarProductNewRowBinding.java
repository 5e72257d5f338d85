/*
 * Binds the row_similor_product_new layout to typed fields: three image views, a counter layout, a
 * RelativeLayout, four text views, and the root LinearLayout exposed again as rootContainer. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and takes
 * rootContainer by casting the root instead of searching for it. The first missing id makes bind
 * throw a NullPointerException that names it, and a non-LinearLayout root fails at that early
 * cast.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class SimilarProductNewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout llCounter;

  /**
   * The same object as the private rootView, so rootContainer and getRoot() return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rvData;

  @NonNull
  public final MyCustomTextview txtAddcart;

  @NonNull
  public final MyCustomTextview txtCount;

  @NonNull
  public final MyCustomTextview txtName;

  @NonNull
  public final MyCustomTextview txtPrice;

  /**
   * rootView and rootContainer receive the same view, as bind passes it in both positions.
   */
  private SimilarProductNewRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull ImageView imgProduct,
      @NonNull LinearLayout llCounter, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout rvData, @NonNull MyCustomTextview txtAddcart,
      @NonNull MyCustomTextview txtCount, @NonNull MyCustomTextview txtName,
      @NonNull MyCustomTextview txtPrice) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.llCounter = llCounter;
    this.rootContainer = rootContainer;
    this.rvData = rvData;
    this.txtAddcart = txtAddcart;
    this.txtCount = txtCount;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarProductNewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarProductNewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row root itself is returned. A non-null parent only
    // provides layout params until addView runs.
    View root = inflater.inflate(R.layout.row_similor_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarProductNewRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imgMinus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.llCounter;
      LinearLayout llCounter = rootView.findViewById(id);
      if (llCounter == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than found by id. A root that
      // is not a LinearLayout throws ClassCastException here, before rvData and the text views are
      // checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rvData;
      RelativeLayout rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.txtAddcart;
      MyCustomTextview txtAddcart = rootView.findViewById(id);
      if (txtAddcart == null) {
        break missingId;
      }

      id = R.id.txtCount;
      MyCustomTextview txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      MyCustomTextview txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MyCustomTextview txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // rootView is passed twice. The first cast cannot fail here, because the identical cast for
      // rootContainer has already succeeded.
      return new SimilarProductNewRowBinding((LinearLayout) rootView, imgMinus, imgPlus, imgProduct,
          llCounter, rootContainer, rvData, txtAddcart, txtCount, txtName, txtPrice);
    }
    // For example, if imgMinus is found but imgPlus is not, id holds R.id.imgPlus and the message
    // ends with its resource name. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
