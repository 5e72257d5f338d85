/*
 * Screen shown when an area code is rejected: it displays the code from the "code" extra, hides
 * the ZohoSalesIQ launcher and sends the user onward. Retry sends guests who came from home back
 * to StartActivity_ as a fresh task and sends other guests back one screen. Logged-in users go to
 * DeliveryAddressActivity_ in change-address mode. Each route passes the code on. The isFromHome
 * extra also hides the two secondary titles.
 */
package com.syritec;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.account.CMSActivity_;
import com.syritec.mycart.DeliveryAddressActivity_;
import com.zoho.salesiqembed.ZohoSalesIQ;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_area_error)
public class InvalidAreaActivity extends LocationBaseActivity {

    @ViewById(R.id.txtTitle)
    TextView titleView;

    @ViewById(R.id.txtTitle1)
    TextView title1View;

    @ViewById(R.id.txtTitle2)
    TextView title2View;

    @Extra("code")
    String errorCode;

    /**
     * Defaults to false when the extra is absent; MainActivity's zip label passes true.
     */
    @Extra("isFromHome")
    boolean fromHome = false;

    @Click
    void goBack() {
        onBackPressed();
    }

    @AfterViews
    void init() {
        // app is assigned in LocationBaseActivity.onCreate; a screen view is reported before the
        // views are filled.
        Tracker t = app.getDefaultTracker();
        t.setScreenName("InvalidAreaActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());   // Send a screen view.

        titleView.setText(errorCode);
        ZohoSalesIQ.showLauncher(false);

        if (fromHome) {
            title1View.setVisibility(View.INVISIBLE);
            title2View.setVisibility(View.INVISIBLE);
        }
    }

    @Click
    void onRetryClicked() {
        if (!app.getPreferences().getBoolean("isLogin")) {
            if (fromHome) {
                // NEW_TASK together with CLEAR_TASK discards the current back stack, so
                // StartActivity_ becomes the root; finish() then ends this screen as well.
                startActivity(new Intent(InvalidAreaActivity.this, StartActivity_.class)
                        .putExtra("code", errorCode)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                onBackPressed();
            }
        } else {
            // Logged-in users get the address screen with the code and the from_Change_address
            // flag; this screen is finished so back does not return here.
            startActivity(new Intent(InvalidAreaActivity.this, DeliveryAddressActivity_.class)
                    .putExtra("code", errorCode)
                    .putExtra("from_Change_address", true));
            finish();
        }
    }

    @Click
    void openMainActivity() {
        // Clearing the task leaves MainActivity_ as the only activity.
        startActivity(new Intent(InvalidAreaActivity.this, MainActivity_.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Click
    void openTermsPage() {
        // Both links open CMSActivity_ and differ only in the page extra.
        startActivity(new Intent(InvalidAreaActivity.this, CMSActivity_.class)
                .putExtra("page", 101));
    }

    @Click
    void openPrivacyPage() {
        startActivity(new Intent(InvalidAreaActivity.this, CMSActivity_.class)
                .putExtra("page", 102));

    }

}
