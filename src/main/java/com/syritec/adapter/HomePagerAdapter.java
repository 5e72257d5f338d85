/*
 * Builds the home pager's four pages: categories, cart, then orders and account. When the user is
 * neither a guest nor logged in, an auth page takes each of the last two slots instead. The page
 * list is fixed in the constructor, so showing a different login state needs a new adapter.
 * setPrimaryItem records the page being shown as currentFragment and, for the third page, writes
 * the fromOrder preference.
 */
package com.syritec.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syritec.App;
import com.syritec.account.AccountFragment;
import com.syritec.authentication.AuthFragment;
import com.syritec.home.HomeCategoryFragment;
import com.syritec.mycart.CartFragment;
import com.syritec.myorder.MyOrderFragment;

import java.util.ArrayList;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private boolean isGuest;
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private App app = App.getInstance();

    public HomePagerAdapter(FragmentManager fManager, boolean isGuest) {
        super(fManager);
        this.isGuest = isGuest;
        fragments.clear();
        fragments.add(HomeCategoryFragment.newInstance());
        fragments.add(CartFragment.newInstance());

        // Slots 2 and 3 each get their own AuthFragment instance, so no fragment is added to the
        // pager twice.
        if (isGuest || App.getInstance().getPreferences().getBoolean("isLogin")) {
            fragments.add(MyOrderFragment.newInstance());
        } else {
            fragments.add(AuthFragment.newInstance());
        }

        if (isGuest || App.getInstance().getPreferences().getBoolean("isLogin")) {
            fragments.add(AccountFragment.newInstance());
        } else {
            fragments.add(AuthFragment.newInstance());
        }
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls setPrimaryItem repeatedly for the same page, so recasting and the
        // preference write happen only when the shown fragment changes.
        if (getCurrentFragment() != object) {
            if (position == 0)
                currentFragment = (HomeCategoryFragment) object;
            else if (position == 1)
                currentFragment = (CartFragment) object;
            else if (position == 2) {
                // isLogin is read again here, so it must match its value at construction.
                // Otherwise the cast meets the other fragment type and throws ClassCastException.
                if (isGuest || App.getInstance().getPreferences().getBoolean("isLogin")) {
                    currentFragment = (MyOrderFragment) object;
                    // fromOrder is true when the orders page is shown and false when the auth page
                    // stands in for it.
                    app.getPreferences().putBoolean("fromOrder", true);
                }
                else {
                    currentFragment = (AuthFragment) object;
                    app.getPreferences().putBoolean("fromOrder", false);
                }
            }
            else if (position == 3) {
                if (isGuest || App.getInstance().getPreferences().getBoolean("isLogin"))
                    currentFragment = (AccountFragment) object;
                else
                    currentFragment = (AuthFragment) object;
            }
        }

        // Lets FragmentPagerAdapter run its own primary-item handling, such as menu visibility,
        // after the bookkeeping above.
        super.setPrimaryItem(container, position, object);
    }
}
