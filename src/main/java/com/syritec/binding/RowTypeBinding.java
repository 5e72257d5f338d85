/*
 * Binds the row_type layout, a RelativeLayout holding a CheckBox and a custom title text view,
 * into one object. bind checks chk before txtTitle and builds the instance only when both exist;
 * otherwise it throws naming the first one missing.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chk;

  @NonNull
  public final MyCustomTextview txtTitle;

  private RowTypeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chk,
      @NonNull MyCustomTextview txtTitle) {
    this.rootView = rootView;
    this.chk = chk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the row is added by hand, and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.row_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chk;
      CheckBox chk = rootView.findViewById(id);
      if (chk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MyCustomTextview txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with both views non-null; the root must be a RelativeLayout for the cast to
      // succeed.
      return new RowTypeBinding((RelativeLayout) rootView, chk, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
