package com.syritec.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.k_2;
import com.google.android.gms.analytics.f_2.f_3;
import com.google.android.gms.analytics.i_2;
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

import n.a.a.e_2;
import n.a.a.l_2;
import n.a.a.r;
import n.a.a.x1;

import p.d_2;
import p.f_2;
import p.t;

@r(R.layout.fragment_account)
public class AccountFragment extends CartFragment {
    @x1(R.id.txtName)
    TextView nameText;
    @x1(R.id.txtPoint)
    TextView pointsText;
    @x1(R.id.ivUserProfile)
    ImageView profileImage;

    /**
     * Set in both setupViews and setUserVisibleHint, whichever runs first, because loadProfile
     * needs it.
     */
    public App app2;
    /**
     * Null until a profile load succeeds. openSettings passes it on as it stands.
     */
    private String notificationSetting;

    public static AccountFragment newInstance() {
        // Returns the subclass, because that is where the view fields are bound and setupViews is
        // called.
        return new AccountFragmentImpl();
    }

    public AppUtils commonUtils;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //for google pay, set the preference value on activity result is success
        if (resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("selected_google_pay") != null) {
                app2.getPreferences().putBoolean("google_pay_selected", true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as from setupViews and setUserVisibleHint, so one screen
        // visit can start more than one profile request.
        loadProfile();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Exceptions are swallowed so a visibility change before the fragment is attached does
            // not crash.
            try {
                app2 = App.getInstance();
                commonUtils = new AppUtils(getActivity());
                loadProfile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadProfile() {
        // Depends on commonUtils and app2 already being set by setupViews or setUserVisibleHint.
        if (!AppUtils.isInternetAvailable(getActivity())) {
            commonUtils.showMessage(getString(R.string.msg_network_not_available));
            return;
        }
        HashMap<String, String> params = AppUtils.createAuthParams();
        commonUtils.showProgress();
        ApiClient.getService().getProfile(params.get("timestamp"), params.get("nonce"), params.get("token"), app2.getPreferences().getString("userId"), app2.getPreferences().getString("auth"))
                .F6(new f_2<ProfileResponse>() {
                    @Override
                    public void a(d_2<ProfileResponse> call, Throwable t) {
                        t.printStackTrace();
                        commonUtils.hideProgress();
                    }

                    @Override
                    public void b(d_2<ProfileResponse> call, t<ProfileResponse> response) {
                        commonUtils.hideProgress();
                        if (response != null) {
                            if (response.g()) {
                                if (response.a().getStatus() == 1) {
                                    //set user profile name
                                    nameText.setText(response.a().getData().getFirstName() + " " + response.a().getData().getLastName());
                                    //set points
                                    if (response.a().getData().getPoints() != null)
                                        pointsText.setText(String.format("%.2f", Double.parseDouble(response.a().getData().getPoints())));
                                    //notificaiton settings
                                    notificationSetting = response.a().getData().getNotificationSetting();
                                    //phone and country code
                                    app2.getPreferences().putString("phone", response.a().getData().getCountryCode() + response.a().getData().getPhone());
                                    app2.getPreferences().putString("country_code", response.a().getData().getCountryCode());
                                    //set profile image
                                    k_2 requestBuilder1 = (k_2) com.bumptech.glide.b.G(getActivity())
                                            .o().k(response.a().getData().getProfileImage())
                                            .x0(com.syritec.R.drawable.user_img);
                                    requestBuilder1.h1(new com.bumptech.glide.t.l.c_2(profileImage) {
                                        @Override
                                        protected void o(Bitmap resource) {
                                            // getResources throws if the fragment is no longer
                                            // attached when the image arrives, so the failure is
                                            // caught and logged here.
                                            try {
                                                androidx.core.graphics.drawable.c_2 circularBitmapDrawable =
                                                        androidx.core.graphics.drawable.d_2.a(AccountFragment.this.getResources(), resource);
                                                circularBitmapDrawable.l(true);
                                                profileImage.setImageDrawable(circularBitmapDrawable);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } else {
                                g.d.j.f_2 gson = new g.d.j.g_2().d();
                                BaseModel repsonseError = new BaseModel();
                                try {
                                    repsonseError = gson.n(response.e().string(), BaseModel.class);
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
    @l_2
    void openAddresses() {
        Intent addressIntent = new Intent(getActivity(), DeliveryAddressActivity_.class);
        addressIntent.putExtra("fromProfile", true);
        startActivity(addressIntent);
    }

    /*
    | OnClick listener of payement to open payment page
    * */
    @l_2
    void openPayments() {
        Intent cardIntent = new Intent(getActivity(), CreditDebitCardActivity_.class);
        cardIntent.putExtra("fromProfile", true);
        // Request code 105 returns to onActivityResult, where the Google Pay selection is read.
        startActivityForResult(cardIntent, 105);
    }

    /*
    | OnClick listener of settings to open settiong page
    * */
    @l_2
    void openSettings() {
        // "tiNotification" is null when the profile has not loaded yet.
        startActivity(new Intent(getActivity(), SettingsActivity_.class).putExtra("tiNotification", notificationSetting));
    }

    /*
    | OnClick listener of account details to open details page
    * */
    @l_2
    void openAccountDetails() {
        startActivity(new Intent(getActivity(), AccountDetailActivity_.class));
    }

    @e_2
    void setupViews() {
        // The same setup as setUserVisibleHint; whichever runs first makes loadProfile usable.
        app2 = App.getInstance();
        commonUtils = new AppUtils(getActivity());

        i_2 mTracker = app2.getTracker();
        mTracker.Y1("FragmentAccount");
        mTracker.a1(new f_3().d());
        loadProfile();
    }
}
