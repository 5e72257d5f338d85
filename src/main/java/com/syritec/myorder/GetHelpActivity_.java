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
    implements n.a.b.e.a, n.a.b.j.a, n.a.b.j.b {
  private final n.a.b.j.c_2 injectionHelper_ = new n.a.b.j.c_2();

  private final Map<Class<?>, Object> instances_ = new HashMap<>();

  private void injectMembers(Bundle savedInstanceState) {
    n.a.b.j.c_2.b(this);
  }

  public static GetHelpActivityBuilder newBuilder(Context context) {
    return new GetHelpActivityBuilder(context);
  }

  public static GetHelpActivityBuilder newBuilderForFragment(Fragment fragment) {
    return new GetHelpActivityBuilder(fragment);
  }

  @Override
  public <T> void a(Class<T> clazz, T instance) {
    instances_.put(clazz, instance);
  }

  @Override
  public <T extends View> T c(int id) {
    // Returns null when the id is not in the current content view, and the cast to T is unchecked.
    return (T) findViewById(id);
  }

  @Override
  public <T> T e(Class<T> clazz) {
    return (T) instances_.get(clazz);
  }

  // Binds the views and click handlers once the content view is set.
  @Override
  public void m(n.a.b.j.a objectGraph) {
    this.titleText = (TextView) objectGraph.c(R.id.txtTitle);
    this.orderIdText = (TextView) objectGraph.c(R.id.txtOrderid);
    this.receiptText = (TextView) objectGraph.c(R.id.txtReceipt);
    this.statusText = (TextView) objectGraph.c(R.id.txtStatus);
    this.issueList = (RecyclerView) objectGraph.c(R.id.rvIssue);
    {
      // The close view is looked up only for its listener and not stored in a field, so a layout
      // without it simply gets no handler.
      View view = objectGraph.c(R.id.imgClose);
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
      TextView view = this.receiptText;
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            GetHelpActivity_.this.showReceiptDialog();
          }
        });
      }
    }
    // Called after all fields and listeners are set, and fields whose ids are absent are still
    // null here.
    setupView();
  }

  // Swaps in this activity's notifier while injecting, then restores the previous one.
  @Override
  public void onCreate(Bundle savedInstanceState) {
    n.a.b.j.c_2 previousContext = n.a.b.j.c_2.c(injectionHelper_);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    n.a.b.j.c_2.c(previousContext);
    // The layout is set only after the previous value is restored, so the content-view overrides
    // run outside the swap.
    setContentView(R.layout.activity_get_help);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload runs this once the view is in place, so calling setContentView again repeats
    // it.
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

  public static class GetHelpActivityBuilder
      extends n.a.b.f.a<GetHelpActivityBuilder> {
    private Fragment fragment;

    public GetHelpActivityBuilder(Context context) {
      super(context, GetHelpActivity_.class);
    }

    public GetHelpActivityBuilder(Fragment fragment) {
      // getActivity() is null if the fragment is not attached yet.
      super(fragment.getActivity(), GetHelpActivity_.class);
      this.fragment = fragment;
    }

    @Override
    public n.a.b.f.f_2 a(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(b, requestCode);
      } else if (a_4 instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity)a_4, b, requestCode, c);
      } else {
        // A non-Activity context cannot receive a result, so the request code is dropped on this
        // path.
        a_4.startActivity(b);
      }
      return new n.a.b.f.f_2(a_4);
    }
  }
}
