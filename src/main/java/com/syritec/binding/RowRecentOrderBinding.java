/*
 * Binds one row built from the row_recent_order layout. Its root is a MaterialCardView holding a
 * nested RecyclerView and ten MyCustomTextview widgets. The inflate overloads create the row and
 * hand it to bind. bind finds each child by id, stops at the first one that is missing and reports
 * its resource name. Otherwise it builds an instance whose eleven child fields are all non-null.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowRecentOrderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final MyCustomTextview txtArrival;

  @NonNull
  public final MyCustomTextview txtCancel;

  @NonNull
  public final MyCustomTextview txtDate;

  @NonNull
  public final MyCustomTextview txtOrderId;

  @NonNull
  public final MyCustomTextview txtPosCount;

  @NonNull
  public final MyCustomTextview txtSendAsGift;

  @NonNull
  public final MyCustomTextview txtStatus;

  @NonNull
  public final MyCustomTextview txtSubtotal;

  @NonNull
  public final MyCustomTextview txtTime;

  @NonNull
  public final MyCustomTextview txtTotalitem;

  private RowRecentOrderBinding(@NonNull final MaterialCardView rootView,
      @NonNull final RecyclerView rvOrder, @NonNull final MyCustomTextview txtArrival,
      @NonNull final MyCustomTextview txtCancel, @NonNull final MyCustomTextview txtDate,
      @NonNull final MyCustomTextview txtOrderId, @NonNull final MyCustomTextview txtPosCount,
      @NonNull final MyCustomTextview txtSendAsGift, @NonNull final MyCustomTextview txtStatus,
      @NonNull final MyCustomTextview txtSubtotal, @NonNull final MyCustomTextview txtTime,
      @NonNull final MyCustomTextview txtTotalitem) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.txtArrival = txtArrival;
    this.txtCancel = txtCancel;
    this.txtDate = txtDate;
    this.txtOrderId = txtOrderId;
    this.txtPosCount = txtPosCount;
    this.txtSendAsGift = txtSendAsGift;
    this.txtStatus = txtStatus;
    this.txtSubtotal = txtSubtotal;
    this.txtTime = txtTime;
    this.txtTotalitem = txtTotalitem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecentOrderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes null and false together, because attaching needs a parent to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecentOrderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given so the card's layout params are built for that container. The card
    // itself is not attached here.
    final View root = inflater.inflate(R.layout.row_recent_order, parent, false);
    // When true, parent.addView attaches the card, so a null parent with true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecentOrderBinding bind(@NonNull final View rootView) {
    int id;
    // Eleven lookups run in a fixed order inside a labelled block. Each break skips the
    // constructor and falls through to the throw, with id holding the failing view's id.
    missingId: {
      id = R.id.rvOrder;
      final RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.txtArrival;
      final MyCustomTextview txtArrival = rootView.findViewById(id);
      if (txtArrival == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      final MyCustomTextview txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDate;
      final MyCustomTextview txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      final MyCustomTextview txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtPosCount;
      final MyCustomTextview txtPosCount = rootView.findViewById(id);
      if (txtPosCount == null) {
        break missingId;
      }

      id = R.id.txtSendAsGift;
      final MyCustomTextview txtSendAsGift = rootView.findViewById(id);
      if (txtSendAsGift == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      final MyCustomTextview txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      final MyCustomTextview txtSubtotal = rootView.findViewById(id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTime;
      final MyCustomTextview txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTotalitem;
      final MyCustomTextview txtTotalitem = rootView.findViewById(id);
      if (txtTotalitem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to MaterialCardView, so binding
      // a view of another class throws ClassCastException.
      return new RowRecentOrderBinding((MaterialCardView) rootView, rvOrder, txtArrival, txtCancel,
          txtDate, txtOrderId, txtPosCount, txtSendAsGift, txtStatus, txtSubtotal, txtTime,
          txtTotalitem);
    }
    // Builds the message from the failing id's resource name. For example, a row lacking txtTime
    // leaves id set to R.id.txtTime, and the message ends with that name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
