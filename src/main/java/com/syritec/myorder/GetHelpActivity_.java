/*
 * Adds view binding, click wiring and an intent builder to the get-help screen. onCreate registers
 * this activity on its own notifier, puts the previous notifier back, then sets the
 * activity_get_help layout. Each setContentView overload fires the notifier after the content
 * changes, which calls onViewChanged to look up the views by id, attach the close and receipt
 * handlers and run setupView. The builder launches the activity from a context or from a fragment
 * and picks how the result is requested.
 */
package com.syritec.myorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class GetHelpActivity_
    extends GetHelpActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Notifier owned by this activity: onCreate makes it current while registering, and every
   * setContentView fires it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Class-keyed store behind putBean and getBean: putting A.class twice keeps only the second
   * instance, and a class never put yields null.
   */
  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  private void injectMembers(Bundle savedInstanceState) {
    // Adds this activity to the current notifier, which onCreate has just set to injectionHelper_.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static GetHelpActivityBuilder newBuilder(Context context) {
    return new GetHelpActivityBuilder(context);
  }

  public static GetHelpActivityBuilder newBuilderForFragment(Fragment fragment) {
    return new GetHelpActivityBuilder(fragment);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches the activity's content, so every id yields null until a content view is set.
    return (T) findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the content view is set.
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews objectGraph) {
    this.title = (TextView) objectGraph.internalFindViewById(R.id.txtTitle);
    this.orderId = (TextView) objectGraph.internalFindViewById(R.id.txtOrderid);
    this.txtReceipt = (TextView) objectGraph.internalFindViewById(R.id.txtReceipt);
    this.orderStatus = (TextView) objectGraph.internalFindViewById(R.id.txtStatus);
    this.rvIssue = (RecyclerView) objectGraph.internalFindViewById(R.id.rvIssue);
    {
      // The close view is kept only as a local, and its listener is attached only if imgClose
      // exists in the layout.
      View view = objectGraph.internalFindViewById(R.id.imgClose);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            GetHelpActivity_.this.closeActivity();
          }
        });
      }
    }
    {
      TextView view = this.txtReceipt;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            GetHelpActivity_.this.showReceiptDialog();
          }
        });
      }
    }
    // Runs after all fields and listeners are set, and because every setContentView call reaches
    // this method, setupView runs again on each content change.
    setupView();
  }

  // Swaps in this activity's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
    // Called after the notifier is restored, yet binding still happens because the setContentView
    // overrides fire injectionHelper_ directly rather than the current notifier.
    setContentView(R.layout.activity_get_help);
  }

  @Override
  public void setContentView(int layoutResID) {
    // super goes first so the new layout is in place when onViewChanged calls findViewById.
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

  public static class GetHelpActivityBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<GetHelpActivityBuilder> {
    private Fragment fragment;

    public GetHelpActivityBuilder(Context context) {
      super(context, GetHelpActivity_.class);
    }

    public GetHelpActivityBuilder(Fragment fragment) {
      // Context is the fragment's host activity at the time of construction; getActivity() returns
      // null for a detached fragment.
      super(fragment.getActivity(), GetHelpActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // With a fragment, the result returns to the fragment; with an Activity context,
      // ActivityCompat passes the stored options; with any other context, such as the application,
      // plain startActivity ignores requestCode and no result comes back.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
  }
}
