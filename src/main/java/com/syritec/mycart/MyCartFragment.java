package com.syritec.mycart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class MyCartFragment
    extends CartFragment
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * One instance per class: a later a() for the same class replaces the earlier one, and e() gives
   * null for a class never stored.
   */
  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  private View rootView_;

  public static MyCartFragmentBuilder newBuilder() {
    return new MyCartFragmentBuilder();
  }

  private void injectMembers(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Null before onCreateView and after onDestroyView, so lookups then return null instead of
    // throwing.
    return rootView_ == null ? null : (T) rootView_.findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the layout is available.
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews objectGraph) {
    // A view of another type under one of these ids throws ClassCastException here, and an id
    // missing from the layout leaves its field null.
    this.similarProductsView = (RecyclerView) objectGraph.internalFindViewById(R.id.rvSimilarProduct);
    this.cartView = (RecyclerView) objectGraph.internalFindViewById(R.id.rvCart);
    this.earnedText = (TextView) objectGraph.internalFindViewById(R.id.txtearned);
    this.totalText = (TextView) objectGraph.internalFindViewById(R.id.txtTotal);
    this.subTotalText = (TextView) objectGraph.internalFindViewById(R.id.txtSubTotal1);
    this.checkoutLayout = (FrameLayout) objectGraph.internalFindViewById(R.id.llCheckout);
    this.pointsLayout = (LinearLayout) objectGraph.internalFindViewById(R.id.llPoints);
    this.descriptionText = (TextView) objectGraph.internalFindViewById(R.id.txtDes);
    this.itemCountText = (TextView) objectGraph.internalFindViewById(R.id.txtItemCount);
    this.closeListLayout = (FrameLayout) objectGraph.internalFindViewById(R.id.flCloseList);
    this.closeListImage = (ImageView) objectGraph.internalFindViewById(R.id.imgCloseList);
    this.addedToCartText = (TextView) objectGraph.internalFindViewById(R.id.txtAddedToCart);
    this.cartTotalLayout = (RelativeLayout) objectGraph.internalFindViewById(R.id.rlCartTotal);
    this.cartText = (TextView) objectGraph.internalFindViewById(R.id.txtCart);
    {
      ImageView view = this.closeListImage;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            MyCartFragment.this.onCloseListClicked();
          }
        });
      }
    }
    {
      FrameLayout view = this.checkoutLayout;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            MyCartFragment.this.onCheckoutClicked();
          }
        });
      }
    }
    // Called last, so every field and listener above is already set when init() runs.
    init();
  }

  // Swaps in this fragment's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
) {
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView_ == null) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      rootView_ = inflater.inflate(R.layout.fragment_mycart, container, false);
    }
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment outlives its view, so each view reference is dropped here to keep the old
    // hierarchy from staying reachable.
    rootView_ = null;
    this.similarProductsView = null;
    this.cartView = null;
    this.earnedText = null;
    this.totalText = null;
    this.subTotalText = null;
    this.checkoutLayout = null;
    this.pointsLayout = null;
    this.descriptionText = null;
    this.itemCountText = null;
    this.closeListLayout = null;
    this.closeListImage = null;
    this.addedToCartText = null;
    this.cartTotalLayout = null;
    this.cartText = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // After super.onViewCreated, rootView_ from onCreateView is set, so c() can resolve ids from
    // here on.
    injectionHelper_.notifyViewChanged(this);
  }

  public static class MyCartFragmentBuilder
      extends org.androidannotations.api.builder.FragmentBuilder<MyCartFragmentBuilder, CartFragment> {
    @Override
    public CartFragment build() {
      MyCartFragment fragment_ = new MyCartFragment();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
