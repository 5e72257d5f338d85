/*
 * Binds the products screen layout (activity_products) to typed fields, one of which is a nested
 * ToolbarBinding rather than a view. inflate produces the tree and hands it to bind. bind then
 * looks up seven ids in order, delegates the toolbar subtree to ToolbarBinding.bind, and throws on
 * the first absent view. The root LinearLayout is exposed only through getRoot.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syritec.R;
import com.syritec.custom.MyCustomAutoTextview;
import com.syritec.custom.MyCustomTextview;

public final class ActivityProductsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llDialog;

  @androidx.annotation.NonNull
  public final TabLayout pagerHeader;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSearchView;

  @androidx.annotation.NonNull
  public final MyCustomAutoTextview searchView;

  /**
   * Holds the included toolbar's own binding rather than a view. The toolbar view found under
   * R.id.tool_bar is reached through toolBar.getRoot().
   */
  @androidx.annotation.NonNull
  public final ToolbarBinding toolBar;

  @androidx.annotation.NonNull
  public final MyCustomTextview txtCart;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  private ActivityProductsBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout llDialog, @androidx.annotation.NonNull TabLayout pagerHeader,
      @androidx.annotation.NonNull RelativeLayout rlSearchView,
      @androidx.annotation.NonNull MyCustomAutoTextview searchView,
      @androidx.annotation.NonNull ToolbarBinding toolBar, @androidx.annotation.NonNull MyCustomTextview txtCart,
      @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.pagerHeader = pagerHeader;
    this.rlSearchView = rlSearchView;
    this.searchView = searchView;
    this.toolBar = toolBar;
    this.txtCart = txtCart;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityProductsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root has no container layout params and addView
    // is skipped.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityProductsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns the layout's root, not the parent. Attaching
    // happens in the branch below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityProductsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llDialog;
      LinearLayout llDialog = rootView.findViewById(R.id.llDialog);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.pager_header;
      TabLayout pagerHeader = rootView.findViewById(R.id.pager_header);
      if (pagerHeader == null) {
        break missingId;
      }

      id = R.id.rlSearchView;
      RelativeLayout rlSearchView = rootView.findViewById(R.id.rlSearchView);
      if (rlSearchView == null) {
        break missingId;
      }

      id = R.id.searchView;
      MyCustomAutoTextview searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View. ToolbarBinding.bind performs the cast to Toolbar, so a different
      // view type under tool_bar fails inside that call.
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      // Searches only within the toolbar subtree, so its ids, such as imgBack, match views inside
      // the toolbar only. If a toolbar child is missing, this call throws its own exception before
      // txtCart is looked up.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.txtCart;
      MyCustomTextview txtCart = rootView.findViewById(R.id.txtCart);
      if (txtCart == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all seven lookups and the nested bind have succeeded.
      return new ActivityProductsBinding((LinearLayout) rootView, llDialog, pagerHeader,
          rlSearchView, searchView, binding_toolBar, txtCart, viewPager);
    }
    // Only ids from this method's own lookups reach here, such as "com.syritec:id/viewpager".
    // Failures inside the toolbar were already thrown by ToolbarBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
