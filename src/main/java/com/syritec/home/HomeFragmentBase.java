package com.syritec.home;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.syritec.CartFragment;
import com.syritec.R;

import n.a.a.b0;
import n.a.a.r;
import n.a.a.x1;

@r(R.layout.fragment_home)
public class HomeFragmentBase extends CartFragment {

    @x1(R.id.txt)
    TextView label;

    @b0("index")
    int index;


    /**
     * Returns a HomeFragment whose index is stored under "index", the key HomeFragment reads back.
     */
    public static HomeFragmentBase newInstance(int index) {
        HomeFragment homeFragment = new HomeFragment();
        final Bundle args = new Bundle();
        args.putInt("index", index);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @n.a.a.e_2
    void afterViews() {
        Tracker mTracker = app.getTracker();
        mTracker.Y1( "HomeFragment" );
        mTracker.send(new com.google.android.gms.analytics.f_2.f_3().d());
        // Concatenating with "" produces a String. setText(int) would treat index as a string
        // resource id.
        label.setText("" + index);
    }

    public void onSelected() {
        // Do nothing
    }

    public void onDeselected() {
        // Do nothing
    }

    public void onRefresh() {
        // Do nothing
    }

}
