/*
 * Runs the sign-in screen, which offers email/password login and Facebook login; both send the
 * locally stored guest cart to the backend along with the user's details. When the views are
 * ready, the activity loads cart rows from the local product repository into cartItems, reads the
 * push token and registers a Facebook callback. That callback fetches profile fields with a Graph
 * request and passes them to signUpWithFacebook. The email path runs validateForm, which uses
 * getValidationError, before loginWithEmail. After a successful response, either path deletes the
 * local cart rows, stores the session fields in app preferences, and routes to the main screen or
 * to mobile verification.
 */
package com.syritec.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.syritec.LocationBaseActivity;
import com.syritec.MainActivity_;
import com.syritec.R;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

@EActivity(R.layout.layout_login)

public class SignInActivity extends LocationBaseActivity {
    @ViewById(R.id.edtEmail)
    EditText emailInput;

    @ViewById(R.id.edtPass)
    EditText passwordInput;

    /**
     * email stays null until the Facebook profile callback sets it, and signUpWithFacebook is only
     * reached when it is non-empty; deviceToken is read once in initViews.
     */
    private String email = null, deviceToken;
    /**
     * Filled by the loadCartItems callback; both login paths serialize it into the request and
     * delete its rows locally after a successful response. If the list is still empty when a
     * request is built, "cart_items" goes out as an empty string.
     */
    private ArrayList<ProductModel> cartItems = new ArrayList<>();
    /**
     * Created in initViews and used by onActivityResult, so it must exist before the Facebook
     * login screen returns a result.
     */
    private CallbackManager callbackManager;
    /**
     * Set from the Graph profile response; profilePicUrl stays null when the response has no
     * picture.data.url.
     */
    private String facebookId, firstName, lastName, profilePicUrl;
    @ViewById(R.id.txtTitle)
    TextView titleText;

    @Click
    void onFacebookLoginClick() {
        // Asks for the email and public_profile read permissions; the outcome returns through
        // onActivityResult to callbackManager, which then calls the callback registered in
        // initViews.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @Click
    void onBackClick() {
        // Hides the keyboard first so it is not left open over the previous screen.
        locationUtils.hideKeyboard(SignInActivity.this);
        onBackPressed();
    }

    @AfterViews
    void initViews() {
        // Sends one screen-view hit to the analytics tracker each time the views are set up.
        Tracker webTracker = app.getDefaultTracker();
        webTracker.setScreenName("SignInActivity");
        webTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        // Hides the chat launcher button while this screen is shown.
        ZohoSalesIQ.showLauncher(false);
        titleText.setText(R.string.sing_in);
        // Starts the cart load early so the list is filled before the user can submit either
        // login.
        loadCartItems();
        // getToken can return null when no token has been generated yet; that value is still
        // placed in the request as txDeviceToken.
        deviceToken = FirebaseInstanceId.getInstance().getToken();
        callbackManager = CallbackManager.Factory.create();

        // The callback is registered once per view setup and receives the outcome that
        // onActivityResult forwards to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                // Errors are only printed; the user sees no message.
                error.printStackTrace();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                locationUtils.log("Facebook login" + loginResult.getAccessToken() + "***");
                // newMeRequest fetches the logged-in user's own profile; onCompleted runs only
                // after executeAsync below is called.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        locationUtils.log("FBLogin" + response.toString());
                        try {
                            // getString throws JSONException when id, first_name or last_name is
                            // absent, which skips the signup call and only prints the trace.
                            facebookId = object.getString("id");
                            firstName = object.getString("first_name");
                            lastName = object.getString("last_name");
                            // Email is optional in the profile; when the key is absent the field
                            // keeps its previous value, which is null on the first attempt.
                            if (object.has("email"))
                                email = object.getString("email");

                            locationUtils.log("Id" + facebookId + "Name " + firstName + " email " + email);

                            // Walks picture.data.url, the shape returned for the
                            // picture.type(large) field requested below; each level is checked
                            // with has() so a missing level leaves profilePicUrl unset.
                            if (object.has("picture")) {
                                JSONObject profileObj = object.getJSONObject("picture");

                                if (profileObj.has("data")) {
                                    JSONObject object1 = profileObj.getJSONObject("data");
                                    if (object1.has("url")) {
                                        profilePicUrl = object1.getString("url");
                                    }
                                }
                            }
                            // Signup needs an email, so an empty or missing one shows an alert and
                            // stops the flow.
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
                // Requests more fields than are read: gender, birthday and cover are fetched, but
                // only id, names, email and picture are used.
                parameters.putString("fields", "id,first_name,last_name,email,gender,birthday,cover,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login is only logged.
                locationUtils.log("Facbook login Cancel");
            }


        });
    }

    @Click
    void onForgotPasswordClick() {
        startActivity(new Intent(SignInActivity.this, ForgotPasswordActivity_.class));
    }

    @Click
    void onLoginClick() {
        locationUtils.hideKeyboard(SignInActivity.this);
        // loginWithEmail runs only when validation produced no message.
        if (validateForm()) {
            loginWithEmail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding the result lets the Facebook SDK finish the login and invoke the registered
        // callback.
        callbackManager.onActivityResult(requestCode,
                resultCode, data);
    }


    private String getValidationError() {
        String errorMessage;
        if (emailInput.getText().toString().trim().length() > 0 && emailInput.getText().toString().trim() != null) {
            if (AppUtils.isValidEmail(emailInput)) {
                if (!(passwordInput.getText().toString().trim().length() > 0 && passwordInput.getText().toString().trim() != null)) {
                    errorMessage = getString(R.string.msg_enter_password);
                } else if (passwordInput.getText().toString().trim().length() < 6) {
                    errorMessage = getString(R.string.msg_pass_len);
                } else {
                    errorMessage = "";
                }
            } else {
                errorMessage = getString(R.string.msg_invalid_email);

            }
        } else {
            errorMessage = getString(R.string.msg_enter_email);

        }
        return errorMessage;
    }

    /**
     * Replaces the list contents with every product the repository returns; these are the rows
     * sent as cart_items.
     */
    private void loadCartItems() {
        getAppComponent().loadAll(new ProductRepository.ProductListCallback() {
            @Override
            public void onResult(List<ProductModel> products) {
                cartItems.clear();
                cartItems.addAll(products);
            }
        });
    }

    /**
     * Shows the validation message as an alert and returns true only when that message is empty.
     */
    private boolean validateForm() {
        String errorMessage = getValidationError();
        if (errorMessage != null && errorMessage.length() > 0) {
            locationUtils.showSimpleAlert(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Sends the email credentials and the local cart to the login endpoint, then stores the
     * session and navigates based on the response.
     */
    private void loginWithEmail() {
        if (AppUtils.isInternetAvailable(this)) {
            // createAuthParams supplies the base map, and the credential and device fields are
            // added on top of it.
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("vEmail", emailInput.getText().toString().trim());
            params.put("vPassword", passwordInput.getText().toString().trim());
            params.put("txDeviceToken", deviceToken);
            params.put("tiPlatformCode", "1");

            JSONArray arryJSON = new JSONArray();

            // Each cart row becomes an object with iProductId, iQuantity and price; a row that
            // throws JSONException is skipped and the rest are still sent.
            if (cartItems != null && cartItems.size() > 0) {
                JSONObject obj = null;
                for (int i = 0; i < cartItems.size(); i++) {
                    obj = new JSONObject();
                    try {
                        obj.put("iProductId", cartItems.get(i).getProductId());
                        obj.put("iQuantity", cartItems.get(i).getDbQuantity());
                        obj.put("price", cartItems.get(i).getPrice());
                        arryJSON.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // An array with no rows serializes to "[]", which is sent as an empty string; two rows
            // are sent as a JSON array text holding two objects.
            if (arryJSON.toString().equals("[]")) {
                params.put("cart_items", "");
            } else {
                params.put("cart_items", arryJSON.toString());
            }

            // Both Retrofit callbacks dismiss this loader before doing anything else.
            locationUtils.showLoader();
            // the password is kept out of the log
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("vPassword");
            locationUtils.log("<<callLogin>>" + logParams);
            // The call runs asynchronously; on Android, Retrofit delivers onFailure and onResponse
            // on the main thread, so they can touch views and start activities.
            ApiClient.getService().login(params).enqueue(new retrofit2.Callback<SignUpResponse>() {
                @Override
                public void onFailure(retrofit2.Call<SignUpResponse> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    // Any transport failure is shown as the network-unavailable message.
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(retrofit2.Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        // isSuccessful means an HTTP 2xx status; the body's responseStatus must
                        // also be 1, and any other status shows the body's message instead.
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // Writes last_session as 2 to a separate preferences file; the
                                // Facebook path writes 1 there.
                                new PrefsHelper(SignInActivity.this, "SnapShop_permanent").putInt2("last_session", 2);
                                app.cartCount = response.body().getCartCount();
                                try {
                                    // The server now holds these cart rows, so the local copies
                                    // are deleted; exceptions are caught so a failure here does
                                    // not stop the session from being stored.
                                    for (int i = 0; i < cartItems.size(); i++) {
                                        getAppComponent().remove(cartItems.get(i));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // These preference keys hold the session used after sign-in; name
                                // joins first and last name with one space.
                                app.getPreferences().putString2("auth", response.body().getLogin().getAuthToken());
                                app.getPreferences().putString2("userId", String.valueOf(response.body().getLogin().getUserId()));
                                app.getPreferences().putString2("email", response.body().getLogin().getEmail());
                                app.getPreferences().putString2("name", response.body().getLogin().getFirstName() + " " + response.body().getLogin().getLastName());

                                // Each flag records whether the server returned a value for that
                                // field at all: a null licence picture or birth date stores false.
                                if (response.body().getLogin().getLicencePic()!=null){
                                    app.getPreferences().putBoolean2("isIdProofAvailable",true);

                                }else {
                                    app.getPreferences().putBoolean2("isIdProofAvailable",false);

                                }

                                if (response.body().getLogin().getBirthDate()!=null){
                                    app.getPreferences().putBoolean2("isBirthDateAvailable",true);

                                }else {
                                    app.getPreferences().putBoolean2("isBirthDateAvailable",false);

                                }

                                // The login_cart extra marks arrival from guest checkout; without
                                // extras or that key it stays false.
                                boolean isFromGuestCheckout = false;
                                Bundle bundle = getIntent().getExtras();
                                if (bundle != null) {
                                    if (bundle.containsKey("login_cart")) {
                                        isFromGuestCheckout = bundle.getBoolean("login_cart");
                                    }
                                }

                                // A profile marked "Yes" (case-insensitive) sets isLogin and opens
                                // the main screen as a new cleared task, with isCart after guest
                                // checkout and isProfile otherwise.
                                if (response.body().getLogin().getUpdatedProfile() != null && response.body().getLogin().getUpdatedProfile().equalsIgnoreCase("Yes")) {
                                    app.getPreferences().putBoolean2("isLogin", true);
                                    if (isFromGuestCheckout) {

                                        startActivity(new Intent(SignInActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isCart", true));

                                    } else {
                                        startActivity(new Intent(SignInActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isProfile", true));
                                    }

                                } else {
                                    // An incomplete profile goes to mobile verification without
                                    // setting isLogin; isEdit is false when a contact number
                                    // exists and true when it is empty, and the login object is
                                    // passed as data.
                                    if (response.body().getLogin().getContactNumber() != null && response.body().getLogin().getContactNumber().length() > 0) {
                                        startActivity(new Intent(SignInActivity.this, MobileVerificationActivity_.class).putExtra("isEdit", false).putExtra("data", response.body().getLogin()));

                                    } else {
                                        startActivity(new Intent(SignInActivity.this, MobileVerificationActivity_.class).putExtra("isEdit", true).putExtra("data", response.body().getLogin()));

                                    }
                                    finish();
                                }
                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            // For non-2xx responses, the error body is parsed as BaseModel to show
                            // its message; a parse or read failure is only printed.
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                baseModel = gson.fromJson(response.errorBody().string(), baseModel.getClass());
                                locationUtils.showSimpleAlert(baseModel.getMessage());
                            } catch (Exception ee) {
                                ee.printStackTrace();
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
     * Registers or logs in the Facebook user with the profile fields and local cart, then stores
     * the session and routes like loginWithEmail, with different navigation rules.
     */
    private void signUpWithFacebook() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("vFirstName", firstName);
            params.put("vLastName", lastName);
            params.put("vEmail", email);
            params.put("txDeviceToken", deviceToken);
            // tiRegBy, vVerificationcode and tiPlatformCode are sent as fixed values.
            params.put("tiRegBy", "3");
            params.put("vVerificationcode", "0");
            params.put("tiPlatformCode", "1");
            params.put("vSocialId", facebookId);
            // profilePicUrl may be null when the profile had no picture URL.
            params.put("vProfilePic", profilePicUrl);

            JSONArray arryJSON = new JSONArray();
            if (cartItems != null && cartItems.size() > 0) {
                JSONObject obj = null;
                for (int i = 0; i < cartItems.size(); i++) {
                    obj = new JSONObject();
                    try {
                        obj.put("iProductId", cartItems.get(i).getProductId());
                        obj.put("iQuantity", cartItems.get(i).getDbQuantity());
                        obj.put("price", cartItems.get(i).getPrice());
                        arryJSON.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Unlike the email path, this choice depends on list size, so a list whose rows
                // all fail to serialize sends "[]".
                params.put("cart_items", arryJSON.toString());
            } else {
                params.put("cart_items", "");
            }

            locationUtils.showLoader();
            locationUtils.log("<<callFBSignup>>" + params);
            ApiClient.getService().signUp(params).enqueue(new retrofit2.Callback<SignUpResponse>() {
                @Override
                public void onFailure(retrofit2.Call<SignUpResponse> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(retrofit2.Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // Writes last_session as 1, where the email path writes 2.
                                new PrefsHelper(SignInActivity.this, "SnapShop_permanent").putInt2("last_session", 1);

                                app.cartCount = response.body().getCartCount();
                                // Local cart rows are deleted without a try block here, unlike the
                                // email path.
                                for (int i = 0; i < cartItems.size(); i++) {
                                    getAppComponent().remove(cartItems.get(i));
                                }

                                locationUtils.log("data->" + response.body().toString());

                                app.getPreferences().putString2("auth", response.body().getLogin().getAuthToken());
                                app.getPreferences().putString2("userId", String.valueOf(response.body().getLogin().getUserId()));
                                app.getPreferences().putString2("email", response.body().getLogin().getEmail());
                                app.getPreferences().putString2("name", response.body().getLogin().getFirstName() + " " + response.body().getLogin().getLastName());

                                if (response.body().getLogin().getLicencePic()!=null){
                                    app.getPreferences().putBoolean2("isIdProofAvailable",true);

                                }else {
                                    app.getPreferences().putBoolean2("isIdProofAvailable",false);

                                }

                                if (response.body().getLogin().getBirthDate()!=null){
                                    app.getPreferences().putBoolean2("isBirthDateAvailable",true);

                                }else {
                                    app.getPreferences().putBoolean2("isBirthDateAvailable",false);

                                }

                                // With extras containing login_cart, the user is marked as logged
                                // in through Facebook and the main screen opens on the cart. With
                                // no extras at all, the profile check below decides the route.
                                Bundle bundle = getIntent().getExtras();
                                if (bundle != null) {
                                    if (bundle.containsKey("login_cart")) {
                                        app.getPreferences().putBoolean2("isLogin", true);
                                        app.getPreferences().putBoolean2("isFBLogin", true);
                                        startActivity(new Intent(SignInActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isCart", true));
                                        finish();
                                    }
                                } else {
                                    // A complete profile sets isLogin and isFBLogin and opens the
                                    // main screen as a new cleared task with isProfile.
                                    if (response.body().getLogin().getUpdatedProfile() != null && response.body().getLogin().getUpdatedProfile().equalsIgnoreCase("Yes")) {
                                        app.getPreferences().putBoolean2("isLogin", true);
                                        app.getPreferences().putBoolean2("isFBLogin", true);


                                        startActivity(new Intent(SignInActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isProfile", true));
                                    } else {
                                        // An incomplete profile opens verification in edit mode
                                        // marked as a Facebook user, without the login data and
                                        // without setting isLogin.
                                        startActivity(new Intent(SignInActivity.this, MobileVerificationActivity_.class).putExtra("isEdit", true).putExtra("isFBUser", true));
                                    }

                                }

                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            // Same error-body handling as the email path: the message is shown if
                            // the body parses, otherwise the exception is only printed.
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                baseModel = gson.fromJson(response.errorBody().string(), baseModel.getClass());
                                locationUtils.showSimpleAlert(baseModel.getMessage());
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }

                    }

                }

            });
        } else {
            // Without a connection, no request is sent and only the alert is shown.
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));

        }
    }
}
