/*
 * Adds view lookup, argument reading and three local broadcast receivers to ProductFragment, and
 * supplies a builder that creates it. The builder puts index, category id, type id and query into
 * the arguments Bundle, and onCreate copies them back into inherited fields. onCreate also adds
 * actions to three IntentFilters and registers the receivers with LocalBroadcastManager; onDestroy
 * unregisters them. While onCreate runs, this fragment's own notifier is made current so the
 * fragment registers with it, and onViewCreated later fires it, which binds three views and calls
 * setupViews. Each receiver unpacks its extras and passes them to a handler in the parent class.
 */
package com.syritec.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class ProductFragment2 extends ProductFragment
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * These keys are shared by the builder and readArguments, so changing one without the other
   * means the value is silently not read.
   */
  public static final String ARG_INDEX = "index";

  public static final String ARG_CATEGORY_ID = "category_id";

  public static final String ARG_TYPE_ID = "type_id";

  public static final String ARG_QUERY = "query";

  /**
   * Holds the view-changed listeners; the only registration shown is this fragment's own, done in
   * registerReceivers.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Beans are keyed by class, so a second putBean for the same class replaces the first.
   */
  private final Map<Class<?>, Object> serviceRegistry = new HashMap();

  private View rootView;

  public static ProductFragmentBuilder newBuilder() {
    return new ProductFragmentBuilder();
  }

  /**
   * Must run before the receivers are registered in onCreate, because the three filters get their
   * only actions here, and a filter with no actions matches no action.
   */
  private void registerReceivers(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
    this.searchFilter.addAction("SEARCH_DATA");
    this.homeSearchFilter.addAction("SEARCH_DATA_HOME");
    this.filterFilter.addAction("FILTER_DATA");
  }

  /**
   * Only keys that are present overwrite the fields, so missing keys, or null arguments when the
   * fragment was not made by the builder, leave the parent's values as they were.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey(ARG_INDEX)) {
        fragmentIndex = args.getInt(ARG_INDEX);
      }

      if (args.containsKey(ARG_CATEGORY_ID)) {
        categoryId = args.getInt(ARG_CATEGORY_ID);
      }

      if (args.containsKey(ARG_TYPE_ID)) {
        typeId = args.getInt(ARG_TYPE_ID);
      }

      if (args.containsKey(ARG_QUERY)) {
        searchQuery = args.getString(ARG_QUERY);
      }
    }
  }

  public <T> void putBean(Class<T> service, T object) {
    this.serviceRegistry.put(service, object);
  }

  /**
   * Returns null before onCreateView and after onDestroyView, the only times rootView is unset.
   */
  public <T extends View> T internalFindViewById(int resId) {
    return this.rootView == null ? null : (T) this.rootView.findViewById(resId);
  }

  public <T> T getBean(Class<T> service) {
    return (T) this.serviceRegistry.get(service);
  }

  /**
   * Called through notifyViewChanged in onViewCreated; setupViews runs only after all three fields
   * are assigned, so it can use them.
   */
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    this.productRecyclerView = viewFinder.internalFindViewById(R.id.rvProduct);
    this.swipeRefreshLayout = viewFinder.internalFindViewById(R.id.swipe_refresh_layout);
    this.noDataText = viewFinder.internalFindViewById(R.id.txtNoData);
    this.setupViews();
  }

  /**
   * The previous notifier is saved and restored at the end, so the swap to lifecycleHelper lasts
   * only for this call.
   */
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(ProductFragment2.this.lifecycleHelper);
    registerReceivers(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Registered here and unregistered only in onDestroy, so the receivers stay live between
    // onDestroyView and onDestroy, when the three view fields are null.
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(searchReceiver, searchFilter);
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(homeSearchReceiver, homeSearchFilter);
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(filterReceiver, filterFilter);

    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Falls back to inflating fragment_product when the parent returns no view; attachToRoot is
    // false because the fragment manager attaches the view itself.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_product, container, false);
    }
    return rootView;
  }

  public void onDestroy() {
    // Unregistering happens before super.onDestroy, while getActivity() is still used to reach the
    // manager.
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(searchReceiver);
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeSearchReceiver);
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(filterReceiver);
    super.onDestroy();
  }

  /**
   * Dropping the view references lets the destroyed hierarchy be freed; internalFindViewById
   * returns null from here on.
   */
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    productRecyclerView = null;
    swipeRefreshLayout = null;
    noDataText = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleHelper.notifyViewChanged(this);
  }

  /**
   * Starts with no actions; "SEARCH_DATA" is added in registerReceivers.
   */
  private final IntentFilter searchFilter = new IntentFilter();

  private final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
    static final String INDEX_KEY = "Index";
    static final String FILTER_STRING_KEY = "FILTER_STRING";
    static final String TYPE_ID_KEY = "type_id";


    @Override
    public void onReceive(Context context, Intent intent) {
      // With no extras an empty Bundle is used, so a bare SEARCH_DATA broadcast reaches
      // onSearchReceived as (0, null, 0, context).
      Bundle bundle;
      if (intent.getExtras() != null) {
        bundle = intent.getExtras();
      } else {
        bundle = new Bundle();
      }
      int index = bundle.getInt(INDEX_KEY);
      String filter_string = bundle.getString(FILTER_STRING_KEY);
      int type_id = bundle.getInt(TYPE_ID_KEY);

      onSearchReceived(index, filter_string, type_id, context);
    }
  };

  private final IntentFilter homeSearchFilter = new IntentFilter();

  private final BroadcastReceiver homeSearchReceiver = new BroadcastReceiver() {
    static final String INDEX_KEY = "Index";
    static final String FILTER_STRING_KEY = "FILTER_STRING";
    static final String TYPE_ID_KEY = "type_id";
    static final String IS_HIGHLITE_KEY = "isHighlite";

    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle bundle;
      if (intent.getExtras() != null) {
        bundle = intent.getExtras();
      } else {
        bundle = new Bundle();
      }
      int index = bundle.getInt(INDEX_KEY);
      String filter_string = bundle.getString(FILTER_STRING_KEY);
      // getSerializable yields null when the key is absent, so the handler can receive a null
      // Boolean; a boolean put with putExtra is boxed and casts cleanly.
      Boolean isHighlite = (Boolean) bundle.getSerializable(IS_HIGHLITE_KEY);
      int type_id = bundle.getInt(TYPE_ID_KEY);

      onHomeSearchReceived(index, filter_string, isHighlite, type_id, context);
    }
  };

  private final IntentFilter filterFilter = new IntentFilter();

  private final BroadcastReceiver filterReceiver = new BroadcastReceiver() {
    static final String INDEX_KEY = "Index";
    static final String PRICE_KEY = "price";
    static final String FILTER_TYPE_KEY = "filter_type";
    static final String DO_FILTER_KEY = "doFilter";

    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle bundle;
      if (intent.getExtras() != null) {
        bundle = intent.getExtras();
      } else {
        bundle = new Bundle();
      }
      // Absent keys give 0, null, null and false respectively.
      int index = bundle.getInt(INDEX_KEY);
      String price_key = bundle.getString(PRICE_KEY);
      String filter_type = bundle.getString(FILTER_TYPE_KEY);
      boolean doFilter = bundle.getBoolean(DO_FILTER_KEY);
      onFilterReceived(index, price_key, filter_type, doFilter, context);
    }
  };

  /**
   * Each with* call stores one argument, a repeated call overwrites the same key, and build
   * attaches the accumulated Bundle to a new ProductFragment2.
   */
  public static class ProductFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ProductFragmentBuilder, ProductFragment> {
    @Override
    public ProductFragment build() {
      ProductFragment fragment = new ProductFragment2();
      fragment.setArguments(args);
      return fragment;
    }

    public ProductFragmentBuilder withIndex(int index) {
      args.putInt(ARG_INDEX, index);
      return this;
    }

    public ProductFragmentBuilder withCategoryId(int category_id) {
      args.putInt(ARG_CATEGORY_ID, category_id);
      return this;
    }

    public ProductFragmentBuilder withQuery(String query) {
      args.putString(ARG_QUERY, query);
      return this;
    }

    public ProductFragmentBuilder withTypeId(int type_id) {
      args.putInt(ARG_TYPE_ID, type_id);
      return this;
    }
  }
}
