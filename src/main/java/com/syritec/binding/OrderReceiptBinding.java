/*
 * Turns the dialog_order_receipt layout into an object with one final field for each required
 * view, 25 in all besides the RelativeLayout root. Both inflate overloads build the view hierarchy
 * and hand it to bind. bind looks up each id in a fixed order and builds the instance only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find. Fields are
 * set once in the private constructor and never change, so callers read them directly after
 * inflate or bind.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class OrderReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying the hedline id passes the lookup in bind.
   */
  @NonNull
  public final View hedline;

  @NonNull
  public final MyCustomTextview hst;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGiftWrapping;

  @NonNull
  public final LinearLayout llRdmPoints;

  @NonNull
  public final LinearLayout llSendGift;

  @NonNull
  public final LinearLayout llpromocode;

  @NonNull
  public final LinearLayout lltips;

  @NonNull
  public final RelativeLayout rltvHed;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final NestedScrollView sc;

  @NonNull
  public final MyCustomTextview tvDeliveryNote;

  @NonNull
  public final MyCustomTextview tvEmail;

  @NonNull
  public final MyCustomTextview txtClose;

  @NonNull
  public final MyCustomTextview txtDeliveryfee;

  @NonNull
  public final MyCustomTextview txtGiftWrapping;

  @NonNull
  public final MyCustomTextview txtHed;

  @NonNull
  public final MyCustomTextview txtOrderID;

  @NonNull
  public final MyCustomTextview txtPromocode;

  @NonNull
  public final MyCustomTextview txtRdmPonints;

  @NonNull
  public final MyCustomTextview txtSendGift;

  @NonNull
  public final MyCustomTextview txtSubtotal;

  @NonNull
  public final MyCustomTextview txtTax;

  @NonNull
  public final MyCustomTextview txtTip;

  @NonNull
  public final MyCustomTextview txtTotal;

  /**
   * Private, so an instance exists only after bind has found every view. The arguments follow the
   * same order as the lookups in bind.
   */
  private OrderReceiptBinding(@NonNull RelativeLayout rootView, @NonNull View hedline,
      @NonNull MyCustomTextview hst, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGiftWrapping, @NonNull LinearLayout llRdmPoints,
      @NonNull LinearLayout llSendGift, @NonNull LinearLayout llpromocode,
      @NonNull LinearLayout lltips, @NonNull RelativeLayout rltvHed, @NonNull RecyclerView rvCart,
      @NonNull NestedScrollView sc, @NonNull MyCustomTextview tvDeliveryNote,
      @NonNull MyCustomTextview tvEmail, @NonNull MyCustomTextview txtClose,
      @NonNull MyCustomTextview txtDeliveryfee, @NonNull MyCustomTextview txtGiftWrapping,
      @NonNull MyCustomTextview txtHed, @NonNull MyCustomTextview txtOrderID,
      @NonNull MyCustomTextview txtPromocode, @NonNull MyCustomTextview txtRdmPonints,
      @NonNull MyCustomTextview txtSendGift, @NonNull MyCustomTextview txtSubtotal,
      @NonNull MyCustomTextview txtTax, @NonNull MyCustomTextview txtTip,
      @NonNull MyCustomTextview txtTotal) {
    this.rootView = rootView;
    this.hedline = hedline;
    this.hst = hst;
    this.llBottom = llBottom;
    this.llGiftWrapping = llGiftWrapping;
    this.llRdmPoints = llRdmPoints;
    this.llSendGift = llSendGift;
    this.llpromocode = llpromocode;
    this.lltips = lltips;
    this.rltvHed = rltvHed;
    this.rvCart = rvCart;
    this.sc = sc;
    this.tvDeliveryNote = tvDeliveryNote;
    this.tvEmail = tvEmail;
    this.txtClose = txtClose;
    this.txtDeliveryfee = txtDeliveryfee;
    this.txtGiftWrapping = txtGiftWrapping;
    this.txtHed = txtHed;
    this.txtOrderID = txtOrderID;
    this.txtPromocode = txtPromocode;
    this.txtRdmPonints = txtRdmPonints;
    this.txtSendGift = txtSendGift;
    this.txtSubtotal = txtSubtotal;
    this.txtTax = txtTax;
    this.txtTip = txtTip;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same root instance on every call, and its descendants are the views held in the
   * fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's XML layout params are not resolved against any
   * container, and the root stays detached.
   */
  @NonNull
  public static OrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the adding to the next step. parent must be non-null whenever attachToParent
    // is true, since it is dereferenced there.
    View root = inflater.inflate(R.layout.dialog_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReceiptBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that came back
    // null, which the error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below, skipping
    // the return. For example, if llGiftWrapping is absent, hedline, hst and llBottom are found
    // first. The break then leaves id at R.id.llGiftWrapping, and the views after it are never
    // searched.
    missingId: {
      id = R.id.hedline;
      View hedline = rootView.findViewById(id);
      if (hedline == null) {
        break missingId;
      }

      id = R.id.hst;
      // The generic findViewById casts its result to the declared local type. A view with this id
      // that is not a MyCustomTextview therefore throws ClassCastException here instead of
      // reaching the null check.
      MyCustomTextview hst = rootView.findViewById(id);
      if (hst == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llGiftWrapping;
      LinearLayout llGiftWrapping = rootView.findViewById(id);
      if (llGiftWrapping == null) {
        break missingId;
      }

      id = R.id.llRdmPoints;
      LinearLayout llRdmPoints = rootView.findViewById(id);
      if (llRdmPoints == null) {
        break missingId;
      }

      id = R.id.llSendGift;
      LinearLayout llSendGift = rootView.findViewById(id);
      if (llSendGift == null) {
        break missingId;
      }

      id = R.id.llpromocode;
      LinearLayout llpromocode = rootView.findViewById(id);
      if (llpromocode == null) {
        break missingId;
      }

      id = R.id.lltips;
      LinearLayout lltips = rootView.findViewById(id);
      if (lltips == null) {
        break missingId;
      }

      // rltvHed and, further down, txtOrderID are looked up only in this layout; the full-screen
      // receipt binding has neither.
      id = R.id.rltvHed;
      RelativeLayout rltvHed = rootView.findViewById(id);
      if (rltvHed == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.sc;
      NestedScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNote;
      MyCustomTextview tvDeliveryNote = rootView.findViewById(id);
      if (tvDeliveryNote == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MyCustomTextview tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.txtClose;
      MyCustomTextview txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDeliveryfee;
      MyCustomTextview txtDeliveryfee = rootView.findViewById(id);
      if (txtDeliveryfee == null) {
        break missingId;
      }

      id = R.id.txtGiftWrapping;
      MyCustomTextview txtGiftWrapping = rootView.findViewById(id);
      if (txtGiftWrapping == null) {
        break missingId;
      }

      id = R.id.txtHed;
      MyCustomTextview txtHed = rootView.findViewById(id);
      if (txtHed == null) {
        break missingId;
      }

      id = R.id.txtOrderID;
      MyCustomTextview txtOrderID = rootView.findViewById(id);
      if (txtOrderID == null) {
        break missingId;
      }

      id = R.id.txtPromocode;
      MyCustomTextview txtPromocode = rootView.findViewById(id);
      if (txtPromocode == null) {
        break missingId;
      }

      id = R.id.txtRdmPonints;
      MyCustomTextview txtRdmPonints = rootView.findViewById(id);
      if (txtRdmPonints == null) {
        break missingId;
      }

      id = R.id.txtSendGift;
      MyCustomTextview txtSendGift = rootView.findViewById(id);
      if (txtSendGift == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      MyCustomTextview txtSubtotal = rootView.findViewById(id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTax;
      MyCustomTextview txtTax = rootView.findViewById(id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtTip;
      MyCustomTextview txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      MyCustomTextview txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires the inflated root itself to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new OrderReceiptBinding((RelativeLayout) rootView, hedline, hst, llBottom,
          llGiftWrapping, llRdmPoints, llSendGift, llpromocode, lltips, rltvHed, rvCart, sc,
          tvDeliveryNote, tvEmail, txtClose, txtDeliveryfee, txtGiftWrapping, txtHed, txtOrderID,
          txtPromocode, txtRdmPonints, txtSendGift, txtSubtotal, txtTax, txtTip, txtTotal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For an id unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
