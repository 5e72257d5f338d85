/*
 * Extends FilterActivity with view binding, extra reading and a launch builder. onCreate installs
 * its own notifier, registers itself on it and reads the price extra before super.onCreate, then
 * restores the previous notifier and sets the filter layout. Each setContentView overload fires
 * the notifier, which calls onViewChanged to look up the views, attach the apply and back click
 * handlers and run afterViews. Callers launch it through intentBuilder, whose withPrice sets the
 * extra that readExtras copies into priceSort.
 */
package com.syritec.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class FilterActivity_ extends FilterActivity
        implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * The Constant EXTRA_PRICE.
     */
    public static final String EXTRA_PRICE = "price";

    /**
     * The helper.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * The components by type.
     */
    private final Map<Class<?>, Object> componentsByType = new HashMap<>();

    /**
     * Stores one component per class; putting a second of the same type replaces the first, and
     * getBean returns null for a type never put.
     */
    @Override
    public <T> void putBean(final Class<T> type, final T component) {
        componentsByType.put(type, component);
    }

    /**
     * Inits the injection.
     *
     * @param savedInstanceState the saved instance state
     */
    private void initInjection(final Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to helper, so
        // setContentView's notifications reach onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * Read extras.
     */
    private void readExtras() {
        // priceSort changes only when the key is present. Without extras or the key it keeps its
        // earlier value, including one read from a previous intent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PRICE)) {
                this.priceSort = extras_.getString(EXTRA_PRICE);
            }
        }
    }

    /**
     * Intent builder.
     *
     * @param context the context
     *
     * @return the filter activity builder
     */
    public static FilterActivityBuilder intentBuilder(final Context context) {
        // Launches from a plain context; a requested result goes to that context when it is an
        // activity.
        return new FilterActivityBuilder(context);
    }

    /**
     * Intent builder.
     *
     * @param fragment the fragment
     *
     * @return the filter activity builder
     */
    public static FilterActivityBuilder intentBuilder(
            final androidx.fragment.app.Fragment fragment) {
        // Keeps the fragment so startForResult routes the result back to it.
        return new FilterActivityBuilder(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(final Class<T> type) {
        return (T) componentsByType.get(type);
    }

    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews provider) {
        // Lookups return null for ids absent from the current layout, so these fields may stay
        // null.
        backImage = provider.internalFindViewById(R.id.imgBack);
        shareImage = provider.internalFindViewById(R.id.imgShare);
        applyText = provider.internalFindViewById(R.id.txtApply);
        titleText = provider.internalFindViewById(R.id.txtTitle);
        sortRadioGroup = provider.internalFindViewById(R.id.radioGroup);
        typeList = provider.internalFindViewById(R.id.rvtype);
        lowToHighRadio = provider.internalFindViewById(R.id.rb1);
        highToLowRadio = provider.internalFindViewById(R.id.rb2);
        // The guards skip listener setup when the matching view is missing.
        if (applyText != null) {
            applyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    applyFilter();
                }
            });
        }
        if (backImage != null) {
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The back image calls onBackClick, while the apply text calls applyFilter.
                    onBackClick();
                }
            });
        }
        // Runs last, after every field is bound and the handlers are attached.
        afterViews();
    }

    /* (non-Javadoc)
     * @see com.syritec.home.FilterActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: helper must be current while initInjection registers, so the extra is
        // read and the listener set before super.onCreate. The old notifier is restored before the
        // layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(helper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout fires helper and so performs the binding, after super.onCreate has
        // run.
        setContentView(R.layout.activity_filter);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds the views and reruns afterViews.
        helper.notifyViewChanged(this);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setIntent(android.content.Intent)
     */
    @Override
    public void setIntent(final Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes priceSort from its extras.
        readExtras();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View,
     * android.view.ViewGroup.LayoutParams)
     */
    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return (T) findViewById(id);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View)
     */
    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    /**
     * The Class FilterActivityBuilder.
     */
    public static class FilterActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<FilterActivityBuilder> {
        /**
         * The fragment.
         */
        private Fragment fragment;

        /**
         * Instantiates a new filter activity builder.
         *
         * @param fragment the fragment
         */
        public FilterActivityBuilder(final androidx.fragment.app.Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // this runs.
            super(fragment.getActivity(), FilterActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Instantiates a new filter activity builder.
         *
         * @param context the context
         */
        public FilterActivityBuilder(final Context context) {
            super(context, FilterActivity_.class);
        }

        /**
         * With price.
         *
         * @param price the price
         *
         * @return the filter activity builder
         */
        public FilterActivityBuilder withPrice(final String price) {
            // Uses the same key as EXTRA_PRICE, so the two must change together.
            return super.extra("price", price);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(final int requestCode) {
            // Tries the fragment first, then an activity context with the launch options; any
            // other context starts the activity without a result.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult((Activity) context, intent,
                            requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
