/*
 * Gives typed access to the nine required views of the activity_area_error layout. Both inflate
 * overloads build that layout and pass its root to bind. bind finds each child by id in a fixed
 * order and returns a holder only when every lookup succeeds. A caller that already has an
 * inflated root can call bind directly. The fields are final and set once by the private
 * constructor.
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

public final class ActivityAreaErrorBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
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
  public final MyCustomTextview keepBrowsingText;

  @NonNull
  public final MyCustomTextview titleText;

  @NonNull
  public final MyCustomTextview titleText1;

  @NonNull
  public final MyCustomTextview titleText2;

  /**
   * Private, so an instance is only made by bind, after all nine references have been checked for
   * null.
   */
  private ActivityAreaErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull MyCustomTextview changeText,
      @NonNull MyCustomTextview deliveryZoneText, @NonNull MyCustomTextview giftText,
      @NonNull MyCustomTextview keepBrowsingText, @NonNull MyCustomTextview titleText,
      @NonNull MyCustomTextview titleText1, @NonNull MyCustomTextview titleText2) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.changeText = changeText;
    this.deliveryZoneText = deliveryZoneText;
    this.giftText = giftText;
    this.keepBrowsingText = keepBrowsingText;
    this.titleText = titleText;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that suit it.
   * Attaching is left to the explicit addView, which runs only when attachToParent is true.
   */
  @NonNull
  public static ActivityAreaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_area_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaErrorBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view that is missing.
    int id;
    // A break jumps past the return to the throw below. Lookups stop at the first missing view, so
    // if imgShare is absent the later seven ids are never checked.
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

      id = R.id.txtKeepBrowsing;
      MyCustomTextview keepBrowsingText = rootView.findViewById(id);
      if (keepBrowsingText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MyCustomTextview titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      MyCustomTextview titleText1 = rootView.findViewById(id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      MyCustomTextview titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found views; the cast requires the root itself to be a
      // LinearLayout.
      return new ActivityAreaErrorBinding((LinearLayout) rootView, backImage, shareImage,
          changeText, deliveryZoneText, giftText, keepBrowsingText, titleText, titleText1,
          titleText2);
    }
    // Turns the failed integer id into its resource name, of the form package:id/entry, so a
    // missing txtChange ends the message in id/txtChange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
