/*
 * Extends ContactUsActivity to bind the activity_contactus layout's title, share image and the
 * name, email and comment inputs, and to hook the back and submit views to onBackClicked and
 * onSubmitClicked. onCreate makes this activity's notifier current for init_ and super.onCreate,
 * restores the previous notifier, then sets the layout, which fires onViewChanged and then
 * setupViews. ContactUsBuilder starts this class from a Context or Fragment.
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

public final class ContactUs_
    extends ContactUsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Backs putBean and getBean; one instance per class, with null returned for an absent class.
     */
    private final Map<Class<?>, Object> objectMap = new HashMap<>();
    /**
     * The notifier to which init_ registers this activity; setContentView dispatches onViewChanged
     * through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public ContactUs_() {
    }

    private void init_(Bundle savedInstanceState) {
        // Works only while onViewChangedNotifier_ is current, which onCreate arranges before
        // calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saving the prior notifier lets it be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so the inputs are bound after super.onCreate returns.
        setContentView(R.layout.activity_contactus);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every layout change rebinds the inputs and reruns setupViews.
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
        // Unchecked cast; null when no bean of this class is stored.
        return ((T) objectMap.get(clazz));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing id yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        shareImage = ((ImageView) finder.internalFindViewById(R.id.imgShare));
        titleText = ((TextView) finder.internalFindViewById(R.id.txtTitle));
        // Input fields are assigned even when missing from the layout, leaving them null.
        comments = ((EditText) finder.internalFindViewById(R.id.edtcomments));
        nameInput = ((EditText) finder.internalFindViewById(R.id.edtName));
        emailInput = ((EditText) finder.internalFindViewById(R.id.edtEmail));
        View view_imgBack = finder.internalFindViewById(R.id.imgBack);
        View view_txtSubmit = finder.internalFindViewById(R.id.txtSubmit);
        // The back listener is attached only if imgBack exists.
        if (view_imgBack!= null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClicked();
                }

            }
            );
        }
        // The submit listener is attached only if txtSubmit exists.
        if (view_txtSubmit!= null) {
            view_txtSubmit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmitClicked();
                }

            }
            );
        }
        // Runs after the three inputs are bound.
        setupViews();
    }

    public static ContactUs_.ContactUsBuilder createBuilder(Context context) {
        return new ContactUs_.ContactUsBuilder(context);
    }

    public static ContactUs_.ContactUsBuilder createFragmentBuilder(Fragment fragment) {
        return new ContactUs_.ContactUsBuilder(fragment);
    }

    public static class ContactUsBuilder
        extends ActivityIntentBuilder<ContactUs_.ContactUsBuilder>
    {

        private Fragment fragment;

        public ContactUsBuilder(Context context) {
            super(context, ContactUs_.class);
        }

        /**
         * The fragment's activity is the context; the fragment is kept so startForResult starts
         * from it.
         */
        public ContactUsBuilder(Fragment fragment) {
            super(fragment.getActivity(), ContactUs_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity first; otherwise an Activity context starts it for a
            // result, and any other context starts it with no request code.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
