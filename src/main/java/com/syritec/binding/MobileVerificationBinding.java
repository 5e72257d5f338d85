/*
 * Holds typed references to the nine named views of the activity_mobile_verification layout under
 * a LinearLayout root: a country code picker, two input fields, a LinearLayout, a ProgressBar, a
 * TickerView and three custom text views. Each inflate path goes through bind, which resolves the
 * views one at a time and builds the instance only once all nine are found. A missing id ends the
 * lookup at once and is reported by its resource name, so later ids are never checked.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.robinhood.ticker.TickerView;
import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class MobileVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText edtPin;

  @NonNull
  public final MyCustomEditText edtmobile;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ProgressBar pbTimer;

  @NonNull
  public final TickerView tcTimer;

  @NonNull
  public final MyCustomTextview txtEdit;

  @NonNull
  public final MyCustomTextview txtResend;

  @NonNull
  public final MyCustomTextview txtVerify;

  /**
   * Only bind calls this, after null-checking each argument, so none of the public fields is ever
   * null.
   */
  private MobileVerificationBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText edtPin, @NonNull MyCustomEditText edtmobile,
      @NonNull LinearLayout llTimer, @NonNull ProgressBar pbTimer, @NonNull TickerView tcTimer,
      @NonNull MyCustomTextview txtEdit, @NonNull MyCustomTextview txtResend,
      @NonNull MyCustomTextview txtVerify) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.edtPin = edtPin;
    this.edtmobile = edtmobile;
    this.llTimer = llTimer;
    this.pbTimer = pbTimer;
    this.tcTimer = tcTimer;
    this.txtEdit = txtEdit;
    this.txtResend = txtResend;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; adding to parent happens below, so both cases run the
    // same bind path. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileVerificationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ccp;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; if two views share an id, the first one the search reaches is used.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edtPin;
      TextInputEditText edtPin = rootView.findViewById(id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.edtmobile;
      MyCustomEditText edtmobile = rootView.findViewById(id);
      if (edtmobile == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = rootView.findViewById(id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.pbTimer;
      ProgressBar pbTimer = rootView.findViewById(id);
      if (pbTimer == null) {
        break missingId;
      }

      id = R.id.tcTimer;
      TickerView tcTimer = rootView.findViewById(id);
      if (tcTimer == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MyCustomTextview txtEdit = rootView.findViewById(id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtResend;
      MyCustomTextview txtResend = rootView.findViewById(id);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txtVerify;
      MyCustomTextview txtVerify = rootView.findViewById(id);
      if (txtVerify == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new MobileVerificationBinding((LinearLayout) rootView, ccp, edtPin, edtmobile,
          llTimer, pbTimer, tcTimer, txtEdit, txtResend, txtVerify);
    }
    // Reached only through a break, with id holding the last id tried. For example, if edtPin is
    // absent, the message carries edtPin's full resource name and edtmobile onward is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
