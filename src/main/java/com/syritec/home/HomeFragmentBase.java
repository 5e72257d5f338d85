/*
 * Placeholder home tab: it reports a "HomeFragment" screen view and shows its "index" argument as
 * text, and its selection and refresh hooks do nothing.
 */
package com.syritec.home;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.syritec.CartFragment;
import com.syritec.R;

import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home)
public class HomeFragmentBase extends CartFragment {

    @ViewById(R.id.txt)
    TextView label;

    @FragmentArg("index")
    int index;


    /**
     * Returns the HomeFragment subclass, not this base, so the binding of label and index runs;
     * the "index" key matches HomeFragment.ARG_INDEX.
     */
    public static HomeFragmentBase newInstance(int index) {
        HomeFragment homeFragment = new HomeFragment();
        final Bundle args = new Bundle();
        args.putInt("index", index);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @org.androidannotations.annotations.AfterViews
    void afterViews() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName( "HomeFragment" );
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // Concatenating with "" turns the int into text; setText with a bare int would treat it as
        // a resource id.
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
