/*
 * Binds the dialog_order_receipt_full_screen layout: a RelativeLayout root plus 23 required views.
 * These are the same views as the windowed receipt binding without rltvHed and txtOrderID. inflate
 * creates the hierarchy and passes it to bind. bind checks each id in declaration order and either
 * returns a fully populated instance or throws, naming the first missing id. Every field is final
 * and set once by the private constructor, so a binding never holds a null view.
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

public final class OrderReceiptFullScreenBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as View rather than a subclass, so the lookup in bind accepts any view type with this id.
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
   * Only bind calls this, after every lookup has returned non-null. The parameter order mirrors
   * both the field list and the lookup sequence.
   */
  private OrderReceiptFullScreenBinding(@NonNull RelativeLayout rootView, @NonNull View hedline,
      @NonNull MyCustomTextview hst, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGiftWrapping, @NonNull LinearLayout llRdmPoints,
      @NonNull LinearLayout llSendGift, @NonNull LinearLayout llpromocode,
      @NonNull LinearLayout lltips, @NonNull RecyclerView rvCart, @NonNull NestedScrollView sc,
      @NonNull MyCustomTextview tvDeliveryNote, @NonNull MyCustomTextview tvEmail,
      @NonNull MyCustomTextview txtClose, @NonNull MyCustomTextview txtDeliveryfee,
      @NonNull MyCustomTextview txtGiftWrapping, @NonNull MyCustomTextview txtHed,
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
    this.rvCart = rvCart;
    this.sc = sc;
    this.tvDeliveryNote = tvDeliveryNote;
    this.tvEmail = tvEmail;
    this.txtClose = txtClose;
    this.txtDeliveryfee = txtDeliveryfee;
    this.txtGiftWrapping = txtGiftWrapping;
    this.txtHed = txtHed;
    this.txtPromocode = txtPromocode;
    this.txtRdmPonints = txtRdmPonints;
    this.txtSendGift = txtSendGift;
    this.txtSubtotal = txtSubtotal;
    this.txtTax = txtTax;
    this.txtTip = txtTip;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the root captured in bind, not a newly inflated view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static OrderReceiptFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReceiptFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment happens only through the explicit addView
    // below. That call dereferences parent, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_order_receipt_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing view still throws even after
    // addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static OrderReceiptFullScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can still read the id of the
    // failed lookup.
    int id;
    // A break from any null check lands after the block's return. For example, with a layout that
    // lacks txtTip, the 21 lookups before it succeed, id is left at R.id.txtTip, and txtTotal is
    // never looked up.
    missingId: {
      id = R.id.hedline;
      View hedline = rootView.findViewById(id);
      if (hedline == null) {
        break missingId;
      }

      id = R.id.hst;
      // The lookup result is cast to the declared type, so a view with this id of another class
      // throws ClassCastException rather than failing the null check.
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

      // Unlike the windowed receipt, no rltvHed lookup sits between lltips and rvCart here.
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

      // txtOrderID is not looked up in this layout, so txtPromocode follows txtHed directly.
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

      // The root is cast only after all 23 views are found. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new OrderReceiptFullScreenBinding((RelativeLayout) rootView, hedline, hst, llBottom,
          llGiftWrapping, llRdmPoints, llSendGift, llpromocode, lltips, rvCart, sc, tvDeliveryNote,
          tvEmail, txtClose, txtDeliveryfee, txtGiftWrapping, txtHed, txtPromocode, txtRdmPonints,
          txtSendGift, txtSubtotal, txtTax, txtTip, txtTotal);
    }
    // Runs only after a break, so id names the first view missing in lookup order. getResourceName
    // gives its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
