/*
 * Supplies one product page per category type to a pager through the activity's support fragment
 * manager, and titles each tab with that type's name. Each page is built from its entry's
 * position, category ID and type ID. Only a page whose type ID equals the selected ID also gets
 * the selected name; every other page gets an empty string.
 */
package com.syritec.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syritec.home.ProductFragment;
import com.syritec.model.CategoryTypeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private Context context;
    private FragmentManager fragmentManager;
    private Map<Integer, String> fragmentCache;
    private String selectedName = "";
    private int selectedId = -1;
    private ArrayList<CategoryTypeResponse> categories = new ArrayList<>();

    public CategoryPagerAdapter(FragmentActivity fragmentActivity,
                                ArrayList<CategoryTypeResponse> categories, String name, int id) {
        super(fragmentActivity.getSupportFragmentManager());
        this.selectedName = name;
        this.selectedId = id;
        this.context = fragmentActivity;
        this.categories = categories;
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.fragmentCache = new HashMap<>();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        String s = "";
        // Both IDs are strings parsed here, so a non-numeric ID throws NumberFormatException. With
        // the default selectedId of -1, a page matches only if its type ID is "-1".
        if (selectedId == Integer.parseInt(categories.get(position).getTypeId())) {
            s = selectedName;
        }
        return ProductFragment.newInstance(position, Integer.parseInt(categories.get(position).getCategoryId()), Integer.parseInt(categories.get(position).getTypeId()), s);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTypeName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so all
        // pages are rebuilt from the current list.
        return POSITION_NONE;
    }


}
