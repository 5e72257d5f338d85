/*
 * Two-tab order pager whose titles come from the caller. Page 0 shows recent orders, and every
 * later position shows past orders.
 */
package com.syritec.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syritec.myorder.PastOrderFragment;
import com.syritec.myorder.RecentOrderFragment;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> titles = new ArrayList<>();
    private Context context;

    public OrderPagerAdapter(FragmentActivity oActivity, ArrayList<String> titles) {
        super(oActivity.getSupportFragmentManager());
        this.context = oActivity;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        // The page count follows the titles list, so a third title would add another past-orders
        // page.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. FragmentStatePagerAdapter calls getItem only when it
        // holds no fragment for that position.
        if (position == 0)
            return RecentOrderFragment.newInstance();
        else
            return PastOrderFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
