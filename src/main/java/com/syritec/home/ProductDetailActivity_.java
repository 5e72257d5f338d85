/*
 * Binds the product detail screen's widgets and handlers onto ProductDetailActivity through the
 * AndroidAnnotations notifier. onCreate swaps in this activity's notifier, registers itself, reads
 * the "product_alias" extra, runs the superclass and restores the notifier, then sets
 * activity_productdetail. Every setContentView overload fires the notifier, and onViewChanged
 * binds the widgets, attaches click handlers and calls setupViews. setIntent re-reads the alias.
 * ProductDetailBuilder builds the launching intent from a context or a fragment.
 */
package com.syritec.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class ProductDetailActivity_ extends ProductDetailActivity implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Key shared by setProductAlias and readIntentExtras.
     */
    public static final String EXTRA_PRODUCT_ALIAS = "product_alias";
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> injectedObjects = new HashMap<>();

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Absent extras or an absent key leave productAlias unchanged.
        if (extras_ != null && extras_.containsKey(EXTRA_PRODUCT_ALIAS)) {
            productAlias = extras_.getString(EXTRA_PRODUCT_ALIAS);
        }
    }

    public static ProductDetailBuilder builder(Context context) {
        return new ProductDetailBuilder(context);
    }

    public static ProductDetailBuilder builder(Fragment fragment) {
        return new ProductDetailBuilder(fragment);
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        injectedObjects.put(type, instance);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        return (T) injectedObjects.get(type);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to the activity's findViewById, which finds nothing until content has been
        // set.
        return (T) super.findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        scrollView = (NestedScrollView) finder.internalFindViewById(R.id.nsMain);
        backImage = (ImageView) finder.internalFindViewById(R.id.imgBack);
        titleText = (TextView) finder.internalFindViewById(R.id.txtTitle);
        productImage = (ImageView) finder.internalFindViewById(R.id.imgProduct);
        qtyText = (TextView) finder.internalFindViewById(R.id.txtQty);
        nameText = (TextView) finder.internalFindViewById(R.id.txtName);
        descriptionText = (TextView) finder.internalFindViewById(R.id.txtDes);
        priceText = (TextView) finder.internalFindViewById(R.id.txtPrice);
        pricePerQtyText = (TextView) finder.internalFindViewById(R.id.txtPricePerQty);
        minusImage = (ImageView) finder.internalFindViewById(R.id.imgMinus);
        countText = (TextView) finder.internalFindViewById(R.id.txtCount);
        plusImage = (ImageView) finder.internalFindViewById(R.id.imgPlus);
        addToCartText = (TextView) finder.internalFindViewById(R.id.txtAddtoCart);
        categoryText = (TextView) finder.internalFindViewById(R.id.txtCatName);
        productList = (RecyclerView) finder.internalFindViewById(R.id.rvProduct);
        backText = (TextView) finder.internalFindViewById(R.id.txtBack);
        cartTotalLayout = (RelativeLayout) finder.internalFindViewById(R.id.rlCartTotal);
        cartText = (TextView) finder.internalFindViewById(R.id.txtCart);
        adCard = (MaterialCardView) finder.internalFindViewById(R.id.google_ad_card_2);
        adView = (UnifiedNativeAdView) finder.internalFindViewById(R.id.ad_view_2);
        // The share view is used only for its click listener, so it is kept in a local rather than
        // a field.
        View shareView = finder.internalFindViewById(R.id.imgShare);
        // Each listener is attached only if its view exists, so a layout without one of these ids
        // leaves that action unbound instead of throwing.
        if (backText != null) {
            backText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onBackTextClicked();
                }
            });
        }
        if (plusImage != null) {
            plusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onPlusClicked();
                }
            });
        }
        if (minusImage != null) {
            minusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onMinusClicked();
                }
            });
        }
        if (addToCartText != null) {
            addToCartText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onAddToCartClicked();
                }
            });
        }
        if (shareView != null) {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onShareClicked();
                }
            });
        }
        if (backImage != null) {
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailActivity_.this.onBackClicked();
                }
            });
        }
        // Runs after all fields and listeners are assigned, so setupViews can rely on them.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install injector, register and read extras, run the superclass onCreate, then restore
        // the previous notifier so other components are unaffected.
        org.androidannotations.api.view.OnViewChangedNotifier backup = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(backup);
        // Called after the notifier is restored; the override below fires injector itself, so
        // binding happens at the end of onCreate, after the superclass's onCreate has run.
        setContentView(R.layout.activity_productdetail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds all fields and listeners and calls setupViews again.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so productAlias follows the newest intent; if the new intent lacks the
        // key, the old alias stays.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static class ProductDetailBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductDetailBuilder> {
        /**
         * Null when the builder was made from a context; then results go to the context instead.
         */
        private Fragment fragment;

        public ProductDetailBuilder(Context context) {
            super(context, ProductDetailActivity_.class);
        }

        public ProductDetailBuilder(Fragment fragment) {
            // The intent is built against the fragment's host activity, while the fragment is kept
            // so it receives the result.
            super(fragment.getActivity(), ProductDetailActivity_.class);
            this.fragment = fragment;
        }

        public ProductDetailActivity_.ProductDetailBuilder setProductAlias(String productAlias) {
            // For example, setProductAlias("abc") puts "abc" under "product_alias", which
            // readIntentExtras copies into productAlias.
            return super.extra(EXTRA_PRODUCT_ALIAS, productAlias);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int flag) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, flag);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, flag, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
