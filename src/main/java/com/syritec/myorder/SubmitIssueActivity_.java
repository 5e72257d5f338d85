/*
 * Adds view binding, click wiring and an intent builder to the submit-issue screen. onCreate
 * registers this activity on its own notifier, restores the previous notifier and sets the
 * activity_submit_issue layout. The setContentView overrides fire the notifier, which calls
 * onViewChanged to bind the title, issue, order-id and message views, attach the submit and back
 * handlers and then run initViews. The builder launches the activity from a context or a fragment
 * and routes any result back to the caller.
 */
package com.syritec.myorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class SubmitIssueActivity_
    extends SubmitIssueActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Notifier owned by this activity; it is current only during registration in onCreate and fired
   * from setContentView.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * One instance per class; putBean replaces any earlier entry and getBean returns null when none
   * exists.
   */
  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  private void injectMembers(Bundle savedInstanceState) {
    // Registration goes to the current notifier, which onCreate has swapped to injectionHelper_
    // just before.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static SubmitIssueActivityBuilder newBuilder(Context context) {
    return new SubmitIssueActivityBuilder(context);
  }

  public static SubmitIssueActivityBuilder newBuilderForFragment(Fragment fragment) {
    return new SubmitIssueActivityBuilder(fragment);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Resolves ids against the activity content, so results stay null until setContentView has
    // run.
    return (T) findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the content view is set.
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews objectGraph) {
    this.shareImage = (ImageView) objectGraph.internalFindViewById(R.id.imgShare);
    this.titleText = (TextView) objectGraph.internalFindViewById(R.id.txtTitle);
    this.issueText = (TextView) objectGraph.internalFindViewById(R.id.txtIssue);
    this.orderIdText = (TextView) objectGraph.internalFindViewById(R.id.txtOrderID);
    this.messageEdit = (EditText) objectGraph.internalFindViewById(R.id.edtMsg);
    // Submit and back are used only for their click listeners, so they are kept as locals rather
    // than fields.
    View submitView = objectGraph.internalFindViewById(R.id.txtSubmit);
    View backView = objectGraph.internalFindViewById(R.id.imgBack);
    {
      // If txtSubmit is missing from the layout, no listener is attached and submitting is simply
      // unavailable instead of crashing.
      View view = submitView;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SubmitIssueActivity_.this.onSubmitClicked();
          }
        });
      }
    }
    {
      View view = backView;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            SubmitIssueActivity_.this.onClose();
          }
        });
      }
    }
    // Runs after binding and wiring; any further setContentView call repeats the whole binding and
    // runs initViews again.
    initViews();
  }

  // Swaps in this activity's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper_);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
    // Placed after the notifier is restored; binding still happens because setContentView notifies
    // injectionHelper_ directly.
    setContentView(R.layout.activity_submit_issue);
  }

  @Override
  public void setContentView(int layoutResID) {
    // The layout is set before notifying so that the lookups in onViewChanged find the new views.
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

  public static class SubmitIssueActivityBuilder
      extends org.androidannotations.api.builder.ActivityIntentBuilder<SubmitIssueActivityBuilder> {
    private Fragment fragment;

    public SubmitIssueActivityBuilder(Context context) {
      super(context, SubmitIssueActivity_.class);
    }

    public SubmitIssueActivityBuilder(Fragment fragment) {
      // The intent context is the fragment's host activity when the builder is created, so the
      // fragment must already be attached.
      super(fragment.getActivity(), SubmitIssueActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // A fragment caller receives the result, an Activity context starts through ActivityCompat
      // with the options, and any other context starts without a result.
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
