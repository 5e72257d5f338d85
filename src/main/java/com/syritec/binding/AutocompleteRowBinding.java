/*
 * Binds the autocomplete_row layout, whose root is a RelativeLayout, to its two place text views.
 * inflate creates the row and passes it to bind, and bind can also take an existing row view. bind
 * finds both children by ID and throws, naming the first one absent, before any instance exists.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class AutocompleteRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCustomTextview placeDetailText;

  @NonNull
  public final TextView placeNameText;

  /**
   * placeNameText is a plain TextView while placeDetailText is the custom type, so each layout
   * element must match its declared class or the assignment in bind fails with ClassCastException.
   */
  private AutocompleteRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCustomTextview placeDetailText, @NonNull TextView placeNameText) {
    this.rootView = rootView;
    this.placeDetailText = placeDetailText;
    this.placeNameText = placeNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autocomplete_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteRowBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to report its ID.
    int id;
    // place_detail is checked before place_name, so if both are absent the message names
    // place_detail.
    missingId: {
      id = R.id.place_detail;
      MyCustomTextview placeDetailText = rootView.findViewById(id);
      if (placeDetailText == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeNameText = rootView.findViewById(id);
      if (placeNameText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a row whose top element is not a RelativeLayout
      // fails here.
      return new AutocompleteRowBinding((RelativeLayout) rootView, placeDetailText, placeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
