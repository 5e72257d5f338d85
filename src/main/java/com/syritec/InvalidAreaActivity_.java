/*
 * Fills InvalidAreaActivity's fields from the launch intent and from the inflated layout, then
 * hands control to its init. onCreate swaps in this activity's own notifier, registers the
 * activity with it and reads the extras, all before the parent's onCreate runs. It then restores
 * the previous notifier and sets the layout. From then on, every setContentView makes the notifier
 * call onViewChanged, which looks up the views, attaches the click handlers and calls init.
 * setIntent reads the extras again, so a later intent can overwrite them.
 */
package com.syritec;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of InvalidAreaActivity that fills the "code" and "isFromHome" extras and the title
 * views, and wires the clicks of activity_area_error: back, change address (retry), keep
 * browsing, and the delivery-zone and gift pages. Launch InvalidAreaActivity_ rather than
 * InvalidAreaActivity so this wiring runs.
 */
public final class InvalidAreaActivity_ extends InvalidAreaActivity implements HasViews, OnViewChangedListener {

    /**
     * Callers put these keys in the launching intent. "code" is read as a String and "isFromHome"
     * as a boolean, so a value of another type under either key makes the Bundle getter return its
     * default, null or false.
     */
    public final static String EXTRA_CODE = "code";
    public final static String EXTRA_FROM_HOME = "isFromHome";

    /**
     * This notifier belongs to this activity only; notifyViewChanged on it reaches the listener
     * registered in init_.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // This must run while injector is the current notifier (see onCreate). Otherwise the
        // activity would be registered with some other notifier, and its setContentView calls
        // would never reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Reads each extra only when its key is present, so a missing key keeps the field's value.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_CODE)) {
                errorCode = extras_.getString(EXTRA_CODE);
            }
            if (extras_.containsKey(EXTRA_FROM_HOME)) {
                fromHome = extras_.getBoolean(EXTRA_FROM_HOME);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a caller expecting the wrong view type only fails with
        // ClassCastException where the result is assigned.
        return ((T) (findViewById(id)));
    }

    /**
     * Runs after each setContentView. The click methods carry no ids, so they are wired to the
     * layout's views by what they do; init runs last so it sees the looked-up views.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        // The three title fields are assigned even when the id is missing from the layout, so init
        // can receive null for any of them.
        titleView = finder.internalFindViewById(R.id.txtTitle);
        title1View = finder.internalFindViewById(R.id.txtTitle1);
        title2View = finder.internalFindViewById(R.id.txtTitle2);
        View backView = finder.internalFindViewById(R.id.imgBack);
        View changeView = finder.internalFindViewById(R.id.txtChange);
        View keepBrowsingView = finder.internalFindViewById(R.id.txtKeepBrowsing);
        View deliveryZoneView = finder.internalFindViewById(R.id.txt_deliveryzone);
        View giftView = finder.internalFindViewById(R.id.txt_gift);
        // A listener is attached only if its view exists in the current layout; a missing id
        // silently leaves that action unwired.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvalidAreaActivity_.this.goBack();
                }
            });
        }
        if (changeView != null) {
            changeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvalidAreaActivity_.this.onRetryClicked();
                }
            });
        }
        if (keepBrowsingView != null) {
            keepBrowsingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvalidAreaActivity_.this.openMainActivity();
                }
            });
        }
        if (deliveryZoneView != null) {
            deliveryZoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delivery-zone view calls openTermsPage and the gift view calls
                    // openPrivacyPage; what each of those shows is decided in the parent.
                    InvalidAreaActivity_.this.openTermsPage();
                }
            });
        }
        if (giftView != null) {
            giftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvalidAreaActivity_.this.openPrivacyPage();
                }
            });
        }
        // init runs on every onViewChanged, so a second setContentView runs it again with freshly
        // looked-up views.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in injector first sends the registration in init_ to this activity's notifier.
        // The old notifier is put back right after the parent's onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        init_(savedInstanceState);
        // Extras are loaded before super.onCreate, so the parent's onCreate already sees errorCode
        // and fromHome.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after the swap is undone, and it still reaches onViewChanged because
        // this override notifies injector directly.
        setContentView(R.layout.activity_area_error);
    }

    @Override
    public void setContentView(int id) {
        super.setContentView(id);
        // Notifying after the parent has set the content means the views already exist when
        // onViewChanged looks them up.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // This reads the new intent because super.setIntent has already replaced it. Keys absent
        // from the new intent keep their old values.
        loadExtras();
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
}
