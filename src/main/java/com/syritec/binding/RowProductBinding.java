/*
 * Binds a product row layout to typed final fields. Its LinearLayout root holds a product image,
 * minus and plus images, a counter LinearLayout, a RelativeLayout and four custom text views.
 * Either inflate overload produces the row view and passes it to bind, which resolves the nine
 * children by id in a fixed order. The binding is constructed only once all nine are found, so no
 * field of a returned binding is null. The first absent id stops the lookups and becomes the
 * exception message.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowProductBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView imgMinus;

    @androidx.annotation.NonNull
    public final ImageView imgPlus;

    @androidx.annotation.NonNull
    public final ImageView imgProduct;

    @androidx.annotation.NonNull
    public final LinearLayout counterLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout dataLayout;

    @androidx.annotation.NonNull
    public final MyCustomTextview addCartText;

    @androidx.annotation.NonNull
    public final MyCustomTextview countText;

    @androidx.annotation.NonNull
    public final MyCustomTextview nameText;

    @androidx.annotation.NonNull
    public final MyCustomTextview priceText;

    private RowProductBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull ImageView imgMinus, @androidx.annotation.NonNull ImageView imgPlus,
            @androidx.annotation.NonNull ImageView imgProduct,
            @androidx.annotation.NonNull LinearLayout counterLayout,
            @androidx.annotation.NonNull RelativeLayout dataLayout,
            @androidx.annotation.NonNull MyCustomTextview addCartText,
            @androidx.annotation.NonNull MyCustomTextview countText,
            @androidx.annotation.NonNull MyCustomTextview nameText,
            @androidx.annotation.NonNull MyCustomTextview priceText) {
        this.root = root;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.imgProduct = imgProduct;
        this.counterLayout = counterLayout;
        this.dataLayout = dataLayout;
        this.addCartText = addCartText;
        this.countText = countText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RowProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to create LayoutParams from;
        // the three-argument form keeps them by passing the container as parent with
        // attachToParent false.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RowProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself rather than parent. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.row_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RowProductBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run in the order imgMinus, imgPlus, imgProduct, llCounter, rvData, txtAddcart,
        // txtCount, txtName, txtPrice. If both txtCount and txtName are missing, the break at
        // txtCount fires first and the message names only that id.
        missingId: {
            id = R.id.imgMinus;
            // Each lookup's result is cast to the variable's type, so a view of another class
            // under the id throws ClassCastException instead of reaching the missing-id message.
            ImageView imgMinus = rootView.findViewById(id);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            ImageView imgPlus = rootView.findViewById(id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.imgProduct;
            ImageView imgProduct = rootView.findViewById(id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.llCounter;
            LinearLayout counterLayout = rootView.findViewById(id);
            if (counterLayout == null) {
                break missingId;
            }

            id = R.id.rvData;
            RelativeLayout dataLayout = rootView.findViewById(id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.txtAddcart;
            MyCustomTextview addCartText = rootView.findViewById(id);
            if (addCartText == null) {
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

            // The root itself must be a LinearLayout, as the cast requires; the arguments follow
            // the constructor's parameter order.
            return new RowProductBinding((LinearLayout) rootView, imgMinus, imgPlus, imgProduct,
                    counterLayout, dataLayout, addCartText, countText, nameText, priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
