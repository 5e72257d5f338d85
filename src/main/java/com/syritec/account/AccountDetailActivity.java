/*
 * Shows and edits the user's profile. setupViews starts loadProfile, which fills the form, loads
 * the licence and profile pictures and stores in preferences whether an ID proof and a birth date
 * exist. A new profile picture comes from the image picker (request code 200) or from an
 * "image_path" result. Picker images are compressed on a worker thread and passed back to the main
 * thread through a Handler. Either route sets profilePicFile, which saveProfile sends as a
 * multipart part once validateForm passes. The local "updateIdProof" broadcast, sent from the
 * save-success and compression-failure dialogs, makes the activity reload the profile.
 */
package com.syritec.account;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.authentication.MobileVerificationActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.ProfileModel;
import com.syritec.model.ProfileResponse;
import com.syritec.utils.AppConstants;
import com.syritec.utils.AppUtils;
import com.syritec.utils.PermissionHelper;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_accountdetail)
public class AccountDetailActivity extends LocationBaseActivity {

    @ViewById(R.id.imgShare)
    ImageView shareImage;

    @ViewById(R.id.imgDriverLic)
    ImageView licenseImage;

    @ViewById(R.id.txtTitle)
    TextView titleText;

    @ViewById(R.id.txtApply)
    TextView applyText;

    @ViewById(R.id.tvlicName)
    TextView licNameText;

    @ViewById(R.id.imgUser)
    ImageView userImage;

    @ViewById(R.id.edtfname)
    EditText firstNameEdit;

    @ViewById(R.id.edtlname)
    EditText lastNameEdit;

    @ViewById(R.id.edtEmail)
    EditText emailEdit;

    @ViewById(R.id.edtmobile)
    EditText mobileEdit;

    @ViewById(R.id.edtBirthdate)
    TextView birthdateText;

    @ViewById(R.id.llEditIdProof)
    LinearLayout idProofLayout;

    @ViewById(R.id.txtAddIdProof)
    TextView addIdProofText;

    @ViewById(R.id.txtEditNumber)
    TextView editNumberText;

    @ViewById(R.id.llChangePass)
    LinearLayout changePassLayout;


    /**
     * Picture to upload on the next save; while null, saveProfile sends no picture part. Set from
     * the first compressed picker image or from an "image_path" result extra.
     */
    private File profilePicFile;
    private Object extra;
    /**
     * Last profile returned by loadProfile, null until a response with status 1 arrives.
     * saveProfile, openIdProof, openIdProofEdit and openMobileVerification read it directly, so
     * they depend on a completed load.
     */
    private ProfileModel profile = null;

    /**
     * Set to true the first time permissions are granted and never reset here, so later calls to
     * pickImage open the picker without asking again.
     */
    private boolean imagePickerOpened = false;

    /**
     * Images returned by the picker, also handed back to it as the origin selection. Cleared and
     * refilled on each request-200 result before compression.
     */
    private ArrayList<com.esafirm.imagepicker.model.Image> selectedImages = new ArrayList<>();
    /**
     * Paths of the compressed copies, appended by the worker thread in the same order as
     * selectedImages; the handler reads only index 0.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();


    /**
     * Treats both a null and an empty result from validateForm as valid. Any other text is shown
     * to the user and blocks saving.
     */
    private boolean isFormValid() {

        String validate = validateForm();
        if (validate != null && validate.length() > 0) {
            locationUtils.showMessage(validate);
            return false;
        }

        return true;
    }

    /**
     * Returns the message for the first failing check, in this order: first name, last name, email
     * present, email format, birth date present, mobile present, mobile format. Only one problem
     * is reported at a time, and an empty string means every check passed. Text is trimmed first,
     * so whitespace-only input counts as empty.
     */
    private String validateForm() {


        if (firstNameEdit.getText().toString().trim() == null || firstNameEdit.getText().toString().trim().length() <= 0) {

            return getString(R.string.msg_enter_fname);
        } else if (lastNameEdit.getText().toString().trim() == null || lastNameEdit.getText().toString().trim().length() <= 0) {

            return getString(R.string.msg_enter_lname);
        } else if (emailEdit.getText().toString().trim() == null || emailEdit.getText().toString().trim().length() <= 0) {

            return getString(R.string.msg_enter_email);
        } else if (!AppUtils.isValidEmail(emailEdit)) {

            return getString(R.string.msg_invalid_email);
        } else if (birthdateText.getText().toString().trim() == null || birthdateText.getText().toString().trim().length() <= 0) {

            return getString(R.string.msg_enter_password);
        } else if (mobileEdit.getText().toString().trim() == null || mobileEdit.getText().toString().trim().length() <= 0) {

            return getString(R.string.msg_enter_mobile);
        } else if (!locationUtils.isValidPhone(mobileEdit.getText().toString().trim())) {
            return getString(R.string.msg_invalid_phone);
        } else {

            return "";
        }
    }

    /**
     * Compresses every selected image into a Pics folder under the app cache directory on a
     * background thread, then reports back through compressHandler. On success the first
     * compressed file becomes profilePicFile and is shown as a circular avatar; an IOException
     * shows a blocking dialog instead.
     */
    @android.annotation.SuppressLint("CheckResult")
    private void compressImages() {

        File appDir = new File(AccountDetailActivity.this.getCacheDir() + "/Pics");
        // Creates the folder on first use; later calls reuse it.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        locationUtils.showProgress();
        final String path = appDir.getPath();

        // 1122: compression finished, 2211: compression failed
        final Handler compressHandler = new Handler() {
            // The no-argument Handler binds to the Looper of the thread that creates it.
            // compressImages is called from onActivityResult on the main thread, so this body runs
            // there and may touch views.
            public void handleMessage(Message msg) {

                if (msg.what == 1122) {
                    // Only the first compressed path is used, which fits the picker's single-image
                    // limit set by limit(1) and single().
                    profilePicFile = new File(imagePaths.get(0));
                    Uri.fromFile(profilePicFile);


                    RequestBuilder<Bitmap> mRequestBuilder = com.bumptech.glide.Glide.with(AccountDetailActivity.this).asBitmap().load(profilePicFile).placeholder(R.drawable.user_img);

                    mRequestBuilder.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(userImage) {
                        @Override
                        protected void setResource(Bitmap resource) {


                            // Wraps the decoded bitmap in a RoundedBitmapDrawable with
                            // setCircular(true), so the avatar is clipped to a circle instead of
                            // being set as the plain bitmap.
                            androidx.core.graphics.drawable.RoundedBitmapDrawable resourceF;
                            resourceF = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                            resourceF.setCircular(true);
                            userImage.setImageDrawable(resourceF);
                        }
                    });
                } else if (msg.what == 2211) {

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AccountDetailActivity.this);
                    builder.setTitle(getString(R.string.app_name))
                            .setMessage("Problem in getting image, please try again.")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Broadcasting updateIdProof makes onIdProofUpdated reload the
                                    // profile before onBackPressed is called.
                                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AccountDetailActivity.this).sendBroadcast(new Intent("updateIdProof"));
                                    dialog.cancel();
                                    onBackPressed();
                                }
                            });
                    androidx.appcompat.app.AlertDialog alert = builder.create();
                    alert.show();
                }

                // Runs after either branch, so the progress shown in compressImages is hidden for
                // both message codes.
                locationUtils.hideProgress();

            }
        };


        Thread mThread = new Thread() {
            @Override
            public void run() {

                try {

                    // selectedImages is assigned at declaration, so this branch is taken. Each
                    // image is compressed in turn, and success is posted only after the whole loop
                    // finishes.
                    if (selectedImages != null) {
                        for (com.esafirm.imagepicker.model.Image item : selectedImages) {
                            // compressToFile writes the compressed copy into the Pics folder and
                            // returns the written File, whose path is recorded.
                            File compressedImageFile = new id.zelory.compressor.Compressor(AccountDetailActivity.this).setDestinationDirectoryPath(path).compressToFile(new File(item.getPath()));
                            imagePaths.add(compressedImageFile.getPath());
                        }
                        compressHandler.sendEmptyMessage(1122);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    compressHandler.sendEmptyMessage(2211);
                }
            }
        };
        mThread.start();
    }

    /**
     * Requests AppConstants.permissions only until they have been granted once; after that it
     * opens the picker directly. The picker allows one still image, offers the camera and uses
     * request code 200, which onActivityResult handles. On denial nothing happens, and the next
     * tap asks again.
     */
    private void pickImage() {

        if (!imagePickerOpened) {
            getPermissionHelper().requestPermissions(AppConstants.permissions, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    imagePickerOpened = true;

                    com.esafirm.imagepicker.features.ImagePicker
                            .create(AccountDetailActivity.this)
                            .limit(1)
                            .single()
                            .showCamera(true)
                            .includeVideo(false)
                            .origin(selectedImages)
                            .start(200);
                }

                @Override
                public void onDenied() {

                }

            });
        } else {
            // Same picker configuration as in onGranted; a change to one call must be made in
            // both.
            com.esafirm.imagepicker.features.ImagePicker
                    .create(AccountDetailActivity.this)
                    .limit(1)
                    .single()
                    .showCamera(true)
                    .includeVideo(false)
                    .origin(selectedImages)
                    .start(200);
        }

    }

    /**
     * Opens a date dialog preset to today and writes the chosen date as short month name, space,
     * day, comma, year in the default locale. For example, year 1990, month index 2 and day 5 show
     * as Mar 5,1990 in an English locale. The day is not zero-padded.
     */
    @Click
    void showDatePicker() {

        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(AccountDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                // The dialog's month is zero-based like Calendar.MONTH, so it is stored unchanged
                // before its display name is read.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                birthdateText.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " + day + "," + year);
            }
        }, yy, mm, dd);

        datePicker.show();
    }

    /**
     * Sends the timestamp, nonce and token from createAuthParams together with the stored userId
     * and auth. Retrofit's enqueue delivers the callbacks on the main thread, so they may update
     * views. Called from setupViews and again on every updateIdProof broadcast; without a network
     * connection it only shows a message.
     */
    public void loadProfile() {

        if (AppUtils.isInternetAvailable(AccountDetailActivity.this)) {

            final HashMap<String, String> parames = AppUtils.createAuthParams();
            locationUtils.showProgress();
            ApiClient.getApiService().getProfile(parames.get("timestamp"), parames.get("nonce"), parames.get("token"), app.getPreferences().getString("userId"), app.getPreferences().getString("auth"))
                    .enqueue(new Callback<ProfileResponse>() {
                        @Override
                        public void onFailure(@NonNull Call<ProfileResponse> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            locationUtils.hideProgress();
                        }

                        @Override
                        public void onResponse(@NonNull Call<ProfileResponse> call, @NonNull Response<ProfileResponse> rawresponse) {

                            Boolean ts = true;
                            Boolean fls = false;

                            locationUtils.hideProgress();
                            if (rawresponse != null) {
                                if (rawresponse.isSuccessful()) {
                                    ProfileResponse response = rawresponse.body();
                                    // Status 1 in the body means success; any other value shows
                                    // the server's message. A non-2xx HTTP status is handled in
                                    // the outer else by decoding the error body.
                                    if (response.getResponseStatus() == 1) {

                                        profile = response.getProfile();


                                        // TextUtils.isEmpty treats both null and "" as having no
                                        // licence picture, which shows the add-ID-proof link in
                                        // place of the preview.
                                        if (!TextUtils.isEmpty(profile.getLicencePic())) {

                                            com.bumptech.glide.Glide.with(AccountDetailActivity.this).load(profile.getLicencePic())
                                                    .placeholder(R.drawable.product_placeholder)
                                                    .fitCenter()
                                                    .into(licenseImage);

                                            idProofLayout.setVisibility(View.VISIBLE);
                                            addIdProofText.setVisibility(View.GONE);

                                        } else {
                                            idProofLayout.setVisibility(View.GONE);
                                            addIdProofText.setVisibility(View.VISIBLE);
                                        }

                                        // The picture is loaded twice, here with fitCenter and
                                        // below as a circular bitmap. A new Glide request into the
                                        // same view cancels the earlier one, so the circular
                                        // version is what remains.
                                        if (profile.getProfilePic() != null) {

                                            com.bumptech.glide.Glide.with(AccountDetailActivity.this).load(profile.getProfilePic())
                                                    .placeholder(R.drawable.product_placeholder)
                                                    .fitCenter()
                                                    .into(userImage);
                                        }

                                        licNameText.setText(profile.getLicenceName());
                                        firstNameEdit.setText(profile.getFirstName());
                                        lastNameEdit.setText(profile.getLastName());

                                        emailEdit.setText(profile.getEmail());
                                        mobileEdit.setText(profile.getContactNumber());

                                        // The birth date arrives as MM-dd-yyyy and is shown as MMM
                                        // dd,yyyy, the pattern saveProfile parses back.
                                        if (profile.getBirthDate() != null) {
                                            birthdateText.setText(locationUtils.convertDate(profile.getBirthDate().toString(), "MM-dd-yyyy", "MMM dd,yyyy"));
                                        }

                                        // These flags use a plain null test, unlike the isEmpty
                                        // test above, so an empty licence string is stored here as
                                        // available.
                                        if(profile.getLicencePic() != null) {
                                            app.getPreferences().putBoolean("isIdProofAvailable", ts);
                                        } else {
                                            app.getPreferences().putBoolean("isIdProofAvailable", fls);
                                        }

                                        if(profile.getBirthDate() != null) {
                                            app.getPreferences().putBoolean("isBirthDateAvailable", ts);
                                        } else {
                                            app.getPreferences().putBoolean("isBirthDateAvailable", fls);
                                        }

                                        if (profile.getProfilePic() != null) {
                                            RequestBuilder<Bitmap> mRequestBuilder = com.bumptech.glide.Glide.with(AccountDetailActivity.this).asBitmap().load(profile.getProfilePic()).placeholder(R.drawable.user_img);

                                            mRequestBuilder.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(userImage) {
                                                @Override
                                                protected void setResource(Bitmap resource) {

                                                    androidx.core.graphics.drawable.RoundedBitmapDrawable resourceF;
                                                    resourceF = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                    resourceF.setCircular(true);
                                                    userImage.setImageDrawable(resourceF);
                                                }
                                            });
                                        }

                                    } else {
                                        locationUtils.showMessage(response.getMessage());
                                    }
                                } else {
                                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                    BaseModel responseBean = new BaseModel();
                                    try {
                                        // An OkHttp response body can be read only once. If the
                                        // error body is not JSON that fits BaseModel, the
                                        // exception is caught and no message is shown.
                                        responseBean = gson.fromJson(rawresponse.errorBody().string(), BaseModel.class);
                                        locationUtils.showMessage(responseBean.getMessage());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        } else {
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
        }
    }

    @Click
    void logout() {
        locationUtils.hideKeyboard(AccountDetailActivity.this);
        onBackPressed();
    }

    /**
     * Runs after view injection. It reports the screen to the analytics tracker, hides the SalesIQ
     * launcher and the share icon, turns the header's apply text into a visible Save label and
     * starts the profile load. The change-password row is hidden when the stored isFBLogin flag is
     * set.
     */
    @AfterViews
    void setupViews() {

        Tracker mTracker;
        mTracker = app.getDefaultTracker();
        mTracker.setScreenName("AccountDetailActivity");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());


        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.GONE);
        titleText.setText(R.string.update_details);
        applyText.setText(getString(R.string.save));
        applyText.setVisibility(View.VISIBLE);

        loadProfile();

        if (app.getPreferences().getBoolean("isFBLogin")) {

            changePassLayout.setVisibility(View.GONE);
        } else {
            changePassLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the multipart parts: auth parts from createAuthRequestBodies, the stored auth token
     * and user id, both names, the gender copied from profile, and the birth date converted from
     * MMM dd,yyyy to yyyy-MM-dd. For example, Mar 05,1990 becomes 1990-03-05. The email and mobile
     * fields are not among the parts sent.
     */
    public void saveProfile() {

        if (AppUtils.isInternetAvailable(AccountDetailActivity.this)) {

            HashMap<String, RequestBody> mapRequestBody = AppUtils.createAuthRequestBodies();

            mapRequestBody.put("txAuthToken", RequestBody.create(MediaType.parse("text/plain"), app.getPreferences().getString("auth")));
            mapRequestBody.put("iUserId", RequestBody.create(MediaType.parse("text/plain"), app.getPreferences().getString("userId")));

            mapRequestBody.put("vFirstName", RequestBody.create(MediaType.parse("text/plain"), firstNameEdit.getText().toString()));
            mapRequestBody.put("vLastName", RequestBody.create(MediaType.parse("text/plain"), lastNameEdit.getText().toString()));

            mapRequestBody.put("iGender", RequestBody.create(MediaType.parse("text/plain"), profile.getGender()));
            mapRequestBody.put("iBirthDate", RequestBody.create(MediaType.parse("text/plain"), locationUtils.convertDate(birthdateText.getText().toString(), "MMM dd,yyyy", "yyyy-MM-dd")));

            MultipartBody.Part body;

            // With no new picture the part is null, and Retrofit leaves a null part out of the
            // request.
            if (profilePicFile != null) {

                RequestBody filepart = RequestBody.create(MediaType.parse("multipart/form-data"), profilePicFile);
                body = MultipartBody.Part.createFormData("vProfilePic", profilePicFile.getName(), filepart);
            } else {
                body = null;
            }

            locationUtils.showProgress();
            locationUtils.logDebug("<<sendFeedback>>" + mapRequestBody);
            ApiClient.getApiService().updateProfile(mapRequestBody, body)
                    .enqueue(new Callback<BaseModel>() {
                        @Override
                        public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            locationUtils.hideProgress();
                            locationUtils.showMessage(getString(R.string.msg_network_not_available));
                        }

                        @Override
                        public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> rawresponse) {

                            locationUtils.hideProgress();
                            if (rawresponse != null) {
                                if (rawresponse.isSuccessful()) {
                                    BaseModel response = rawresponse.body();
                                    // The dialog's OK button broadcasts updateIdProof, which
                                    // reloads the profile through onIdProofUpdated. Unlike the
                                    // compression-failure dialog, it stays on this screen.
                                    if (response.getResponseStatus() == 1) {

                                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AccountDetailActivity.this);
                                        builder.setTitle(getString(R.string.app_name))
                                                .setMessage(response.getMessage())
                                                .setCancelable(false)
                                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AccountDetailActivity.this).sendBroadcast(new Intent("updateIdProof"));
                                                        dialog.cancel();

                                                    }
                                                });
                                        androidx.appcompat.app.AlertDialog alert = builder.create();
                                        alert.show();

                                    } else {
                                        locationUtils.showMessage(response.getMessage());
                                    }
                                } else {
                                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                    BaseModel responseBean = new BaseModel();
                                    try {
                                        responseBean = gson.fromJson(rawresponse.errorBody().string(), BaseModel.class);
                                        locationUtils.showMessage(responseBean.getMessage());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        } else {
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
        }
    }

    @Click
    void openIdProof() {

        // Passes the current profile as the "data" extra, so it carries whatever the last
        // successful load returned.
        startActivity(new Intent(AccountDetailActivity.this, IDProofActivity_.class).putExtra("data", profile));
    }

    @Click
    void onPickImageClick() {
        pickImage();
    }

    @Click
    void onSaveClick() {

        if (isFormValid()) {
            saveProfile();
        }
    }

    @Click
    void openChangePassword() {

        startActivity(new Intent(AccountDetailActivity.this, ChangePasswordActivity_.class));
    }


    @Click
    void openIdProofEdit() {

        // Same target and extra as openIdProof, but bound to a different view id.
        startActivity(new Intent(AccountDetailActivity.this, IDProofActivity_.class).putExtra("data", profile));
    }


    @Click
    void openMobileVerification() {

        // Request code 100 returns to onActivityResult, which copies the returned "number" extra
        // into mobileEdit.
        startActivityForResult(new Intent(AccountDetailActivity.this, MobileVerificationActivity_.class).putExtra("isEdit", true).putExtra("code", profile.getMobileExtension()).putExtra("number", profile.getContactNumber()), 100);
    }

    @Receiver(actions = "updateIdProof", local = true)
    void onIdProofUpdated(Context context) {
        loadProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (resultCode == RESULT_OK && requestCode == AppConstants.requestCodeThree) {

                // Reads getExtras() directly, so that result must carry extras. The file is used
                // as given, with no compression step.
                if (data.getExtras().getString("image_path") != null) {
                    profilePicFile = new File(data.getStringExtra("image_path"));
                    Uri.fromFile(profilePicFile);


                    RequestBuilder<Bitmap> mRequestBuilder = com.bumptech.glide.Glide.with(AccountDetailActivity.this).asBitmap().load(profilePicFile).placeholder(R.drawable.user_img);

                    mRequestBuilder.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(userImage) {
                        @Override
                        protected void setResource(Bitmap resource) {


                            androidx.core.graphics.drawable.RoundedBitmapDrawable resourceF;
                            resourceF = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                            resourceF.setCircular(true);
                            userImage.setImageDrawable(resourceF);
                        }
                    });


                }
            }

            if (resultCode == RESULT_OK && requestCode == 100) {

                mobileEdit.setText(data.getStringExtra("number"));
            }
        }

        if (resultCode == RESULT_OK && requestCode == 200) {

            // Clearing both lists first keeps imagePaths.get(0) in the handler pointing at this
            // selection rather than an earlier one.
            selectedImages.clear();
            imagePaths.clear();

            selectedImages.addAll(com.esafirm.imagepicker.features.ImagePicker.getImages(data));
            compressImages();
        }
    }
}
