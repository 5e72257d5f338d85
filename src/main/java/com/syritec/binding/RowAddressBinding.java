/*
 * Holds typed references to the views of the row_address layout, whose root is a SwipeLayout.
 * Callers get an instance from either inflate overload, which inflates the layout and passes the
 * root to bind, or they call bind directly on a view that is already inflated. bind finds every
 * child view by resource ID, and the private constructor only stores the results. Once built, the
 * object does not change, and getRoot returns the same SwipeLayout that the swipeLayout field
 * exposes.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowAddressBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated row. getRoot returns it, and bind supplies it by casting the view it
     * receives.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final ImageView chk;

    @NonNull
    public final LinearLayout layCancelRequest;

    @NonNull
    public final LinearLayout layEditRequest;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llMain;

    /**
     * Same object as rootView, exposed publicly under the name of the layout's root element.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final MyCustomTextview txtAdd;

    @NonNull
    public final MyCustomTextview txtZip;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private RowAddressBinding(@NonNull SwipeLayout rootView, @NonNull ImageView chk, @NonNull LinearLayout layCancelRequest, @NonNull LinearLayout layEditRequest, @NonNull LinearLayout llAddress, @NonNull LinearLayout llMain, @NonNull SwipeLayout swipeLayout, @NonNull MyCustomTextview txtAdd, @NonNull MyCustomTextview txtZip) {
        this.rootView = rootView;
        this.chk = chk;
        this.layCancelRequest = layCancelRequest;
        this.layEditRequest = layEditRequest;
        this.llAddress = llAddress;
        this.llMain = llMain;
        this.swipeLayout = swipeLayout;
        this.txtAdd = txtAdd;
        this.txtZip = txtZip;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed, but attachToRoot is always false. LayoutInflater then uses the
        // parent only to build layout params, and the call returns the row's own root rather than
        // the parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.row_address, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAddressBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when one fails it still names the view that could not be
        // found.
        int id;
        // A failed lookup falls out of this labelled block to the exception below, and a full
        // chain of successes returns from inside it. For example, if chk and layCancelRequest are
        // found but layEditRequest is not, id holds R.id.layEditRequest and the message names that
        // resource.
        missingId:
        {
            id = R.id.chk;
            ImageView chk = rootView.findViewById(R.id.chk);
            if (chk != null) {
                id = R.id.layCancelRequest;
                LinearLayout layCancelRequest = rootView.findViewById(R.id.layCancelRequest);
                if (layCancelRequest != null) {
                    id = R.id.layEditRequest;
                    LinearLayout layEditRequest = rootView.findViewById(R.id.layEditRequest);
                    if (layEditRequest != null) {
                        id = R.id.llAddress;
                        LinearLayout llAddress = rootView.findViewById(R.id.llAddress);
                        if (llAddress != null) {
                            id = R.id.llMain;
                            LinearLayout llMain = rootView.findViewById(R.id.llMain);
                            if (llMain != null) {
                                // The root itself is the swipeLayout view, so it is cast instead
                                // of looked up. A root of any other type throws ClassCastException
                                // here.
                                SwipeLayout swipeLayout = (SwipeLayout) rootView;

                                id = R.id.txtAdd;
                                MyCustomTextview txtAdd = rootView.findViewById(R.id.txtAdd);
                                if (txtAdd != null) {
                                    id = R.id.txtZip;
                                    MyCustomTextview txtZip = rootView.findViewById(R.id.txtZip);
                                    if (txtZip != null) {
                                        return new RowAddressBinding((SwipeLayout) rootView, chk, layCancelRequest,
                                                layEditRequest, llAddress, llMain, swipeLayout, txtAdd,
                                                txtZip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
