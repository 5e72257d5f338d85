/*
 * Binds the text inputs, country code picker, text views, button and two nested layouts of the
 * activity_signup layout to typed fields. inflate builds the layout and passes its root to bind.
 * bind must find every listed id before the private constructor runs, so no field of an instance
 * is null, and the first absent id ends binding with a NullPointerException carrying its resource
 * name. The root is cast to LinearLayout only after all the lookups.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.syritec.R;
import com.syritec.custom.MyCustomButton;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

import androidx.viewbinding.ViewBinding;

public final class SignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomButton btnFbLogin;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPass;

  @NonNull
  public final TextInputEditText edtfname;

  @NonNull
  public final TextInputEditText edtlname;

  @NonNull
  public final MyCustomEditText edtmobile;

  @NonNull
  public final MyCustomTextview hed1;

  @NonNull
  public final MyCustomTextview hed2;

  /**
   * Found by id, not taken from the root; since findViewById also tests the root itself, this is
   * the same object as rootView only if the root carries this id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final MyCustomTextview txtSignup;

  @NonNull
  public final MyCustomTextview txtTerms;

  private SignupBinding(@NonNull LinearLayout rootView, @NonNull MyCustomButton btnFbLogin,
      @NonNull CountryCodePicker ccp, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtPass,
      @NonNull TextInputEditText edtfname, @NonNull TextInputEditText edtlname,
      @NonNull MyCustomEditText edtmobile, @NonNull MyCustomTextview hed1,
      @NonNull MyCustomTextview hed2,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llTerms,
      @NonNull MyCustomTextview txtSignup,
      @NonNull MyCustomTextview txtTerms) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.ccp = ccp;
    this.edtEmail = edtEmail;
    this.edtPass = edtPass;
    this.edtfname = edtfname;
    this.edtlname = edtlname;
    this.edtmobile = edtmobile;
    this.hed1 = hed1;
    this.hed2 = hed2;
    this.llParent = llParent;
    this.llTerms = llTerms;
    this.txtSignup = txtSignup;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so the error path below names the first absent view in
    // this order: with hed1 and txtTerms both missing, hed1 is reported.
    missingId: {
      id = R.id.btnFbLogin;
      MyCustomButton btnFbLogin = rootView.findViewById(id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      // Like the other lookups, this is cast at assignment; a view with this id but of another
      // class fails here with ClassCastException, not with the missing-id message.
      TextInputEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPass;
      TextInputEditText edtPass = rootView.findViewById(id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtfname;
      TextInputEditText edtfname = rootView.findViewById(id);
      if (edtfname == null) {
        break missingId;
      }

      id = R.id.edtlname;
      TextInputEditText edtlname = rootView.findViewById(id);
      if (edtlname == null) {
        break missingId;
      }

      id = R.id.edtmobile;
      MyCustomEditText edtmobile = rootView.findViewById(id);
      if (edtmobile == null) {
        break missingId;
      }

      id = R.id.hed1;
      MyCustomTextview hed1 = rootView.findViewById(id);
      if (hed1 == null) {
        break missingId;
      }

      id = R.id.hed2;
      MyCustomTextview hed2 = rootView.findViewById(id);
      if (hed2 == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = rootView.findViewById(id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.txtSignup;
      MyCustomTextview txtSignup = rootView.findViewById(id);
      if (txtSignup == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      MyCustomTextview txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the four TextInputEditText values
      // are interchangeable to the compiler, so a swap would still compile and bind edtEmail or
      // edtPass to the wrong view.
      return new SignupBinding((LinearLayout) rootView, btnFbLogin, ccp, edtEmail, edtPass, edtfname,
          edtlname, edtmobile, hed1, hed2, llParent, llTerms, txtSignup, txtTerms);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
