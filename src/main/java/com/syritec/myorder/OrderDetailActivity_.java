/*
 * Adds view binding, click wiring and an intent builder to the order-detail screen. onCreate
 * registers this activity on its own notifier, puts the previous one back and sets the
 * activity_order_detail layout. Each setContentView overload then fires the notifier, so
 * onViewChanged looks up the progress bar, the order texts and the cart list, and attaches
 * handlers for back, cancel, help and receipt before running init. The builder starts the activity
 * from a context or a fragment, and a fragment caller gets the result in that fragment.
 */
package com.syritec.myorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class OrderDetailActivity_
    extends OrderDetailActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Notifier owned by this activity; the registration in onCreate targets it, and each
   * setContentView override fires it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Holds one instance per class: a second putBean for the same class replaces the first, and
   * getBean on an unknown class returns null.
   */
  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  private void injectMembers(Bundle savedInstanceState) {
    // Lands on injectionHelper_ only because onCreate made it the current notifier just before
    // this call.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Builder for a plain context; startForResult from it uses ActivityCompat when the context is an
   * Activity and otherwise a plain start with no result.
   */
  public static OrderDetailActivityBuilder newBuilder(Context context) {
    return new OrderDetailActivityBuilder(context);
  }

  /**
   * Builder that sends the result to the given fragment rather than to its host activity.
   */
  public static OrderDetailActivityBuilder newBuilderForFragment(Fragment fragment) {
    return new OrderDetailActivityBuilder(fragment);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Plain findViewById on the activity, which returns null before a content view is set or when
    // the id is absent.
    return (T) findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    // Unchecked cast; a wrong type surfaces only where the caller uses the result.
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the content view is set.
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews objectGraph) {
    this.progressBar = (ProgressBar) objectGraph.internalFindViewById(R.id.pbar);
    this.shareImage = (ImageView) objectGraph.internalFindViewById(R.id.imgShare);
    this.estimateText = (TextView) objectGraph.internalFindViewById(R.id.txtEst);
    this.titleText = (TextView) objectGraph.internalFindViewById(R.id.txtTitle);
    this.applyText = (TextView) objectGraph.internalFindViewById(R.id.txtApply);
    this.timeText = (TextView) objectGraph.internalFindViewById(R.id.txtTime);
    this.cartList = (RecyclerView) objectGraph.internalFindViewById(R.id.rvCart);
    this.orderDateText = (TextView) objectGraph.internalFindViewById(R.id.txtOrderDate);
    this.orderIdText = (TextView) objectGraph.internalFindViewById(R.id.txtOrderId);
    this.totalText = (TextView) objectGraph.internalFindViewById(R.id.txtTotal);
    this.addressText = (TextView) objectGraph.internalFindViewById(R.id.txtAddress);
    this.zipText = (TextView) objectGraph.internalFindViewById(R.id.txtZip);
    this.preparingText = (TextView) objectGraph.internalFindViewById(R.id.txtPreparing);
    this.dispatchText = (TextView) objectGraph.internalFindViewById(R.id.txtDispatch);
    this.statusText = (TextView) objectGraph.internalFindViewById(R.id.txtOrderstatus);
    this.cancelText = (TextView) objectGraph.internalFindViewById(R.id.txtCancel);
    this.inTransitText = (TextView) objectGraph.internalFindViewById(R.id.txtIransit);
    this.deliveredText = (TextView) objectGraph.internalFindViewById(R.id.txtDelivered);
    // Back and view-receipt are needed only to attach listeners, so they stay locals instead of
    // fields.
    View backView = objectGraph.internalFindViewById(R.id.imgBack);
    View viewReceiptView = objectGraph.internalFindViewById(R.id.txtViewReceipt);
    {
      View view = backView;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            OrderDetailActivity_.this.goBack();
          }
        });
      }
    }
    {
      // Null checks let a layout leave out any clickable view: its handler is simply not attached.
      TextView view = this.cancelText;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            OrderDetailActivity_.this.confirmCancel();
          }
        });
      }
    }
    {
      // The apply text opens help, so it is both a bound field and a click target.
      TextView view = this.applyText;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            OrderDetailActivity_.this.openGetHelp();
          }
        });
      }
    }
    {
      View view = viewReceiptView;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            OrderDetailActivity_.this.showReceiptDialog();
          }
        });
      }
    }
    // Called last so that init sees every field bound and every listener attached; a later
    // setContentView runs it again.
    init();
  }

  // Swaps in this activity's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    injectMembers(savedInstanceState);
    // super.onCreate runs while this activity's notifier is current, and the previous notifier is
    // restored right after so other components keep their own.
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
    // Set after restoring the notifier, which still works because the overrides below notify
    // injectionHelper_ directly.
    setContentView(R.layout.activity_order_detail);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Notifying after super means findViewById already sees the new hierarchy; each of the three
    // overloads follows the same order.
    super.setContentView(layoutResID);
    injectionHelper_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper_.notifyViewChanged(this);
  }

  public static class OrderDetailActivityBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderDetailActivityBuilder> {
    private Fragment fragment;

    public OrderDetailActivityBuilder(Context context) {
      super(context, OrderDetailActivity_.class);
    }

    public OrderDetailActivityBuilder(Fragment fragment) {
      // Uses the fragment's host activity as the intent context, which is null if the fragment is
      // detached.
      super(fragment.getActivity(), OrderDetailActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Cases are checked in order, so a fragment builder always goes through the fragment even
      // though it also holds an Activity context.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      // Wraps the launching context so the caller can chain further calls after the start.
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
  }
}
