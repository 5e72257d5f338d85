/*
 * Binds the four required views of the row_category layout. inflate creates the layout and passes
 * its root to bind. bind looks up an ImageView, a plain View, a TextView and a MyCustomTextview in
 * order, and returns the holder only when all four exist. The holder keeps only final references,
 * so a caller that reuses the root can keep the holder with it.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed only as View, so any view class under text_blur_layout satisfies the lookup.
   */
  @NonNull
  public final View blurLayout;

  /**
   * Typed as TextView, so the view under txtHed may be a TextView or any subclass.
   */
  @NonNull
  public final TextView headlineText;

  @NonNull
  public final MyCustomTextview descriptionText;

  /**
   * Private; bind passes only non-null references.
   */
  private RowCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull View blurLayout, @NonNull TextView headlineText,
      @NonNull MyCustomTextview descriptionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.blurLayout = blurLayout;
    this.headlineText = headlineText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view that is missing.
    int id;
    // Breaking out skips the return; the code after the block runs only on a failed lookup.
    missingId: {
      id = R.id.img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_blur_layout;
      View blurLayout = rootView.findViewById(id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.txtHed;
      TextView headlineText = rootView.findViewById(id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.txtdes;
      MyCustomTextview descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // All four were found; the cast requires the root element to be a LinearLayout.
      return new RowCategoryBinding((LinearLayout) rootView, imageView, blurLayout, headlineText,
          descriptionText);
    }
    // For example, a layout without txtdes yields a message ending in id/txtdes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
