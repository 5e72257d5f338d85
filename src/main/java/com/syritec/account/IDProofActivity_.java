/*
 * Extends IdProofActivity to bind the activity_idproof_detail layout: the title, share, ID and
 * place images, the name input and the upload and apply texts. Clicks route to onPermissionDenied
 * for the back image, onSubmitClick for apply, retryPickImage for the edit image and pickImage for
 * the capture area. onCreate makes this activity's notifier current for init_ and super.onCreate,
 * restores the previous notifier, then sets the layout, whose setContentView fires onViewChanged
 * and then setupViews. IdProofBuilder starts this class from a Context or Fragment.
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

public final class IDProofActivity_
    extends IdProofActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Backs putBean and getBean; one instance per class key, with null returned for an absent
     * class.
     */
    private final Map<Class<?>, Object> objectMap = new HashMap<>();
    /**
     * Current only during init_ and super.onCreate; each setContentView overload uses it to call
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public IDProofActivity_() {
    }

    private void init_(Bundle savedInstanceState) {
        // Works only while onViewChangedNotifier_ is current, which onCreate arranges before
        // calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, so views are bound and setupViews runs
        // only after super.onCreate.
        setContentView(R.layout.activity_idproof_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call rebinds all fields and attaches new click listeners.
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
        // A missing id gives null; a view of another type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fields are assigned even when their ids are missing, leaving them null for setupViews
        // and the handlers.
        shareImage = ((ImageView) finder.internalFindViewById(R.id.imgShare));
        titleText = ((TextView) finder.internalFindViewById(R.id.txtTitle));
        applyText = ((TextView) finder.internalFindViewById(R.id.txtApply));
        idImage = ((ImageView) finder.internalFindViewById(R.id.idImage));
        placeImage = ((ImageView) finder.internalFindViewById(R.id.imgPlace));
        nameInput = ((EditText) finder.internalFindViewById(R.id.idName));
        uploadText = ((TextView) finder.internalFindViewById(R.id.txtUpload));
        // These three views are only click targets, so they stay local.
        View view_imgBack = finder.internalFindViewById(R.id.imgBack);
        View view_editImage = finder.internalFindViewById(R.id.editImage);
        View view_llCaptureImage = finder.internalFindViewById(R.id.llCaptureImage);
        if (view_imgBack!= null) {
            view_imgBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The back image's click goes to onPermissionDenied.
                    onPermissionDenied();
                }

            }
            );
        }
        // applyText is both a kept field and the view that triggers onSubmitClick.
        if (applyText!= null) {
            applyText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmitClick();
                }

            }
            );
        }
        if (view_editImage!= null) {
            view_editImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    retryPickImage();
                }

            }
            );
        }
        // The capture area calls pickImage, and the edit image calls retryPickImage.
        if (view_llCaptureImage!= null) {
            view_llCaptureImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    pickImage();
                }

            }
            );
        }
        // Called once per setContentView, after all fields above are assigned.
        setupViews();
    }

    public static IDProofActivity_.IdProofBuilder createBuilder(Context context) {
        return new IDProofActivity_.IdProofBuilder(context);
    }

    public static IDProofActivity_.IdProofBuilder createFragmentBuilder(Fragment fragment) {
        return new IDProofActivity_.IdProofBuilder(fragment);
    }

    public static class IdProofBuilder
        extends ActivityIntentBuilder<IDProofActivity_.IdProofBuilder>
    {

        private Fragment fragment;

        public IdProofBuilder(Context context) {
            super(context, IDProofActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context, so the fragment must be attached; the
         * fragment is kept for startForResult.
         */
        public IdProofBuilder(Fragment fragment) {
            super(fragment.getActivity(), IDProofActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority, then an Activity context with the last options; any other
            // context uses startActivity, which returns no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // Wraps the builder's context, not the fragment.
            return new PostActivityStarter(context);
        }

    }

}
