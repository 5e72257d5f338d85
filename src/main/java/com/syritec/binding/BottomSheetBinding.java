/*
 * Gives typed access to the views of the layout_bottom_sheet layout. inflate builds the layout and
 * hands its root to bind, and bind can also be called on a view tree that already exists. bind
 * finds every child before it calls the private constructor, so no field of a finished instance is
 * null.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syritec.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout creditCardOption;

  @NonNull
  public final RelativeLayout googlePayOption;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView closeIcon, @NonNull LinearLayout creditCardOption,
      @NonNull RelativeLayout googlePayOption) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.creditCardOption = creditCardOption;
    this.googlePayOption = googlePayOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ivCross;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvCreditCard;
      LinearLayout creditCardOption = rootView.findViewById(id);
      if (creditCardOption == null) {
        break missingId;
      }

      id = R.id.tvGooglePay;
      RelativeLayout googlePayOption = rootView.findViewById(id);
      if (googlePayOption == null) {
        break missingId;
      }

      return new BottomSheetBinding((LinearLayout) rootView, contentLayout, closeIcon,
          creditCardOption, googlePayOption);
    }
    // id still holds the last id tried, so the first absent view in lookup order is named: if
    // ivCross and tvGooglePay are both absent, only ivCross is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
