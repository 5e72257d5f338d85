/*
 * Gives typed access to the views of the dialog_p_add_tip layout: a cancel and an ok button, a
 * minus and a plus image, and a tip amount text. inflate creates the tree from that layout and
 * calls bind. bind finds each view by id in turn and builds the binding once all five exist. bind
 * may also be given a tree inflated elsewhere, as long as its root is a LinearLayout. When a view
 * is missing, bind throws instead of returning, so callers get either a full binding or an
 * exception.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class DialogPAddTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final MyCustomTextview tipAmountText;

  private DialogPAddTipBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull ImageView minusImage, @NonNull ImageView plusImage,
      @NonNull MyCustomTextview tipAmountText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.tipAmountText = tipAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPAddTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; a given parent still shapes
    // the root's LayoutParams. Attaching happens next, and only when asked for.
    View root = inflater.inflate(R.layout.dialog_p_add_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPAddTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go buttons first, then the minus and plus images, then the amount text. If two views
    // are absent, only the earlier one in this order is named.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView minusImage = (ImageView) rootView.findViewById(id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView plusImage = (ImageView) rootView.findViewById(id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.txtTipAmount;
      MyCustomTextview tipAmountText = (MyCustomTextview) rootView.findViewById(id);
      if (tipAmountText == null) {
        break missingId;
      }

      return new DialogPAddTipBinding((LinearLayout) rootView, cancelButton, okButton, minusImage,
          plusImage, tipAmountText);
    }
    // getResourceName turns the int id into package:type/name text. It throws
    // Resources.NotFoundException instead if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
