/*
 * Binds the home-category screen's widgets into the fields inherited from HomeCategoryFragment,
 * using the AndroidAnnotations view-change notifier. onCreate swaps in this fragment's own
 * notifier while the superclass runs, so the listener registered in initInjection lands on it.
 * onCreateView keeps or inflates the root view, and onViewCreated fires the notifier; its callback
 * looks up each widget through internalFindViewById and then calls setupViews. onDestroyView drops
 * the root and every widget reference. Instances come from builder(), which attaches the builder's
 * arguments bundle.
 */
package com.syritec.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;
import com.syritec.custom.MyCustomAutoTextview;

import java.util.HashMap;
import java.util.Map;

public final class CategoryFragment extends HomeCategoryFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;

    /**
     * Notifier owned by this fragment: it collects the listener registered during onCreate and is
     * fired once the view exists.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Bean store keyed by class; a second putBean for the same class replaces the earlier
     * instance.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();


    public static CategoryFragmentBuilder builder() {
        return new CategoryFragmentBuilder();
    }

    /**
     * Registers on whichever notifier is current, which is why onCreate swaps injector in before
     * calling this; savedInstanceState is not read.
     */
    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        injectedObjects.put(type, instance);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // Unchecked cast; yields null when no bean was put for the type.
        return (T) injectedObjects.get(type);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView sets rootView and after onDestroyView clears it, so
        // lookups outside that window leave the fields null.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Any id missing from the layout gives a null field; setupViews is called only after every
        // field below is assigned, so it may use all of them.
        categoryRecycler = (RecyclerView) finder.internalFindViewById(R.id.rvCategory);
        searchView = (MyCustomAutoTextview) finder.internalFindViewById(R.id.edtSearch);
        swipeRefreshLayout = (SwipeRefreshLayout) finder.internalFindViewById(R.id.swipe_refresh_layout);
        categoryLabel = (TextView) finder.internalFindViewById( R.id.label_1 );
        bottomList = (ConstraintLayout) finder.internalFindViewById(R.id.bottom_list);
        iceCreamCard = (MaterialCardView) finder.internalFindViewById(R.id.ice_cream_card);
        dryGoodsCard = (MaterialCardView) finder.internalFindViewById(R.id.dry_goods_card);
        sweetStuffCard = (MaterialCardView) finder.internalFindViewById(R.id.sweet_stuff_card);
        drinksCard = (MaterialCardView) finder.internalFindViewById(R.id.drinks_card);
        householdCard = (MaterialCardView) finder.internalFindViewById(R.id.household_card);
        toiletriesCard = (MaterialCardView) finder.internalFindViewById(R.id.toiletries_card);
        googleAdCard1 = (MaterialCardView) finder.internalFindViewById(R.id.google_ad_card_1);
        googleAdCard2 = (MaterialCardView) finder.internalFindViewById(R.id.google_ad_card_2);
        adView1 = (UnifiedNativeAdView) finder.internalFindViewById(R.id.ad_view_1);
        adView2 = (UnifiedNativeAdView) finder.internalFindViewById(R.id.ad_view_2);
        productRecycler = (RecyclerView) finder.internalFindViewById(R.id.rvProduct);
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: install injector, register this fragment, run the superclass onCreate,
        // then restore the previous notifier so later components register elsewhere.
        org.androidannotations.api.view.OnViewChangedNotifier backup = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(backup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; only on null is fragment_home_category
        // inflated, with attachToRoot false because the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass teardown, so a recreated view gets fresh references on the
        // next onViewChanged.
        rootView = null;
        categoryRecycler = null;
        searchView = null;
        swipeRefreshLayout = null;
        categoryLabel = null;
        bottomList = null;
        iceCreamCard = null;
        dryGoodsCard = null;
        sweetStuffCard = null;
        drinksCard = null;
        householdCard = null;
        toiletriesCard = null;
        googleAdCard1 = null;
        googleAdCard2 = null;
        adView1 = null;
        adView2 = null;
        productRecycler = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set by now, so the lookups in onViewChanged can succeed.
        injector.notifyViewChanged(this);
    }

    public static class CategoryFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<CategoryFragment.CategoryFragmentBuilder, HomeCategoryFragment> {
        @Override
        public HomeCategoryFragment build() {
            // Returns the concrete subclass typed as HomeCategoryFragment, carrying the builder's
            // args bundle.
            CategoryFragment fragment_ = new CategoryFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
