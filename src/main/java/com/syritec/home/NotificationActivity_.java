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

/**
 * The same wiring as FilterActivity_, here for NotificationActivity: views, the back click and the
 * layout.
 */
public final class NotificationActivity_ extends NotificationActivity
        implements n.a.b.e.a, n.a.b.j.a, n.a.b.j.b {
    private final n.a.b.j.c_2 helper = new n.a.b.j.c_2();
    private final Map<Class<?>, Object> componentsByType = new HashMap<>();

    public static NotificationActivity_.NotificationActivityBuilder intentBuilder(Context context) {
        return new NotificationActivity_.NotificationActivityBuilder(context);
    }

    public static NotificationActivity_.NotificationActivityBuilder intentBuilder(Fragment supportFragment) {
        return new NotificationActivity_.NotificationActivityBuilder(supportFragment);
    }

    public <T> void a(Class<T> type, T component) {
        this.componentsByType.put(type, component);
    }

    private void initInjection(Bundle savedInstanceState) {
        // No extras are read for this screen.
        n.a.b.j.c_2.b(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T c(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T e(Class<T> type) {
        return (T) this.componentsByType.get(type);
    }

    public void m(n.a.b.j.a provider) {
        // These casts throw if the ids hold other view types. An id missing from the layout leaves
        // its field null.
        this.shareImage = (ImageView) provider.c(R.id.imgShare);
        this.titleView = (TextView) provider.c(R.id.txtTitle);
        this.notificationList = (RecyclerView) provider.c(R.id.rvNotification);
        // The back view is only needed for its click listener, so it stays local.
        View view_back = provider.c(R.id.imgBack);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    NotificationActivity_.this.goBack();
                }
            });
        }

        // Runs after every field above is assigned.
        this.setupViews();
    }

    public void onCreate(Bundle savedInstanceState) {
        // This helper is active only during super.onCreate. The previous one is restored
        // afterwards.
        n.a.b.j.c_2 previousInjector = n.a.b.j.c_2.c(this.helper);
        this.initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        n.a.b.j.c_2.c(previousInjector);
        // Set after super.onCreate, through the overrides below, so helper.a(this) follows the
        // layout.
        this.setContentView(R.layout.activity_notification);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.helper.a(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.helper.a(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.helper.a(this);
    }

    public static class NotificationActivityBuilder extends n.a.b.f.a<NotificationActivity_.NotificationActivityBuilder> {
        private Fragment fragment;

        public NotificationActivityBuilder(Context context) {
            super(context, NotificationActivity_.class);
        }

        public NotificationActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), NotificationActivity_.class);
            this.fragment = fragment;
        }

        /**
         * With a fragment, the result goes to the fragment. Otherwise only an Activity gets the
         * request code, and any other holder starts the screen without one.
         */
        public n.a.b.f.f_2 a(int requestCode) {
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.b, requestCode);
            } else if (this.a_4 instanceof Activity) {
                androidx.core.app.a.I((Activity) this.a_4, this.b, requestCode, this.c);
            } else {
                this.a_4.startActivity(this.b);
            }

            return new n.a.b.f.f_2(this.a_4);
        }
    }
}
