/*
 * Collects a feedback message and sends it to the backend. setupViews pre-fills name and email
 * from the stored "name" and "email" preferences. On submit, getValidationError returns the first
 * failing check (name, email presence, email format, comment), and validateInputs shows it. If
 * nothing fails, sendFeedback posts the name, email and message with the auth params. On status 1
 * a toast shows the server message and the screen closes; any other result keeps the form filled.
 */
package com.syritec.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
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

@EActivity(R.layout.activity_contactus)
public class ContactUsActivity extends LocationBaseActivity {
    @ViewById(R.id.edtName)
    EditText nameInput;
    @ViewById(R.id.edtEmail)
    EditText emailInput;
    @ViewById(R.id.edtcomments)
    EditText comments;
    /**
     * Made invisible in setupViews; it keeps its layout space.
     */
    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.txtTitle)
    TextView titleText;

    @AfterViews
    void setupViews() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("ContactUs");
        mTracker.send(new ScreenViewBuilder().build());

        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.contact_us));

        //show email and name from user's profile information
        emailInput.setText(app.getPreferences().getString("email"));
        // Pre-filled from stored profile values; the user can still edit both before sending.
        nameInput.setText(app.getPreferences().getString("name"));
    }

    //click to back button
    @Click
    void onBackClicked() {
        onBackPressed();
    }

    //click to submit button
    @Click
    void onSubmitClicked() {
        //validate edit fields
        if (validateInputs()) {
            // Runs only when validateInputs has shown no message.
            sendFeedback();
        }
    }

    /*
     * Validate edit fields for valid values
     * */
    private boolean validateInputs() {
        String errorMessage = getValidationError();
        // An empty string from getValidationError means every check passed.
        if (errorMessage != null && errorMessage.length() > 0) {
            locationUtils.showMessage(errorMessage);
            return false;
        }
        return true;
    }

    private String getValidationError() {
        // Stays "" when all checks pass; the else-if chain reports only the first failure, so an
        // empty name hides any email problem.
        String errorMessage = "";
        if (nameInput.getText().toString().trim() == null || nameInput.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_enter_name);
        } else if (emailInput.getText().toString().trim() == null || emailInput.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_enter_email);
        } else if (!AppUtils.isValidEmail(emailInput)) {
            errorMessage = getString(R.string.msg_invalid_email);
        } else if (comments.getText().toString().trim() == null || comments.getText().toString().trim().length() <= 0) {
            errorMessage = getString(R.string.msg_enter_comment);
        }
        return errorMessage;
    }

    /*
     * Fetch data from api and submit the feedback
     * */
    private void sendFeedback() {
        //check for internet connectivity
        if (!AppUtils.isInternetAvailable(this)) {
            // Offline, nothing is sent and no progress indicator is started.
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
            return;
        }
        //add parameters to param object
        HashMap<String, String> params = AppUtils.createAuthParams();
        // Sent untrimmed, unlike the trimmed validation; for example " Ann " goes out with its
        // spaces.
        params.put("vEmail", emailInput.getText().toString());
        params.put("txMessage", comments.getText().toString());
        params.put("vUserName", nameInput.getText().toString());
        locationUtils.showProgress();
        //call api to the backend
        locationUtils.log("<<sendFeedback>>" + params);
        ApiClient.getService().sendFeedback(params)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        // Failure hides the progress and shows a network message.
                        t.printStackTrace();
                        locationUtils.hideProgress();
                        // Every transport failure reports the network-unavailable message, not a
                        // generic retry message.
                        locationUtils.showMessage(getString(R.string.msg_network_not_available));
                    }

                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        locationUtils.hideProgress();
                        //parse the api response
                        if (response != null) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponseStatus() == 1) {
                                    //if submitted properly, show success message and close the activity
                                    Toast.makeText(ContactUsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    // Closes the screen after a successful send, so the form
                                    // cannot be submitted a second time.
                                    finish();
                                } else {
                                    // A non-1 status keeps the typed text so the user can retry.
                                    locationUtils.showMessage(response.body().getMessage());
                                }
                            } else {
                                // Taken when isSuccessful() is false: the message from errorBody()
                                // is shown. A parse failure is only logged.
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                BaseModel payResponse = new BaseModel();
                                try {
                                    payResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                    locationUtils.showMessage(payResponse.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }
}
