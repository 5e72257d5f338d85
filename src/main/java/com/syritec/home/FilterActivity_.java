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

/**
 * Wires the extras, views and click handlers for FilterActivity and sets its layout once
 * super.onCreate has run.
 */
public final class FilterActivity_ extends FilterActivity
        implements n.a.b.e.a, n.a.b.j.a, n.a.b.j.b {
    /**
     * The Constant EXTRA_PRICE.
     */
    public static final String EXTRA_PRICE = "price";

    /**
     * The helper.
     */
    private final n.a.b.j.c_2 helper = new n.a.b.j.c_2();

    /**
     * The components by type.
     */
    private final Map<Class<?>, Object> componentsByType = new HashMap<>();

    /**
     * Holds one component per class. A second call with the same type replaces the first.
     */
    @Override
    public <T> void a(final Class<T> type, final T component) {
        componentsByType.put(type, component);
    }

    /**
     * Inits the injection.
     *
     * @param savedInstanceState the saved instance state
     */
    private void initInjection(final Bundle savedInstanceState) {
        n.a.b.j.c_2.b(this);
        readExtras();
    }

    /**
     * Read extras.
     */
    private void readExtras() {
        // Only "price" is read. When it is absent, priceSort keeps its current value.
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
        return new FilterActivityBuilder(fragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T e(final Class<T> type) {
        // Returns null for a type that was never stored.
        return (T) componentsByType.get(type);
    }

    @Override
    public void m(final n.a.b.j.a provider) {
        // Any of these lookups can return null if the layout lacks that id, which is why the
        // listeners below are guarded.
        backImage = provider.c(R.id.imgBack);
        shareImage = provider.c(R.id.imgShare);
        applyText = provider.c(R.id.txtApply);
        titleText = provider.c(R.id.txtTitle);
        sortRadioGroup = provider.c(R.id.radioGroup);
        typeList = provider.c(R.id.rvtype);
        lowToHighRadio = provider.c(R.id.rb1);
        highToLowRadio = provider.c(R.id.rb2);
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
                    // The back image calls onApplyClick, while the apply text calls applyFilter.
                    onApplyClick();
                }
            });
        }
        // Runs last, so every field above is already assigned when afterViews starts.
        afterViews();
    }

    /* (non-Javadoc)
     * @see com.syritec.home.FilterActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. This helper is swapped in and the extras are read before
        // super.onCreate, so priceSort is set when FilterActivity.onCreate runs. The previous
        // helper is then put back.
        n.a.b.j.c_2 previousInjector = n.a.b.j.c_2.c(helper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        n.a.b.j.c_2.c(previousInjector);
        // This goes through the override below, so helper.a(this) runs once the layout exists.
        setContentView(R.layout.activity_filter);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        helper.a(this);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setIntent(android.content.Intent)
     */
    @Override
    public void setIntent(final Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again, so priceSort follows the "price" extra of the newest intent.
        readExtras();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View,
     * android.view.ViewGroup.LayoutParams)
     */
    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.a(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T c(final int id) {
        // Unchecked cast. If the requested type does not match the view, the error shows up as a
        // ClassCastException at the caller's assignment.
        return (T) findViewById(id);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View)
     */
    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        helper.a(this);
    }

    /**
     * The Class FilterActivityBuilder.
     */
    public static class FilterActivityBuilder
            extends n.a.b.f.a<FilterActivityBuilder> {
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
            // fragment.getActivity() supplies the context, so the fragment must be attached when
            // the builder is made.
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
            // Uses the same key as EXTRA_PRICE, which readExtras looks up.
            return super.o("price", price);
        }

        @Override
        public n.a.b.f.f_2 a(final int requestCode) {
            // With a fragment, the fragment starts the activity and receives the result. Otherwise
            // an Activity starts it for a result, and any other holder starts it plainly, so the
            // request code is dropped.
            if (fragment != null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a_4 instanceof Activity) {
                    androidx.core.app.a.I((Activity) a_4, b,
                            requestCode, c);
                } else {
                    a_4.startActivity(b);
                }
            }
            return new n.a.b.f.f_2(a_4);
        }
    }
}
