/*
 * Binds PastOrderFragment's views through the AndroidAnnotations runtime API. onCreate installs
 * this object's own notifier while registering itself as its listener, onCreateView keeps the root
 * view, and onViewCreated fires the notifier, so onViewChanged looks up the three views by id and
 * then calls setupViews. onDestroyView clears the root and the view fields, so lookups return null
 * until the next view is created. A builder creates instances that carry fragment arguments.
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

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the layout's views and runs the fragment's view setup once they exist.
 */
public final class PastOrderFragmentInjected extends PastOrderFragment implements BeanHolder, HasViews, OnViewChangedListener {
  /**
   * Notifier that collects this fragment's view listener and is fired from onViewCreated.
   */
  private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();

  /**
   * Components stored by class through putBean and returned by getBean; a class that was never
   * stored yields null.
   */
  private final Map<Class<?>, Object> components = new HashMap<>();

  private View rootView;

  public static PastOrderFragmentInjected.PastOrderFragmentBuilder builder() {
      return new PastOrderFragmentInjected.PastOrderFragmentBuilder();
  }

  private void inject(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T component) {
      components.put(clazz, component);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
      // Lookups before onCreateView or after onDestroyView return null because there is no root
      // view.
      return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> clazz) {
      return (T) components.get(clazz);
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
      recyclerView = (RecyclerView) viewFinder.internalFindViewById(R.id.rvRecent);
      swipeRefreshLayout = (SwipeRefreshLayout) viewFinder.internalFindViewById(R.id.swipe_refresh_layout);
      emptyView = (TextView) viewFinder.internalFindViewById(R.id.txtNoData);
      setupViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
      // The previous notifier is restored after inject, so only registrations made during this
      // onCreate go to delegate.
      OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(delegate);
      inject(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);
      if (rootView == null) {
          // Inflates fragment_recentorder when the superclass supplies no view, without attaching
          // it to the container.
          rootView = inflater.inflate(R.layout.fragment_recentorder, container, false);
      }
      return rootView;
  }

  @Override
  public void onDestroyView() {
      super.onDestroyView();
      // Clearing these lets a late network reply see null views, which the swipe-layout and
      // empty-view checks in the parent handle.
      rootView = null;
        recyclerView = null;
        swipeRefreshLayout = null;
        emptyView = null;
    }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      delegate.notifyViewChanged(this);
  }

  /**
   * Builds a PastOrderFragmentInjected and attaches the arguments collected by FragmentBuilder.
   */
  public static class PastOrderFragmentBuilder extends FragmentBuilder<PastOrderFragmentInjected.PastOrderFragmentBuilder, PastOrderFragment> {
    @Override
    public PastOrderFragment build() {
      PastOrderFragment
      fragment = new PastOrderFragmentInjected();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
