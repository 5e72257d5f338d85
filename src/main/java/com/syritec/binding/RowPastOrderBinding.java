/*
 * Gives typed access to the row_past_order layout: a nested RecyclerView and ten text views under
 * a MaterialCardView root. inflate creates the row from that layout and passes it to bind. bind
 * looks up the eleven children by id in a fixed order, casts each to its expected class and builds
 * the binding only when all are present. A missing child ends the call with a NullPointerException
 * naming its resource. A child of the wrong class ends it with a ClassCastException, so a returned
 * binding is always complete.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowPastOrderBinding implements ViewBinding {
  /**
   * The root is kept as a MaterialCardView, and getRoot returns it with that type, so callers can
   * reach card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The binding only finds this nested list; any adapter or layout manager must be set on it by
   * the caller.
   */
  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final MyCustomTextview cancelText;

  @NonNull
  public final MyCustomTextview dateText;

  @NonNull
  public final MyCustomTextview orderIdText;

  @NonNull
  public final MyCustomTextview orderStatusText;

  @NonNull
  public final MyCustomTextview posCountText;

  @NonNull
  public final MyCustomTextview sendAsGiftText;

  @NonNull
  public final MyCustomTextview statusText;

  @NonNull
  public final MyCustomTextview subtotalText;

  @NonNull
  public final MyCustomTextview timeText;

  @NonNull
  public final MyCustomTextview totalItemText;

  private RowPastOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView ordersList, @NonNull MyCustomTextview cancelText,
      @NonNull MyCustomTextview dateText, @NonNull MyCustomTextview orderIdText,
      @NonNull MyCustomTextview orderStatusText, @NonNull MyCustomTextview posCountText,
      @NonNull MyCustomTextview sendAsGiftText, @NonNull MyCustomTextview statusText,
      @NonNull MyCustomTextview subtotalText, @NonNull MyCustomTextview timeText,
      @NonNull MyCustomTextview totalItemText) {
    this.rootView = rootView;
    this.ordersList = ordersList;
    this.cancelText = cancelText;
    this.dateText = dateText;
    this.orderIdText = orderIdText;
    this.orderStatusText = orderStatusText;
    this.posCountText = posCountText;
    this.sendAsGiftText = sendAsGiftText;
    this.statusText = statusText;
    this.subtotalText = subtotalText;
    this.timeText = timeText;
    this.totalItemText = totalItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, which is what bind casts.
    // Attaching to a given parent is left to the addView below.
    View root = inflater.inflate(R.layout.row_past_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPastOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go list first, then the text views from cancel to total item. Of several absent
    // views, only the earliest in this sequence is named in the exception.
    missingId: {
      id = R.id.rvOrder;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view exception below.
      RecyclerView ordersList = (RecyclerView) rootView.findViewById(id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      MyCustomTextview cancelText = (MyCustomTextview) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MyCustomTextview dateText = (MyCustomTextview) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      MyCustomTextview orderIdText = (MyCustomTextview) rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      MyCustomTextview orderStatusText = (MyCustomTextview) rootView.findViewById(id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.txtPosCount;
      MyCustomTextview posCountText = (MyCustomTextview) rootView.findViewById(id);
      if (posCountText == null) {
        break missingId;
      }

      id = R.id.txtSendAsGift;
      MyCustomTextview sendAsGiftText = (MyCustomTextview) rootView.findViewById(id);
      if (sendAsGiftText == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      MyCustomTextview statusText = (MyCustomTextview) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      MyCustomTextview subtotalText = (MyCustomTextview) rootView.findViewById(id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.txtTime;
      MyCustomTextview timeText = (MyCustomTextview) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txtTotalitem;
      MyCustomTextview totalItemText = (MyCustomTextview) rootView.findViewById(id);
      if (totalItemText == null) {
        break missingId;
      }

      // The tree handed to bind must have a MaterialCardView at its root, or this cast throws
      // after all eleven children have been found.
      return new RowPastOrderBinding((MaterialCardView) rootView, ordersList, cancelText, dateText,
          orderIdText, orderStatusText, posCountText, sendAsGiftText, statusText, subtotalText,
          timeText, totalItemText);
    }
    // Names the missing view, e.g. "com.syritec:id/txtTotalitem". Only the first absent one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
