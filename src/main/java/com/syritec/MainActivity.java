/*
 * Main tabbed screen: a four-page view pager driven by a bottom navigation bar, plus a toolbar
 * whose title, logo and zip label change with the tab. init builds the pager adapter, then the
 * bottom bar and the toolbar views, picks a starting tab from the intent extras and sets the cart
 * badge. The badge uses the local product repository for guests and app.cartCount for logged-in
 * users, and the local "updateCart" broadcast refreshes it. On tab 0, Back exits after a second
 * press within 3 seconds; on any other tab it returns to tab 0.
 */
package com.syritec;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.adapter.HomePagerAdapter;
import com.syritec.authentication.AuthFragment;
import com.syritec.home.HomeCategoryFragment;
import com.syritec.home.NotificationActivity_;
import com.syritec.mycart.DeliveryAddressActivity_;
import com.syritec.mycart.MyCartFragment;
import com.zoho.commons.LauncherProperties;
import com.zoho.salesiqembed.ZohoSalesIQ;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EActivity(R.layout.activity_main)
public class MainActivity extends LocationBaseActivity implements MyCartFragment.CartHost {

    @ViewById(R.id.view_pager)
    AHBottomNavigationViewPager viewPager;

    @ViewById(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    @ViewById(R.id.tool_bar)
    Toolbar toolbar;

    @Extra("code")
    String code;

    /**
     * These extras pick the starting tab in init; showProfile is also passed to the pager adapter.
     */
    @Extra("isProfile")
    boolean showProfile = false;

    @Extra("isLogout")
    boolean logoutRequested = false;

    @Extra("isOrder")
    boolean showOrders = false;

    @Extra("isCart")
    boolean showCart = false;

    private TextView titleView;
    private TextView zipView;
    private ImageView logoView;
    private ImageView notificationView;
    private Fragment currentFragment;
    private HomePagerAdapter pagerAdapter;

    private ArrayList<AHBottomNavigationItem> tabs = new ArrayList<>();
    /**
     * Set by the first qualifying back press on tab 0 and cleared 3 s later; a second press while
     * it is set exits.
     */
    private Boolean exitPending = false;

    /**
     * The badge sits on item 1. For guests it shows the repository count(), so 3 shows "3", and 0
     * clears it with an empty AHNotification. For logged-in users app.cartCount is used the same
     * way.
     */
    private void updateCartBadge() {
        if (!app.getPreferences().getBoolean("isLogin")) {
            long cartCount = getAppComponent().count();
            if (cartCount > 0) {
                bottomNavigation.setNotification(String.valueOf(cartCount), 1);
            } else {
                bottomNavigation.setNotification(new AHNotification(), 1);
            }
        } else {
            if (app.cartCount > 0) {
                String cartCount = "" + app.cartCount;
                bottomNavigation.setNotification(cartCount, 1);

            } else {
                bottomNavigation.setNotification(new AHNotification(), 1);
            }
        }
    }

    private void setupToolbar() {
        // Views are looked up inside the toolbar; init calls this before any setCurrentItem, so
        // the tab listener always finds them set.
        titleView = (TextView) toolbar.findViewById(R.id.txtTBTitle);
        titleView.setVisibility(View.GONE);
        logoView = (ImageView) toolbar.findViewById(R.id.imgLogo);
        notificationView = (ImageView) toolbar.findViewById(R.id.imgNotification);
        zipView = (TextView) toolbar.findViewById(R.id.txtZip);
        zipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guests go to InvalidAreaActivity_ as a cleared new task with isFromHome true, so
                // its retry restarts StartActivity_. Logged-in users open the address screen in
                // change-address mode.
                if (!app.getPreferences().getBoolean("isLogin")) {
                    startActivity(new Intent(MainActivity.this, InvalidAreaActivity_.class)
                            .putExtra("isFromHome", true)
                            .putExtra("code", code)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    startActivity(new Intent(MainActivity.this, DeliveryAddressActivity_.class)
                            .putExtra("code", code)
                            .putExtra("from_Change_address", true));
                }
            }
        });
    }

    private void setupBottomNavigation() {
        if (app.getPreferences().getBoolean("isLogin")) {
            app.getPreferences().getString("delivery_city");
        }
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.tab_1, R.drawable.home, R.color.color_tab_1);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.tab_2, R.drawable.cart, R.color.color_tab_2);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.tab_3, R.drawable.my_order, R.color.color_tab_3);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.tab_4, R.drawable.account, R.color.color_tab_3);

        // The font is loaded from assets on each call; a missing file makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "mavenpro_medium.ttf");

        bottomNavigation.setTitleTypeface(typeface);

        tabs.add(item1);
        tabs.add(item2);
        tabs.add(item3);
        tabs.add(item4);

        bottomNavigation.addItems(tabs);
        // Placeholder "1" on the cart tab; init replaces it through updateCartBadge as its last
        // step.
        bottomNavigation.setNotification("1", 1);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setUseElevation(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {

                // Caches the adapter's current fragment on the first selection if init did not
                // already set it.
                if (currentFragment == null) {
                    currentFragment = pagerAdapter.getCurrentFragment();
                }

                // Switches page without animation before adjusting the toolbar for that position.
                viewPager.setCurrentItem(position, false);

                // Positions 1 and 2 show a title instead of the logo and zip label. Positions 2
                // and 3 hide the whole toolbar for guests. Position 3 sets zip to INVISIBLE, so
                // its space remains. Position 0, or any other value, shows the logo and zip label
                // with no title.
                if (position == 1) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getString(R.string.my_cart));

                    logoView.setVisibility(View.GONE);
                    zipView.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getString(R.string.orders));

                    logoView.setVisibility(View.GONE);
                    zipView.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);

                    if (app.getPreferences().getBoolean("isLogin")) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                } else if (position == 3) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getString(R.string.account));

                    logoView.setVisibility(View.GONE);
                    zipView.setVisibility(View.INVISIBLE);

                    if (app.getPreferences().getBoolean("isLogin")) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                    logoView.setVisibility(View.VISIBLE);
                    zipView.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                }
                // Returning true accepts the selection.
                return true;
            }
        });
    }

    /**
     * Shows the toolbar only when isLogin is true.
     */
    private void updateToolbarVisibility() {
        if (app.getPreferences().getBoolean("isLogin")) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @AfterViews
    void init() {
        Tracker t = app.getDefaultTracker();
        t.setScreenName("MainActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // With four pages, a limit of 3 keeps every other page in the retained range from any
        // position.
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), showProfile);
        viewPager.setAdapter(pagerAdapter);

        currentFragment = pagerAdapter.getCurrentFragment();

        setupBottomNavigation();
        setupToolbar();

        ZohoSalesIQ.showLauncher(true);
        ZohoSalesIQ.setLauncherProperties(new LauncherProperties(2));

        // Checked in order: profile, orders, cart, then logout, which also picks the account tab;
        // with none set the pager stays on its first page.
        if (showProfile) {
            bottomNavigation.setCurrentItem(3);
        } else if (showOrders) {
            bottomNavigation.setCurrentItem(2);
        } else if (showCart) {
            bottomNavigation.setCurrentItem(1);
        } else if (logoutRequested) {
            bottomNavigation.setCurrentItem(3);
        }

        // With no stored delivery_city the zip label keeps its current text; onResume repeats this
        // so a city chosen on another screen shows on return.
        if (app.getPreferences().getString("delivery_city") != null) {
            zipView.setText(app.getPreferences().getString("delivery_city"));
        }


        notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NotificationActivity_.class));

            }
        });

        // Runs last so the placeholder badge set in setupBottomNavigation is replaced with the
        // real count.
        updateCartBadge();
    }

    @Receiver(actions = "updateHeader", local = true)
    void onHeaderUpdated(@Receiver.Extra boolean showBadge, Context context) {

    }

    /**
     * Local broadcast "updateCart": the badge is recomputed from the current login state.
     */
    @Receiver(actions = "updateCart", local = true)
    void onCartUpdated(Context context) {
        updateCartBadge();
    }

    @Override
    public void onLoginRequired() {
        // Switches to tab 3, then looks up its fragment by the tag "android:switcher:<pager
        // id>:3"; that fragment must already exist and be an AuthFragment, or the cast or the call
        // throws.
        bottomNavigation.setCurrentItem(3);
        AuthFragment authFragment = (AuthFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        authFragment.setOpenCartOnLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current page's fragment sees the result before the base class, which reconnects
        // location for request code 99.
        Fragment fragment = pagerAdapter.getCurrentFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // On tab 0 the exit logic runs only when dismissSearchDropdown returns true.
        if (bottomNavigation.getCurrentItem() == 0) {
            HomeCategoryFragment fragment = (HomeCategoryFragment) (getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0"));

            if (fragment.dismissSearchDropdown()) {
                if (exitPending) {
                    System.exit(0);
                } else {
                    Toast.makeText(MainActivity.this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
                    exitPending = true;
                    // exitPending is cleared after 3000 ms, so the second press must come within 3
                    // s: presses at 0 s and 2 s exit, while presses at 0 s and 4 s only show the
                    // toast twice.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 3000L);
                }
            }
        } else {
            bottomNavigation.setCurrentItem(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Launcher settings are reapplied on each resume, since screens such as
        // InvalidAreaActivity hide the launcher.
        ZohoSalesIQ.showLauncher(true);
        ZohoSalesIQ.setLauncherProperties(new LauncherProperties(2));

        if (app.getPreferences().getString("delivery_city") != null) {
            zipView.setText(app.getPreferences().getString("delivery_city"));
        }
    }

}
