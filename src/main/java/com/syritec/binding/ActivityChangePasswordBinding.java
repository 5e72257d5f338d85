/*
 * Binds the five required views of the activity_change_password layout: three MyCustomEditText
 * fields and two MyCustomTextview items. inflate creates the layout and passes its root to bind.
 * bind checks each id under that root and either builds the holder or throws naming the first
 * absent view. The holder keeps no other state, so reading a field costs no lookup.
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
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fixes its type by casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomEditText confirmPasswordEdit;

  @NonNull
  public final MyCustomEditText currentPasswordEdit;

  @NonNull
  public final MyCustomEditText newPasswordEdit;

  @NonNull
  public final MyCustomTextview forgotText;

  @NonNull
  public final MyCustomTextview updateText;

  /**
   * Private; every reference arrives already checked non-null by bind.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomEditText confirmPasswordEdit,
      @NonNull MyCustomEditText currentPasswordEdit, @NonNull MyCustomEditText newPasswordEdit,
      @NonNull MyCustomTextview forgotText, @NonNull MyCustomTextview updateText) {
    this.rootView = rootView;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.currentPasswordEdit = currentPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.forgotText = forgotText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view that is missing.
    int id;
    // Each break skips the constructor call and reaches the throw with id naming the lookup that
    // returned null.
    missingId: {
      id = R.id.edtConfirm;
      MyCustomEditText confirmPasswordEdit = rootView.findViewById(id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.edtCurrent;
      MyCustomEditText currentPasswordEdit = rootView.findViewById(id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.edtNewPass;
      MyCustomEditText newPasswordEdit = rootView.findViewById(id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.txtForgot;
      MyCustomTextview forgotText = rootView.findViewById(id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      MyCustomTextview updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs the root itself to be a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, confirmPasswordEdit,
          currentPasswordEdit, newPasswordEdit, forgotText, updateText);
    }
    // getResourceName expands the id to package:id/entry, for instance ending in id/txtForgot when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
