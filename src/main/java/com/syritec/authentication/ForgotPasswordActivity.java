/*
 * Lets a user request a password reset by email, or by phone number with a country code.
 * onSubmitClicked runs validateInput through isInputValid, and only when that passes does
 * submitForgotPassword post the email, dialing code and number to the forgotPassword endpoint. A
 * reply with status 1 shows its message in a dialog whose OK button leaves the screen. Other
 * replies and failures show alerts through the inherited locationUtils.
 */
package com.syritec.authentication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hbb20.CountryCodePicker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_forgot_password)
public class ForgotPasswordActivity extends LocationBaseActivity {
    @ViewById(R.id.txtTitle)
    TextView titleView;
    @ViewById(R.id.edtEmail)
    EditText emailField;
    @ViewById(R.id.ccp)
    CountryCodePicker countryCodePicker;
    @ViewById(R.id.edtmobile)
    EditText mobileField;

    @Click
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Records the screen view, sets the title and hides the SalesIQ launcher on this screen.
     */
    @AfterViews
    void onViewReady() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("ForgotPasswordActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        titleView.setText(getString(R.string.forgot_your_password));
        countryCodePicker.getSelectedCountryCodeWithPlus();
        ZohoSalesIQ.showLauncher(false);
    }

    /**
     * Returns an empty string when the input is acceptable, otherwise the message to show. Email
     * takes priority: if it is filled, only its format is checked and the phone is ignored. The
     * phone is checked only when the email is blank; for example, a blank email and a phone "12"
     * that fails isValidPhone gives msg_invalid_phone.
     */
    private String validateInput() {
        String email = emailField.getText().toString().trim();
        boolean isEmpty = (email == null || emailField.getText().toString().trim().length() <= 0);
        boolean isMobileEmpty = (mobileField.getText().toString().trim() == null || mobileField.getText().toString().trim().length() <= 0);
        if (isEmpty && isMobileEmpty) {
            return getString(R.string.msg_enter_email_or_phone);
        } else {
            if (!isEmpty) {
                if (!AppUtils.isValidEmail(emailField)) {
                    return getString(R.string.msg_invalid_email);
                }
            } else if (!isMobileEmpty && !locationUtils.isValidPhone(mobileField.getText().toString().trim())) {
                return getString(R.string.msg_invalid_phone);
            }
        }
        return "";
    }

    /**
     * Shows any validation message as an alert and returns false, so nothing is sent.
     */
    private boolean isInputValid() {
        String msg = validateInput();
        if (msg != null && msg.length() > 0) {
            locationUtils.showSimpleAlert(msg);
            return false;
        }
        return true;
    }

    @Click
    void onSubmitClicked() {
        if (isInputValid()) {
            String code = countryCodePicker.getSelectedCountryCodeWithPlus();
            // substring(1) drops the leading plus, so "+44" is logged as "44"; the request itself
            // sends the code with the plus.
            locationUtils.logMessage("code is" + code.substring(1));
            submitForgotPassword();
        }
    }

    private void submitForgotPassword() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            // Email and phone are both sent whichever one was filled, so a blank field goes as an
            // empty string.
            params.put("vEmail", emailField.getText().toString().trim());
            params.put("iMobileExtension", countryCodePicker.getSelectedCountryCodeWithPlus());
            params.put("vContactNumber", mobileField.getText().toString().trim());

            locationUtils.showLoader();
            locationUtils.logMessage("<<callForgotPassword>>" + params);

            ApiClient.getService().forgotPassword(params).enqueue(new Callback<BaseModel>() {
                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {


                                // The dialog cannot be dismissed by back or an outside tap; its OK
                                // button closes it and then calls onBackPressed, which leaves the
                                // screen.
                                AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
                                builder.setTitle(getString(R.string.app_name))
                                        .setMessage(response.body().getMessage())
                                        .setCancelable(false)
                                        .setNegativeButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        onBackPressed();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();

                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            // A non-2xx reply's error body is parsed as a BaseModel for its
                            // message; if reading or parsing fails, it is only printed and no
                            // alert appears.
                            Gson gson = new GsonBuilder()

                                    .create();

                            BaseModel data = new BaseModel();

                            try {
                                data = gson.fromJson(response.errorBody().string(), BaseModel.class);

                                locationUtils.showSimpleAlert(data.getMessage());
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
}
