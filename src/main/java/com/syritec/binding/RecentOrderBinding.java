/*
 * Binds the fragment_recentorder layout's LinearLayout root to a RecyclerView, a
 * SwipeRefreshLayout and a custom text view. The inflate overloads feed bind, which looks the
 * three up in that order and throws naming the first absent id.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RecentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MyCustomTextview txtNoData;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private RecentOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MyCustomTextview txtNoData) {
    this.rootView = rootView;
    this.rvRecent = rvRecent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recentorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvRecent;
      RecyclerView rvRecent = rootView.findViewById(id);
      if (rvRecent == null) {
        break missingId;
      }

      // The resource id is swipe_refresh_layout while the field is swipeRefreshLayout, so a
      // missing view is reported under the underscore name.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      MyCustomTextview txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and runs only once all three views were found.
      return new RecentOrderBinding((LinearLayout) rootView, rvRecent, swipeRefreshLayout,
          txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
