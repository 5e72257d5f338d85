/*
 * Subclass of StartActivity that copies the "code" extra into extraCode, binds the logo, address
 * field and result list once a content view is set, and offers an IntentBuilder to launch it.
 * onCreate swaps its own OnViewChangedNotifier in around init and super.onCreate, then sets
 * activity_start. The setContentView overrides fire onViewChanged, which binds the views and calls
 * initViews. setIntent reloads extras, so a new intent's code replaces the old one.
 */
package com.syritec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class StartActivity_ extends StartActivity implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String EXTRA_CODE = "code";

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Beans stored by putBean, keyed by class; getBean returns null for a class never stored.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private void init(Bundle savedInstanceState) {
        // Registers with the notifier current at this point, which is injector, because onCreate
        // replaced it first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A missing key leaves extraCode unchanged, so an intent without "code" keeps the
            // earlier value.
            if (extras_.containsKey(EXTRA_CODE)) {
                extraCode = extras_.getString(EXTRA_CODE);
            }
        }
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public <T> void putBean(Class<T> className, T value) {
        injectedObjects.put(className, value);
    }

    @Override
    public <T extends View> T internalFindViewById(int detachedViewId) {
        // Unchecked cast: a view of another type fails only where the result is assigned.
        return ((T) (findViewById(detachedViewId)));
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) (injectedObjects.get(clazz)));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        logoView = finder.internalFindViewById(R.id.imgLogo);
        addressField = finder.internalFindViewById(R.id.edtAddress);
        resultList = finder.internalFindViewById(R.id.searchResultLV);
        // The click listener is attached only when the field exists in the layout; initViews runs
        // either way, even with null fields.
        if (addressField != null) {
            addressField.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View view) {
                                                    StartActivity_.this.hideLogo();
                                                }
                                            }
            );
        }
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injector is current only during init and super.onCreate; the previous notifier is
        // restored before setContentView, which notifies injector directly.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_start);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Every setContentView variant notifies, so a later call binds the views again and reruns
        // initViews.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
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

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, StartActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), StartActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the fragment so the result returns to it; otherwise an Activity context
            // starts for a result, and any other context starts without one.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public StartActivity_.IntentBuilder withCode(String code) {
            // Stores the code under the same key that loadExtras reads.
            return (super.extra("code", code));
        }


    }
}
