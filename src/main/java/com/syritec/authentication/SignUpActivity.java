/*
 * Registers a new account either from a form (name, email, password, country code, mobile) or
 * through Facebook login, posting both to the same signup endpoint with a different tiRegBy value.
 * init must run first: it creates the Facebook callback manager, reads the device token and
 * registers the login callback, and onActivityResult forwards results to that manager. A
 * successful Facebook login fetches the profile with a Graph request, stores it in fields, and
 * then calls signUpWithFacebook, which reads those fields. The form path runs getInputError before
 * signUp. On a success status both paths save the auth token, email, name and flags into app
 * preferences, open the next screen and finish this one.
 */
package com.syritec.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.syritec.LocationBaseActivity;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.account.CMSActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.data.ProductRepository;
import com.syritec.model.BaseModel;
import com.syritec.model.ProductModel;
import com.syritec.model.SignUpResponse;
import com.syritec.utils.AppUtils;
import com.syritec.utils.PrefsHelper;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on LocationBaseActivity for app, locationUtils and getAppComponent, which every method
 * below uses for preferences, dialogs, logging and data loading.
 */
@EActivity(R.layout.activity_signup)
public class SignUpActivity extends LocationBaseActivity {

    @ViewById(R.id.txtTitle)
    TextView titleView;

    @ViewById(R.id.edtfname)
    EditText firstNameField;
    @ViewById(R.id.edtlname)
    EditText lastNameField;
    @ViewById(R.id.edtEmail)
    EditText emailField;
    @ViewById(R.id.edtPass)
    EditText passwordField;
    @ViewById(R.id.edtmobile)
    EditText mobileField;
    @ViewById(R.id.ccp)
    CountryCodePicker countryCodePicker;

    @ViewById(R.id.llTerms)
    LinearLayout termsLayout;

    /**
     * Set only from the Facebook profile, so it stays null until the Graph response has an email;
     * the form path reads emailField instead.
     */
    private String email = null;
    /**
     * Read once in init and sent as txDeviceToken by both sign-up requests.
     */
    private String deviceToken;
    /**
     * Created in init; onActivityResult dereferences it, so init has to have run before any
     * Facebook result comes back.
     */
    private CallbackManager callbackManager;
    /**
     * Filled in the Graph callback before signUpWithFacebook reads them; profilePicUrl stays unset
     * when the response has no picture.data.url.
     */
    private String socialId, firstName, lastName, profilePicUrl;
    /**
     * Cleared and refilled by loadProducts, so a repeated callback replaces the list rather than
     * appending to it.
     */
    private ArrayList<ProductModel> products = new ArrayList<>();

    /**
     * Sends tiRegBy "3" with the Facebook profile values and no password or mobile number, so it
     * depends on the Graph callback having set the fields first.
     */
    private void signUpWithFacebook() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("vFirstName", firstName);
            params.put("vLastName", lastName);
            params.put("vEmail", email);
            params.put("txDeviceToken", deviceToken);
            params.put("tiRegBy", "3");
            params.put("vVerificationcode", "0");
            params.put("tiPlatformCode", "1");
            params.put("vSocialId", socialId);
            params.put("vProfilePic", profilePicUrl);

            // The loader is shown before the call is enqueued, and each callback dismisses it
            // before doing anything else.
            locationUtils.showLoader();
            locationUtils.logMessage("<<callFBSignup>>" + params);
            ApiClient.getService().postSignUp(params).enqueue(new retrofit2.Callback<SignUpResponse>() {
                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // A responseStatus of 1 means success; any other value shows the
                            // server's message and stays on this screen.
                            if (response.body().getResponseStatus() == 1) {
                                locationUtils.logMessage("data->" + response.body().toString());
                                // Only this path stores userId; the form path saves the token,
                                // email and name but not the id.
                                app.getPreferences().putString2("auth", response.body().getLogin().getAuthToken());
                                app.getPreferences().putString2("userId", String.valueOf(response.body().getLogin().getUserId()));
                                app.getPreferences().putString2("email", response.body().getLogin().getEmail());
                                app.getPreferences().putString2("name", response.body().getLogin().getFirstName() + " " + response.body().getLogin().getLastName());

                                // The flag records only whether a licence picture exists: a
                                // non-null value stores true and a null value stores false.
                                if (response.body().getLogin().getLicencePic() != null) {
                                    app.getPreferences().putBoolean2("isIdProofAvailable", true);
                                } else {
                                    app.getPreferences().putBoolean2("isIdProofAvailable", false);
                                }

                                if (response.body().getLogin().getBirthDate() != null) {
                                    app.getPreferences().putBoolean2("isBirthDateAvailable", true);
                                } else {
                                    app.getPreferences().putBoolean2("isBirthDateAvailable", false);
                                }

                                // An updatedProfile of "Yes" (case ignored, so "YES" also matches)
                                // counts as a finished profile: the user is marked logged in
                                // through Facebook and goes to the main screen. Otherwise the
                                // mobile verification screen opens in edit mode for a Facebook
                                // user, and isLogin is not set.
                                if ((response.body().getLogin().getUpdatedProfile() != null) && (response.body().getLogin().getUpdatedProfile().equalsIgnoreCase("Yes"))) {

                                    // last_session goes into a separate preferences file; 1 marks
                                    // a Facebook sign-up, while the form path writes 2.
                                    PrefsHelper prefsHelper = new PrefsHelper(SignUpActivity.this, "SnapShop_permanent");
                                    prefsHelper.putInt2("last_session", 1);
                                    app.getPreferences().putBoolean2("isLogin", true);
                                    app.getPreferences().putBoolean2("isFBLogin", true);
                                    // NEW_TASK together with CLEAR_TASK drops every earlier
                                    // activity, so back cannot return to sign-up; isProfile is
                                    // passed to the main screen.
                                    startActivity(new Intent(SignUpActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isProfile", true));
                                    finish();
                                } else {
                                    PrefsHelper prefsHelper = new PrefsHelper(SignUpActivity.this, "SnapShop_permanent");
                                    prefsHelper.putInt2("last_session", 1);
                                    startActivity(new Intent(SignUpActivity.this, MobileVerificationActivity_.class).putExtra("isEdit", true).putExtra("isFBUser", true));
                                    finish();
                                }
                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            // For a non-2xx reply the error body is parsed as a BaseModel JSON to
                            // show its message; if parsing throws, this path only prints the stack
                            // trace and shows no alert.
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel message = new BaseModel();
                            try {
                                message = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(message.getMessage());
                            } catch (Exception e_1) {
                                e_1.printStackTrace();
                            }
                        }
                    }
                }

                // On failure the loader is dismissed and a network alert is shown.
                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }
            });
        } else {
            // When offline, no request is built and only the network alert is shown.
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Builds a form registration with tiRegBy "1" from the trimmed field values; latitude and
     * longitude are sent as empty strings.
     */
    private void signUp() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("vFirstName", firstNameField.getText().toString().trim());
            params.put("vLastName", lastNameField.getText().toString().trim());
            params.put("vEmail", emailField.getText().toString().trim());
            params.put("vPassword", passwordField.getText().toString().trim());

            params.put("dLatitude", "");
            params.put("dLongitude", "");
            params.put("txDeviceToken", deviceToken);
            // With the default set in init this is "+1"; the number itself goes separately as
            // vContactNumber.
            params.put("iMobileExtension", countryCodePicker.getSelectedCountryCodeWithPlus());
            params.put("vContactNumber", mobileField.getText().toString().trim());
            params.put("tiRegBy", "1");
            params.put("vVerificationcode", "0");
            params.put("tiPlatformCode", "1");
            locationUtils.showLoader();
            // The password is kept out of the log
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("vPassword");
            locationUtils.logMessage("<<callSignup>>" + logParams);
            ApiClient.getService().postSignUp(params).enqueue(new retrofit2.Callback<SignUpResponse>() {
                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {

                                // Writes 2 to mark a form sign-up, unlike the 1 written by the
                                // Facebook path.
                                PrefsHelper prefsHelper = new PrefsHelper(SignUpActivity.this, "SnapShop_permanent");
                                prefsHelper.putInt2("last_session", 2);

                                locationUtils.logMessage("data->" + response.body().getLogin().toString());
                                // No userId or isLogin is stored here; the login object is handed
                                // to the verification screen as the "data" extra instead.
                                app.getPreferences().putString2("auth", response.body().getLogin().getAuthToken());
                                app.getPreferences().putString2("email", response.body().getLogin().getEmail());
                                app.getPreferences().putString2("name", response.body().getLogin().getFirstName() + " " + response.body().getLogin().getLastName());

                                if (response.body().getLogin().getLicencePic() != null) {
                                    app.getPreferences().putBoolean2("isIdProofAvailable", true);
                                } else {
                                    app.getPreferences().putBoolean2("isIdProofAvailable", false);
                                }

                                if (response.body().getLogin().getBirthDate() != null) {
                                    app.getPreferences().putBoolean2("isBirthDateAvailable", true);
                                } else {
                                    app.getPreferences().putBoolean2("isBirthDateAvailable", false);
                                }

                                startActivity(new Intent(SignUpActivity.this, MobileVerificationActivity_.class).putExtra("data", response.body().getLogin()));
                                finish();
                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel message = new BaseModel();
                            try {
                                message = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(message.getMessage());
                            } catch (Exception e_1) {
                                e_1.printStackTrace();
                                // When the error body cannot be parsed, the HTTP reason phrase is
                                // shown as the alert text.
                                locationUtils.showSimpleAlert(response.message());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Checks the fields in a fixed order and returns the message for the first failure, or "" when
     * all pass; isInputValid treats "" as valid. Each value is trimmed first, so "   " counts as
     * empty.
     */
    private String getInputError() {
        if (firstNameField.getText().toString().trim() == null || firstNameField.getText().toString().trim().length() <= 0) {
            return getString(R.string.msg_enter_fname);
        } else if (lastNameField.getText().toString().trim() == null || lastNameField.getText().toString().trim().length() <= 0) {
            return getString(R.string.msg_enter_lname);
        } else if (emailField.getText().toString().trim() == null || emailField.getText().toString().trim().length() <= 0) {
            return getString(R.string.msg_enter_email);
        } else if (!AppUtils.isValidEmail(emailField)) {
            return getString(R.string.msg_invalid_email);
        } else if (passwordField.getText().toString().trim() == null || passwordField.getText().toString().trim().length() <= 0) {
            return getString(R.string.msg_enter_password);
        } else if (passwordField.getText().toString().trim() == null || passwordField.getText().toString().trim().length() <= 5) {
            return getString(R.string.msg_pass_len);
        } else if (mobileField.getText().toString().trim() == null || mobileField.getText().toString().trim().length() <= 0) {
            return getString(R.string.msg_enter_mobile);
        } else if (!locationUtils.isValidPhone(mobileField.getText().toString().trim())) {
            return getString(R.string.msg_invalid_phone);
        }
        return "";
    }

    /**
     * Loads products asynchronously through the app component's repository, and the result lands
     * in the products field.
     */
    private void loadProducts() {
        getAppComponent().loadAll(new ProductRepository.ProductListCallback() {
            @Override
            public void onResult(List<ProductModel> list) {
                products.clear();
                products.addAll(list);
            }
        });
    }

    /**
     * Shows the first input error as an alert and returns false; returns true only when
     * getInputError gave an empty string.
     */
    private boolean isInputValid() {
        String message = getInputError();
        if (message != null && message.length() > 0) {
            locationUtils.showSimpleAlert(message);
            return false;
        } else {
            return true;
        }
    }

    @Click
    void onFacebookLoginClick() {
        // Asks for email and public_profile; the result returns through onActivityResult to the
        // callback registered in init. The user may refuse email, which the Graph callback
        // handles.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @Click
    void onBackClick() {
        locationUtils.hideKeyboard(this);
        onBackPressed();
    }

    @Click
    void openCmsPage() {
        // Opens the CMS screen with the page extra set to 3.
        startActivity(new Intent(this, CMSActivity_.class).putExtra("page", 3));
    }

    /**
     * Runs after the annotated views are bound, so every field used here is already set.
     */
    @AfterViews
    void init() {
        // Sends an analytics screen view under the name "SignupActivity".
        Tracker t = app.getDefaultTracker();
        t.setScreenName("SignupActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        titleView.setText(getString(R.string.sign_up));

        //Get Products
        loadProducts();

        // Hides the SalesIQ chat launcher on this screen.
        ZohoSalesIQ.showLauncher(false);

        callbackManager = CallbackManager.Factory.create();
        deviceToken = FirebaseInstanceId.getInstance().getToken();
        // The callback only acts on success; cancel logs a message and an error prints its stack
        // trace, with no alert in either case.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                locationUtils.logMessage("Facebook login" + loginResult.getAccessToken() + "***");
                // Asks for the current user's profile with the access token, and the fields are
                // set on the request further down before it runs.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                locationUtils.logMessage("FBLogin" + response.toString());
                                JSONObject picture = null;
                                try {
                                    // id, first_name and last_name use getString, which throws
                                    // JSONException when a key is missing; the catch then skips
                                    // sign-up with no alert.
                                    socialId = object.getString("id");
                                    firstName = object.getString("first_name");
                                    lastName = object.getString("last_name");
                                    if (object.has("email"))
                                        email = object.getString("email");
                                    locationUtils.logMessage("Id" + socialId + "Name " + firstName + " email " + email);
                                    // The picture URL sits at picture.data.url, and each level is
                                    // checked with has, so a partial object leaves profilePicUrl
                                    // unset.
                                    if (object.has("picture")) {
                                        picture = object.getJSONObject("picture");
                                        if (picture.has("data")) {
                                            picture = picture.getJSONObject("data");
                                            if (picture.has("url"))
                                                profilePicUrl = picture.getString("url");
                                        }
                                    }

                                    // Sign-up goes ahead only with a non-empty email; otherwise
                                    // the user is told the Facebook email is needed.
                                    if (email != null && email.length() > 0) {
                                        signUpWithFacebook();
                                    } else {
                                        locationUtils.showSimpleAlert(getString(R.string.msg_fb_login_email));
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                Bundle parameters = new Bundle();
                // Requests more fields than are read; only id, the names, email and the picture
                // URL are used above.
                parameters.putString("fields", "id,first_name,last_name,email,gender,birthday,cover,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                locationUtils.logMessage("Facbook login Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });

        // Starts the picker on calling code 1, which sets the default iMobileExtension sent by
        // signUp.
        countryCodePicker.setCountryForPhoneCode(1);
    }

    @Click
    void onSignUpClick() {
        locationUtils.hideKeyboard(this);
        // Validation runs before any network check or request, so a bad form never reaches signUp.
        if (isInputValid()) {
            signUp();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook callback registered in init would never receive the
        // login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving, which also covers the system back button as well as
        // onBackClick.
        locationUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroy();
    }
}
