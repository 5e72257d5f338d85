package com.syritec.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.f_2.f_3;
import com.google.android.gms.analytics.i_2;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.authentication.ForgotPasswordActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.HashMap;

import n.a.a.e_2;
import n.a.a.l_2;
import n.a.a.o_2;
import n.a.a.x1;

import p.d_2;
import p.f_2;
import p.t;

@o_2(R.layout.activity_change_password)
public class ChangePasswordActivity extends LocationBaseActivity {

    @x1(R.id.edtNewPass)
    EditText newPassword;
    @x1(R.id.edtCurrent)
    EditText currentPassword;
    @x1(R.id.edtConfirm)
    EditText confirmPassword;
    @x1(R.id.imgShare)
    ImageView shareImage;
    @x1(R.id.txtTitle)
    TextView titleText;

    @l_2
    void onBackClicked() {
        // Hidden first so the keyboard does not stay open over the previous screen.
        locationUtils.hideKeyboard(this);
        onBackPressed();
    }

    @e_2
    void setupViews() {
        i_2 mTracker = app.getTracker();
        mTracker.Y1("ChangePasswordActivity");
        mTracker.a1(new f_3().d());

        // The chat launcher stays hidden while passwords are being entered.
        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.GONE);

        titleText.setText(R.string.change_password);
        // Focus starts on the current password, the first field checked in getPasswordError.
        currentPassword.requestFocus();
    }

    /*
     * On forgot password, action: Open forgot password page
     * */
    @l_2
    void openForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity_.class));
    }

    /**
     * on submit clicked, action: validate password and call api if passed
     */
    @l_2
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
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
            return;
        }
        //add parameters to the params object
        HashMap<String, String> params = AppUtils.createAuthParams();
        // The stored auth token identifies the user; the three passwords are trimmed exactly as
        // they were for validation.
        params.put("txAuthToken", app.getPreferences().getString("auth"));
        params.put("vCurrentPassword", currentPassword.getText().toString().trim());
        params.put("vPassword", newPassword.getText().toString().trim());
        params.put("vConfirmPassword", confirmPassword.getText().toString().trim());
        locationUtils.showProgress();
        // Only a marker is logged here, not the params holding the passwords.
        locationUtils.log("<<callChangePassword>>");
        //call api
        ApiClient.getService().changePassword(params)
                .F6(new f_2<BaseModel>() {
                    @Override
                    public void a(d_2<BaseModel> call, Throwable t) {
                        locationUtils.hideProgress();
                        locationUtils.showMessage(getString(R.string.try_again));
                        t.printStackTrace();
                    }

                    @Override
                    public void b(d_2<BaseModel> call, t<BaseModel> response) {
                        locationUtils.hideProgress();
                        //parse api response
                        if (response != null) {
                            if (response.g()) {
                                // Only status 1 is acted on. Any other status hides the progress
                                // and shows nothing.
                                if (response.a().getStatus() == 1) {
                                    //if successful
                                    newPassword.setText("");
                                    currentPassword.setText("");
                                    confirmPassword.setText("");
                                    //show success message and close the activity
                                    androidx.appcompat.app.d_2.a builder = new androidx.appcompat.app.d_2.a(ChangePasswordActivity.this);
                                    builder.K(getString(R.string.app_name))
                                            .n(response.a().getMessage()).d(false)
                                            .s("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    // Pressing Ok both dismisses the dialog and leaves
                                                    // the screen.
                                                    onBackPressed();
                                                }
                                            });
                                    androidx.appcompat.app.d_2 alert = builder.a();
                                    alert.show();
                                }
                            } else {
                                // Taken when g() is false: the message from the body read via e()
                                // is shown. A parse failure is only logged.
                                g.d.j.f_2 gson = new g.d.j.g_2().d();
                                BaseModel payResponse = new BaseModel();
                                try {
                                    payResponse = gson.n(response.e().string(), BaseModel.class);
                                    locationUtils.showMessage(payResponse.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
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
        String errorMessage = getPasswordError();
        // A null or empty message means valid, since getPasswordError returns "" when every rule
        // passes.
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
        // Rules run in order and the first failure wins, so only one message is shown per attempt.
        String errorMessage = "";
        if (currentPassword.getText().toString().trim() == null || currentPassword.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_current_pass);
        } else if (newPassword.getText().toString().trim() == null || newPassword.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_new_pass);
        } else if (newPassword.getText().toString().trim() == null || newPassword.getText().toString().trim().length() <= 5) {
            // Reached only when the field is not blank, so this enforces at least 6 characters
            // after trimming: "abc12" fails and "abc123" passes.
            errorMessage = getString(R.string.msg_new_pass_len);
        } else if (confirmPassword.getText().toString().trim() == null || confirmPassword.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_confirm_pass);
        } else if (!newPassword.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
            // Compared after trimming, so "secret1 " and "secret1" count as equal.
            errorMessage = getString(R.string.msg_new_pass_same);
        }
        return errorMessage;
    }
}
