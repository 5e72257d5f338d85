/*
 * Shows the signed-in user's notifications in a vertical list and opens the order behind a tapped
 * item. setupViews wires the list to an adapter and calls loadNotifications, which fetches the
 * list from the server and hands it to the adapter. Tapping an unread item first sends a
 * read-status update through markAsRead, which goes on to openOrderDetail only on a status-1
 * reply; other items go straight to openOrderDetail. That method fetches the order and starts the
 * detail screen with request code 103, and onActivityResult reloads the list when that request
 * returns.
 */
package com.syritec.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.NotificationAdapter;
import com.syritec.model.BaseModel;
import com.syritec.model.NotificationModel;
import com.syritec.model.NotificationResponse;
import com.syritec.model.Order;
import com.syritec.myorder.OrderDetailActivity_;
import com.syritec.network.ApiClient;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_notification)
public class NotificationActivity extends LocationBaseActivity {
    @ViewById(R.id.imgShare)
    ImageView shareImage;

    @ViewById(R.id.txtTitle)
    TextView titleView;
    @ViewById(R.id.rvNotification)
    RecyclerView notificationList;

    /**
     * Null until setupViews runs, so loadNotifications must not be called before it; its only
     * callers are setupViews and onActivityResult.
     */
    private  NotificationAdapter adapter;
    /**
     * Starts as the empty list given to the adapter; a successful load replaces this reference
     * with the list from the response, so later calls such as clear() act on that list.
     */
    private List<NotificationResponse> notifications = new ArrayList<>();
    /**
     * No shown code changes this, so every request asks for page "0".
     */
    private int page = 0;

    /**
     * Sends the read-status change with the stored auth token and user id added to the signed
     * parameters. A status-1 reply chains into openOrderDetail, which shows the loader again right
     * after it is dismissed here. A transport failure is only logged, with no alert to the user.
     */
    private void markAsRead(final NotificationResponse notification) {
        // Offline, no request is made and only an alert is shown.
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("eReadStatus", "Read");
            params.put("iNotificationId", notification.getNotificationId());
            locationUtils.showLoader();
            locationUtils.logMessage("<<setNotification>>" + params);

            ApiClient.getClient().setNotification(params).enqueue(new Callback<BaseModel>() {
                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                }

                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {

                            BaseModel model = response.body();
                            if (model.getResponseStatus() == 1) {
                                // Once marked as read, open the related order
                                openOrderDetail(notification.getOrderId());
                            }else{
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel message = new BaseModel();
                            try {
                                // The error body can be read only once; if it is not valid JSON,
                                // the exception is logged and no message is shown.
                                message = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(message.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }else{
           locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * The "isLogin" preference gates the request; when it is not set, the alert's button dismisses
     * the dialog and closes this screen instead of loading anything.
     */
    private void loadNotifications() {
        if (!app.getPreferences().getBoolean("isLogin")) {
            locationUtils.showAlertWithListener(getString(R.string.msg_notification_require_login), (new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            }));
        } else {
            if (AppUtils.isInternetAvailable(this)) {
                HashMap<String, String> params = AppUtils.createAuthParams();
                locationUtils.logMessage("<<getNotificationList>>" + params);
                locationUtils.showLoader();
                // The timestamp, nonce and token from the signed parameters are passed as separate
                // arguments along with the page number turned into a string and the "all" filter.
                ApiClient.getClient().getNotificationList(params.get("timestamp"), params.get("nonce"), params.get("token"), app.getPreferences().getString("userId"), app.getPreferences().getString("auth"), page + "", "all").enqueue(new Callback<NotificationModel>() {
                    @Override
                    public void onFailure(Call<NotificationModel> call, Throwable t) {
                        locationUtils.dismissLoaderDialog();
                        locationUtils.showSimpleAlert(getString(R.string.try_again));
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                        locationUtils.dismissLoaderDialog();
                        if (response != null) {
                            if (response.isSuccessful()) {

                                NotificationModel model = response.body();
                                // The adapter receives the new list reference, so the field and
                                // the adapter refer to the same list after each successful load.
                                notifications = model.getNotifications();
                                adapter.setNotifications(notifications);
                            } else {

                                Gson gson = new GsonBuilder().create();
                                BaseModel message = new BaseModel();
                                try {
                                    message = gson.fromJson(response.errorBody().string(), BaseModel.class);


                                    // Unlike the other error paths in this class, which use an
                                    // alert, this one reports the server message as a short toast.
                                    Toast.makeText(NotificationActivity.this, message.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            } else {
                locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
            }
        }
    }

    /**
     * Looks up the current order by id; a transport failure shows the network-unavailable alert
     * even when the device is online.
     */
    private void openOrderDetail(String orderId){
        if (AppUtils.isInternetAvailable(this)) {

            HashMap<String, String> params = AppUtils.createAuthParams();
            locationUtils.showLoader();
            locationUtils.logMessage("<<getOrderStatus>>" + params);

            ApiClient.getClient().getOrderStatus(params.get("timestamp"), params.get("nonce"), params.get("token"), app.getPreferences().getString("userId"), app.getPreferences().getString("auth"), orderId).enqueue(new Callback<Order>() {
                @Override
                public void onFailure(Call<Order> call, Throwable t) {
                    locationUtils.dismissLoaderDialog();
                    t.printStackTrace();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<Order> call, Response<Order> response) {
                    // The loader is dismissed first so that it closes on every path below,
                    // including the early returns.
                    locationUtils.dismissLoaderDialog();

                    // The detail screen is started for every successful response with an order.
                    // Returning from it with code 103 reloads this list.
                    Order order = response.body();
                    if (!response.isSuccessful() || order == null) {
                        locationUtils.showSimpleAlert(getString(R.string.try_again));
                        return;
                    }
                    if (order.getResponseStatus() != 1) {
                        locationUtils.showSimpleAlert(order.getMessage());
                        return;
                    }
                    Intent intent = new Intent(NotificationActivity.this, OrderDetailActivity_.class);
                    // The whole Order object is stored as an extra, which putExtra only accepts
                    // for Serializable or Parcelable types.
                    intent.putExtra("order_details", order);
                    intent.putExtra("isNotification",true);
                    // The request code 103 must match the case in onActivityResult, or returning
                    // from the detail screen will not refresh this list.
                    startActivityForResult(intent, 103);
                }
            });

        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }
    /**
     * With no id given, AndroidAnnotations binds this to the view whose id matches the method
     * name, goBack.
     */
    @Click
    void goBack() {
        onBackPressed();
    }

    @AfterViews
    void setupViews() {

        // Sends one screen-view hit each time the views are set up.
        Tracker tracker = app.getDefaultTracker();
        tracker.setScreenName("NotificationActivity");

        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The header is shared with other layouts, so this screen hides its share icon and sets
        // its own title.
        shareImage.setVisibility(View.GONE);
        titleView.setText(R.string.notifications);
        LinearLayoutManager categoryListManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        notificationList.setLayoutManager(categoryListManager);

        notificationList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecorator = new DividerItemDecoration(notificationList.getContext(), DividerItemDecoration.VERTICAL);

        notificationList.addItemDecoration(itemDecorator);

        // The read status is compared to "Unread" ignoring case; any other value opens the order
        // without a read update.
        adapter = new NotificationAdapter(this, notifications, new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onNotificationClick(NotificationResponse notification) {
                if(notification.getReadStatus().equalsIgnoreCase("Unread")) {
                    markAsRead(notification);
                }else {
                    openOrderDetail(notification.getOrderId());
                }
            }
        });


        // Hides the SalesIQ chat launcher on this screen.
        ZohoSalesIQ.showLauncher(false);

        // The adapter is attached before loading, so the load callback's setNotifications updates
        // a list that is already displayed.
        notificationList.setAdapter(adapter);
        loadNotifications();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after returning from the order detail screen
        switch(requestCode) {
            // Any result code, including a cancelled return, triggers the reload.
            case (103) :
                // Empties the list held in the field before page 0 is fetched again.
                notifications.clear();
                loadNotifications();
                break;
        }
    }
}
