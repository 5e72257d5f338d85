/*
 * Fills MainActivity's fields from the launch intent and the activity_main layout, and feeds it
 * two local broadcasts. onCreate swaps in this activity's notifier, and init_ then registers the
 * view listener, reads the extras and registers both receivers, all before the parent's onCreate.
 * Once the previous notifier is restored, setContentView leads to onViewChanged, which looks up
 * the pager, the bottom navigation and the toolbar and then calls init. The receivers stay
 * registered until onDestroy, and setIntent reads the extras again.
 */
package com.syritec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MainActivity that fills its extras and views, and while it lives passes the local
 * "updateHeader" and "updateCart" broadcasts to onHeaderUpdated and onCartUpdated. Launch
 * MainActivity_ rather than MainActivity so this wiring runs.
 */
public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    /**
     * Keys of the launching intent. "code" is read as a String and the four flags as booleans; a
     * value of another type yields null or false from the Bundle getter.
     */
    public final static String EXTRA_CODE = "code";
    public final static String EXTRA_PROFILE = "isProfile";
    public final static String EXTRA_LOGOUT = "isLogout";
    public final static String EXTRA_ORDER = "isOrder";
    public final static String EXTRA_CART = "isCart";

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Each filter matches only its exact action string. Delivery goes through
     * LocalBroadcastManager, so only senders in this process using that manager reach these
     * receivers.
     */
    private final IntentFilter headerFilter = new IntentFilter("updateHeader");
    private final IntentFilter cartFilter = new IntentFilter("updateCart");

    private final BroadcastReceiver headerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without extras gets an empty Bundle, so getBoolean returns false instead
            // of throwing a NullPointerException. The badge flag is also false when "showBadge" is
            // absent.
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            MainActivity_.this.onHeaderUpdated(extras.getBoolean("showBadge"), context);
        }
    };

    private final BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any "updateCart" broadcast only triggers
            // onCartUpdated.
            MainActivity_.this.onCartUpdated(context);
        }
    };

    /**
     * Registered once here and unregistered in onDestroy; the two must stay paired.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
        // LocalBroadcastManager keeps one record per registration, so registering the same
        // receiver twice without unregistering would deliver each broadcast to it twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(headerReceiver, headerFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(cartReceiver, cartFilter);
    }

    /**
     * Reads each extra only when its key is present, so a missing key keeps the field's value.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_CODE)) {
                code = extras_.getString(EXTRA_CODE);
            }
            if (extras_.containsKey(EXTRA_PROFILE)) {
                showProfile = extras_.getBoolean(EXTRA_PROFILE);
            }
            if (extras_.containsKey(EXTRA_LOGOUT)) {
                logoutRequested = extras_.getBoolean(EXTRA_LOGOUT);
            }
            if (extras_.containsKey(EXTRA_ORDER)) {
                showOrders = extras_.getBoolean(EXTRA_ORDER);
            }
            if (extras_.containsKey(EXTRA_CART)) {
                showCart = extras_.getBoolean(EXTRA_CART);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast trusts the caller's type parameter; a mismatch fails only where the
        // view is assigned.
        return ((T) (findViewById(id)));
    }

    /**
     * Runs after each setContentView; init runs last so it sees the looked-up views.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        // These fields are assigned even when an id is missing from the layout, so init can
        // receive null for any of the three.
        viewPager = finder.internalFindViewById(R.id.view_pager);
        bottomNavigation = finder.internalFindViewById(R.id.bottom_navigation);
        toolbar = finder.internalFindViewById(R.id.tool_bar);
        // init runs after every setContentView, each time with the views just looked up.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Extras and receivers are set up before super.onCreate, so the parent's onCreate already
        // sees code and the four flags.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // This runs after the old notifier is back, yet it still reaches onViewChanged because
        // this override notifies injector itself.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onDestroy() {
        // LocalBroadcastManager is a process-wide singleton. Without these calls it would keep
        // both anonymous receivers, and through them this activity, after the activity is
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(headerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartReceiver);
        super.onDestroy();
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // super.setIntent runs first so that getIntent in loadExtras returns the new intent.
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Every setContentView overload notifies injector, so whichever one is used, onViewChanged
        // and init follow.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }
}
