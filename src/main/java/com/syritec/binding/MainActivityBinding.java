/*
 * Binds the activity_main layout to a bottom navigation bar, a coordinator layout, a view pager
 * and a nested ToolbarBinding built from the toolbar view. Both inflate overloads end in bind.
 * bind looks up each view by id, wraps the toolbar view in its own binding, and returns an
 * instance only when every lookup has succeeded. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.syritec.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a binding built from the tool_bar view, not the view itself, so that view is only
   * reachable through this binding.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarBinding toolBar,
      @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. The parent, if
    // given, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The field name and the id differ: coordinatorLayout is looked up under R.id.cl.
      id = R.id.cl;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Typed as a plain View because only the nested binding made from it is stored.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before the view_pager lookup, so anything ToolbarBinding.bind throws comes out before
      // a missing view_pager would be reported.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.view_pager;
      AHBottomNavigationViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or a ClassCastException is thrown here.
      return new MainActivityBinding((RelativeLayout) rootView, bottomNavigation,
          coordinatorLayout, binding_toolBar, viewPager);
    }
    // For example, if bottom_navigation and cl are found but tool_bar is absent, id still holds
    // R.id.tool_bar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
