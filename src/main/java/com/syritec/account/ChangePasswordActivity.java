/*
 * Lets the signed-in user change their password. onSubmitClicked hides the keyboard and runs
 * validatePasswords, which shows the first message returned by getPasswordError. Only when there
 * is none does submitPasswordChange send the trimmed current, new and confirm values, together
 * with the auth params and the stored auth token, to changePassword. On status 1 the fields are
 * cleared and a non-cancelable dialog shows the server message; pressing OK leaves the screen.
 * Other outcomes show a server or retry message and keep the form as it is.
 */
package com.syritec.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.authentication.ForgotPasswordActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_change_password)
public class ChangePasswordActivity extends LocationBaseActivity {

    @ViewById(R.id.edtNewPass)
    EditText newPassword;
    @ViewById(R.id.edtCurrent)
    EditText currentPassword;
    @ViewById(R.id.edtConfirm)
    EditText confirmPassword;
    /**
     * Hidden in setupViews, since this screen has no share action.
     */
    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.txtTitle)
    TextView titleText;

    @Click
    void onBackClicked() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        locationUtils.hideKeyboard(this);
        onBackPressed();
    }

    @AfterViews
    void setupViews() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("ChangePasswordActivity");
        mTracker.send(new ScreenViewBuilder().build());

        // Hides the SalesIQ launcher while this screen is shown.
        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.GONE);

        titleText.setText(R.string.change_password);
        // Puts the cursor in the first field validated by getPasswordError.
        currentPassword.requestFocus();
    }

    /*
     * On forgot password, action: Open forgot password page
     * */
    @Click
    void openForgotPassword() {
        // Opens the separate reset flow for users who do not know their current password.
        startActivity(new Intent(this, ForgotPasswordActivity_.class));
    }

    /**
     * on submit clicked, action: validate password and call api if passed
     */
    @Click
    void onSubmitClicked() {
        //hide the keyboard
        locationUtils.hideKeyboard(this);
        //validate password
        if (validatePasswords()) {
            //call password change api
            submitPasswordChange();
        }
    }

    /*
     * Submit the password change to the api
     * */
    private void submitPasswordChange() {
        //check for network
        if (!AppUtils.isInternetAvailable(this)) {
            // Offline, only a message is shown; no request is sent and no progress indicator is
            // started.
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
            return;
        }
        //add parameters to the params object
        HashMap<String, String> params = AppUtils.createAuthParams();
        // The stored "auth" preference is sent as txAuthToken, alongside the timestamp, nonce and
        // token from createAuthParams.
        params.put("txAuthToken", app.getPreferences().getString("auth"));
        // Values are trimmed exactly as in getPasswordError, so what is sent is what was
        // validated; for example " abc123 " is sent as "abc123".
        params.put("vCurrentPassword", currentPassword.getText().toString().trim());
        params.put("vPassword", newPassword.getText().toString().trim());
        params.put("vConfirmPassword", confirmPassword.getText().toString().trim());
        locationUtils.showProgress();
        locationUtils.log("<<callChangePassword>>");
        //call api
        ApiClient.getService().changePassword(params)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        locationUtils.hideProgress();
                        // A transport failure leaves the form filled so the user can retry.
                        locationUtils.showMessage(getString(R.string.try_again));
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        locationUtils.hideProgress();
                        //parse api response
                        if (response != null) {
                            if (response.isSuccessful()) {
                                // Status 1 is a success; any other status shows the server message.
                                if (response.body().getResponseStatus() == 1) {
                                    //if successful
                                    newPassword.setText("");
                                    // The fields are cleared before the dialog opens, so no
                                    // password text stays on screen behind it.
                                    currentPassword.setText("");
                                    confirmPassword.setText("");
                                    //show success message and close the activity
                                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ChangePasswordActivity.this);
                                    builder.setTitle(getString(R.string.app_name))
                                            .setMessage(response.body().getMessage()).setCancelable(false)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The dialog cannot be cancelled, so OK is the only
                                                    // way out; it closes the dialog and then leaves the
                                                    // screen.
                                                    dialog.cancel();
                                                    onBackPressed();
                                                }
                                            });
                                    androidx.appcompat.app.AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    // A non-1 status keeps the typed values so the user can
                                    // correct them.
                                    locationUtils.showMessage(response.body().getMessage());
                                }
                            } else {
                                // Taken when isSuccessful() is false: the message from errorBody()
                                // is shown. A parse failure is logged and a generic retry message is shown.
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                BaseModel payResponse = new BaseModel();
                                try {
                                    payResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                    locationUtils.showMessage(payResponse.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    locationUtils.showMessage(getString(R.string.try_again));
                                }
                            }
                        }
                    }
                });
    }

    /*
     * Validate password fields
     * */
    private boolean validatePasswords() {
        // An empty string from getPasswordError means every check passed.
        String errorMessage = getPasswordError();
        if (errorMessage != null && errorMessage.length() > 0) {
            locationUtils.showMessage(errorMessage);
            return false;
        }
        return true;
    }

    /*
     * Check edit field values to have correct data for password change
     * */
    private String getPasswordError() {
        // Stays "" when no check fails; the else-if chain returns only the first failing message.
        String errorMessage = "";
        if (currentPassword.getText().toString().trim() == null || currentPassword.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_current_pass);
        } else if (newPassword.getText().toString().trim() == null || newPassword.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_new_pass);
        } else if (newPassword.getText().toString().trim() == null || newPassword.getText().toString().trim().length() <= 5) {
            errorMessage = getString(R.string.msg_new_pass_len);
        } else if (confirmPassword.getText().toString().trim() == null || confirmPassword.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_confirm_pass);
        } else if (!newPassword.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
            // Compared after trimming, so "secret1" and "secret1 " count as matching.
            errorMessage = getString(R.string.msg_new_pass_same);
        }
        return errorMessage;
    }
}
