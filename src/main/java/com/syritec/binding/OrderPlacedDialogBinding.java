/*
 * Binds the order-placed dialog layout, a LinearLayout root with two MyCustomTextview children, to
 * typed fields. Both inflate overloads feed into bind, which checks the children in field order
 * and throws with the resource name of the first missing one, so a binding exists only when both
 * were found.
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

public final class OrderPlacedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomTextview txtOk;

  @NonNull
  public final MyCustomTextview txtOrderPlaced;

  private OrderPlacedDialogBinding(@NonNull LinearLayout rootView, @NonNull MyCustomTextview txtOk,
      @NonNull MyCustomTextview txtOrderPlaced) {
    this.rootView = rootView;
    this.txtOk = txtOk;
    this.txtOrderPlaced = txtOrderPlaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPlacedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPlacedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params but does not attach; attaching separately
    // keeps the returned binding on this layout's root, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPlacedDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup exits here with id still set to the failed ID; if txtOk is missing,
    // txtOrderPlaced is never looked up.
    missingId: {
      id = R.id.txtOk;
      MyCustomTextview txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtOrderPlaced;
      MyCustomTextview txtOrderPlaced = rootView.findViewById(id);
      if (txtOrderPlaced == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for this cast.
      return new OrderPlacedDialogBinding((LinearLayout) rootView, txtOk, txtOrderPlaced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
