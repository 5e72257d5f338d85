/*
 * Binds the fragment_product layout, a LinearLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a no-data text view, to typed fields. inflate creates the layout and
 * hands its root to bind, which looks up the three views by id in a fixed order. A missing view
 * makes bind throw a NullPointerException naming the first missing id, and a root that is not a
 * LinearLayout fails at the final cast.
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

public final class ProductFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Looked up alongside the list, so both are available to the caller at once.
   */
  @NonNull
  public final MyCustomTextview txtNoData;

  private ProductFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProduct,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MyCustomTextview txtNoData) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      // swipeRefreshLayout is looked up under R.id.swipe_refresh_layout.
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

      // Runs only after all three lookups have succeeded, so a missing view is reported before a
      // wrong root type.
      return new ProductFragmentBinding((LinearLayout) rootView, rvProduct, swipeRefreshLayout,
          txtNoData);
    }
    // For example, if rvProduct is found but swipe_refresh_layout is not, id still holds
    // R.id.swipe_refresh_layout and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
