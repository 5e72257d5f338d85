/*
 * Extends AccountDetailActivity to bind the activity_accountdetail layout's views and click
 * handlers to the superclass's fields and methods, and to react to local "updateIdProof"
 * broadcasts. onCreate makes this activity's notifier current and registers the activity and the
 * broadcast receiver in init_. It then runs the superclass onCreate, restores the previous
 * notifier and sets the layout. Each setContentView overload then fires onViewChanged, which looks
 * up the views, attaches click listeners and ends with setupViews. The receiver registered in
 * onCreate is removed in onDestroy. AccountDetailBuilder builds intents that start this class from
 * a Context or a Fragment.
 */
package com.syritec.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syritec.R;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class AccountDetailActivity_ extends com.syritec.account.AccountDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Storage behind putBean and getBean, keyed by class: a second put for the same class replaces
     * the first, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> objectMap = new HashMap<>();
    /**
     * Owned by this activity; it is the current notifier only while init_ and super.onCreate run,
     * and setContentView uses it to dispatch onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the one action "updateIdProof", added in init_ just before the receiver is registered
     * with it.
     */
    private final IntentFilter updateReceiver_intentFilter = new IntentFilter();
    /**
     * A local broadcast with action "updateIdProof" calls onIdProofUpdated with the receiver's
     * context. The intent's extras are not read.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            AccountDetailActivity_.this.onIdProofUpdated(context);
        }

    }
    ;
    public AccountDetailActivity_() {

    }

    /**
     * Runs while onViewChangedNotifier_ is current, so the static registerOnViewChangedListener
     * call attaches this activity to its own notifier rather than to another one.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        updateReceiver_intentFilter.addAction("updateIdProof");
        // The matching unregister is in onDestroy; the receiver is live from onCreate until then.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, updateReceiver_intentFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // super.onCreate has run and other activities' notifiers are left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored, and setContentView fires
        // onViewChanged, so setupViews runs last in onCreate, after the superclass's onCreate.
        setContentView(R.layout.activity_accountdetail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call rebinds all fields and attaches fresh listeners, so setting the content view
        // again also reruns setupViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching onIdProofUpdated
        // during teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T instance) {
        objectMap.put(clazz, instance);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast of the stored instance; returns null when nothing was put for this class.
        return ((T) objectMap.get(clazz));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to the caller's view type, so a view of another type fails with
        // ClassCastException where the result is assigned, and a missing id gives null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fields are assigned even when their id is absent from the layout, leaving them null;
        // listeners below are attached only to views that were found.
        shareImage = ((ImageView) finder.internalFindViewById(R.id.imgShare));
        licenseImage = ((ImageView) finder.internalFindViewById(R.id.imgDriverLic));
        titleText = ((TextView) finder.internalFindViewById(R.id.txtTitle));
        applyText = ((TextView) finder.internalFindViewById(R.id.txtApply));
        licNameText = ((TextView) finder.internalFindViewById(R.id.tvlicName));
        userImage = ((ImageView) finder.internalFindViewById(R.id.imgUser));
        firstNameEdit = ((EditText) finder.internalFindViewById(R.id.edtfname));
        lastNameEdit = ((EditText) finder.internalFindViewById(R.id.edtlname));
        emailEdit = ((EditText) finder.internalFindViewById(R.id.edtEmail));
        mobileEdit = ((EditText) finder.internalFindViewById(R.id.edtmobile));
        birthdateText = ((TextView) finder.internalFindViewById(R.id.edtBirthdate));
        idProofLayout = ((LinearLayout) finder.internalFindViewById(R.id.llEditIdProof));
        addIdProofText = ((TextView) finder.internalFindViewById(R.id.txtAddIdProof));
        editNumberText = ((TextView) finder.internalFindViewById(R.id.txtEditNumber));
        changePassLayout = ((LinearLayout) finder.internalFindViewById(R.id.llChangePass));
        // These four views are only click targets, so they stay local instead of being kept as
        // fields.
        View view_txtEdit = finder.internalFindViewById(R.id.txtEdit);
        View view_txtChangePass = finder.internalFindViewById(R.id.txtChangePass);
        View view_imgBack = finder.internalFindViewById(R.id.imgBack);
        View view_txtAddphoto = finder.internalFindViewById(R.id.txtAddphoto);
        if (view_txtEdit!= null) {
            view_txtEdit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openIdProofEdit();
                }

            }
            );
        }
        if (view_txtChangePass!= null) {
            view_txtChangePass.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openChangePassword();
                }

            }
            );
        }
        // applyText is both a kept field and the click target that calls onSaveClick.
        if (applyText!= null) {
            applyText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSaveClick();
                }

            }
            );
        }
        if (view_imgBack!= null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The back image's click goes to logout.
                    logout();
                }

            }
            );
        }
        if (view_txtAddphoto!= null) {
            view_txtAddphoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onPickImageClick();
                }

            }
            );
        }
        if (addIdProofText!= null) {
            addIdProofText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openIdProof();
                }

            }
            );
        }
        if (editNumberText!= null) {
            editNumberText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openMobileVerification();
                }

            }
            );
        }
        if (birthdateText!= null) {
            birthdateText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showDatePicker();
                }

            }
            );
        }
        // Called after every field above is assigned, so setupViews can use them; it runs once per
        // setContentView call.
        setupViews();
    }

    /**
     * Entry point for starting this activity from a Context; the returned builder targets
     * AccountDetailActivity_.
     */
    public static AccountDetailActivity_.AccountDetailBuilder createBuilder(Context context) {
        return new AccountDetailActivity_.AccountDetailBuilder(context);
    }

    /**
     * Uses the fragment's activity as the context and keeps the fragment so results return to it.
     */
    public static AccountDetailActivity_.AccountDetailBuilder createFragmentBuilder(Fragment fragment) {
        return new AccountDetailActivity_.AccountDetailBuilder(fragment);
    }

    public static class AccountDetailBuilder
        extends ActivityIntentBuilder<AccountDetailActivity_.AccountDetailBuilder>
    {

        /**
         * Null when built from a Context; startForResult uses it to pick which component starts
         * the activity.
         */
        private Fragment fragment;

        public AccountDetailBuilder(Context context) {
            super(context, AccountDetailActivity_.class);
        }

        public AccountDetailBuilder(Fragment fragment) {
            // fragment.getActivity() becomes the builder's context, so the fragment must already
            // be attached when this runs.
            super(fragment.getActivity(), AccountDetailActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority; an Activity context starts for a result with the last
            // options; any other context uses startActivity, which carries no request code, so no
            // result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // The returned starter wraps the builder's context, not the fragment.
            return new PostActivityStarter(context);
        }

    }

}
