/*
 * Binds the fragment_myorder layout, a LinearLayout root holding a TabLayout and a view pager, to
 * typed fields. Both inflate overloads pass the inflated root to bind. bind looks up the two views
 * by id and throws a NullPointerException that names the first one missing.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.google.android.material.tabs.TabLayout;
import com.syritec.R;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout pagerHeader;

  /**
   * Bound from R.id.viewpager, which is a different id from the view_pager used by
   * MainActivityBinding.
   */
  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  private MyOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout pagerHeader,
      @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.pagerHeader = pagerHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reached from the one-argument inflate with a null parent and false, in which case the root
    // comes back detached and without layout params from a container.
    View root = inflater.inflate(R.layout.fragment_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // pager_header is checked first, so when both views are missing, only pager_header is named.
    missingId: {
      id = R.id.pager_header;
      TabLayout pagerHeader = rootView.findViewById(id);
      if (pagerHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AHBottomNavigationViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with ClassCastException otherwise.
      return new MyOrderBinding((LinearLayout) rootView, pagerHeader, viewPager);
    }
    // For example, if pager_header is found but viewpager is not, id holds R.id.viewpager and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
