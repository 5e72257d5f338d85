/*
 * Gives typed access to the views of the fragment_account layout: a profile image, four
 * LinearLayouts and two text views under a LinearLayout root. inflate creates the tree from that
 * layout and passes it to bind. bind looks up each child by id, casts it to its expected class and
 * builds the binding only after all seven are found. The first missing view ends the call with a
 * NullPointerException carrying its resource name, so a binding is never returned with a null
 * field.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  /**
   * The four LinearLayout fields are children found by id and are separate from rootView. rootView
   * is also a LinearLayout, but it is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final MyCustomTextview nameText;

  @NonNull
  public final MyCustomTextview pointText;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImage,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout paymentLayout,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout accountLayout,
      @NonNull MyCustomTextview nameText, @NonNull MyCustomTextview pointText) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.addressLayout = addressLayout;
    this.paymentLayout = paymentLayout;
    this.settingLayout = settingLayout;
    this.accountLayout = accountLayout;
    this.nameText = nameText;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no LayoutParams, and the view stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the root that bind checks; a non-null
    // parent only lends LayoutParams, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked image first, then the four layouts, then the name and point texts. The
    // first one missing in that order is the one reported.
    missingId: {
      id = R.id.ivUserProfile;
      ImageView profileImage = (ImageView) rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout paymentLayout = (LinearLayout) rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout settingLayout = (LinearLayout) rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.llaccount;
      LinearLayout accountLayout = (LinearLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.txtName;
      MyCustomTextview nameText = (MyCustomTextview) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      MyCustomTextview pointText = (MyCustomTextview) rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException
      // after every child has been found.
      return new FragmentAccountBinding((LinearLayout) rootView, profileImage, addressLayout,
          paymentLayout, settingLayout, accountLayout, nameText, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
