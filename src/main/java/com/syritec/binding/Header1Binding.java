/*
 * Binds the header1 layout's RelativeLayout root to its two ImageViews and two custom text views,
 * so callers reach them through fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and either returns a fully populated instance or throws naming the
 * first id it did not find. OrderDetailBinding also calls bind on an included header view, so the
 * same checks apply there.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class Header1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final MyCustomTextview txtApply;

  @NonNull
  public final MyCustomTextview txtTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already
   * null-checked.
   */
  private Header1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull MyCustomTextview txtApply,
      @NonNull MyCustomTextview txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.txtApply = txtApply;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Header1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Header1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root, while attaching
    // is done separately below. parent must be non-null when attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Header1Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.txtApply;
      MyCustomTextview txtApply = rootView.findViewById(id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MyCustomTextview txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Header1Binding((RelativeLayout) rootView, imgBack, imgShare, txtApply, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
