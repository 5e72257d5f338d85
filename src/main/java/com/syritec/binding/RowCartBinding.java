/*
 * Binds the row_cart layout to typed references for a cart row: delete, minus, plus and product
 * images, and count, item price, name and price labels. inflate creates the row and hands it to
 * bind, which can also take an existing row view. bind finds the eight children by ID in a fixed
 * order. It throws naming the first one missing, or returns an instance holding them for its
 * lifetime.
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

public final class RowCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final MyCustomTextview countText;

  @NonNull
  public final MyCustomTextview itemPriceText;

  @NonNull
  public final MyCustomTextview nameText;

  @NonNull
  public final MyCustomTextview priceText;

  /**
   * Private, so every instance comes from bind with all eight views present; the four ImageView
   * and four MyCustomTextview parameters share types, so their order must match the call in bind.
   */
  private RowCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImage,
      @NonNull ImageView minusImage, @NonNull ImageView plusImage, @NonNull ImageView productImage,
      @NonNull MyCustomTextview countText, @NonNull MyCustomTextview itemPriceText,
      @NonNull MyCustomTextview nameText, @NonNull MyCustomTextview priceText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.productImage = productImage;
    this.countText = countText;
    this.itemPriceText = itemPriceText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the row is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here regardless of the flag, so the inflater returns the row root rather
    // than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.row_cart, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to report its ID.
    int id;
    // id is reassigned before each lookup; if imgPlus and txtPrice were both absent, the break
    // after imgPlus would leave id at imgPlus, so only it is named.
    missingId: {
      id = R.id.imgDelete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView minusImage = rootView.findViewById(id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView plusImage = rootView.findViewById(id);
      if (plusImage == null) {
        break missingId;
      }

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

      id = R.id.txtItemPrice;
      MyCustomTextview itemPriceText = rootView.findViewById(id);
      if (itemPriceText == null) {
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

      // Reached after all eight lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new RowCartBinding((LinearLayout) rootView, deleteImage, minusImage, plusImage,
          productImage, countText, itemPriceText, nameText, priceText);
    }
    // Runs only after a break, turning the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
