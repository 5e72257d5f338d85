/*
 * Gives typed access to the views of the activity_contactus layout. inflate builds the view tree
 * and hands it to bind, which finds the email, name and comments fields and the submit text by id.
 * bind then packs them with the root into one object whose fields cannot be reassigned, and it can
 * also be called alone on a tree that is already inflated. A missing view or one of another class
 * stops construction with an exception, so a returned binding never holds a null view.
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

public final class ActivityContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomEditText emailEdit;

  @NonNull
  public final MyCustomEditText nameEdit;

  @NonNull
  public final MyCustomEditText commentsEdit;

  @NonNull
  public final MyCustomTextview submitText;

  private ActivityContactusBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomEditText emailEdit, @NonNull MyCustomEditText nameEdit,
      @NonNull MyCustomEditText commentsEdit, @NonNull MyCustomTextview submitText) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.commentsEdit = commentsEdit;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so it returns the layout's
    // own root, not the parent. The parent only supplies the root's LayoutParams, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    // Passing true with a null parent reaches addView on null and throws, so true must come with a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edtEmail;
      MyCustomEditText emailEdit = (MyCustomEditText) rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.edtName;
      MyCustomEditText nameEdit = (MyCustomEditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.edtcomments;
      MyCustomEditText commentsEdit = (MyCustomEditText) rootView.findViewById(id);
      if (commentsEdit == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      MyCustomTextview submitText = (MyCustomTextview) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityContactusBinding((LinearLayout) rootView, emailEdit, nameEdit,
          commentsEdit, submitText);
    }
    // Names the first absent view in check order, e.g. "com.syritec:id/edtEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
