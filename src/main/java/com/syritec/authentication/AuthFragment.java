/*
 * Runs the sign-in entry screen. The email login and signup buttons open other activities, while
 * the Facebook button runs the whole social registration here. The SDK login result reaches the
 * CallbackManager through onActivityResult, and a Graph "me" request then fills the id, name,
 * email and picture fields. registerWithFacebook posts those fields together with the cart items
 * that loadCartProducts collected earlier. On a reply status of 1 the login data is saved to
 * preferences and the user is sent to the main activity or to mobile verification. Tooltips and
 * the open-cart flag follow the fragment's user-visible hint.
 */
package com.syritec.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.App;
import com.syritec.CartFragment;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.activity_auth)
public class AuthFragment extends CartFragment {
    /**
     * Null until onViewReady runs, and onActivityResult forwards every result to it, so Facebook
     * login results are only handled once the view setup has run.
     */
    private CallbackManager callbackManager;
    @ViewById(R.id.txtLogin)
    TextView loginView;
    @ViewById(R.id.txtSingup)
    TextView signupView;
    @ViewById(R.id.btnFbLogin)
    TextView fbLoginView;
    @ViewById(R.id.txtTnc)
    TextView tncView;
    /**
     * These profile fields are filled by the Graph request callback and read by
     * registerWithFacebook; email stays null when the Facebook reply has no email field, and then
     * registration is not attempted.
     */
    private String firstName;
    private String lastName;
    private String profilePic;
    private String socialId;
    /**
     * Created in onViewReady; every loader, alert and log call in this fragment goes through it.
     */
    private AppUtils progressHelper;
    private String email = null;
    private App app;
    /**
     * Refilled as a whole by the loadCartProducts callback, sent as cart_items on Facebook signup,
     * then each entry is removed through getAppComponent() after a successful reply.
     */
    private ArrayList<ProductModel> cartProducts = new ArrayList<ProductModel>();
    /**
     * Set by setOpenCartOnLogin and cleared whenever setUserVisibleHint(false) is called; it is
     * read only when a successful Facebook signup picks its destination.
     */
    private boolean openCartOnLogin;

    /**
     * Posts the Facebook profile to the fbSignup endpoint; it is called only from the Graph
     * callback once a non-empty email is known, and without network it shows the network alert and
     * sends nothing.
     */
    private void registerWithFacebook() {

        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("vFirstName", firstName);
            params.put("vLastName", lastName);
            params.put("vEmail", email);
            // These four values are sent as fixed literals on every Facebook signup.
            params.put("txDeviceToken", "123456");
            params.put("tiRegBy", "3");
            params.put("vVerificationcode", "0");
            params.put("tiPlatformCode", "1");
            params.put("vSocialId", socialId);
            params.put("vProfilePic", profilePic);


            // Each cart product becomes an object with iProductId, iQuantity and price, so two
            // products give a JSON array string of two objects; an empty or null cart sends an
            // empty string instead of "[]".
            if (cartProducts != null && cartProducts.size() > 0) {


                JSONArray array = new JSONArray();
                for (int i = 0; i < cartProducts.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("iProductId", cartProducts.get(i).getProductId());
                        jsonObject.put("iQuantity", cartProducts.get(i).getDbQuantity());
                        jsonObject.put("price", cartProducts.get(i).getPrice());
                        array.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressHelper.logMessage("Cart array is " + array.toString());
                params.put("cart_items", array.toString());
            } else {
                params.put("cart_items", "");
            }

            progressHelper.showLoader();
            progressHelper.logMessage("<<callFBSignup>>" + params);

            // The call is asynchronous, and both callbacks dismiss the loader first so it does not
            // stay on screen after any outcome.
            ApiClient.getService().fbSignup(params).enqueue(new Callback<SignUpResponse>() {
                @Override
                public void onFailure(Call<SignUpResponse> call, Throwable t) {
                    progressHelper.dismissLoaderDialog();
                    t.printStackTrace();
                    progressHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                    progressHelper.dismissLoaderDialog();
                    if (response != null) {

                        if (response.isSuccessful()) {
                            // Only status 1 counts as success; any other status shows the message
                            // from the body.
                            if (response.body().getResponseStatus() == 1) {


                                // Removes exactly the products held in cartProducts, which are the
                                // ones just sent; if the list was still empty, nothing is removed.
                                for (int i = 0; i < cartProducts.size(); i++) {
                                    getAppComponent().remove(cartProducts.get(i));
                                }


                                progressHelper.logMessage("data->" + response.body().toString());

                                // auth, userId, email and name are saved before the profile check,
                                // so they are stored even when the user goes on to mobile
                                // verification; name joins the first and last names with one
                                // space.
                                app.getPreferences().putString2("auth", response.body().getLogin().getAuthToken());
                                app.getPreferences().putString2("userId", String.valueOf(response.body().getLogin().getUserId()));
                                app.getPreferences().putString2("email", response.body().getLogin().getEmail());
                                app.getPreferences().putString2("name", response.body().getLogin().getFirstName() + " " + response.body().getLogin().getLastName());
                                // Only an updated-profile value of "Yes", in any letter case, sets
                                // isLogin and isFBLogin; null or any other value leads to
                                // MobileVerificationActivity with isEdit and isFBUser set.
                                if (response.body().getLogin().getUpdatedProfile() != null && response.body().getLogin().getUpdatedProfile().equalsIgnoreCase("Yes")) {
                                    app.getPreferences().putBoolean2("isLogin", true);
                                    app.getPreferences().putBoolean2("isFBLogin", true);
                                    // Destination order: a stored fromOrder flag wins, then
                                    // openCartOnLogin adds isCart, and otherwise isProfile is
                                    // added; all three clear the task, so the auth screens leave
                                    // the back stack.
                                    if(app.getPreferences().getBoolean("fromOrder")){
                                        startActivity(new Intent(getActivity(), MainActivity_.class)
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                    }else if(openCartOnLogin) {
                                        startActivity(new Intent(getActivity(), MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isCart", true));
                                    }else {
                                        startActivity(new Intent(getActivity(), MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isProfile",true));
                                    }
                                                // Writing last_session 1 here makes the next
                                                // showTooltips call anchor its hint on the Facebook
                                                // button.
                                                new PrefsHelper(getActivity(), "SnapShop_permanent").
                                                        putInt2("last_session", 1);
                                } else {
                                    new PrefsHelper(getActivity(), "SnapShop_permanent").
                                            putInt2("last_session", 1);
                                    startActivity(new Intent(getActivity(), MobileVerificationActivity_.class).putExtra("isEdit", true)
                                            .putExtra("isFBUser", true));
                                }
                                // Runs after either branch's navigation, so the inserted cart ids
                                // are kept on the app in both cases.
                                app.insertedCartIds = response.body().getInsertedCartIds();

                            } else {
                                progressHelper.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            // A non-2xx reply's error body is parsed as a BaseModel to show its
                            // message; if reading or parsing fails, the exception is only printed
                            // and no alert appears.
                            Gson gson = new GsonBuilder()

                                    .create();

                            BaseModel data = new BaseModel();

                            try {
                                data = gson.fromJson(response.errorBody().string(), BaseModel.class);

                                progressHelper.showSimpleAlert(data.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            });
        } else {
            progressHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Called from onViewReady; cartProducts is filled only when the loadAll callback runs, and
     * each result replaces the earlier contents.
     */
    private void loadCartProducts() {
        getAppComponent().loadAll(new ProductRepository.ProductListCallback() {
            @Override
            public void onResult(List<ProductModel> products) {
                cartProducts.clear();
                cartProducts.addAll(products);
            }
        });
    }

    /**
     * Returns the binder subclass, since only that class wires the views, the click listeners and
     * the onViewReady call.
     */
    public static AuthFragment newInstance() {
        AuthFragmentBinder authFragment = new AuthFragmentBinder();
        return authFragment;
    }

    /**
     * Picks a hint by the stored last_session value: 1 points at the Facebook button from above, 2
     * points at the email login from below, and any other value shows nothing.
     */
    private void showTooltips() {
        PrefsHelper prefsHelper = new PrefsHelper(getActivity(), "SnapShop_permanent");


        if (prefsHelper.getInt("last_session") == 1) {
           Tooltip.make(getActivity(), new Tooltip.Builder(101).
                   anchor(fbLoginView, Tooltip.Gravity.TOP).withStyleId(R.style.tooltipStyle)
                   .closePolicy(new Tooltip.ClosePolicy()
                           .insidePolicy(true, false).outsidePolicy(true, false), 5000)
                   .activateDelay(800).showDelay(300)
                   .text(getString(R.string.msg_register_with_fb))
                   .withArrow(true).withOverlay(false)
                   .typeface(Typeface.createFromAsset(getActivity().getAssets(), "mavenpro_medium.ttf")).build()).show();
        } else if (prefsHelper.getInt("last_session") == 2) {


            Tooltip.make(getActivity(), new Tooltip.Builder(102).
                    anchor(loginView, Tooltip.Gravity.BOTTOM).withStyleId(R.style.tooltipStyle)
                    .closePolicy(new Tooltip.ClosePolicy()
                            .insidePolicy(true, false).outsidePolicy(true, false), 5000)
                    .activateDelay(800).showDelay(300)
                    .text(getString(R.string.msg_register_with_email))
                    .withArrow(true).withOverlay(false)
                    .typeface(Typeface.createFromAsset(getActivity().getAssets(), "mavenpro_medium.ttf")).build()).show();
        }

    }

    /**
     * Starts the SDK login asking for email and public_profile; the outcome arrives later through
     * onActivityResult and the callback registered in onViewReady.
     */
    @Click
    void loginWithFacebook() {


        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    /**
     * The binder calls this after binding the views; it sets up analytics, cart loading, the
     * Facebook callback and the clickable terms text.
     */
    @AfterViews
    void onViewReady() {
        progressHelper = new AppUtils(getActivity());
        app = App.getInstance();
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("AuthenticationFragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        loadCartProducts();
        callbackManager = CallbackManager.Factory.create();

        // Covers a fragment that is already visible when its view is ready; setUserVisibleHint
        // covers later changes in visibility.
        if (getUserVisibleHint() && getView() != null) {
            showTooltips();
        }


        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(LoginResult result) {
                progressHelper.logMessage("Facebook login***");

                // getString throws JSONException if id, first_name or last_name is missing, which
                // stops this registration with only a printed trace.
                GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        progressHelper.logMessage("FBLogin" + response.toString());
                        try {
                            socialId = object.getString("id");
                            firstName = object.getString("first_name");
                            lastName = object.getString("last_name");
                            if (object.has("email"))
                                email = object.getString("email");
                            progressHelper.logMessage("Id" + socialId + "Name " + firstName + " email " + email);

                            if (object.has("picture")) {
                                JSONObject picture = object.getJSONObject("picture");
                                if (picture.has("data")) {
                                    JSONObject data = picture.getJSONObject("data");
                                    if (data.has("url")) {
                                        profilePic = data.getString("url");
                                    }
                                }
                            }
                            // A missing or empty email shows an alert asking for it instead of
                            // registering.
                            if (email != null && email.length() > 0) {
                                registerWithFacebook();
                            } else {
                                progressHelper.showSimpleAlert(getString(R.string.msg_fb_login_email));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                Bundle parameters = new Bundle();
                // picture.type(large) returns picture.data.url, which the nested has checks read
                // into profilePic.
                parameters.putString("fields", "id,first_name,last_name,email,picture.type(large)");

                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                progressHelper.logMessage("Facbook login Cancel");
            }
        });
        // Links only the first "Terms" to CMS page 4 and the first "Policy" to page 3, each span
        // as long as its word (5 and 6 characters); for the text "Read our Terms", Terms starts at
        // index 9 and the span covers 9 to 14.
        SpannableString ss = new SpannableString(getString(R.string.txt_tnc));
        if (getString(R.string.txt_tnc).contains("Terms")) {
            int termIndex = getString(R.string.txt_tnc).indexOf("Terms");
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(getActivity(), CMSActivity_.class).putExtra("page", 4));


                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline and draws the word in the accent color.
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                }
            }, termIndex, termIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (getString(R.string.txt_tnc).contains("Policy")) {
            int privacyIndex = getString(R.string.txt_tnc).indexOf("Policy");
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(getActivity(), CMSActivity_.class).putExtra("page", 3));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                }
            }, privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tncView.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan taps to fire, and the transparent
        // highlight hides the tap background.
        tncView.setMovementMethod(LinkMovementMethod.getInstance());
        tncView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Called from outside this fragment; the flag lasts until the fragment is next reported
     * hidden.
     */
    public void setOpenCartOnLogin(){
        openCartOnLogin = true;
    }

    @Click(R.id.txtLogin)
    void onLoginClicked() {

        Intent intent = new Intent(getActivity(), SignInActivity_.class);
        // Every email login started here carries login_cart set to true.
        intent.putExtra("login_cart", true);

        startActivity(intent);

    }

    @Click(R.id.txtSingup)
    void onSignupClicked() {
        startActivity(new Intent(getActivity(), SignupActivity_.class));
    }

    @Click(R.id.txtTerms)
    void onTermsClicked() {
        // Opens the same CMS page (3) as the "Policy" span.
        startActivity(new Intent(getActivity(), CMSActivity_.class).putExtra("page", 3));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the Facebook SDK can finish login; callbackManager must already be
        // set by onViewReady.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the tooltips when the fragment becomes visible with a view, and clears openCartOnLogin
     * whenever it is reported hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            showTooltips();
        }
        if (!isVisibleToUser){
            openCartOnLogin = false;
        }
    }
}
