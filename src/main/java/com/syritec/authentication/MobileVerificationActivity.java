/*
 * Lets the user enter or edit a phone number with a country code, send it to the server, and then
 * submit a verification code together with the local cart contents. setupViews fills the fields
 * from intent extras and chooses between two modes. In editing mode the number can be changed. In
 * locked mode the number is fixed and a 60-second countdown runs before a resend is allowed;
 * setEditing switches between the two. changeMobile, resendOtp and verifyOtp each read the auth
 * token from preferences and handle the loader and alerts in the same way. After a successful
 * verification the activity either returns the number to its caller or saves the login state and
 * opens the main screen.
 */
package com.syritec.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hbb20.CountryCodePicker;
import com.robinhood.ticker.TickerView;
import com.syritec.LocationBaseActivity;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.data.ProductRepository;
import com.syritec.model.BaseModel;
import com.syritec.model.LoginModel;
import com.syritec.model.ProductModel;
import com.syritec.model.SignUpResponse;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_mobile_verification)
public class MobileVerificationActivity extends LocationBaseActivity {

    @ViewById(R.id.txtTitle)
    TextView titleText;

    @ViewById(R.id.imgBack)
    ImageView backImage;

    @ViewById(R.id.txtEdit)
    TextView editLink;

    @ViewById(R.id.edtmobile)
    EditText mobileInput;

    @ViewById(R.id.edtPin)
    EditText pinInput;

    @ViewById(R.id.ccp)
    CountryCodePicker countryPicker;

    /**
     * Intent extra chosen by the caller; if true the screen opens with the number field editable,
     * otherwise it opens locked with the countdown already running.
     */
    @Extra("isEdit")
    boolean isEdit;

    @ViewById(R.id.tcTimer)
    TickerView timerTicker;

    @ViewById(R.id.pbTimer)
    ProgressBar timerProgress;

    @ViewById(R.id.txtResend)
    TextView resendText;

    @ViewById(R.id.llTimer)
    LinearLayout timerLayout;

    /**
     * Only one countdown is kept; startResendTimer cancels the old one before creating a new one,
     * so two timers never write to the ticker at once.
     */
    private CountDownTimer resendTimer;
    /**
     * Actual current mode, set only by setEditing; onSendClick and the timer's onFinish read it to
     * decide what to do.
     */
    private boolean editing;
    private static final char nullChar = '\0';
    /**
     * Filled from the serializable "data" extra; when present, its number and extension override
     * any values set from the "code" and "number" extras.
     */
    private LoginModel loginData;
    /**
     * Snapshot of the locally stored cart, refilled by loadCart; verifyOtp sends it to the server
     * and removes its items locally after success.
     */
    private ArrayList<ProductModel> cartItems = new ArrayList<>();
    /**
     * Copied from the "isFBUser" extra and used only after verification, to set the extra login
     * flag in preferences.
     */
    private boolean isFbUser = false;

    // Character list for the ticker: '0'..'9' plus ':' and ';'
    public static char[] createDigitChars () {
        // Index 0 is set to '0' directly, and index i gets character code i + 48. So index 1 gives
        // '1' (49), index 9 gives '9' (57), index 10 gives ':' (58) and index 11 gives ';' (59).
        char[] charList = new char[12];
        charList[0] = '0';
        for (int i = 1; i < charList.length; i++) {
            charList[i] = (char) (i + 48);
        }
        return charList;
    }

    /**
     * Sending checks only the number, while verifying checks the number and the PIN. Both helpers
     * return "" when the input is fine, so only a non-empty message is shown as an alert and
     * blocks the request.
     */
    private boolean validateInput(boolean isSend) {
        String error;
        if (isSend) {
            error = mobileError();
        } else {
            error = pinError();
        }
        if (error != null && error.length() > 0) {
            locationUtils.showSimpleAlert(error);
            return false;
        }
        return true;
    }


    private String mobileError() {
        // An empty or whitespace-only field gives the "enter mobile" message. A non-empty value
        // that locationUtils.isValidPhone rejects gives the "invalid phone" message.
        if (mobileInput.getText().toString().trim() != null && mobileInput.getText().toString().trim().length() > 0) {
            if (!locationUtils.isValidPhone(mobileInput.getText().toString().trim())) {
                return getString(R.string.msg_invalid_phone);
            }
        } else {
            return getString(R.string.msg_enter_mobile);
        }
        return "";
    }

    private String pinError() {
        // The number is checked again before the PIN, so verification is refused while the number
        // field is empty or invalid, even though verifyOtp itself sends only the PIN.
        if (mobileInput.getText().toString().trim() != null && mobileInput.getText().toString().trim().length() > 0) {
            if (!locationUtils.isValidPhone(mobileInput.getText().toString().trim())) {
                return getString(R.string.msg_invalid_phone);
            }
            else if (pinInput.getText().toString().trim()==null || pinInput.getText().toString().trim().length() ==0) {
                return getString(R.string.msg_enter_pin);
            }
        } else {
            return getString(R.string.msg_enter_mobile);
        }
        return "";
    }

    @AfterViews
    void setupViews() {

        Tracker t = app.getDefaultTracker();
        t.setScreenName("MobileVerificationActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        // The "code" extra must hold a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise. The "number" extra is read only when "code" is present.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("data")) {
                loginData = (LoginModel) extras.getSerializable("data");
            }
            if (extras.containsKey("code")) {
                mobileInput.setText(extras.getString("number"));
                countryPicker.setCountryForPhoneCode(Integer.parseInt(extras.getString("code")));
            }
            if(extras.containsKey("isFBUser")){
                isFbUser = extras.getBoolean("isFBUser");
            }
        }
        // The ticker gets the characters it may animate between, which covers every digit and the
        // ':' used in "mm:ss".
        timerTicker.setCharacterLists(String.valueOf(MobileVerificationActivity.createDigitChars()));
        backImage.setVisibility(View.GONE);
        titleText.setText(getString(R.string.mobile_verification));

        countryPicker.getSelectedCountryCodeWithPlus();
        // The country picker starts locked; setEditing(true) unlocks it again together with the
        // number field.
        countryPicker.setCcpClickable(false);
        ZohoSalesIQ.showLauncher(false);
        // Loads the cart right away so that cartItems can be filled before the user presses
        // verify.
        loadCart();


        // Calling setEditing(false) here also starts the resend countdown, so the resend button
        // stays disabled for the first 60 seconds.
        if (isEdit) {
            setEditing(true);
        } else {
            setEditing(false);
        }

        // Runs after the extras block and so takes precedence over the "code"/"number" values.
        // getMobileExtension must be numeric for parseInt to succeed.
        if (loginData != null) {
            mobileInput.setText(loginData.getContactNumber());
            countryPicker.setCountryForPhoneCode(Integer.parseInt(loginData.getMobileExtension()));
        }
    }

    @Click
    void onSendClick() {
        // Pressing once only unlocks the number field. Pressing again while editing validates the
        // number and sends it through changeMobile.
        if (!editing) {
            setEditing(true);
        } else {
            if (validateInput(true)) {
                locationUtils.hideKeyboard(this);
                changeMobile();
            }
        }
    }

    @Click
    void onResendClick() {
        locationUtils.hideKeyboard(this);
        resendOtp();
    }

    @Click
    void onVerifyClick() {
        locationUtils.hideKeyboard(this);
        if (validateInput(false)) {
            verifyOtp();
        }
    }

    /**
     * Editing mode enables the picker and the field, hides the countdown and disables resend. It
     * does not cancel a running timer, so onFinish checks editing before enabling resend. Locked
     * mode disables both controls, moves focus to the PIN and restarts the countdown.
     */
    private void setEditing(boolean isEditing) {
        if (isEditing) {
            editing = true;
            countryPicker.setCcpClickable(true);
            mobileInput.setEnabled(true);
            mobileInput.requestFocus();
            editLink.setText(R.string.send_pin);
            timerLayout.setVisibility(View.GONE);
            timerProgress.setProgress(0);
            resendText.setEnabled(false);
            resendText.setBackgroundResource(R.drawable.disable_box);

        } else {
            editing = false;
            countryPicker.setCcpClickable(false);
            mobileInput.setEnabled(false);
            editLink.requestFocus();
            mobileInput.clearFocus();
            editLink.setText(R.string.send_pin);
            pinInput.requestFocus();
            timerLayout.setVisibility(View.VISIBLE);

            startResendTimer();
        }
    }

    /**
     * Length of the resend countdown in seconds. It is also the progress bar maximum, so the bar
     * shows the remaining seconds out of this total.
     */
    int timerSeconds = 60;

    private void startResendTimer() {

        timerLayout.setVisibility(View.VISIBLE);

        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendText.setEnabled(false);
        resendText.setBackgroundResource(R.drawable.disable_box);
        timerProgress.setProgress(0);
        // The maximum is set before the timer starts, so the first onTick, which reports about 60
        // seconds, fills the bar.
        timerProgress.setMax(timerSeconds);

        // Counts down timerSeconds * 1000 = 60000 ms and calls onTick about once per second.
        resendTimer = new CountDownTimer(timerSeconds * 1000, 1000) {
            @Override
            public void onFinish() {
                timerTicker.setText(String.format("%02d:%02d", 0, 0));
                timerProgress.setProgress(0);
                timerLayout.setVisibility(View.GONE);
                // Resend is enabled only in locked mode. If the user switched to editing during
                // the countdown, the button stays disabled until a new number is sent.
                if (!editing) {
                    resendText.setEnabled(true);
                    resendText.setBackgroundResource(R.drawable.transperent_box);
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the whole seconds left, for example 45300 ms gives 45. This makes
                // the bar shrink from the maximum toward zero.
                timerProgress.setProgress((int) (millisUntilFinished / 1000));
                // The text is formatted as minutes and the seconds left over in the current
                // minute. For example, 45300 ms gives 0 minutes and 45 seconds, shown as "00:45".
                timerTicker.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
        }.start();
    }

    /**
     * Sends the selected country code with its plus sign and the trimmed number. A reply with
     * status 1 shows the server message and locks the screen through setEditing(false), which
     * restarts the countdown. Any other status only shows the message.
     */
    private void changeMobile() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> param = AppUtils.createAuthParams();
            param.put("iMobileExtension", String.valueOf(countryPicker.getSelectedCountryCodeWithPlus()));
            param.put("vContactNumber", mobileInput.getText().toString().trim());
            param.put("txAuthToken", app.getPreferences().getString("auth"));

            locationUtils.showLoader();
            // Keep the auth token out of the log
            HashMap<String, String> logParam = new HashMap<>(param);
            logParam.remove("txAuthToken");
            locationUtils.logMessage("<<callChangeMobile>>" + logParam);
            ApiClient.getService().changeMobile(param).enqueue(new retrofit2.Callback<SignUpResponse>() {
                @Override
                public void onFailure(retrofit2.Call<SignUpResponse> call, Throwable t) {
                    // A network failure closes the loader and shows a network message.
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(retrofit2.Call<SignUpResponse> call, retrofit2.Response<SignUpResponse> response) {
                    locationUtils.dismissLoaderDialog();
                    // A non-2xx reply is parsed from its error body as a BaseModel so that its
                    // message can be shown. If that parsing fails, the exception is only printed
                    // and the user sees no alert.
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                //Success
                                locationUtils.showSimpleAlert(response.body().getMessage());
                                setEditing(false);
                            } else {
                                //Failed
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel mError = new BaseModel();
                            try {
                                mError = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(mError.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Resends using the current number and country code. On status 1 it restarts the countdown,
     * which disables the resend button again for another 60 seconds.
     */
    private void resendOtp() {


        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> param = AppUtils.createAuthParams();
            param.put("txAuthToken", app.getPreferences().getString("auth"));
            param.put("iMobileExtension", String.valueOf(countryPicker.getSelectedCountryCodeWithPlus()));
            param.put("vContactNumber", mobileInput.getText().toString());

            locationUtils.showLoader();
            // Keep the auth token out of the log
            HashMap<String, String> logParam = new HashMap<>(param);
            logParam.remove("txAuthToken");
            locationUtils.logMessage("<<callResendOTP>>" + logParam);
            ApiClient.getService().resendOtp(param).enqueue(new retrofit2.Callback<BaseModel>() {
                @Override
                public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                //Success
                                locationUtils.showSimpleAlert(response.body().getMessage());
                                startResendTimer();
                            } else {
                                //Failed
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel mError = new BaseModel();
                            try {
                                mError = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(mError.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }


    /**
     * Sends the trimmed PIN and the cart, but not the phone number. The cart is sent as a JSON
     * array string of objects with iProductId, iQuantity and price. An empty cart is sent as an
     * empty string, not as "[]".
     */
    private void verifyOtp() {

        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> param = AppUtils.createAuthParams();
            param.put("vVerificationcode", pinInput.getText().toString().trim());
            param.put("txAuthToken", app.getPreferences().getString("auth"));

            if (cartItems != null && cartItems.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < cartItems.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    // A JSONException on one item skips only that item, and the remaining items
                    // are still added.
                    try {
                        jsonObject.put("iProductId", cartItems.get(i).getProductId());
                        jsonObject.put("iQuantity", cartItems.get(i).getDbQuantity());
                        jsonObject.put("price", cartItems.get(i).getPrice());

                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                param.put("cart_items", jsonArray.toString());
            } else {
                param.put("cart_items", "");
            }

            locationUtils.showLoader();
            // Keep the auth token out of the log
            HashMap<String, String> logParam = new HashMap<>(param);
            logParam.remove("txAuthToken");
            locationUtils.logMessage("<<callVerifyOTP>>" + logParam);
            ApiClient.getService().verifyOtp(param).enqueue(new retrofit2.Callback<SignUpResponse>() {
                @Override
                public void onFailure(retrofit2.Call<SignUpResponse> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(retrofit2.Call<SignUpResponse> call, final retrofit2.Response<SignUpResponse> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                //Success

                                Bundle extras = getIntent().getExtras();
                                if (extras != null) {
                                    if (extras.containsKey("code")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("number", mobileInput.getText().toString());
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                        return;
                                    }
                                }
                                    // Removes the items that were just sent from the local cart
                                    // store before confirming, which leaves cartItems itself
                                    // unchanged.
                                    for (int i = 0; i < cartItems.size(); i++) {
                                        getAppComponent().remove(cartItems.get(i));
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MobileVerificationActivity.this, R.style.AlertDialogCustom);
                                    // The dialog cannot be cancelled, so the login state is saved
                                    // only when the user presses OK.
                                    builder.setTitle(getString(R.string.app_name))
                                            .setMessage(response.body().getMessage())
                                            .setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    if(isFbUser) {
                                                        app.getPreferences().putBoolean("isFBLogin", true);
                                                    }
                                                    app.getPreferences().putBoolean("isLogin", true);
                                                    // Replaces the stored auth token with the one from
                                                    // the verification reply, so later requests use the
                                                    // new token.
                                                    app.getPreferences().putString("auth", response.body().getLogin().getAuthToken());
                                                    app.getPreferences().putString("userId", String.valueOf(response.body().getLogin().getUserId()));
                                                    // NEW_TASK together with CLEAR_TASK clears the back
                                                    // stack, so the user cannot go back to this screen;
                                                    // isProfile is passed to the main screen.
                                                    startActivity(new Intent(MobileVerificationActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isProfile", true));
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();

                            } else {
                                //Failed
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel mError = new BaseModel();
                            try {
                                mError = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(mError.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * The callback replaces the list contents rather than appending, so several calls leave a
     * single copy of the stored cart.
     */
    private void loadCart() {
        getAppComponent().loadAll(new ProductRepository.ProductListCallback() {
            @Override
            public void onResult(List<ProductModel> list) {
                cartItems.clear();
                cartItems.addAll(list);
            }
        });
    }
}
