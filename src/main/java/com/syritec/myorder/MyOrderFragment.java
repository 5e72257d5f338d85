/*
 * Shows the user's orders as two tabs, RECENT and PAST, in a pager whose pages come from
 * OrderPagerAdapter, with the tab header bound to the pager. Its views are bound and
 * setupViewPager is called by MyOrderFragmentInjected, which newInstance returns.
 */
package com.syritec.myorder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.syritec.CartFragment;
import com.syritec.R;
import com.syritec.adapter.OrderPagerAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_myorder)
public class MyOrderFragment extends CartFragment {

    @ViewById(R.id.viewpager)
    AHBottomNavigationViewPager viewPager;

    @ViewById(R.id.pager_header)
    TabLayout tabHeader;

    /**
     * Returns the subclass because only it binds viewPager and tabHeader; a plain MyOrderFragment
     * would leave them null.
     */
    public static MyOrderFragment newInstance() {
        return new MyOrderFragmentInjected();
    }

    @AfterViews
    void setupViewPager() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("MyOrderFragment");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // setupViewPager runs on every view creation while tabTitles outlives the view, so
        // clearing it keeps exactly two titles instead of letting the list grow.
        tabTitles.clear();
        tabTitles.add("RECENT");
        tabTitles.add("PAST");

        OrderPagerAdapter adapter = new OrderPagerAdapter(getActivity(), tabTitles);
        viewPager.setAdapter(adapter);
        tabHeader.setupWithViewPager(viewPager);
    }

    ArrayList<String> tabTitles = new ArrayList<>();
}
