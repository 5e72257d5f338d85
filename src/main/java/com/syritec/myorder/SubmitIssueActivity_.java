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
    implements n.a.b.e.a, n.a.b.j.a, n.a.b.j.b {
  private final n.a.b.j.c_2 injectionHelper_ = new n.a.b.j.c_2();

  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  private void injectMembers(Bundle savedInstanceState) {
    n.a.b.j.c_2.b(this);
  }

  public static SubmitIssueActivityBuilder newBuilder(Context context) {
    return new SubmitIssueActivityBuilder(context);
  }

  public static SubmitIssueActivityBuilder newBuilderForFragment(Fragment fragment) {
    return new SubmitIssueActivityBuilder(fragment);
  }

  @Override
  public <T> void a(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T c(int id) {
    // Null when the id is not in the current content view.
    return (T) findViewById(id);
  }

  @Override
  public <T> T e(Class<T> clazz) {
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the content view is set.
  @Override
  public void m(n.a.b.j.a objectGraph) {
    this.shareImage = (ImageView) objectGraph.c(R.id.imgShare);
    this.titleText = (TextView) objectGraph.c(R.id.txtTitle);
    this.issueText = (TextView) objectGraph.c(R.id.txtIssue);
    this.orderIdText = (TextView) objectGraph.c(R.id.txtOrderID);
    // A mismatched view type under any of these ids throws ClassCastException, and a missing id
    // leaves its field null.
    this.messageEdit = (EditText) objectGraph.c(R.id.edtMsg);
    // The submit and back views are needed only for their listeners, so they stay local.
    View submitView = objectGraph.c(R.id.txtSubmit);
    View backView = objectGraph.c(R.id.imgBack);
    {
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
    // initViews() runs after all fields and both listeners are set.
    initViews();
  }

  // Swaps in this activity's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    n.a.b.j.c_2 previousContext = n.a.b.j.c_2.c(injectionHelper_);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    n.a.b.j.c_2.c(previousContext);
    // The layout is applied after the previous value is restored.
    setContentView(R.layout.activity_submit_issue);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload repeats this after the view is set, so calling setContentView twice repeats it
    // too.
    injectionHelper_.a(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper_.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper_.a(this);
  }

  public static class SubmitIssueActivityBuilder
      extends n.a.b.f.a<SubmitIssueActivityBuilder> {
    private Fragment fragment;

    public SubmitIssueActivityBuilder(Context context) {
      super(context, SubmitIssueActivity_.class);
    }

    public SubmitIssueActivityBuilder(Fragment fragment) {
      // getActivity() returns null for a fragment not yet attached.
      super(fragment.getActivity(), SubmitIssueActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public n.a.b.f.f_2 a(int requestCode) {
      if (fragment != null) {
        // The result goes to this fragment's onActivityResult, not the host activity's.
        fragment.startActivityForResult(b, requestCode);
      } else if (a_4 instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity)a_4, b, requestCode, c);
      } else {
        // A non-Activity context gets no result, so requestCode is not used here.
        a_4.startActivity(b);
      }
      return new n.a.b.f.f_2(a_4);
    }
  }
}
