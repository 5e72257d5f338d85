/*
 * Wraps the filter layout, whose root is a LinearLayout, and exposes its radio group, two radio
 * buttons and RecyclerView as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and throws on the first one it cannot find. So a returned binding
 * always holds all four children.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

public final class ActivityFilterBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final RadioGroup radioGroup;

    @androidx.annotation.NonNull
    public final RadioButton rb1;

    @androidx.annotation.NonNull
    public final RadioButton rb2;

    @androidx.annotation.NonNull
    public final RecyclerView rvType;

    private ActivityFilterBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull RadioGroup radioGroup,
            @androidx.annotation.NonNull RadioButton rb1, @androidx.annotation.NonNull RadioButton rb2,
            @androidx.annotation.NonNull RecyclerView rvType) {
        this.root = root;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rvType = rvType;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ActivityFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's layout_
        // attributes have no parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityFilterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent. When
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityFilterBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the exception names the first missing view. For example, if rb1 is absent, rb2 is never
        // looked up and the message ends with a name of the form package:id/rb1.
        missingId: {
            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb1;
            RadioButton rb1 = rootView.findViewById(id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = rootView.findViewById(id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rvtype;
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityFilterBinding((LinearLayout) rootView, radioGroup, rb1, rb2,
                    rvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
