/*
 * Binds the parent fragment's views and starts its setup. onCreate temporarily installs this
 * instance's notifier and registers the fragment as a view-change listener. onCreateView keeps the
 * root view and inflates the layout itself when the superclass returns none. onViewCreated then
 * fires the notifier, so onViewChanged looks up the three views and calls initViews. onDestroyView
 * clears the root view and every bound view field, and the bean map stores components keyed by
 * their class.
 */
package com.syritec.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class RecentOrderFragmentInjected extends RecentOrderFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private View rootView;

    public static Builder builder() {
        return new Builder();
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> void putBean(Class<T> type, T component) {
        components.put(type, component);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so a lookup at those times
        // returns null instead of throwing.
        View view = rootView;

        if (view == null) {
            return null;
        }

        return view.findViewById(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> type) {
        // The cast is unchecked, but putBean only stores a component under its own class, so the
        // type matches. An unknown class returns null.
        return (T) components.get(type);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        recyclerView = (RecyclerView) viewFinder.internalFindViewById(R.id.rvRecent);
        swipeRefreshLayout = (SwipeRefreshLayout) viewFinder.internalFindViewById(R.id.swipe_refresh_layout);
        noDataText = (TextView) viewFinder.internalFindViewById(R.id.txtNoData);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before. It is restored after
        // super.onCreate, so the registration in injectDependencies lands only on this instance's
        // helper.
        org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectionHelper);

        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);

        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recentorder, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;

        // Nulling these fields is why the parent's network callbacks check swipeRefreshLayout and
        // noDataText for null before using them.
        recyclerView = null;
        swipeRefreshLayout = null;
        noDataText = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs only after the root view exists, so initViews always sees bound
        // views.
        injectionHelper.notifyViewChanged(this);
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, RecentOrderFragment> {
        @Override
        public RecentOrderFragment build() {
            RecentOrderFragmentInjected fragment = new RecentOrderFragmentInjected();

            // args is the bundle collected by the FragmentBuilder and becomes the fragment's
            // arguments.
            fragment.setArguments(args);

            return fragment;
        }
    }
}
