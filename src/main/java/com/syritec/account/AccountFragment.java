/*
 * Shows the signed-in user's profile summary (full name, earned points and a circular profile
 * picture) and opens the address, payment, settings and account-detail screens. loadProfile
 * fetches the profile through ApiClient, writes the result into the views, and stores "phone" and
 * "country_code" in preferences. It runs from setupViews once the views are bound, from onResume,
 * and from setUserVisibleHint when the fragment becomes visible, so one display can trigger
 * several requests. app and commonUtils must be assigned before loadProfile runs; setupViews and
 * setUserVisibleHint both do this first. notificationSetting carries the profile's notification
 * value to the settings screen.
 */
package com.syritec.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.syritec.App;
import com.syritec.CartFragment;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.ProfileResponse;
import com.syritec.mycart.CreditDebitCardActivity_;
import com.syritec.mycart.DeliveryAddressActivity_;
import com.syritec.utils.AppUtils;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and click handlers are bound by AccountFragmentImpl, which newInstance returns; this class
 * holds the fields and the behaviour.
 */
@EFragment(R.layout.fragment_account)
public class AccountFragment extends CartFragment {
    /**
     * Filled with first name, a space and last name from the profile response.
     */
    @ViewById(R.id.txtName)
    TextView nameText;
    /**
     * Shows earned points with two decimals, for example "12.5" becomes "12.50"; left untouched
     * when the server sends no points.
     */
    @ViewById(R.id.txtPoint)
    TextView pointsText;
    @ViewById(R.id.ivUserProfile)
    ImageView profileImage;

    /**
     * Null until a successful profile response arrives; openSettings forwards whatever value it
     * holds at click time.
     */
    private String notificationSetting;

    /**
     * Returns the subclass whose onViewChanged looks up these views, attaches the row click
     * listeners and then calls setupViews.
     */
    public static AccountFragment newInstance() {
        return new AccountFragmentImpl();
    }

    /**
     * Recreated with the current activity by setupViews and setUserVisibleHint; loadProfile uses
     * it for messages and the progress indicator.
     */
    public AppUtils commonUtils;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //for google pay, set the preference value on activity result is success
        if (resultCode == Activity.RESULT_OK) {
            // Only the presence of the extra matters, not its value; the request code is not
            // checked, and the flag is never reset here.
            if (data.getStringExtra("selected_google_pay") != null) {
                app.getPreferences().putBoolean("google_pay_selected", true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the detail screens appear when the user
        // returns.
        loadProfile();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // This hint can arrive before setupViews has run, so app and commonUtils are
                // assigned here before loadProfile uses them; any exception is only printed.
                app = App.getInstance();
                commonUtils = new AppUtils(getActivity());
                loadProfile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadProfile() {
        // Depends on commonUtils and app already being set by setupViews or setUserVisibleHint.
        if (!AppUtils.isInternetAvailable(getActivity())) {
            // Offline, only a message is shown; no progress indicator is started, so nothing needs
            // hiding.
            commonUtils.showMessage(getString(R.string.msg_network_not_available));
            return;
        }
        // createAuthParams supplies the "timestamp", "nonce" and "token" entries read below.
        HashMap<String, String> params = AppUtils.createAuthParams();
        commonUtils.showProgress();
        // The stored "userId" and "auth" preferences identify the user whose profile is requested.
        ApiClient.getService().getProfile(params.get("timestamp"), params.get("nonce"), params.get("token"), app.getPreferences().getString("userId"), app.getPreferences().getString("auth"))
                .enqueue(new Callback<ProfileResponse>() {
                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        t.printStackTrace();
                        commonUtils.hideProgress();
                    }

                    @Override
                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        // Hidden first, so the indicator closes whatever the outcome; onFailure
                        // hides it too.
                        commonUtils.hideProgress();
                        if (response != null) {
                            if (response.isSuccessful()) {
                                // Only status 1 updates the screen; any other status keeps the
                                // values already shown.
                                if (response.body().getResponseStatus() == 1) {
                                    //set user profile name
                                    nameText.setText(response.body().getProfile().getFirstName() + " " + response.body().getProfile().getLastName());
                                    //set points
                                    if (response.body().getProfile().getEarnedPoints() != null)
                                        pointsText.setText(String.format("%.2f", Double.parseDouble(response.body().getProfile().getEarnedPoints())));
                                    //notificaiton settings
                                    notificationSetting = response.body().getProfile().getNotification();
                                    //phone and country code
                                    app.getPreferences().putString("phone", response.body().getProfile().getMobileExtension() + response.body().getProfile().getContactNumber());
                                    // Stored separately, and also prefixed to "phone" above, for
                                    // example extension "+1" and number "5550100" give
                                    // "+15550100".
                                    app.getPreferences().putString("country_code", response.body().getProfile().getMobileExtension());
                                    //set profile image
                                    if (getActivity() == null) return;
                                    // The placeholder shows while the picture loads. This point is
                                    // reached only while attached, because Glide.with needs a live
                                    // activity; name, points and preferences are already set
                                    // before that check.
                                    RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getActivity())
                                            .asBitmap().load(response.body().getProfile().getProfilePic())
                                            .placeholder(com.syritec.R.drawable.user_img);
                                    // The custom target overrides setResource so the loaded bitmap
                                    // is wrapped in a circular RoundedBitmapDrawable instead of
                                    // being shown square.
                                    requestBuilder.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(profileImage) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            try {
                                                androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                                                        androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(AccountFragment.this.getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                profileImage.setImageDrawable(circularBitmapDrawable);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } else {
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                BaseModel responseError = new BaseModel();
                                try {
                                    responseError = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /*
    | OnClick listener of addresses to open address page
    * */
    @Click
    void openAddresses() {
        Intent addressIntent = new Intent(getActivity(), DeliveryAddressActivity_.class);
        addressIntent.putExtra("fromProfile", true);
        startActivity(addressIntent);
    }

    /*
    | OnClick listener of payement to open payment page
    * */
    @Click
    void openPayments() {
        Intent cardIntent = new Intent(getActivity(), CreditDebitCardActivity_.class);
        cardIntent.putExtra("fromProfile", true);
        // Started for a result with code 105 so that onActivityResult can record a Google Pay
        // selection.
        startActivityForResult(cardIntent, 105);
    }

    /*
    | OnClick listener of settings to open settiong page
    * */
    @Click
    void openSettings() {
        // notificationSetting is null if this is clicked before the profile has loaded.
        startActivity(new Intent(getActivity(), SettingsActivity_.class).putExtra("tiNotification", notificationSetting));
    }

    /*
    | OnClick listener of account details to open details page
    * */
    @Click
    void openAccountDetails() {
        startActivity(new Intent(getActivity(), AccountDetailActivity_.class));
    }

    /**
     * Called from AccountFragmentImpl.onViewChanged after the views are bound; it assigns app and
     * commonUtils before sending the "FragmentAccount" screen view and loading the profile.
     */
    @AfterViews
    void setupViews() {
        app = App.getInstance();
        commonUtils = new AppUtils(getActivity());

        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("FragmentAccount");
        mTracker.send(new ScreenViewBuilder().build());
        loadProfile();
    }
}
