/*
 * Binds the forgot-password layout to typed final fields: a LinearLayout root holding a country
 * code picker, an email field, a mobile field and a send text view. Both inflate overloads funnel
 * into bind, which resolves the four children by id in declaration order. It either returns a
 * fully populated binding or throws on the first absent child. Views are looked up once, at bind
 * time, so the fields keep pointing at the same view objects for the binding's lifetime.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class ActivityForgotPasswordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final CountryCodePicker countryCodePicker;

    @androidx.annotation.NonNull
    public final TextInputEditText emailEdit;

    @androidx.annotation.NonNull
    public final MyCustomEditText mobileEdit;

    @androidx.annotation.NonNull
    public final MyCustomTextview sendText;

    private ActivityForgotPasswordBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull CountryCodePicker countryCodePicker,
            @androidx.annotation.NonNull TextInputEditText emailEdit,
            @androidx.annotation.NonNull MyCustomEditText mobileEdit,
            @androidx.annotation.NonNull MyCustomTextview sendText) {
        this.root = root;
        this.countryCodePicker = countryCodePicker;
        this.emailEdit = emailEdit;
        this.mobileEdit = mobileEdit;
        this.sendText = sendText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ActivityForgotPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to produce
        // LayoutParams from and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityForgotPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, and attaching is done
        // separately. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityForgotPasswordBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is rewritten before every lookup, and a break jumps straight to the throw below,
        // which turns that id into a resource name. When only the mobile field is missing, the
        // name ends in id/edtmobile.
        missingId: {
            id = R.id.ccp;
            CountryCodePicker countryCodePicker = rootView.findViewById(id);
            if (countryCodePicker == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            TextInputEditText emailEdit = rootView.findViewById(id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.edtmobile;
            MyCustomEditText mobileEdit = rootView.findViewById(id);
            if (mobileEdit == null) {
                break missingId;
            }

            id = R.id.txtSend;
            MyCustomTextview sendText = rootView.findViewById(id);
            if (sendText == null) {
                break missingId;
            }

            return new ActivityForgotPasswordBinding((LinearLayout) rootView, countryCodePicker,
                    emailEdit, mobileEdit, sendText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
