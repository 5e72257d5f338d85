/*
 * Binds the activity_area_correct layout to typed references for two icons and four text labels.
 * inflate builds the view tree and hands it to bind. bind finds each child by ID in a fixed order,
 * throws on the first one missing, and otherwise wraps them all in an instance that holds them for
 * its lifetime.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class AreaCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final MyCustomTextview changeText;

  @NonNull
  public final MyCustomTextview deliveryZoneText;

  @NonNull
  public final MyCustomTextview giftText;

  @NonNull
  public final MyCustomTextview titleText;

  private AreaCorrectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull MyCustomTextview changeText,
      @NonNull MyCustomTextview deliveryZoneText, @NonNull MyCustomTextview giftText,
      @NonNull MyCustomTextview titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.changeText = changeText;
    this.deliveryZoneText = deliveryZoneText;
    this.giftText = giftText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; when attachment
    // is asked for, it is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_area_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaCorrectBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to report its ID.
    int id;
    // Lookup order is imgBack, imgShare, txtChange, txt_deliveryzone, txt_gift, txtTitle; if both
    // imgShare and txtTitle were absent, id would still hold imgShare when the block breaks, so
    // only that one is named.
    missingId: {
      id = R.id.imgBack;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.txtChange;
      MyCustomTextview changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.txt_deliveryzone;
      MyCustomTextview deliveryZoneText = rootView.findViewById(id);
      if (deliveryZoneText == null) {
        break missingId;
      }

      id = R.id.txt_gift;
      MyCustomTextview giftText = rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MyCustomTextview titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All six children were found; the root must itself be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view error.
      return new AreaCorrectBinding((LinearLayout) rootView, backImage, shareImage, changeText,
          deliveryZoneText, giftText, titleText);
    }
    // Reached only via break, with id holding the failed ID; its resource name makes the
    // NullPointerException message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
