/*
 * Binds the products screen's widgets and handlers onto SearchProductsActivity through the
 * AndroidAnnotations notifier. Before the superclass's onCreate runs, it registers for view
 * changes, reads the position, query and type_id extras, and registers a local broadcast receiver
 * for "CartDialog" that refreshes the cart text. It then sets activity_products, which fires the
 * notifier to bind the pager, tabs, toolbar, cart and search widgets and click handlers before
 * setupViews runs. The receiver is unregistered in onDestroy, and ProductsBuilder assembles the
 * launching intent.
 */
package com.syritec.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class ProductsActivity_ extends SearchProductsActivity implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_QUERY = "query";
    public static final String EXTRA_TYPE_ID = "type_id";
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    /**
     * Holds the single action "CartDialog", added in initInjection before registration.
     */
    private final IntentFilter cartFilter = new IntentFilter();

    /**
     * The broadcast's extras are ignored; each "CartDialog" broadcast just calls updateCartText
     * with the receiving context.
     */
    private final BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent dataIntent) {
            updateCartText(context);
        }
    };


    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
        cartFilter.addAction( "CartDialog" );
        // Registered in onCreate and paired with the unregister call in onDestroy; both use the
        // app-local broadcast manager, so only in-process broadcasts arrive.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(cartReceiver, cartFilter);
    }

    private void readIntentExtras() {
        // Each key is read on its own; any key missing from the extras leaves its field unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_POSITION)) {
                position = extras_.getInt(EXTRA_POSITION);
            }
            if (extras_.containsKey(EXTRA_QUERY)) {
                query = extras_.getString(EXTRA_QUERY);
            }
            if (extras_.containsKey(EXTRA_TYPE_ID)) {
                typeId = extras_.getInt(EXTRA_TYPE_ID);
            }
        }
    }

    public static ProductsBuilder builder(Context context) {
        return new ProductsBuilder(context);
    }

    public static ProductsBuilder builder(Fragment fragment) {
        return new ProductsBuilder(fragment);
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        injectedObjects.put(type, instance);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        return (T) injectedObjects.get(type);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) super.findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        viewPager = (ViewPager) finder.internalFindViewById(R.id.viewpager);
        tabLayout = (TabLayout) finder.internalFindViewById(R.id.pager_header);
        toolbar = (Toolbar) finder.internalFindViewById(R.id.tool_bar);
        dialogLayout = (LinearLayout) finder.internalFindViewById(R.id.llDialog);
        cartText = (TextView) finder.internalFindViewById(R.id.txtCart);
        searchLayout = (RelativeLayout) finder.internalFindViewById(R.id.rlSearchView);
        searchView = (AutoCompleteTextView) finder.internalFindViewById(R.id.searchView);
        // The search button is used only for its click listener, so it stays a local.
        View searchButton = finder.internalFindViewById(R.id.imgSearch);
        // Listeners are attached only to views present in the layout, so a missing id leaves that
        // action unbound instead of throwing.
        if (dialogLayout != null) {
            dialogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductsActivity_.this.openMainActivity();
                }
            });
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductsActivity_.this.toggleSearch();
                }
            });
        }
        // Runs after every field and listener is assigned.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install injector, register and read extras, run the superclass onCreate, then restore
        // the previous notifier.
        org.androidannotations.api.view.OnViewChangedNotifier backup = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(backup);
        // Called after the notifier is restored; the setContentView override fires injector, so
        // binding happens here.
        setContentView(R.layout.activity_products);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, undoing the registration made in
        // initInjection.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver( cartReceiver );
        super.onDestroy();

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so position, query and typeId follow the newest intent; keys absent from
        // it keep their old values.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static class ProductsBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductsBuilder> {
        /**
         * Null when the builder was made from a context.
         */
        private Fragment fragment;

        public ProductsBuilder(Context context) {
            super(context, ProductsActivity_.class);
        }

        public ProductsBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductsActivity_.class);
            this.fragment = fragment;
        }

        public ProductsActivity_.ProductsBuilder setPosition(int position) {
            // Setters chain; for example, setQuery("milk") followed by setTypeId(2) puts both
            // extras into the same intent, and readIntentExtras reads them back.
            return super.extra(EXTRA_POSITION, position);
        }

        public ProductsActivity_.ProductsBuilder setQuery(String query) {
            return super.extra(EXTRA_QUERY, query);
        }

        public ProductsActivity_.ProductsBuilder setTypeId(int typeId) {
            return super.extra(EXTRA_TYPE_ID, typeId);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int flag) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, flag);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, flag, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
