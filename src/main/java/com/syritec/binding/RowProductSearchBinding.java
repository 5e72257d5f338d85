/*
 * Binds a search result row to final fields: a LinearLayout root with a product image and two
 * custom text views found under textViewItem and textViewItemPrice. Both inflate overloads produce
 * the row and end in bind. bind looks the three views up in order and either returns a binding
 * with all three set or throws naming the first missing id.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowProductSearchBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView imgProduct;

    @androidx.annotation.NonNull
    public final MyCustomTextview itemNameText;

    @androidx.annotation.NonNull
    public final MyCustomTextview itemPriceText;

    private RowProductSearchBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull ImageView imgProduct,
            @androidx.annotation.NonNull MyCustomTextview itemNameText,
            @androidx.annotation.NonNull MyCustomTextview itemPriceText) {
        this.root = root;
        this.imgProduct = imgProduct;
        this.itemNameText = itemNameText;
        this.itemPriceText = itemPriceText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RowProductSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the row's layout_ attributes are not turned into LayoutParams, and the
        // row is left unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RowProductSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the row rather than parent because attachToRoot is false.
        // attachToParent then decides whether to add it, and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.row_product_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RowProductSearchBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Breaking out skips the return and leaves id at the last id tried. For a row lacking only
        // textViewItemPrice, the first two lookups succeed and the message ends with the name for
        // textViewItemPrice.
        missingId: {
            id = R.id.imgProduct;
            ImageView imgProduct = rootView.findViewById(id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.textViewItem;
            MyCustomTextview itemNameText = rootView.findViewById(id);
            if (itemNameText == null) {
                break missingId;
            }

            id = R.id.textViewItemPrice;
            MyCustomTextview itemPriceText = rootView.findViewById(id);
            if (itemPriceText == null) {
                break missingId;
            }

            return new RowProductSearchBinding((LinearLayout) rootView, imgProduct, itemNameText,
                    itemPriceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
