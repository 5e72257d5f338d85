/*
 * Makes MyOrderFragment usable by binding its views and running its setup each time its view is
 * created. onCreate installs this instance's notifier just long enough for injectDependencies to
 * register the fragment as a listener, then restores the previous notifier. onCreateView keeps the
 * root view, inflating fragment_myorder when the superclass returns none. onViewCreated fires the
 * notifier, whose onViewChanged looks up the pager and tab header in that root and calls
 * setupViewPager, and onDestroyView drops these references. A bean map keyed by class and a
 * builder that attaches arguments are also provided.
 */
package com.syritec.myorder;

import com.syritec.R;

public final class MyOrderFragmentInjected extends MyOrderFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Null before onCreateView and after onDestroyView; view lookups return null during those
     * times.
     */
    private android.view.View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Holds one object per class: putBean replaces an earlier one, and getBean returns null for a
     * class never put.
     */
    private final java.util.Map<Class<?>, Object> injectedObjects = new java.util.HashMap<Class<?>, Object>();

    public static com.syritec.myorder.MyOrderFragmentInjected.MyOrderFragmentBuilder builder() {
        return new com.syritec.myorder.MyOrderFragmentInjected.MyOrderFragmentBuilder();
    }

    private void injectDependencies(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> void putBean(Class<T> componentClass, T component) {
        injectedObjects.put(componentClass, component);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        android.view.View view = rootView;
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> componentClass) {
        return (T) injectedObjects.get(componentClass);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // If either id is missing from the layout, its field stays null and setupViewPager fails
        // on it.
        this.viewPager = (com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager) finder.internalFindViewById(R.id.viewpager);
        this.tabHeader = (com.google.android.material.tabs.TabLayout) finder.internalFindViewById(R.id.pager_header);
        this.setupViewPager();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces, so that one can be put back after
        // super.onCreate and later registrations are not tied to this fragment.
        final org.androidannotations.api.view.OnViewChangedNotifier oldInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldInjector);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_myorder, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing the view fields keeps the fragment from holding destroyed views while it has no
        // view.
        this.viewPager = null;
        this.tabHeader = null;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, so setupViewPager runs after every view creation, not only
        // the first.
        viewInjector.notifyViewChanged(this);
    }

    public static class MyOrderFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<com.syritec.myorder.MyOrderFragmentInjected.MyOrderFragmentBuilder, com.syritec.myorder.MyOrderFragment> {

        @Override
        public com.syritec.myorder.MyOrderFragment build() {
            com.syritec.myorder.MyOrderFragmentInjected fragment_ = new com.syritec.myorder.MyOrderFragmentInjected();
            // The arguments collected by the builder are set before the fragment is returned,
            // because a Fragment needs them before it is attached.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
