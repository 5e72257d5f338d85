/*
 * Binds the four required views of the row_checkout layout: an ImageView and three
 * MyCustomTextview. inflate creates the layout and passes its root to bind. bind resolves each id
 * in order and returns the holder when all are present, otherwise it throws naming the first
 * missing one.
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

public final class RowCheckoutBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final MyCustomTextview countText;

  @NonNull
  public final MyCustomTextview nameText;

  @NonNull
  public final MyCustomTextview priceText;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private RowCheckoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
      @NonNull MyCustomTextview countText, @NonNull MyCustomTextview nameText,
      @NonNull MyCustomTextview priceText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view that is missing.
    int id;
    // A break here carries the failed id to the throw, and the remaining ids are not examined.
    missingId: {
      id = R.id.imgProduct;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.txtCount;
      MyCustomTextview countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.txtName;
      MyCustomTextview nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MyCustomTextview priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Every lookup returned a view; the root must itself be a LinearLayout.
      return new RowCheckoutBinding((LinearLayout) rootView, productImage, countText, nameText,
          priceText);
    }
    // If txtPrice is missing, id still holds R.id.txtPrice and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
