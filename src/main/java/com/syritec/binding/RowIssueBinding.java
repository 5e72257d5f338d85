/*
 * Binds the row_issue layout, whose single required child is a MyCustomTextview under txttitle.
 * inflate creates the layout and sends its root to bind. bind returns the holder when that view
 * exists and otherwise throws naming the id.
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
import com.syritec.custom.MyCustomTextview;

public final class RowIssueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomTextview titleText;

  private RowIssueBinding(@NonNull LinearLayout rootView, @NonNull MyCustomTextview titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssueBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      id = R.id.txttitle;
      MyCustomTextview titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The lookup succeeded; the cast fails if the root element is not a LinearLayout.
      return new RowIssueBinding((LinearLayout) rootView, titleText);
    }
    // Converts R.id.txttitle to its package:id/txttitle name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
