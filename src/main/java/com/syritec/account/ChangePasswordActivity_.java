/*
 * Extends ChangePasswordActivity to bind the activity_change_password layout: the title, share
 * image and the current, new and confirm password inputs. Three click targets call onBackClicked,
 * onSubmitClicked and openForgotPassword. onCreate makes this activity's notifier current for
 * init_ and super.onCreate, restores the previous one, then sets the layout, whose setContentView
 * fires onViewChanged and setupViews. ChangePasswordBuilder starts this class from a Context or
 * Fragment.
 */
package com.syritec.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.syritec.R;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class ChangePasswordActivity_
    extends ChangePasswordActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Backs putBean and getBean; a later put for the same class replaces the earlier instance.
     */
    private final Map<Class<?>, Object> objectMap = new HashMap<>();
    /**
     * Current only during init_ and super.onCreate; each setContentView overload uses it to call
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public ChangePasswordActivity_() {
    }

    /**
     * Called while onViewChangedNotifier_ is current, so the static register call attaches this
     * activity to its own notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after restoring the notifier triggers onViewChanged, so the input
        // fields are bound only after super.onCreate has run.
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every call rebinds the fields and reattaches the click listeners.
        super.setContentView(layoutResID);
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
    public <T> void putBean(Class<T> clazz, T instance) {
        objectMap.put(clazz, instance);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return ((T) objectMap.get(clazz));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing id gives null; a wrong view type fails where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The password fields are assigned even when their ids are absent, leaving them null for
        // setupViews and the click handlers.
        shareImage = ((ImageView) finder.internalFindViewById(R.id.imgShare));
        titleText = ((TextView) finder.internalFindViewById(R.id.txtTitle));
        currentPassword = ((EditText) finder.internalFindViewById(R.id.edtCurrent));
        newPassword = ((EditText) finder.internalFindViewById(R.id.edtNewPass));
        confirmPassword = ((EditText) finder.internalFindViewById(R.id.edtConfirm));
        // Views used only for clicks stay local instead of being kept as fields.
        View view_imgBack = finder.internalFindViewById(R.id.imgBack);
        View view_txtUpdate = finder.internalFindViewById(R.id.txtUpdate);
        View view_txtForgot = finder.internalFindViewById(R.id.txtForgot);
        if (view_imgBack!= null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClicked();
                }

            }
            );
        }
        // Each listener is attached only when its view exists in the layout.
        if (view_txtUpdate!= null) {
            view_txtUpdate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmitClicked();
                }

            }
            );
        }
        if (view_txtForgot!= null) {
            view_txtForgot.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openForgotPassword();
                }

            }
            );
        }
        // Runs once per setContentView call, after all fields above are set.
        setupViews();
    }

    /**
     * Starting point for opening this screen from a Context.
     */
    public static ChangePasswordActivity_.ChangePasswordBuilder createBuilder(Context context) {
        return new ChangePasswordActivity_.ChangePasswordBuilder(context);
    }

    public static ChangePasswordActivity_.ChangePasswordBuilder createFragmentBuilder(Fragment fragment) {
        return new ChangePasswordActivity_.ChangePasswordBuilder(fragment);
    }

    public static class ChangePasswordBuilder
        extends ActivityIntentBuilder<ChangePasswordActivity_.ChangePasswordBuilder>
    {

        private Fragment fragment;

        public ChangePasswordBuilder(Context context) {
            super(context, ChangePasswordActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, and the fragment is kept for
         * startForResult.
         */
        public ChangePasswordBuilder(Fragment fragment) {
            super(fragment.getActivity(), ChangePasswordActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts first, then an Activity context with the last options; another
            // context falls back to startActivity, which delivers no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
