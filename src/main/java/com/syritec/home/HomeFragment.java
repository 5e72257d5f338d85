/*
 * Binds HomeFragmentBase's label and index through the AndroidAnnotations notifier. onCreate swaps
 * in this fragment's notifier, registers the listener and reads the "index" argument before the
 * superclass runs. onCreateView keeps or inflates fragment_home; onViewCreated fires the notifier,
 * which binds label and then calls afterViews. The builder stores the index under the key that
 * readArguments reads.
 */
package com.syritec.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class HomeFragment extends HomeFragmentBase implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Shared by setIndex and readArguments; it equals the literal used in
     * HomeFragmentBase.newInstance.
     */
    public static final String ARG_INDEX = "index";

    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    /**
     * Missing arguments or a missing key leave index at its default of 0.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(ARG_INDEX)) {
                index = arguments.getInt(ARG_INDEX);
            }
        }
    }

    public static HomeFragmentBuilder builder() {
        return new HomeFragmentBuilder();
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so index is already set when the superclass's onCreate
        // executes.
        readArguments();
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
        // Null outside the window between onCreateView and onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // label must be bound before afterViews, which calls label.setText.
        label = (TextView) finder.internalFindViewById( R.id.txt);
        afterViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier backup = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(backup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Dropped with the view so no destroyed widget is held; onViewChanged rebinds it.
        label = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    public static class HomeFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<HomeFragment.HomeFragmentBuilder, HomeFragmentBase> {
        @Override
        public HomeFragmentBase build() {
            HomeFragment fragment_ = new HomeFragment();
            // Arguments are attached before the fragment is returned, so readArguments finds them
            // in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, setIndex(3) followed by build() gives a fragment whose label shows "3".
         */
        public HomeFragment.HomeFragmentBuilder setIndex(int index) {
            args.putInt(ARG_INDEX, index);
            return this;
        }
    }
}
