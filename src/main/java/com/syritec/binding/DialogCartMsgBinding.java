/*
 * Binds the one required view of the dialog_cart_msg layout, a MyCustomTextview. inflate builds
 * the layout and passes the root to bind. bind either wraps the root and that text view or throws
 * naming the missing id.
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
import com.syritec.custom.MyCustomTextview;

public final class DialogCartMsgBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomTextview cartText;

  private DialogCartMsgBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomTextview cartText) {
    this.rootView = rootView;
    this.cartText = cartText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cart_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartMsgBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id outside the block so the throw can name it after a break.
    int id;
    missingId: {
      id = R.id.txtCart;
      MyCustomTextview cartText = rootView.findViewById(id);
      if (cartText == null) {
        break missingId;
      }

      // The single lookup succeeded; the root must itself be a LinearLayout for this cast.
      return new DialogCartMsgBinding((LinearLayout) rootView, cartText);
    }
    // Expands R.id.txtCart to its package:id/txtCart resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
