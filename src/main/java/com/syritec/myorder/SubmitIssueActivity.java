/*
 * Lets the user describe a problem with an order under a chosen help topic and send it to the
 * server. initViews reads a GetHelpModel under "data" and an Order under "order_details" from the
 * launching intent, then fills in the title, the issue and the order number. Both extras must be
 * present, because they are used at once and again in submitIssue. onSubmitClicked checks the
 * message before submitIssue posts the user, auth token, order id, help id and trimmed reason
 * along with the auth parameters. A successful reply shows the server's message in a dialog whose
 * OK button closes the activity.
 */
package com.syritec.myorder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.GetHelpModel;
import com.syritec.model.HelpModel;
import com.syritec.model.Order;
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

@EActivity(R.layout.activity_submit_issue)
public class SubmitIssueActivity extends LocationBaseActivity {

    @ViewById(R.id.txtTitle)
    TextView titleText;


    @ViewById(R.id.imgShare)
    ImageView shareImage;

    @ViewById(R.id.txtIssue)
    TextView issueText;
    @ViewById(R.id.txtOrderID)
    TextView orderIdText;
    @ViewById(R.id.edtMsg)
    EditText messageEdit;
    /**
     * Set in initViews from the intent. submitIssue reads its help id.
     */
    public GetHelpModel helpModel;
    /**
     * Set in initViews from the intent. Its order details supply both the displayed order number
     * and the submitted order id.
     */
    public Order order;

    @AfterViews
    void initViews() {
//////////////////////////////////// ADD on Analytics
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("SubmitIssueActivity");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        ZohoSalesIQ.showLauncher(false);
        // INVISIBLE hides the share icon but keeps its space in the layout, unlike GONE.
        shareImage.setVisibility(View.INVISIBLE);
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // include "data".
        helpModel = (GetHelpModel) getIntent().getExtras().get("data");
        order = (Order) getIntent().getSerializableExtra("order_details");
        titleText.setText(getString(R.string.submit_issue));
        issueText.setText(helpModel.getIssue());
        orderIdText.setText(order.getOrderDetails().getOrderNumber());
    }

    @Click
    void onClose() {
        finish();
    }

    @Click
    void onSubmitClicked() {
        // An empty or whitespace-only message shows an inline error and sends nothing.
        if (TextUtils.isEmpty(messageEdit.getText().toString().trim())) {
            messageEdit.setError(getString(R.string.error_enter_about_issue));
        } else {
            submitIssue();
        }

    }

    private void submitIssue() {
        if (AppUtils.isInternetAvailable(this)) {
            // The auth parameters are extended with the submission fields, and the whole map is
            // sent as the request body.
            HashMap map = AppUtils.createAuthParams();
            (map).put("iUserId", app.getPreferences().getString("userId"));
            (map).put("txAuthToken", app.getPreferences().getString("auth"));
            (map).put("iOrderId", order.getOrderDetails().getOrderId());
            (map).put("iGetHelpId", helpModel.getHelpId());
            (map).put("tReason", messageEdit.getText().toString().trim());
            locationUtils.showLoader();
            locationUtils.logMessage("<<callRecentOrder>>" + map.keySet());
            Call<HelpModel> list = ApiClient.getApiService().submitHelp(map);
            list.enqueue(new Callback<HelpModel>() {
                @Override
                public void onFailure(Call<HelpModel> call, Throwable t) {
                    // On failure the loader closes and the user sees a network alert.
                    locationUtils.dismissLoaderDialog();
                    t.printStackTrace();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                    locationUtils.dismissLoaderDialog();
                    // For a non-2xx reply, the loader closes and nothing else is shown, so the
                    // user stays on the form.
                    if (response.isSuccessful()) {
                        String message = response.body().getMessage();
                        AlertDialog.Builder builder = new AlertDialog.Builder(SubmitIssueActivity.this, R.style.AlertDialogCustom);
                        builder.setTitle(getString(R.string.app_name))
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                        AlertDialog alertdialog = builder.create();
                        alertdialog.show();

                    }

                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

}
