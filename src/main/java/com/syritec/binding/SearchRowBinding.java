/*
 * Binds the row_search layout, a RelativeLayout root with one text view, so callers get the text
 * view without their own lookup. inflate passes the root to bind. bind finds the text view by id
 * or throws a NullPointerException naming it.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class SearchRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCustomTextview textViewItem;

  private SearchRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCustomTextview textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row view, not the parent, is returned. addView then attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // With a single lookup, R.id.textViewItem is the only id the error path can report.
    missingId: {
      id = R.id.textViewItem;
      MyCustomTextview textViewItem = rootView.findViewById(id);
      if (textViewItem == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or a ClassCastException is thrown.
      return new SearchRowBinding((RelativeLayout) rootView, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
