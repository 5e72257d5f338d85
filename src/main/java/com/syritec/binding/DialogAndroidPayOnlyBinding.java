/*
 * Binds the four required views of the dialog_android_pay_only layout: two MyCustomButton, one
 * ImageView and one MyCustomTextview. inflate creates the layout and sends its root to bind. bind
 * looks up each id and returns the holder, or throws for the first view it cannot find.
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
import com.syritec.custom.MyCustomButton;
import com.syritec.custom.MyCustomTextview;

public final class DialogAndroidPayOnlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a dialog would take as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomButton cancelButton;

  @NonNull
  public final MyCustomButton creditCardButton;

  @NonNull
  public final ImageView okImage;

  @NonNull
  public final MyCustomTextview goToWebsiteText;

  /**
   * Reached only through bind, after all four lookups succeeded.
   */
  private DialogAndroidPayOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomButton cancelButton, @NonNull MyCustomButton creditCardButton,
      @NonNull ImageView okImage, @NonNull MyCustomTextview goToWebsiteText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.creditCardButton = creditCardButton;
    this.okImage = okImage;
    this.goToWebsiteText = goToWebsiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAndroidPayOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAndroidPayOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_android_pay_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAndroidPayOnlyBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view that is missing.
    int id;
    // A break goes straight to the throw; with btnCreditCard missing, btnOk and txtGoToWebsite are
    // never looked up.
    missingId: {
      id = R.id.btnCancel;
      MyCustomButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnCreditCard;
      MyCustomButton creditCardButton = rootView.findViewById(id);
      if (creditCardButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageView okImage = rootView.findViewById(id);
      if (okImage == null) {
        break missingId;
      }

      id = R.id.txtGoToWebsite;
      MyCustomTextview goToWebsiteText = rootView.findViewById(id);
      if (goToWebsiteText == null) {
        break missingId;
      }

      return new DialogAndroidPayOnlyBinding((LinearLayout) rootView, cancelButton,
          creditCardButton, okImage, goToWebsiteText);
    }
    // Reports the resource name of the failed id instead of its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
