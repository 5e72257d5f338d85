/*
 * Maps the activity_order_detail layout into a RelativeLayout root and twenty-three typed
 * children. These are an included header bound through Header1Binding, a LinearLayout, a
 * ProgressBar, a RelativeLayout, a RecyclerView and eighteen custom text views. Both inflate
 * overloads end in bind, which first resolves the header and binds it as a nested binding, then
 * checks the remaining ids in declaration order. The instance is built only when every lookup
 * succeeds. Otherwise a NullPointerException names the first missing id, or the header's own
 * missing child.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view, so the header's four views are reached as
   * hed.imgBack, hed.txtTitle and so on. Its root is the view with id hed.
   */
  @NonNull
  public final Header1Binding hed;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RelativeLayout rlSchedule;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final MyCustomTextview txtAddress;

  @NonNull
  public final MyCustomTextview txtCancel;

  @NonNull
  public final MyCustomTextview txtDelivered;

  @NonNull
  public final MyCustomTextview txtDispatch;

  @NonNull
  public final MyCustomTextview txtEst;

  @NonNull
  public final MyCustomTextview txtIransit;

  @NonNull
  public final MyCustomTextview txtOrderDate;

  @NonNull
  public final MyCustomTextview txtOrderId;

  @NonNull
  public final MyCustomTextview txtOrderstatus;

  @NonNull
  public final MyCustomTextview txtPreparing;

  @NonNull
  public final MyCustomTextview txtQty;

  @NonNull
  public final MyCustomTextview txtScDate;

  @NonNull
  public final MyCustomTextview txtScStatus;

  @NonNull
  public final MyCustomTextview txtTime;

  @NonNull
  public final MyCustomTextview txtTotal;

  @NonNull
  public final MyCustomTextview txtViewReceipt;

  @NonNull
  public final MyCustomTextview txtZip;

  @NonNull
  public final MyCustomTextview txthedSc;

  /**
   * Private, and bind is the only caller; it passes only references it has null-checked, including
   * a fully bound header.
   */
  private OrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Header1Binding hed,
      @NonNull LinearLayout llFooter, @NonNull ProgressBar pbar,
      @NonNull RelativeLayout rlSchedule, @NonNull RecyclerView rvCart,
      @NonNull MyCustomTextview txtAddress, @NonNull MyCustomTextview txtCancel,
      @NonNull MyCustomTextview txtDelivered, @NonNull MyCustomTextview txtDispatch,
      @NonNull MyCustomTextview txtEst, @NonNull MyCustomTextview txtIransit,
      @NonNull MyCustomTextview txtOrderDate, @NonNull MyCustomTextview txtOrderId,
      @NonNull MyCustomTextview txtOrderstatus, @NonNull MyCustomTextview txtPreparing,
      @NonNull MyCustomTextview txtQty, @NonNull MyCustomTextview txtScDate,
      @NonNull MyCustomTextview txtScStatus, @NonNull MyCustomTextview txtTime,
      @NonNull MyCustomTextview txtTotal, @NonNull MyCustomTextview txtViewReceipt,
      @NonNull MyCustomTextview txtZip, @NonNull MyCustomTextview txthedSc) {
    this.rootView = rootView;
    this.hed = hed;
    this.llFooter = llFooter;
    this.pbar = pbar;
    this.rlSchedule = rlSchedule;
    this.rvCart = rvCart;
    this.txtAddress = txtAddress;
    this.txtCancel = txtCancel;
    this.txtDelivered = txtDelivered;
    this.txtDispatch = txtDispatch;
    this.txtEst = txtEst;
    this.txtIransit = txtIransit;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtOrderstatus = txtOrderstatus;
    this.txtPreparing = txtPreparing;
    this.txtQty = txtQty;
    this.txtScDate = txtScDate;
    this.txtScStatus = txtScStatus;
    this.txtTime = txtTime;
    this.txtTotal = txtTotal;
    this.txtViewReceipt = txtViewReceipt;
    this.txtZip = txtZip;
    this.txthedSc = txthedSc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so attaching is a separate step. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hed;
      // Fetched as a plain View because only its presence is checked here; Header1Binding.bind
      // decides whether it has the right children and root type.
      View hed = rootView.findViewById(id);
      if (hed == null) {
        break missingId;
      }
      // Runs before any other id is checked, so a header missing txtApply throws with txtApply's
      // name and llFooter onward is never looked up. A header whose root is not a RelativeLayout
      // fails with a ClassCastException inside Header1Binding.bind. Its lookups search only inside
      // hed, so views elsewhere in this layout are not picked up.
      Header1Binding binding_hed = Header1Binding.bind(hed);

      id = R.id.llFooter;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.rlSchedule;
      RelativeLayout rlSchedule = rootView.findViewById(id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      MyCustomTextview txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      MyCustomTextview txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDelivered;
      MyCustomTextview txtDelivered = rootView.findViewById(id);
      if (txtDelivered == null) {
        break missingId;
      }

      id = R.id.txtDispatch;
      MyCustomTextview txtDispatch = rootView.findViewById(id);
      if (txtDispatch == null) {
        break missingId;
      }

      id = R.id.txtEst;
      MyCustomTextview txtEst = rootView.findViewById(id);
      if (txtEst == null) {
        break missingId;
      }

      id = R.id.txtIransit;
      MyCustomTextview txtIransit = rootView.findViewById(id);
      if (txtIransit == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      MyCustomTextview txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      MyCustomTextview txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOrderstatus;
      MyCustomTextview txtOrderstatus = rootView.findViewById(id);
      if (txtOrderstatus == null) {
        break missingId;
      }

      id = R.id.txtPreparing;
      MyCustomTextview txtPreparing = rootView.findViewById(id);
      if (txtPreparing == null) {
        break missingId;
      }

      id = R.id.txtQty;
      MyCustomTextview txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtScDate;
      MyCustomTextview txtScDate = rootView.findViewById(id);
      if (txtScDate == null) {
        break missingId;
      }

      id = R.id.txtScStatus;
      MyCustomTextview txtScStatus = rootView.findViewById(id);
      if (txtScStatus == null) {
        break missingId;
      }

      id = R.id.txtTime;
      MyCustomTextview txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      MyCustomTextview txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtViewReceipt;
      MyCustomTextview txtViewReceipt = rootView.findViewById(id);
      if (txtViewReceipt == null) {
        break missingId;
      }

      id = R.id.txtZip;
      MyCustomTextview txtZip = rootView.findViewById(id);
      if (txtZip == null) {
        break missingId;
      }

      // Last lookup; the instance is built only after it succeeds, so a binding never exists with
      // some fields unresolved.
      id = R.id.txthedSc;
      MyCustomTextview txthedSc = rootView.findViewById(id);
      if (txthedSc == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child id is present.
      return new OrderDetailBinding((RelativeLayout) rootView, binding_hed, llFooter, pbar,
          rlSchedule, rvCart, txtAddress, txtCancel, txtDelivered, txtDispatch, txtEst, txtIransit,
          txtOrderDate, txtOrderId, txtOrderstatus, txtPreparing, txtQty, txtScDate, txtScStatus,
          txtTime, txtTotal, txtViewReceipt, txtZip, txthedSc);
    }
    // id still holds the outer id that failed, such as rvCart when that view is absent. A failure
    // inside the nested header bind has already thrown before this point and never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
