/*
 * Gives typed access to the row_order_list_recipt layout: a name, a price and a quantity text view
 * inside a LinearLayout root. inflate creates the row from that layout and passes it to bind. bind
 * looks up the three views by id in that order and builds the binding only when all are present.
 * An absent view makes bind throw a NullPointerException carrying the first missing resource name,
 * so no binding field is ever null.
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

public final class RowOrderListReciptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomTextview nameText;

  @NonNull
  public final MyCustomTextview priceText;

  @NonNull
  public final MyCustomTextview qtyText;

  private RowOrderListReciptBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomTextview nameText, @NonNull MyCustomTextview priceText,
      @NonNull MyCustomTextview qtyText) {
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
  public static RowOrderListReciptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderListReciptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root that bind needs. A non-null
    // parent still supplies that root's LayoutParams, and the attach step follows only when
    // requested.
    View root = inflater.inflate(R.layout.row_order_list_recipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderListReciptBinding bind(@NonNull View rootView) {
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

      return new RowOrderListReciptBinding((LinearLayout) rootView, nameText, priceText, qtyText);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into readable
    // package:type/name text, or throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
