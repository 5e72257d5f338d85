/*
 * Gives typed access to the views of the activity_delivery_address layout. These are four edit
 * fields, a nested scroll view, a RecyclerView and four text views, kept beside the root. inflate
 * creates the tree from that layout and passes it to bind, which looks up every view by id and
 * builds the binding only when all ten are found. A view that is absent ends bind with a
 * NullPointerException naming its resource id. A view of the wrong class ends it with a
 * ClassCastException. Either way, no partly filled binding is ever returned.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomEditText businessEdit;

  @NonNull
  public final MyCustomEditText buzzerEdit;

  @NonNull
  public final MyCustomEditText postalEdit;

  @NonNull
  public final MyCustomEditText aptEdit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final MyCustomTextview addText;

  @NonNull
  public final MyCustomTextview addressLabelText;

  @NonNull
  public final MyCustomTextview addressTitleText;

  @NonNull
  public final MyCustomTextview saveText;

  private ActivityDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomEditText businessEdit, @NonNull MyCustomEditText buzzerEdit,
      @NonNull MyCustomEditText postalEdit, @NonNull MyCustomEditText aptEdit,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView addressList,
      @NonNull MyCustomTextview addText, @NonNull MyCustomTextview addressLabelText,
      @NonNull MyCustomTextview addressTitleText, @NonNull MyCustomTextview saveText) {
    this.rootView = rootView;
    this.businessEdit = businessEdit;
    this.buzzerEdit = buzzerEdit;
    this.postalEdit = postalEdit;
    this.aptEdit = aptEdit;
    this.scrollView = scrollView;
    this.addressList = addressList;
    this.addText = addText;
    this.addressLabelText = addressLabelText;
    this.addressTitleText = addressTitleText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no parent LayoutParams, and
    // the returned tree is detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself; that root
    // is what bind expects. When attachToParent is set, the addView below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order: the four edit fields, then the scroll view, the list and the
    // four text views. id is set before each lookup, so whichever check breaks leaves that view's
    // id behind.
    missingId: {
      id = R.id.edtBusiness;
      // Each cast throws ClassCastException rather than breaking when a view with this id exists
      // but has another class; only a view that is absent reaches the message below.
      MyCustomEditText businessEdit = (MyCustomEditText) rootView.findViewById(id);
      if (businessEdit == null) {
        break missingId;
      }

      id = R.id.edtBuzzer;
      MyCustomEditText buzzerEdit = (MyCustomEditText) rootView.findViewById(id);
      if (buzzerEdit == null) {
        break missingId;
      }

      id = R.id.edtPostal;
      MyCustomEditText postalEdit = (MyCustomEditText) rootView.findViewById(id);
      if (postalEdit == null) {
        break missingId;
      }

      id = R.id.edtapt;
      MyCustomEditText aptEdit = (MyCustomEditText) rootView.findViewById(id);
      if (aptEdit == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView addressList = (RecyclerView) rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      MyCustomTextview addText = (MyCustomTextview) rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.txtAddressLbl;
      MyCustomTextview addressLabelText = (MyCustomTextview) rootView.findViewById(id);
      if (addressLabelText == null) {
        break missingId;
      }

      id = R.id.txtAddressTitle;
      MyCustomTextview addressTitleText = (MyCustomTextview) rootView.findViewById(id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.txtSave;
      MyCustomTextview saveText = (MyCustomTextview) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws even though every
      // child was found.
      return new ActivityDeliveryAddressBinding((LinearLayout) rootView, businessEdit, buzzerEdit,
          postalEdit, aptEdit, scrollView, addressList, addText, addressLabelText, addressTitleText,
          saveText);
    }
    // For example "com.syritec:id/rvAddress" when the list is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
