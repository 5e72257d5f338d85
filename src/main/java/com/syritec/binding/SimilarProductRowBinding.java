/*
 * Binds the row_similar_product layout, a LinearLayout root with one image view and two text
 * views, to typed fields. Both inflate overloads end in bind, which finds the three views by id in
 * a fixed order and builds the instance through the private constructor. A missing view makes bind
 * throw a NullPointerException naming the first missing id.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class SimilarProductRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final MyCustomTextview txtName;

  @NonNull
  public final MyCustomTextview txtPrice;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private SimilarProductRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull MyCustomTextview txtName, @NonNull MyCustomTextview txtPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.row_similar_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarProductRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Lookup order is imgProduct, txtName, txtPrice, and this order decides which id is named
      // when several are missing.
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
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

      // The cast requires a LinearLayout root and only runs after all three lookups have
      // succeeded.
      return new SimilarProductRowBinding((LinearLayout) rootView, imgProduct, txtName, txtPrice);
    }
    // For example, if imgProduct and txtName are found but txtPrice is absent, id still holds
    // R.id.txtPrice and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
