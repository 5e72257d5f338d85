package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.h0;
import androidx.annotation.i0;

import com.daimajia.swipe.SwipeLayout;
import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

/**
 * View binding for R.layout.row_address, whose root is a SwipeLayout. All eight fields are
 * non-null once built.
 */
public final class RowAddressBinding implements e.c0.c_2 {
    @h0
    private final SwipeLayout rootView;

    @h0
    public final ImageView chk;

    @h0
    public final LinearLayout layCancelRequest;

    @h0
    public final LinearLayout layEditRequest;

    @h0
    public final LinearLayout llAddress;

    @h0
    public final LinearLayout llMain;

    /**
     * This is the same object as rootView, obtained by casting the root rather than by ID.
     */
    @h0
    public final SwipeLayout swipeLayout;

    @h0
    public final MyCustomTextview txtAdd;

    @h0
    public final MyCustomTextview txtZip;

    private RowAddressBinding(@h0 SwipeLayout rootView, @h0 ImageView chk, @h0 LinearLayout layCancelRequest, @h0 LinearLayout layEditRequest, @h0 LinearLayout llAddress, @h0 LinearLayout llMain, @h0 SwipeLayout swipeLayout, @h0 MyCustomTextview txtAdd, @h0 MyCustomTextview txtZip) {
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

    @Override // e.c0.c_2
    @h0
    public SwipeLayout G() {
        return rootView;
    }

    @h0
    public static RowAddressBinding inflate(@h0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @h0
    public static RowAddressBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the returned view is the row root. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.row_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @h0
    public static RowAddressBinding bind(@h0 View rootView) {
        // id names the view currently being looked up, so the exception below reports the first
        // one missing.
        int id;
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
                                // The cast sits between lookups. A wrong root type throws
                                // ClassCastException only after chk through llMain were all found,
                                // and before txtAdd or txtZip are checked.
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
