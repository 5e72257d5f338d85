/*
 * Binds the login layout, rooted at a LinearLayout, to five required children: a button, two text
 * input fields and two text views. The inflate overloads inflate the layout and pass the root to
 * bind; bind alone resolves the children, in the order the fields are declared, and stops at the
 * first missing one with a NullPointerException that names its resource. Once built, the fields
 * are final and point into the same view tree that the caller reaches through getRoot.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.syritec.R;
import com.syritec.custom.MyCustomButton;
import com.syritec.custom.MyCustomTextview;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomButton fbLoginButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final MyCustomTextview forgotText;

  @NonNull
  public final MyCustomTextview signinText;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull MyCustomButton fbLoginButton,
      @NonNull TextInputEditText emailField, @NonNull TextInputEditText passwordField,
      @NonNull MyCustomTextview forgotText, @NonNull MyCustomTextview signinText) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.forgotText = forgotText;
    this.signinText = signinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root comes back detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Every view is resolved before any object is built, so a failure never leaves a partly
      // filled binding behind.
      MyCustomButton fbLoginButton = rootView.findViewById(R.id.btnFbLogin);
      if (fbLoginButton == null) {
        id = R.id.btnFbLogin;
        break missingId;
      }

      // If the view with this ID is not a TextInputEditText, the assignment from the generic
      // findViewById fails with ClassCastException, not with the missing-view error.
      TextInputEditText emailField = rootView.findViewById(R.id.edtEmail);
      if (emailField == null) {
        id = R.id.edtEmail;
        break missingId;
      }

      TextInputEditText passwordField = rootView.findViewById(R.id.edtPass);
      if (passwordField == null) {
        id = R.id.edtPass;
        break missingId;
      }

      MyCustomTextview forgotText = rootView.findViewById(R.id.txtForgot);
      if (forgotText == null) {
        id = R.id.txtForgot;
        break missingId;
      }

      MyCustomTextview signinText = rootView.findViewById(R.id.txtSignin);
      if (signinText == null) {
        id = R.id.txtSignin;
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new LoginBinding((LinearLayout) rootView, fbLoginButton, emailField, passwordField,
          forgotText, signinText);
    }
    // Reached only through a break; the name comes in package:type/entry form, which names the
    // missing view exactly in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
