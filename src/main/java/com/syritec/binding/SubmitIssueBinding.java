/*
 * Binds the submit issue layout, a LinearLayout root, to four required children: a message field
 * and three text views. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves the children in declaration order and throws a NullPointerException naming the first
 * missing one. A returned instance therefore has all four fields set, each pointing into the tree
 * returned by getRoot.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class SubmitIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomEditText messageField;

  @NonNull
  public final MyCustomTextview issueText;

  @NonNull
  public final MyCustomTextview orderIdText;

  @NonNull
  public final MyCustomTextview submitText;

  private SubmitIssueBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomEditText messageField, @NonNull MyCustomTextview issueText,
      @NonNull MyCustomTextview orderIdText, @NonNull MyCustomTextview submitText) {
    this.rootView = rootView;
    this.messageField = messageField;
    this.issueText = issueText;
    this.orderIdText = orderIdText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params; the inflater never attaches
    // it here.
    View root = inflater.inflate(R.layout.activity_submit_issue, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A view under this ID of any type other than MyCustomEditText fails the assignment with
      // ClassCastException rather than the missing-view error.
      MyCustomEditText messageField = rootView.findViewById(R.id.edtMsg);
      if (messageField == null) {
        id = R.id.edtMsg;
        break missingId;
      }

      MyCustomTextview issueText = rootView.findViewById(R.id.txtIssue);
      if (issueText == null) {
        id = R.id.txtIssue;
        break missingId;
      }

      MyCustomTextview orderIdText = rootView.findViewById(R.id.txtOrderID);
      if (orderIdText == null) {
        id = R.id.txtOrderID;
        break missingId;
      }

      MyCustomTextview submitText = rootView.findViewById(R.id.txtSubmit);
      if (submitText == null) {
        id = R.id.txtSubmit;
        break missingId;
      }

      // All four views were found; the root must also be a LinearLayout for this cast to succeed.
      return new SubmitIssueBinding((LinearLayout) rootView, messageField, issueText, orderIdText,
          submitText);
    }
    // Reached only through a break; for example, if txtIssue and txtSubmit are both absent, id is
    // the txtIssue ID, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
