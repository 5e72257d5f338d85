/*
 * Gives typed access to the row_order_detail layout: name, price and quantity text views under a
 * LinearLayout root. inflate creates the row from that layout and calls bind. bind finds the three
 * views by id in that order and returns a binding only if all exist. When a view is missing, bind
 * throws a NullPointerException that names the first absent id, so fields of a returned binding
 * are never null.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomTextview nameText;

  @NonNull
  public final MyCustomTextview priceText;

  @NonNull
  public final MyCustomTextview qtyText;

  private RowOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull MyCustomTextview nameText,
      @NonNull MyCustomTextview priceText, @NonNull MyCustomTextview qtyText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.qtyText = qtyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row, so it returns the row's own root for bind. A given
    // parent only provides LayoutParams, and attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.row_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txtName;
      MyCustomTextview nameText = (MyCustomTextview) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MyCustomTextview priceText = (MyCustomTextview) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txtQty;
      MyCustomTextview qtyText = (MyCustomTextview) rootView.findViewById(id);
      if (qtyText == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; any other root class throws ClassCastException here
      // after the three lookups have passed.
      return new RowOrderDetailBinding((LinearLayout) rootView, nameText, priceText, qtyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
