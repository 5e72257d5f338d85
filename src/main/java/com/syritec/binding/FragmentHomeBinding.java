/*
 * Binds the home fragment layout, a FrameLayout root with a single TextView, so callers reach that
 * TextView through a typed field.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syritec.R;

public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final TextView textView;

    private FragmentHomeBinding(@androidx.annotation.NonNull FrameLayout root,
            @androidx.annotation.NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the FrameLayout itself. attachToParent
        // then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With a single lookup, the throw below is reached only when the txt view is missing. The
        // root must also be a FrameLayout, or the cast below throws ClassCastException.
        missingId: {
            id = R.id.txt;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentHomeBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
