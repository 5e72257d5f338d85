/*
 * Keeps typed references to the header layout's back image, share image and title text. Either
 * inflate method inflates R.layout.header and calls bind. bind checks imgBack, imgShare and
 * txtTitle in that order and throws on the first one that is absent, naming it.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgBack;

  @androidx.annotation.NonNull
  public final ImageView imgShare;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtTitle;

  private HeaderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imgBack, @androidx.annotation.NonNull ImageView imgShare,
      @androidx.annotation.NonNull MyCustomTextview txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the header's own root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the most recent id tried, so a break carries the failing one out of the
    // block.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(R.id.imgShare);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MyCustomTextview txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // Built only when all three lookups succeed. Views after a missing one are never checked.
      return new HeaderBinding((RelativeLayout) rootView, imgBack, imgShare, txtTitle);
    }
    // Resolves the id to a name such as "com.syritec:id/txtTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
