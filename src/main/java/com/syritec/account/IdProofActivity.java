/*
 * Lets the user view and replace the ID proof picture and name on their profile, then upload both
 * as one multipart request. The profile arrives as the serializable "data" extra and fills the
 * form once views are bound. Picking an image goes through a permission request, the image picker
 * and a background compression step, whose result returns to the UI thread through a Handler.
 * Submitting needs a non-blank name and a newly picked file. On a server success status it
 * broadcasts "updateIdProof" and closes the screen.
 */
package com.syritec.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.ProfileModel;
import com.syritec.utils.AppConstants;
import com.syritec.utils.AppUtils;
import com.syritec.utils.PermissionHelper;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@EActivity(R.layout.activity_idproof_detail)
public class IdProofActivity extends LocationBaseActivity {

    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.txtTitle)
    TextView titleText;
    @ViewById(R.id.txtApply)
    TextView applyText;
    @ViewById(R.id.idImage)
    ImageView idImage;
    @ViewById(R.id.imgPlace)
    ImageView placeImage;
    @ViewById(R.id.idName)
    EditText nameInput;
    @ViewById(R.id.txtUpload)
    TextView uploadText;

    private boolean imagePicked = false;
    private String imagePath;
    /**
     * Submission reads only this field: getValidationMessage rejects null, and submitIdProof
     * attaches it as the vLicencePic part. It is set only after a new image is picked, never from
     * the profile's existing picture.
     */
    private File imageFile;
    /**
     * Set once from the launching intent in populateProfile.
     */
    private ProfileModel profile;
    private boolean isPending;

    /**
     * Images returned by the picker. They are passed back to the picker as its origin so the
     * previous choice shows as selected, and the list is cleared before each new picker result is
     * added.
     */
    private ArrayList<com.esafirm.imagepicker.model.Image> selectedMedia = new ArrayList<>();
    /**
     * Paths of the compressed copies written by the worker thread, in the same order as
     * selectedMedia. With single selection, only index 0 is read.
     */
    private ArrayList<String> copiedPaths = new ArrayList<>();

    /**
     * Shows the existing picture and hides the upload prompt and placeholder; with a null or empty
     * picture URL the prompt stays visible. The existing picture is only displayed: imageFile
     * stays null, so saving still asks for a new image.
     */
    private void populateProfile() {
        profile = (ProfileModel) getIntent().getSerializableExtra("data");
        if (profile.getLicencePic() != null && profile.getLicencePic().length() > 0) {
            Glide.with(this)
                    .load(profile.getLicencePic())
                    .placeholder(R.drawable.product_placeholder)
                    .fitCenter()
                    .into(idImage);
            uploadText.setVisibility(View.GONE);
            placeImage.setVisibility(View.GONE);
        } else {
            uploadText.setVisibility(View.VISIBLE);
            placeImage.setVisibility(View.VISIBLE);
        }
        // A null licence name leaves the field as laid out, while an empty string clears it.
        if (profile.getLicenceName() != null) {
            nameInput.setText(profile.getLicenceName());
        }
    }

    @android.annotation.SuppressLint("CheckResult")
    private void copyImagesToCache() {
        final String picsPath = getCacheDir() + "/Pics";
        File picsFolder = new File(picsPath);
        if (!picsFolder.exists()) {
            picsFolder.mkdirs();
        }
        // The progress indicator stays up until the Handler receives either message; handleMessage
        // hides it at the end of both branches.
        locationUtils.showProgress();
        final String folderPath = picsFolder.getPath();
        // 1122: images compressed into the cache folder, 2211: compression failed
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1122) {
                    imagePicked = true;
                    // Only the first copy is used, matching the picker's single-selection limit.
                    imagePath = copiedPaths.get(0);
                    imageFile = new File(copiedPaths.get(0));
                    Glide.with(IdProofActivity.this)
                            .load(imageFile)
                            .placeholder(R.drawable.product_placeholder)
                            .fitCenter()
                            .into(idImage);
                    uploadText.setVisibility(View.GONE);
                    placeImage.setVisibility(View.GONE);
                } else if (msg.what == 2211) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(IdProofActivity.this);
                    builder.setTitle(getString(R.string.app_name))
                            .setMessage("Problem in getting image, please try again.")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The error dialog's OK does what the upload success does: it
                                    // broadcasts updateIdProof and leaves the screen.
                                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(IdProofActivity.this).sendBroadcast(new Intent("updateIdProof"));
                                    dialogInterface.cancel();
                                    onBackPressed();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                locationUtils.hideProgress();
            }
        };
        // Compression does file I/O, so it runs off the UI thread. copiedPaths is filled here and
        // read only after the message is delivered.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (selectedMedia != null) {
                        for (com.esafirm.imagepicker.model.Image media : selectedMedia) {
                            File f = new id.zelory.compressor.Compressor(IdProofActivity.this).setDestinationDirectoryPath(folderPath).compressToFile(new File(media.getPath()));
                            copiedPaths.add(f.getPath());
                        }
                        handler.sendEmptyMessage(1122);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2211);
                }
            }
        }.start();
    }

    /**
     * A null or empty message means valid; otherwise the message is shown and false is returned.
     */
    private boolean validateInput() {
        String validation = getValidationMessage();
        if (validation == null || validation.length() <= 0) {
            return true;
        } else {
            locationUtils.showMessage(validation);
            return false;
        }
    }

    /**
     * The name is checked first, then the file. A blank name returns msg_enter_name even if an
     * image was picked; a name without a picked file returns msg_enter_img; both present returns
     * "". For example, a name of "  " trims to length 0 and gives the name message.
     */
    private String getValidationMessage() {
        if (nameInput.getText().toString().trim() != null && nameInput.getText().toString().trim().length() > 0) {
            if (imageFile != null) {
                return "";
            } else {
                return getString(R.string.msg_enter_img);
            }
        } else {
            return getString(R.string.msg_enter_name);
        }
    }

    /**
     * Adds text/plain parts for the auth token, user id and licence name to the base map from
     * AppUtils.createAuthRequestBodies, attaches imageFile as the file part and enqueues the
     * upload. Retrofit on Android delivers callbacks on the main thread, so the dialogs are shown
     * directly.
     */
    private void submitIdProof() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, RequestBody> requestParams = AppUtils.createAuthRequestBodies();
            requestParams.put("txAuthToken", RequestBody.create(MediaType.parse("text/plain"), app.getPreferences().getString("auth")));
            requestParams.put("iUserId", RequestBody.create(MediaType.parse("text/plain"), app.getPreferences().getString("userId")));
            // The name is sent as typed, including any leading or trailing spaces that validation
            // ignored.
            requestParams.put("vLicenceName", RequestBody.create(MediaType.parse("text/plain"), nameInput.getText().toString()));
            MultipartBody.Part image = null;
            // Reached through onSubmitClick, validation has already ensured imageFile is non-null.
            if (imageFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                image = MultipartBody.Part.createFormData("vLicencePic", imageFile.getName(), requestFile);
            }
            locationUtils.showProgress();
            locationUtils.log("<<sendFeedback>>" + requestParams);
            ApiClient.getService()
                    .uploadIdProof(requestParams, image)
                    .enqueue(new retrofit2.Callback<BaseModel>() {
                        @Override
                        public void onFailure(retrofit2.Call<BaseModel> call, Throwable t) {
                            t.printStackTrace();
                            locationUtils.hideProgress();
                            locationUtils.showMessage(getString(R.string.msg_network_not_available));
                        }

                        @Override
                        public void onResponse(retrofit2.Call<BaseModel> call, retrofit2.Response<BaseModel> response) {
                            locationUtils.hideProgress();
                            if (response != null) {
                                if (response.isSuccessful()) {
                                    // A responseStatus of 1 is the only success case: the server
                                    // message shows in a non-cancelable dialog whose OK broadcasts
                                    // updateIdProof and closes this screen. Any other status only
                                    // shows the message.
                                    if (response.body().getResponseStatus() == 1) {
                                        AlertDialog.Builder builder;
                                        builder = new AlertDialog.Builder(IdProofActivity.this);
                                        builder.setTitle(getString(R.string.app_name))
                                                .setMessage(response.body().getMessage())
                                                .setCancelable(false)
                                                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(IdProofActivity.this).sendBroadcast(new Intent("updateIdProof"));
                                                        dialogInterface.cancel();
                                                        onBackPressed();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        locationUtils.showMessage(response.body().getMessage());
                                    }
                                } else {
                                    // For HTTP error codes, the error body is parsed as a
                                    // BaseModel to show its message. If reading or parsing throws,
                                    // only the stack trace is printed.
                                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                    BaseModel mc = new BaseModel();
                                    try {
                                        mc = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                        locationUtils.showMessage(mc.getMessage());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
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
    void retryPickImage() {
        pickImage();
    }

    @Click
    void onPermissionDenied() {
        // Leaves the screen rather than staying without an image source.
        onBackPressed();
    }

    @Click
    void pickImage() {
        // The picker opens only after AppConstants.permissions are granted; a denial does nothing.
        PermissionHelper permissionHelper = getPermissionHelper();
        permissionHelper.requestPermissions(AppConstants.permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Allows exactly one image, with a camera option and no videos, under request code
                // 200, the code onActivityResult matches.
                ImagePicker.create(IdProofActivity.this)
                        .limit(1)
                        .single()
                        .showCamera(true)
                        .includeVideo(false)
                        .origin(selectedMedia)
                        .start(200);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Runs once the views are injected, which populateProfile needs because it writes to them.
     */
    @AfterViews
    void setupViews() {

        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("IDProofActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.INVISIBLE);
        applyText.setText(getString(R.string.save));
        applyText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.id_proof_details));
        populateProfile();
    }

    @Click
    void onSubmitClick() {
        // Nothing is sent unless validation passes; a failing check shows its message instead.
        if (validateInput()) {
            submitIdProof();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for requestCodeThree carries a file path in the "image_path" extra. That file
        // is shown and used as is, without the compression step.
        if (resultCode == RESULT_OK && requestCode == AppConstants.requestCodeThree) {
            if (data.getExtras().getString("image_path") != null) {
                imagePicked = true;
                imagePath = data.getExtras().getString("image_path");

                imageFile = new File(data.getStringExtra("image_path"));
                Glide.with(this)
                        .load(imageFile)
                        .placeholder(R.drawable.product_placeholder)
                        .fitCenter()
                        .into(idImage);
                uploadText.setVisibility(View.GONE);
                placeImage.setVisibility(View.GONE);
            }
        }
        // The previous selection and copies are cleared first so copiedPaths.get(0) refers to this
        // pick, and then compression starts.
        if (resultCode == RESULT_OK && requestCode == 200) {
            selectedMedia.clear();
            copiedPaths.clear();
            selectedMedia.addAll(ImagePicker.getImages(data));
            copyImagesToCache();
        }
    }
}
