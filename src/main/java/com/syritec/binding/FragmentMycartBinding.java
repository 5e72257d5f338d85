/*
 * Gives typed access to the views of the fragment_mycart layout. It has a RelativeLayout root with
 * two FrameLayouts, an ImageView, a LinearLayout, a nested RelativeLayout, two RecyclerViews and
 * eight MyCustomTextview widgets. The inflate overloads create the view tree and pass it to bind.
 * bind resolves all fifteen children by id in a fixed order and throws before construction if any
 * is missing. Every field is final and assigned once in the private constructor, so a binding
 * keeps pointing at the views of the tree it was made from.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class FragmentMycartBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCloseList;

  @NonNull
  public final ImageView imgCloseList;

  /**
   * Declared as a FrameLayout, and bind looks it up with that type. The layout must therefore put
   * a FrameLayout, or a subclass of it, under this id.
   */
  @NonNull
  public final FrameLayout llCheckout;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RelativeLayout rlCartTotal;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final RecyclerView rvSimilarProduct;

  @NonNull
  public final MyCustomTextview txtAddedToCart;

  @NonNull
  public final MyCustomTextview txtCart;

  @NonNull
  public final MyCustomTextview txtCheckout;

  @NonNull
  public final MyCustomTextview txtDes;

  @NonNull
  public final MyCustomTextview txtItemCount;

  @NonNull
  public final MyCustomTextview txtSubTotal1;

  @NonNull
  public final MyCustomTextview txtTotal;

  @NonNull
  public final MyCustomTextview txtearned;

  private FragmentMycartBinding(@NonNull final RelativeLayout rootView,
      @NonNull final FrameLayout flCloseList, @NonNull final ImageView imgCloseList,
      @NonNull final FrameLayout llCheckout, @NonNull final LinearLayout llPoints,
      @NonNull final RelativeLayout rlCartTotal, @NonNull final RecyclerView rvCart,
      @NonNull final RecyclerView rvSimilarProduct, @NonNull final MyCustomTextview txtAddedToCart,
      @NonNull final MyCustomTextview txtCart, @NonNull final MyCustomTextview txtCheckout,
      @NonNull final MyCustomTextview txtDes, @NonNull final MyCustomTextview txtItemCount,
      @NonNull final MyCustomTextview txtSubTotal1, @NonNull final MyCustomTextview txtTotal,
      @NonNull final MyCustomTextview txtearned) {
    this.rootView = rootView;
    this.flCloseList = flCloseList;
    this.imgCloseList = imgCloseList;
    this.llCheckout = llCheckout;
    this.llPoints = llPoints;
    this.rlCartTotal = rlCartTotal;
    this.rvCart = rvCart;
    this.rvSimilarProduct = rvSimilarProduct;
    this.txtAddedToCart = txtAddedToCart;
    this.txtCart = txtCart;
    this.txtCheckout = txtCheckout;
    this.txtDes = txtDes;
    this.txtItemCount = txtItemCount;
    this.txtSubTotal1 = txtSubTotal1;
    this.txtTotal = txtTotal;
    this.txtearned = txtearned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycartBinding inflate(@NonNull final LayoutInflater inflater) {
    // For callers without a container: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycartBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false, so the view returned here is the layout's own root rather
    // than the parent. It is then added by hand only when requested, which needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.fragment_mycart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycartBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one, so breaking out leaves
    // id set to the first missing view. For example, if only rvCart is absent, the first five
    // lookups pass and the exception names rvCart.
    missingId: {
      id = R.id.flCloseList;
      final FrameLayout flCloseList = rootView.findViewById(id);
      if (flCloseList == null) {
        break missingId;
      }

      id = R.id.imgCloseList;
      final ImageView imgCloseList = rootView.findViewById(id);
      if (imgCloseList == null) {
        break missingId;
      }

      id = R.id.llCheckout;
      // The expected class comes from the declared variable. A view of another class under this id
      // makes the assignment throw ClassCastException instead of taking the missing-view path.
      final FrameLayout llCheckout = rootView.findViewById(id);
      if (llCheckout == null) {
        break missingId;
      }

      id = R.id.llPoints;
      final LinearLayout llPoints = rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.rlCartTotal;
      final RelativeLayout rlCartTotal = rootView.findViewById(id);
      if (rlCartTotal == null) {
        break missingId;
      }

      id = R.id.rvCart;
      final RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.rvSimilarProduct;
      final RecyclerView rvSimilarProduct = rootView.findViewById(id);
      if (rvSimilarProduct == null) {
        break missingId;
      }

      id = R.id.txtAddedToCart;
      final MyCustomTextview txtAddedToCart = rootView.findViewById(id);
      if (txtAddedToCart == null) {
        break missingId;
      }

      id = R.id.txtCart;
      final MyCustomTextview txtCart = rootView.findViewById(id);
      if (txtCart == null) {
        break missingId;
      }

      id = R.id.txtCheckout;
      final MyCustomTextview txtCheckout = rootView.findViewById(id);
      if (txtCheckout == null) {
        break missingId;
      }

      id = R.id.txtDes;
      final MyCustomTextview txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtItemCount;
      final MyCustomTextview txtItemCount = rootView.findViewById(id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.txtSubTotal1;
      final MyCustomTextview txtSubTotal1 = rootView.findViewById(id);
      if (txtSubTotal1 == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      final MyCustomTextview txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtearned;
      final MyCustomTextview txtearned = rootView.findViewById(id);
      if (txtearned == null) {
        break missingId;
      }

      // All fifteen children were found. The root must itself be a RelativeLayout for this cast to
      // succeed.
      return new FragmentMycartBinding((RelativeLayout) rootView, flCloseList, imgCloseList,
          llCheckout, llPoints, rlCartTotal, rvCart, rvSimilarProduct, txtAddedToCart, txtCart,
          txtCheckout, txtDes, txtItemCount, txtSubTotal1, txtTotal, txtearned);
    }
    // Resolves the failing id to its readable resource name, so the NullPointerException message
    // identifies which view the inflated tree lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
