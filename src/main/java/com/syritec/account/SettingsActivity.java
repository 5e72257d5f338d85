/*
 * Shows account settings: a notification switch kept in sync with the server, the app version,
 * links to content pages, contact, sharing and the store, and logout. The switch's starting state
 * comes from the "tiNotification" extra. Toggling posts 1 for on or 2 for off, and the switch is
 * reverted if the request fails outright. Logout first clears cart values held on app and any
 * Facebook session, then calls the server. Only a success status wipes the stored credentials and
 * restarts at the splash screen in a fresh task.
 */
package com.syritec.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.SplashActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.SignUpResponse;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.layout_settings)
public class SettingsActivity extends LocationBaseActivity {

    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.txtTitle)
    TextView titleText;
    @ViewById(R.id.swNotification)
    Switch notificationSwitch;
    @ViewById(R.id.txtVersion)
    TextView versionText;
    @ViewById(R.id.txtInvite)
    TextView inviteText;
    /**
     * Only the string "1", compared case-insensitively, turns the switch on; any other value,
     * including null, leaves it off.
     */
    @Extra("tiNotification")
    String notificationStatus;

    /**
     * Sends the auth token with tiPlatformCode "1". If the call fails or returns another status,
     * the stored credentials are kept and only a message is shown.
     */
    private void logout() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> requestParams = AppUtils.createAuthParams();
            requestParams.put("tiPlatformCode", "1");
            requestParams.put("txAuthToken", app.getPreferences().getString("auth"));
            locationUtils.showProgress();
            // Only the key set is logged, so the token value does not appear in the log.
            locationUtils.log("<<callLogout>>" + requestParams.keySet());
            ApiClient.getService()
                    .logout(requestParams)
                    .enqueue(new retrofit2.Callback<SignUpResponse>() {
                        @Override
                        public void onFailure(retrofit2.Call<SignUpResponse> call, Throwable t) {
                            t.printStackTrace();
                            locationUtils.hideProgress();
                            locationUtils.showMessage(getString(R.string.msg_network_not_available));
                        }

                        @Override
                        public void onResponse(retrofit2.Call<SignUpResponse> call, retrofit2.Response<SignUpResponse> response) {
                            locationUtils.hideProgress();
                            if (response != null) {
                                if (response.isSuccessful()) {
                                    if (response.body().getResponseStatus() == 1) {
                                        // Clears the login flag and every stored identity value,
                                        // so later screens see a logged-out state.
                                        app.getPreferences().putBoolean("isLogin", false);
                                        app.getPreferences().putString("auth", "");
                                        app.getPreferences().putString("userId", "");
                                        app.getPreferences().putString("email", "");
                                        app.getPreferences().putString("name", "");
                                        app.getPreferences().putString("phone", "");
                                        Intent intent = new Intent(SettingsActivity.this, SplashActivity_.class);
                                        // NEW_TASK together with CLEAR_TASK removes every existing
                                        // activity in the task, this one included, so Back cannot
                                        // return to the logged-in screens.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        locationUtils.showMessage(response.body().getMessage());
                                    }
                                } else {
                                    // For HTTP error codes, the error body is parsed as a
                                    // BaseModel for its message; a read or parse failure only
                                    // prints the stack trace.
                                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                    BaseModel mc = new BaseModel();
                                    try {
                                        mc = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                        locationUtils.showMessage(mc.getMessage());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        } else {
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * status is 1 when the switch was turned on and 2 when it was turned off, as passed by
     * onNotificationToggle.
     */
    private void setNotification(int status) {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> requestParams = AppUtils.createAuthParams();
            requestParams.put("txAuthToken", app.getPreferences().getString("auth"));
            requestParams.put("iUserId", app.getPreferences().getString("userId"));
            requestParams.put("tiNotification", String.valueOf(status));
            locationUtils.showProgress();
            locationUtils.log("<<setNotification>>" + requestParams.keySet());
            ApiClient.getService()
                    .setNotification(requestParams)
                    .enqueue(new retrofit2.Callback<BaseModel>() {
                        @Override
                        public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                            t.printStackTrace();
                            locationUtils.hideProgress();
                            // Reverts the toggle on a network failure: status 1 unchecks the
                            // switch and status 2 checks it. A non-1 status or an HTTP error only
                            // shows a message and leaves the switch as toggled.
                            notificationSwitch.setChecked(status != 1);
                            locationUtils.showMessage(getString(R.string.msg_network_not_available));
                        }

                        @Override
                        public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                            locationUtils.hideProgress();
                            if (response != null) {
                                if (response.isSuccessful()) {
                                    // Both status branches show the server's message; the switch
                                    // is left as toggled either way.
                                    if (response.body().getResponseStatus() == 1) {
                                        locationUtils.showMessage(response.body().getMessage());
                                    } else {
                                        locationUtils.showMessage(response.body().getMessage());
                                    }
                                } else {
                                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                    BaseModel mc = new BaseModel();
                                    try {
                                        mc = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                        locationUtils.showMessage(mc.getMessage());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        } else {
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
        }
    }

    @Click
    void onBackClick() {
        onBackPressed();
    }

    @AfterViews
    void setupViews() {

        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("SettingsActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.settings));
        // Clears the label and the on and off texts so the switch shows with no text.
        notificationSwitch.setText(null);
        notificationSwitch.setTextOn(null);
        notificationSwitch.setTextOff(null);
        if (notificationStatus != null && notificationStatus.equalsIgnoreCase("1")) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }
        // The version name comes from this app's own package info. If the lookup throws, the
        // version text keeps its layout value.
        String version = "";
        try {
            PackageInfo pInfo = null;
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionText.setText(String.format("Version: %s", version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Click
    void onNotificationToggle() {
        // By the time the click handler runs, isChecked already holds the new state: checked sends
        // 1 and unchecked sends 2.
        if (notificationSwitch.isChecked()) {
            setNotification(1);
        } else {
            setNotification(2);
        }
    }

    @Click
    void openPageOne() {
        // Each content-page handler opens CMSActivity_ and differs only in the number passed as
        // the "page" extra, here 1.
        startActivity(new Intent(this, CMSActivity_.class).putExtra("page", 1));
    }

    @Click
    void openContactUs() {
        startActivity(new Intent(this, ContactUs_.class));
    }

    @Click
    void openPageSix() {
        startActivity(new Intent(this, CMSActivity_.class).putExtra("page", 6));
    }

    /**
     * Sends plain text through ACTION_SEND without a chooser, so the system resolves or asks for
     * the target app.
     */
    @Click
    void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Downlod this app from:");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Click
    void showLogoutDialog() {
        // Confirmation first; Cancel only dismisses, so nothing is reset unless OK is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.msg_logout))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // These resets happen before the server call, so they stay cleared even if
                        // logout then fails.
                        app.cartCount = 0;
                        app.totalAmount = 0.0;
                        app.cartId = "0";
                        // The Facebook session is signed out only when the stored flag says that
                        // was the login method, and the flag is reset with it.
                        if (app.getPreferences().getBoolean("isFBLogin")) {
                            LoginManager.getInstance().logOut();
                            app.getPreferences().putBoolean("isFBLogin", false);
                        }
                        logout();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Click
    void openPageThree() {
        startActivity(new Intent(this, CMSActivity_.class).putExtra("page", 3));
    }

    @Click
    void openPlayStore() {
        // Opens the store web address with ACTION_VIEW, so whichever browser or store app handles
        // it is used.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps"));
        startActivity(i);
    }

    @Click
    void openPageFive() {
        startActivity(new Intent(this, CMSActivity_.class).putExtra("page", 5));
    }

    @Click
    void openPageFour() {
        // Same pattern as the other content pages, with page extra 4.
        startActivity(new Intent(this, CMSActivity_.class).putExtra("page", 4));
    }
}
