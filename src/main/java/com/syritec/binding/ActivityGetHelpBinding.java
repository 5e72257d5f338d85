/*
 * Holds typed references to the views of the activity_get_help layout: a LinearLayout root, one
 * ImageView, one RecyclerView and four MyCustomTextview widgets. Both inflate overloads build the
 * view tree and hand its root to bind, and callers with an existing tree call bind directly. bind
 * looks up every required child by id and throws if any is absent, so every instance has all six
 * child fields set.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class ActivityGetHelpBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvIssue;

  @NonNull
  public final MyCustomTextview txtOrderid;

  @NonNull
  public final MyCustomTextview txtReceipt;

  @NonNull
  public final MyCustomTextview txtStatus;

  @NonNull
  public final MyCustomTextview txtTitle;

  private ActivityGetHelpBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView imgClose,
      @NonNull final RecyclerView rvIssue, @NonNull final MyCustomTextview txtOrderid,
      @NonNull final MyCustomTextview txtReceipt, @NonNull final MyCustomTextview txtStatus,
      @NonNull final MyCustomTextview txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvIssue = rvIssue;
    this.txtOrderid = txtOrderid;
    this.txtReceipt = txtReceipt;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetHelpBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetHelpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so layout params can be built for it. Attaching is done separately
    // below so that bind always receives the inflated root itself. A true attachToParent needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.activity_get_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetHelpBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves the block with id naming the first
    // absent view in this fixed order.
    missingId: {
      id = R.id.imgClose;
      final ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvIssue;
      final RecyclerView rvIssue = rootView.findViewById(id);
      if (rvIssue == null) {
        break missingId;
      }

      id = R.id.txtOrderid;
      final MyCustomTextview txtOrderid = rootView.findViewById(id);
      if (txtOrderid == null) {
        break missingId;
      }

      id = R.id.txtReceipt;
      final MyCustomTextview txtReceipt = rootView.findViewById(id);
      if (txtReceipt == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      final MyCustomTextview txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      final MyCustomTextview txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityGetHelpBinding((LinearLayout) rootView, imgClose, rvIssue, txtOrderid,
          txtReceipt, txtStatus, txtTitle);
    }
    // Turns the failing id into its resource name for the message. For example, if txtStatus is
    // absent, id still holds R.id.txtStatus and the message ends with its name in
    // package:type/entry form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
