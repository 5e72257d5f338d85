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

import n.a.a.e_2;
import n.a.a.l_2;
import n.a.a.o_2;
import n.a.a.x1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for the name and picture of an ID proof. It leaves itself and sends an "updateIdProof"
 * intent either when the server accepts the upload or when a picked image cannot be prepared.
 */
@o_2(R.layout.activity_idproof_detail)
public class IdProofActivity extends LocationBaseActivity {

    @x1(R.id.imgShare)
    ImageView shareImage;
    @x1(R.id.txtTitle)
    TextView titleText;
    @x1(R.id.txtApply)
    TextView applyText;
    @x1(R.id.idImage)
    ImageView idImage;
    @x1(R.id.imgPlace)
    ImageView placeImage;
    @x1(R.id.idName)
    EditText nameInput;
    @x1(R.id.txtUpload)
    TextView uploadText;

    private boolean imagePicked = false;
    private String imagePath;
    /**
     * This is the file that validation requires and that is sent as vLicencePic. populateProfile
     * never sets it, so a picture already stored on the profile does not pass validation until a
     * new one is picked.
     */
    private File imageFile;
    private ProfileModel profile;
    private boolean isPending;

    /**
     * selectedMedia is passed to the picker and refilled from its result. copiedPaths receives one
     * cache file per entry, in the same order.
     */
    private ArrayList<g.b.a.e.b> selectedMedia = new ArrayList<>();
    private ArrayList<String> copiedPaths = new ArrayList<>();

    /**
     * The intent must carry a ProfileModel under "data". A missing extra leaves profile null, and
     * the first getter call throws.
     */
    private void populateProfile() {
        profile = (ProfileModel) getIntent().getSerializableExtra("data");
        // A null or empty picture URL keeps the upload prompt and placeholder icon visible.
        // Otherwise the stored picture is loaded and both are hidden.
        if (profile.getLicencePic() != null && profile.getLicencePic().length() > 0) {
            Glide.with(this)
                    .load(profile.getLicencePic())
                    .x0(R.drawable.product_placeholder)
                    .C()
                    .into(idImage);
            uploadText.setVisibility(View.GONE);
            placeImage.setVisibility(View.GONE);
        } else {
            uploadText.setVisibility(View.VISIBLE);
            placeImage.setVisibility(View.VISIBLE);
        }
        // A null name leaves the field's text as it is.
        if (profile.getLicenceName() != null) {
            nameInput.setText(profile.getLicenceName());
        }
    }

    @d.a.a("CheckResult")
    private void copyImagesToCache() {
        final String picsPath = getCacheDir() + "/Pics";
        File picsFolder = new File(picsPath);
        // The folder and its parents are created on first use; later calls reuse it.
        if (!picsFolder.exists()) {
            picsFolder.mkdirs();
        }
        // handleMessage hides this progress for both 1122 and 2211.
        locationUtils.showProgress();
        final String folderPath = picsFolder.getPath();
        // 1122: images compressed into the cache folder, 2211: compression failed
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only the first copied path becomes the ID picture.
                if (msg.what == 1122) {
                    imagePicked = true;
                    imagePath = copiedPaths.get(0);
                    imageFile = new File(copiedPaths.get(0));
                    Glide.with(IdProofActivity.this)
                            .load(imageFile)
                            .x0(R.drawable.product_placeholder)
                            .C()
                            .into(idImage);
                    uploadText.setVisibility(View.GONE);
                    placeImage.setVisibility(View.GONE);
                } else if (msg.what == 2211) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(IdProofActivity.this);
                    builder.K(getString(R.string.app_name))
                            .n("Problem in getting image, please try again.")
                            .d(false)
                            .s("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    e.t.b.a.b(IdProofActivity.this).d(new Intent("updateIdProof"));
                                    dialogInterface.cancel();
                                    onBackPressed();
                                }
                            });
                    AlertDialog alert = builder.a();
                    alert.show();
                }
                locationUtils.hideProgress();
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    // An IOException on any image abandons the rest of the loop and reports 2211
                    // instead of 1122.
                    if (selectedMedia != null) {
                        for (g.b.a.e.b media : selectedMedia) {
                            File f = new i.a.a.b(IdProofActivity.this).h(folderPath).c(new File(media.c()));
                            copiedPaths.add(f.getPath());
                        }
                        // 1122 is sent only after every selected image has its copy, so
                        // handleMessage sees the full list.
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
     * Submission may go ahead only when the message is null or empty. Otherwise the message is
     * shown and false is returned.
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
     * The name is checked before the image, so an empty name is reported even if the image is
     * missing too. The name is trimmed first, so "   " counts as empty. Returns "" when both are
     * present.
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
     * Sends the auth token, user id and name as text/plain parts, plus the image when imageFile is
     * set. The name goes out untrimmed, although validation checked the trimmed value.
     */
    private void submitIdProof() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, RequestBody> requestParams = AppUtils.createAuthRequestBodies();
            requestParams.put("txAuthToken", RequestBody.create(MediaType.parse("text/plain"), app.getPreferences().getString("auth")));
            requestParams.put("iUserId", RequestBody.create(MediaType.parse("text/plain"), app.getPreferences().getString("userId")));
            requestParams.put("vLicenceName", RequestBody.create(MediaType.parse("text/plain"), nameInput.getText().toString()));
            MultipartBody.Part image = null;
            // When reached through onSubmitClick, validation has already made sure imageFile is
            // set.
            if (imageFile != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                image = MultipartBody.Part.createFormData("vLicencePic", imageFile.getName(), requestFile);
            }
            locationUtils.showProgress();
            locationUtils.log("<<sendFeedback>>" + requestParams);
            ApiClient.getService()
                    .uploadIdProof(requestParams, image)
                    .F6(new p.f_2<BaseModel>() {
                        @Override
                        public void a(p.d_2<BaseModel> call, Throwable t) {
                            t.printStackTrace();
                            locationUtils.hideProgress();
                        }

                        @Override
                        public void b(p.d_2<BaseModel> call, p.t<BaseModel> response) {
                            locationUtils.hideProgress();
                            if (response != null) {
                                if (response.g()) {
                                    // Only responseStatus 1 closes the screen. Any other status
                                    // with a successful HTTP response shows the server's message
                                    // and keeps the user here.
                                    if (response.a().getResponseStatus() == 1) {
                                        AlertDialog.Builder builder;
                                        builder = new AlertDialog.Builder(IdProofActivity.this);
                                        builder.K(getString(R.string.app_name))
                                                .n(response.a().getMessage())
                                                .d(false)
                                                .s("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        e.t.b.a.b(IdProofActivity.this).d(new Intent("updateIdProof"));
                                                        dialogInterface.cancel();
                                                        onBackPressed();
                                                    }
                                                });
                                        AlertDialog alert = builder.a();
                                        alert.show();
                                    } else {
                                        locationUtils.showMessage(response.a().getMessage());
                                    }
                                } else {
                                    // An error body is read as BaseModel so its message can be
                                    // shown. If the body cannot be read or parsed, the error is
                                    // only logged.
                                    g.d.j.f_2 gson = new g.d.j.g_2().d();
                                    BaseModel mc = new BaseModel();
                                    try {
                                        mc = gson.n(response.e().string(), BaseModel.class);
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

    @l_2
    void retryPickImage() {
        pickImage();
    }

    @l_2
    void onPermissionDenied() {
        onBackPressed();
    }

    /**
     * The picker opens only after AppConstants.permissions are granted. A denial reported here
     * does nothing. onActivityResult handles request code 200 as this picker's result, so the two
     * values must match.
     */
    @l_2
    void pickImage() {
        PermissionHelper permissionHelper = getPermissionHelper();
        permissionHelper.checkPermissions(AppConstants.permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                ImagePicker.create(IdProofActivity.this)
                        .r(1)
                        .y()
                        .x(true)
                        .o(false)
                        .u(selectedMedia)
                        .A(200);
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Reports the screen as "IDProofActivity" and hides the chat launcher. It then adapts the
     * shared header: the share icon is INVISIBLE, so it keeps its space, and the apply text reads
     * "save". populateProfile runs last.
     */
    @e_2
    void setupViews() {

        Tracker mTracker = app.getTracker();
        mTracker.Y1("IDProofActivity");
        mTracker.send(new HitBuilders.f_3().d());

        ZohoSalesIQ.showLauncher(false);

        shareImage.setVisibility(View.INVISIBLE);
        applyText.setText(getString(R.string.save));
        applyText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.id_proof_details));
        populateProfile();
    }

    @l_2
    void onSubmitClick() {
        // Upload happens only when validation passes.
        if (validateInput()) {
            submitIdProof();
        }
    }

    /**
     * There are two result sources. requestCodeThree returns a ready file path under "image_path",
     * which is used directly. Code 200 returns picker images, which are copied into the cache
     * first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == AppConstants.requestCodeThree) {
            if (data.getExtras().getString("image_path") != null) {
                imagePicked = true;
                imagePath = data.getExtras().getString("image_path");

                imageFile = new File(data.getStringExtra("image_path"));
                Glide.with(this)
                        .load(imageFile)
                        .x0(R.drawable.product_placeholder)
                        .C()
                        .into(idImage);
                uploadText.setVisibility(View.GONE);
                placeImage.setVisibility(View.GONE);
            }
        }
        if (resultCode == RESULT_OK && requestCode == 200) {
            // Both lists are cleared first so an earlier selection cannot mix with the new one.
            // The first copied path becomes the picture.
            selectedMedia.clear();
            copiedPaths.clear();
            selectedMedia.addAll(ImagePicker.getImages(data));
            copyImagesToCache();
        }
    }
}
