/*
 * Extends CmsActivity so that each launch sets pageType from the intent's "page" extra and binds
 * the title, share and web views. onCreate injects the extra inside init_ before super.onCreate,
 * then sets the layout, and setContentView triggers onViewChanged, which binds views, hooks the
 * back image to onBackClicked and calls setupViews. setIntent injects the extras again for a
 * replaced intent. CmsBuilder.withPage writes the same key that injectExtras_ reads.
 */
package com.syritec.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/**
 * Binds activity_cms's views onto CmsActivity and copies the "page" int extra into the pageType field.
 */
public final class CMSActivity_
    extends CmsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Shared by withPage and injectExtras_; both must use this key for the page number to reach
     * pageType.
     */
    public final static String EXTRA_PAGE = "page";
    /**
     * Backs putBean and getBean; one instance per class key, with null for any class never put.
     */
    private final Map<Class<?>, Object> objectMap = new HashMap<>();
    /**
     * Made current only during init_ and super.onCreate; setContentView uses it to dispatch
     * onViewChanged to this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public CMSActivity_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * pageType changes only when the extras contain the key. Otherwise it keeps its current value,
     * which is the field default on first creation.
     */
    private void injectExtras_() {
        // getExtras returns null for an intent without extras, hence the check before reading.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_PAGE)) {
                // Bundle.getInt returns 0 when the value under "page" is not an int; withPage(2)
                // stores an int, so pageType becomes 2.
                pageType = extras_.getInt(EXTRA_PAGE);
            }
        }
    }

    /**
     * Re-reads extras whenever the intent is replaced, so pageType follows the newest intent. The
     * layout and setupViews are not rerun here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are injected inside init_, before super.onCreate, so the superclass's onCreate
        // already sees pageType.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, so setupViews runs with pageType and the views in place.
        setContentView(R.layout.activity_cms);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each layout set here rebinds the views and reruns setupViews with the current pageType.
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
        // Unchecked cast; null when no bean of this class has been put.
        return ((T) objectMap.get(clazz));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A missing id gives null; a view of another type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The three fields are assigned even if their ids are missing, leaving them null.
        shareImage = ((ImageView) finder.internalFindViewById(R.id.imgShare));
        titleText = ((TextView) finder.internalFindViewById(R.id.txtTitle));
        webView = ((WebView) finder.internalFindViewById(R.id.webview));
        View view_imgBack = finder.internalFindViewById(R.id.imgBack);
        // The listener is attached only if the layout contains imgBack.
        if (view_imgBack!= null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClicked();
                }

            }
            );
        }
        // Runs after the fields are bound; pageType was injected earlier in init_ or setIntent.
        setupViews();
    }

    public static CMSActivity_.CmsBuilder createBuilder(Context context) {
        return new CMSActivity_.CmsBuilder(context);
    }

    public static CMSActivity_.CmsBuilder createFragmentBuilder(Fragment fragment) {
        return new CMSActivity_.CmsBuilder(fragment);
    }

    public static class CmsBuilder
        extends ActivityIntentBuilder<CMSActivity_.CmsBuilder>
    {

        private Fragment fragment;

        public CmsBuilder(Context context) {
            super(context, CMSActivity_.class);
        }

        /**
         * The fragment's activity is the intent's context, and the fragment is kept so
         * startForResult can start from it.
         */
        public CmsBuilder(Fragment fragment) {
            super(fragment.getActivity(), CMSActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Example: createBuilder(ctx).withPage(2).startForResult(7) puts "page"=2 in the intent,
         * and the new activity's injectExtras_ sets pageType to 2.
         */
        public CMSActivity_.CmsBuilder withPage(int page) {
            return super.extra(EXTRA_PAGE, page);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity first; otherwise an Activity context starts it for a
            // result, and any other context uses startActivity with no request code.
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
