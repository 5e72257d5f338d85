/*
 * Binds the dialog_loader layout, whose one required child is a GifImageView from the
 * pl.droidsonroids.gif library. inflate creates the layout and hands the root to bind. bind
 * returns the holder when imgGIF is found and otherwise throws with that id's name.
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

import pl.droidsonroids.gif.GifImageView;

public final class DialogLoaderBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifImage;

  private DialogLoaderBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifImage) {
    this.rootView = rootView;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    int id;
    // A break here means imgGIF was not found and leads to the throw below.
    missingId: {
      id = R.id.imgGIF;
      GifImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }

      return new DialogLoaderBinding((LinearLayout) rootView, gifImage);
    }
    // Gives the readable resource name of imgGIF for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
