/*
 * Extends NotificationActivity with view binding and a launch builder. onCreate swaps in helper,
 * registers the activity on it, runs super.onCreate, restores the old notifier and sets the
 * notification layout. Each setContentView overload then fires helper. onViewChanged looks up the
 * share image, title and list, wires the back view to goBack and calls setupViews. No intent
 * extras are read.
 */
package com.syritec.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class NotificationActivity_ extends NotificationActivity
        implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Holds this activity as a listener from onCreate onward; every setContentView call notifies
     * it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentsByType = new HashMap<>();

    public static NotificationActivity_.NotificationActivityBuilder intentBuilder(Context context) {
        return new NotificationActivity_.NotificationActivityBuilder(context);
    }

    public static NotificationActivity_.NotificationActivityBuilder intentBuilder(Fragment supportFragment) {
        return new NotificationActivity_.NotificationActivityBuilder(supportFragment);
    }

    /**
     * A later put of the same type replaces the earlier one; getBean returns null for a type never
     * put.
     */
    public <T> void putBean(Class<T> type, T component) {
        this.componentsByType.put(type, component);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> type) {
        return (T) this.componentsByType.get(type);
    }

    public void onViewChanged(org.androidannotations.api.view.HasViews provider) {
        this.shareImage = (ImageView) provider.internalFindViewById(R.id.imgShare);
        this.titleView = (TextView) provider.internalFindViewById(R.id.txtTitle);
        this.notificationList = (RecyclerView) provider.internalFindViewById(R.id.rvNotification);
        // The back view is looked up only to attach the click handler and is not kept in a field;
        // if the layout lacks it, no handler is set.
        View view_back = provider.internalFindViewById(R.id.imgBack);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    NotificationActivity_.this.goBack();
                }
            });
        }

        // Runs after every lookup so setupViews can use the bound views; ids missing from the
        // layout leave their fields null.
        this.setupViews();
    }

    public void onCreate(Bundle savedInstanceState) {
        // helper must be the current notifier while initInjection registers, otherwise
        // onViewChanged would never be called; the previous one is restored before the layout is
        // set.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.helper);
        this.initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here triggers the binding, after super.onCreate has run.
        this.setContentView(R.layout.activity_notification);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.helper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.helper.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.helper.notifyViewChanged(this);
    }

    public static class NotificationActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<NotificationActivity_.NotificationActivityBuilder> {
        private Fragment fragment;

        public NotificationActivityBuilder(Context context) {
            super(context, NotificationActivity_.class);
        }

        public NotificationActivityBuilder(Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so results return to
            // it.
            super(fragment.getActivity(), NotificationActivity_.class);
            this.fragment = fragment;
        }

        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries the fragment first, then an activity context with the launch options, else a
            // plain start without a result.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                androidx.core.app.ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }
}
