/*
 * Binds the splash layout, whose root is a ConstraintLayout, to its one required GifImageView
 * child. inflate creates the view tree and hands it to bind, which looks the image up by ID and
 * throws a NullPointerException with the resource name if it is absent.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;

import pl.droidsonroids.gif.GifImageView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView splashImage;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView splashImage) {
    this.rootView = rootView;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, typed as such, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is controlled by
    // the flag below, and parent must be non-null if that flag is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If the view with this ID is not a GifImageView, the assignment from the generic
      // findViewById throws ClassCastException instead of the missing-view error.
      GifImageView splashImage = rootView.findViewById(R.id.splash_image);
      if (splashImage == null) {
        id = R.id.splash_image;
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast fails.
      return new SplashBinding((ConstraintLayout) rootView, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break above, with id set to the splash image ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
