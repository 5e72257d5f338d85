/*
 * Gives typed access to the toolbar layout's eight child views under a Toolbar root. The binding
 * can be inflated on its own, or built by another binding's bind over an included toolbar, as
 * ActivityProductsBinding does for R.id.tool_bar. bind checks the ids in order and throws a
 * NullPointerException naming the first one that is absent, so a failure inside an including
 * layout reports the toolbar child's id.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final Toolbar rootView;

  /**
   * Found under the id RelativeLayout1, which differs from the field name.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout;

  @androidx.annotation.NonNull
  public final ImageView imgBack;

  @androidx.annotation.NonNull
  public final ImageView imgFilter;

  @androidx.annotation.NonNull
  public final ImageView imgLogo;

  @androidx.annotation.NonNull
  public final ImageView imgNotification;

  @androidx.annotation.NonNull
  public final ImageView imgSearch;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtTBTitle;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtZip;

  private ToolbarBinding(@androidx.annotation.NonNull Toolbar rootView,
      @androidx.annotation.NonNull RelativeLayout relativeLayout,
      @androidx.annotation.NonNull ImageView imgBack, @androidx.annotation.NonNull ImageView imgFilter,
      @androidx.annotation.NonNull ImageView imgLogo, @androidx.annotation.NonNull ImageView imgNotification,
      @androidx.annotation.NonNull ImageView imgSearch, @androidx.annotation.NonNull MyCustomTextview txtTBTitle,
      @androidx.annotation.NonNull MyCustomTextview txtZip) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgLogo = imgLogo;
    this.imgNotification = imgNotification;
    this.imgSearch = imgSearch;
    this.txtTBTitle = txtTBTitle;
    this.txtZip = txtZip;
  }

  @Override
  @androidx.annotation.NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false, so addView is skipped and the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind sees the Toolbar root. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Setting id before each lookup means a break leaves it holding the failing id.
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout relativeLayout = rootView.findViewById(R.id.RelativeLayout1);
      if (relativeLayout == null) {
        break missingId;
      }

      // HeaderBinding looks up the same imgBack id. The search here covers only rootView's
      // subtree, so a header elsewhere in the window cannot be matched.
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(R.id.imgFilter);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(R.id.imgLogo);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = rootView.findViewById(R.id.imgNotification);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(R.id.imgSearch);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txtTBTitle;
      MyCustomTextview txtTBTitle = rootView.findViewById(R.id.txtTBTitle);
      if (txtTBTitle == null) {
        break missingId;
      }

      id = R.id.txtZip;
      MyCustomTextview txtZip = rootView.findViewById(R.id.txtZip);
      if (txtZip == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The Toolbar cast is applied last.
      return new ToolbarBinding((Toolbar) rootView, relativeLayout, imgBack, imgFilter, imgLogo,
          imgNotification, imgSearch, txtTBTitle, txtZip);
    }
    // Turns the numeric id into its resource name, such as "com.syritec:id/txtZip", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message reports only that one, even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
