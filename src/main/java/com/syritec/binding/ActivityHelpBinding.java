/*
 * Wraps the root ConstraintLayout of the activity_help layout, which exposes no child views, so
 * inflating or binding needs only the root itself.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syritec.R;

import java.util.Objects;

public final class ActivityHelpBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHelpBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is left to the explicit addView below. A true attachToParent needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull final View rootView) {
    // With no child lookups, the only checks are that a view was given and that it is a
    // ConstraintLayout. A null view throws NullPointerException naming rootView, and a view of
    // another class fails the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityHelpBinding((ConstraintLayout) rootView);
  }
}
