/*
 * Hosts the cart screen as a subclass of CartFragment, binding its views and click handlers, and
 * offers a builder that creates it with arguments. onCreate registers this fragment on its own
 * notifier, and onCreateView keeps the root view. onViewCreated then fires that notifier, which
 * calls onViewChanged to look up each view inside that root through internalFindViewById, wire the
 * two click handlers and run initViews. onDestroyView clears the root and every field bound in
 * onViewChanged, so the whole binding repeats for each new view the fragment creates.
 */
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
  /**
   * Notifier owned by this fragment: onCreate makes it current so the listener registration lands
   * here, and onViewCreated fires it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * One instance per class: a later putBean for the same class replaces the earlier one, and getBean gives
   * null for a class never stored.
   */
  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  /**
   * Root of the layout between onCreateView and onDestroyView, null at other times;
   * internalFindViewById searches only inside it.
   */
  private View rootView_;

  /**
   * Returns a new builder; arguments put on it become the fragment's arguments when build() runs.
   */
  public static MyCartFragmentBuilder newBuilder() {
    return new MyCartFragmentBuilder();
  }

  /**
   * Registers this fragment with whichever notifier is current, which onCreate has just made
   * injectionHelper_; savedInstanceState is not read.
   */
  private void injectMembers(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null for any id while no view exists, such as before onCreateView or after
    // onDestroyView, instead of throwing; the cast to T is unchecked, so a view of the wrong class
    // fails where the caller casts it.
    return rootView_ == null ? null : (T) rootView_.findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    // Unchecked cast: the stored object is handed back as T with no type check here.
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the layout is available.
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews objectGraph) {
    this.rvSimilarProduct = (RecyclerView) objectGraph.internalFindViewById(R.id.rvSimilarProduct);
    this.rvCart = (RecyclerView) objectGraph.internalFindViewById(R.id.rvCart);
    this.txtearned = (TextView) objectGraph.internalFindViewById(R.id.txtearned);
    this.txtTotal = (TextView) objectGraph.internalFindViewById(R.id.txtTotal);
    this.txtSubTotal1 = (TextView) objectGraph.internalFindViewById(R.id.txtSubTotal1);
    this.llCheckout = (FrameLayout) objectGraph.internalFindViewById(R.id.llCheckout);
    this.llPoints = (LinearLayout) objectGraph.internalFindViewById(R.id.llPoints);
    this.txtDes = (TextView) objectGraph.internalFindViewById(R.id.txtDes);
    this.txtItemCount = (TextView) objectGraph.internalFindViewById(R.id.txtItemCount);
    this.flCloseList = (FrameLayout) objectGraph.internalFindViewById(R.id.flCloseList);
    this.imgCloseList = (ImageView) objectGraph.internalFindViewById(R.id.imgCloseList);
    this.txtAddedToCart = (TextView) objectGraph.internalFindViewById(R.id.txtAddedToCart);
    this.rlCartTotal = (RelativeLayout) objectGraph.internalFindViewById(R.id.rlCartTotal);
    this.txtCart = (TextView) objectGraph.internalFindViewById(R.id.txtCart);
    {
      // Each listener is attached only when its view exists in the layout, so a layout without
      // flCloseList or llCheckout leaves that field null instead of crashing.
      FrameLayout view = this.flCloseList;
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
      FrameLayout view = this.llCheckout;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            MyCartFragment.this.llCheckoutClicked();
          }
        });
      }
    }
    // Called last, so every field and listener above is already set when initViews() runs.
    initViews();
  }

  // Swaps in this fragment's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    injectMembers(savedInstanceState);
    // super.onCreate runs while injectionHelper_ is still current, so any registration made during
    // it also lands on this fragment's notifier.
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
) {
    // A view returned by CartFragment.onCreateView wins; fragment_mycart is inflated only when it
    // returns null, with attachToRoot false because the fragment itself adds the view to the
    // container.
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView_ == null) {
      rootView_ = inflater.inflate(R.layout.fragment_mycart, container, false);
    }
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the root and each bound view releases the destroyed hierarchy; the next
    // onViewCreated binds them again and reruns initViews.
    rootView_ = null;
    this.rvSimilarProduct = null;
    this.rvCart = null;
    this.txtearned = null;
    this.txtTotal = null;
    this.txtSubTotal1 = null;
    this.llCheckout = null;
    this.llPoints = null;
    this.txtDes = null;
    this.txtItemCount = null;
    this.flCloseList = null;
    this.imgCloseList = null;
    this.txtAddedToCart = null;
    this.rlCartTotal = null;
    this.txtCart = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // After super.onViewCreated, rootView_ from onCreateView is set, so internalFindViewById can resolve ids from
    // here on.
    injectionHelper_.notifyViewChanged(this);
  }

  public static class MyCartFragmentBuilder
      extends org.androidannotations.api.builder.FragmentBuilder<MyCartFragmentBuilder, CartFragment> {
    @Override
    public CartFragment build() {
      // Creates this subclass rather than a plain CartFragment, so the view binding above takes
      // place; args is the bundle the builder collected.
      MyCartFragment fragment_ = new MyCartFragment();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
