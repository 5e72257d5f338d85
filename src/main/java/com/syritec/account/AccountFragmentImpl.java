/*
 * Concrete subclass of AccountFragment that supplies view lookup, click wiring and a simple bean
 * store. onCreate briefly installs this fragment's own OnViewChangedNotifier, so that
 * injectDependencies registers the fragment as a listener on it, and then restores the previous
 * notifier. onCreateView keeps the root view, inflating fragment_account when the parent returns
 * none. onViewCreated fires the notifier, which runs onViewChanged: it binds the three views,
 * attaches listeners to the four rows and finally calls setupViews. onDestroyView clears the root
 * and the bound view fields.
 */
package com.syritec.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountFragmentImpl extends AccountFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    /**
     * Per-instance notifier; onViewCreated fires it, and its only listener is this fragment.
     */
    private final OnViewChangedNotifier fragmentHelper = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; putting the same class again replaces the earlier instance.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap();

    private void injectDependencies(Bundle savedBundle) {
        // The static registration goes to whichever notifier is current, which onCreate has just
        // made fragmentHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> void putBean(Class<T> componentClass, T instance) {
        this.injectedObjects.put(componentClass, instance);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView and after onDestroyView, when rootView is unset.
        return this.rootView == null ? null : this.rootView.findViewById(viewId);
    }

    @Override
    public <T> T getBean(Class<T> spec) {
        // Unchecked cast by key; a class that was never put returns null.
        return (T) this.injectedObjects.get(spec);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.nameText = (TextView) viewFinder.internalFindViewById(R.id.txtName);
        this.pointsText = (TextView) viewFinder.internalFindViewById(R.id.txtPoint);
        this.profileImage = (ImageView) viewFinder.internalFindViewById(R.id.ivUserProfile);
        // Each row is null-checked, so a layout without a row just leaves that action unwired.
        View view_llaccount = viewFinder.internalFindViewById(R.id.llaccount);
        View view_llAddress = viewFinder.internalFindViewById(R.id.llAddress);
        View view_llPayment = viewFinder.internalFindViewById(R.id.llPayment);
        View view_llSetting = viewFinder.internalFindViewById(R.id.llSetting);
        if (view_llaccount != null) {
            view_llaccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountFragmentImpl.this.openAccountDetails();
                }
            });
        }
        if (view_llAddress != null) {
            view_llAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountFragmentImpl.this.openAddresses();
                }
            });
        }
        if (view_llPayment != null) {
            view_llPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountFragmentImpl.this.openPayments();
                }
            });
        }
        if (view_llSetting != null) {
            view_llSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountFragmentImpl.this.openSettings();
                }
            });
        }
        // Runs last so nameText, pointsText and profileImage are bound before setupViews calls
        // loadProfile.
        this.setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: swap in fragmentHelper, register, run the parent's onCreate, then
        // restore the previous notifier for other components.
        OnViewChangedNotifier previousFragmentHelper = OnViewChangedNotifier.replaceNotifier(this.fragmentHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousFragmentHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedBundle) {
        this.rootView = super.onCreateView(inflater, container, savedBundle);
        if (this.rootView == null) {
            // Fallback inflation when the parent class supplies no view.
            this.rootView = inflater.inflate(R.layout.fragment_account, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy; internalFindViewById returns null
        // until a new view is created.
        this.rootView = null;
        this.nameText = null;
        this.pointsText = null;
        this.profileImage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after the view exists, so internalFindViewById can resolve the ids in
        // onViewChanged.
        this.fragmentHelper.notifyViewChanged(this);
    }

    public static AccountFragmentBuilder newBuilder() {
        return new AccountFragmentBuilder();
    }

    public static class AccountFragmentBuilder extends FragmentBuilder<AccountFragmentBuilder, AccountFragment> {
        @Override
        public AccountFragment build() {
            // Builds the binding subclass and hands it the builder's accumulated arguments.
            AccountFragment fragment = new AccountFragmentImpl();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
