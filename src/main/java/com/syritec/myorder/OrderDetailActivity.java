/*
 * Shows one order and lets the user cancel or reorder it, view or email its receipt, or open help.
 * init() gets the order in one of two ways: as a serialized extra, or, when opened from a
 * notification, by marking the notification read and then fetching the order with loadOrder(). The
 * order then feeds one of two renderers. showOrderDetails() draws an active order with its
 * timeline, and showPastOrderView() draws a completed one and sets reorderMode. setupItemList()
 * parses the order's item JSON into orderItems, which the list, the receipt and the help screen
 * all read. All five network calls check connectivity, show a loader and dismiss it in both
 * Retrofit callbacks.
 */
package com.syritec.myorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.ReceiptAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.CancelOrder;
import com.syritec.model.Order;
import com.syritec.model.OrderItemModel;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_order_detail)
public class OrderDetailActivity extends LocationBaseActivity {

    /**
     * Timeline bar for active orders: showOrderDetails() sets it to 50 once dispatched and 100
     * once delivered, and showPastOrderView() hides it.
     */
    @ViewById(R.id.pbar)
    ProgressBar progressBar;


    @ViewById(R.id.imgShare)
    ImageView shareImage;

    @ViewById(R.id.txtEst)
    TextView estimateText;

    @ViewById(R.id.txtTitle)
    TextView titleText;

    @ViewById(R.id.txtApply)
    TextView applyText;

    @ViewById(R.id.txtTime)
    TextView timeText;

    @ViewById(R.id.rvCart)
    RecyclerView cartList;

    @ViewById(R.id.txtOrderDate)
    TextView orderDateText;

    @ViewById(R.id.txtOrderId)
    TextView orderIdText;

    @ViewById(R.id.txtTotal)
    TextView totalText;

    @ViewById(R.id.txtAddress)
    TextView addressText;

    @ViewById(R.id.txtZip)
    TextView zipText;

    @ViewById(R.id.txtPreparing)
    TextView preparingText;

    @ViewById(R.id.txtDispatch)
    TextView dispatchText;

    @ViewById(R.id.txtOrderstatus)
    TextView statusText;

    @ViewById(R.id.txtCancel)
    TextView cancelText;

    @ViewById(R.id.txtIransit)
    TextView inTransitText;

    @ViewById(R.id.txtDelivered)
    TextView deliveredText;

    /**
     * The order on screen, set from the order_details extra in init() or replaced by loadOrder().
     * The renderers, the receipt and all three order actions read its order details, so they need
     * it non-null.
     */
    private Order order;
    /**
     * Items parsed from the order's JSON by setupItemList(). It stays null until a parse succeeds
     * and is passed as is to both adapters and to the help screen.
     */
    private List<OrderItemModel> orderItems;
    /**
     * Set to true only by showPastOrderView(); confirmCancel() reads it to choose between its two
     * actions.
     */
    private Boolean reorderMode = false;
    /**
     * Order id carried by the notification_click extra; it is passed to setNotificationRead() and
     * then to loadOrder().
     */
    private String notificationClick = null;
    private String notificationId = null;

    /**
     * Posts the cancel-order request for the loaded order. The auth timestamp, nonce and token go
     * as separate arguments beside the user id, auth token and order id. The server's message then
     * appears in a non-cancelable dialog.
     */
    private void reorder() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            locationUtils.showLoader();
            locationUtils.logMessage("<<callRecentOrder>>" + params);

            ApiClient.getService().cancelOrder(params.get("timestamp"), params.get("nonce"), params.get("token"),
                    app.getPreferences().getString("userId"),
                    app.getPreferences().getString("auth"),
                    order.getOrderDetails().getOrderId())
                    .enqueue(new Callback<CancelOrder>() {
                        @Override
                        public void onFailure(Call<CancelOrder> call, Throwable t) {
                            locationUtils.dismissLoaderDialog();
                            t.printStackTrace();
                            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                        }

                        @Override
                        public void onResponse(Call<CancelOrder> call, Response<CancelOrder> response) {
                            locationUtils.dismissLoaderDialog();
                            // Retrofit leaves the body null for non-2xx replies, so the message
                            // comes from the error body instead.
                            if (response.body() == null) {
                                showErrorMessage(response);
                                return;
                            }
                            String msg;
                            // A pay amount in the reply is appended with a trailing dollar sign:
                            // message "Done" and amount "4.50" give "Done 4.50$".
                            if(response.body().getPayAmount() != null){
                                msg = response.body().getMessage() + " " + response.body().getPayAmount() + "$";
                            }else {
                                msg = response.body().getMessage();
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this, R.style.AlertDialogCustom);
                            builder.setTitle(getString(R.string.app_name)).setMessage(msg).setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // Only OK closes the activity; Cancel dismisses the
                                            // dialog and leaves the user on this screen.
                                            finish();
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Posts the reorder request for the loaded order, adding user id, auth token and order id to
     * the signed parameter map. The reply's message appears in a dialog whose only button closes
     * the activity. confirmCancel() calls this directly, with no confirmation step, while
     * reorderMode is set.
     */
    private void cancelOrder() {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iOrderId", order.getOrderDetails().getOrderId());
            locationUtils.showLoader();
            locationUtils.logMessage("<<getOrderStatus>>" + params);

            ApiClient.getService().reorder(params).enqueue(new Callback<BaseModel>() {
                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    locationUtils.dismissLoaderDialog();
                    t.printStackTrace();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    locationUtils.dismissLoaderDialog();
                    // A null body means a non-2xx reply, so showErrorMessage() reads the error
                    // body, as in the other calls.
                    if (response.body() == null) {
                        showErrorMessage(response);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this, R.style.AlertDialogCustom);
                    builder.setTitle(getString(R.string.app_name)).setMessage(response.body().getMessage()).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Shows the message from an error reply's body, as BaseModel.
     */
    private void showErrorMessage(Response<?> response) {
        // Any failure here is only printed, and the user then sees no alert. That covers a missing
        // error body, an I/O error or JSON that does not map to BaseModel.
        try {
            BaseModel eResponse = new GsonBuilder().create().fromJson(response.errorBody().string(), BaseModel.class);
            locationUtils.showSimpleAlert(eResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the notification read on the server. Only a reply with status 1 then fetches the order
     * through loadOrder(), which is how the notification path first obtains its order. A network
     * failure just dismisses the loader and shows nothing.
     */
    private void setNotificationRead(final String notificationId, final String orderId) {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("eReadStatus", "Read");
            params.put("iNotificationId", notificationId);

            locationUtils.showLoader();
            locationUtils.logMessage("<<setNotification>>" + params);

            ApiClient.getService().updateNotificationStatus(params).enqueue(new Callback<BaseModel>() {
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
                            // A successful reply with any other status shows the server message
                            // and does not load the order, so order stays unset on this path.
                            if (response.body().getResponseStatus() == 1) {
                                loadOrder(orderId);
                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            // Read the server's message from the error body
                            Gson gson = new GsonBuilder()
                                    .create();
                            // A non-2xx reply carries its message in the error body; a parse
                            // failure is printed and no alert appears.
                            BaseModel eResponse = new BaseModel();
                            try {
                                eResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(eResponse.getMessage());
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

    /**
     * Asks before contacting customer service. OK opens the dialer with the number filled in, and
     * ACTION_DIAL needs no call permission and does not place the call itself. Cancel just closes
     * the dialog.
     */
    private void callCustomerService() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(getString(R.string.app_name)).setMessage(getString(R.string.change_order)).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri number = Uri.parse("tel:555-010-0100");
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                        startActivity(callIntent);
                    }
                }).setNegativeButton(R.string.cancel_, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // Formats a unix timestamp given in seconds
    private String formatDate(String timsStamp) {
        try {
            // Pattern yields weekday, month, day, year and 12-hour time with an AM/PM marker, in
            // the device's default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE, MMM dd yyyy - hh:mm aa", Locale.getDefault());
            // The input is in seconds and Date takes milliseconds, so "90" becomes 90000. A null
            // or non-numeric value throws NumberFormatException, which is caught below, so the
            // method returns "xx".
            Date netDate = (new Date(Long.parseLong(timsStamp) * 1000));
            return simpleDateFormat.format(netDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "xx";
    }

    /**
     * Replaces order with the response body, picks the view from the completed date, then rebuilds
     * the item list. On the notification path this is the first point where order is set. A refused
     * reply shows its message and leaves order as it was.
     */
    private void loadOrder(String orderId) {
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            locationUtils.showLoader();
            locationUtils.logMessage("<<getOrderStatus>>" + params);

            // The id comes from the argument rather than from order, since order is still null on
            // the notification path when this runs.
            ApiClient
                    .getService()
                    .getOrderDetail(params.get("timestamp"), params.get("nonce"), params.get("token"),
                            app.getPreferences().getString("userId"),
                            app.getPreferences().getString("auth"),
                            orderId
                    )
                    .enqueue(new Callback<Order>() {
                        @Override
                        public void onFailure(Call<Order> call, Throwable t) {
                            // Failure only dismisses the loader; the screen keeps whatever it
                            // showed before and no alert appears.
                            locationUtils.dismissLoaderDialog();
                            t.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call<Order> call, Response<Order> response) {
                            locationUtils.dismissLoaderDialog();
                            if (response.body() == null) {
                                showErrorMessage(response);
                                return;
                            }
                            if (response.body().getResponseStatus() != 1) {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                                return;
                            }
                            order = response.body();
                            // A completed date marks the order as past. An order with
                            // completedDate set takes the reorder view and sets reorderMode; one
                            // without it gets the active timeline.
                            if (order.getOrderDetails().getCompletedDate() != null) {
                                showPastOrderView();
                            } else {
                                showOrderDetails();
                            }
                            // Runs after order is assigned so the list reflects the fetched order;
                            // the earlier call in init() skipped the list while order was null.
                            setupItemList();
                        }
                    });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Asks the server to email the receipt for the loaded order, sending the device's timezone
     * offset string with the order id. The reply is shown as in reorder(): OK closes the activity,
     * Cancel stays.
     */
    private void emailReceipt(){
        if (AppUtils.isInternetAvailable(this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            locationUtils.showLoader();
            locationUtils.logMessage("<<callRecentOrder>>" + params);

            ApiClient.getService().emailReceipt(params.get("timestamp"), params.get("nonce"), params.get("token"),
                    app.getPreferences().getString("userId"),
                    app.getPreferences().getString("auth"),
                    order.getOrderDetails().getOrderId(),
                    locationUtils.getTimezoneOffsetString())
                    .enqueue(new Callback<CancelOrder>() {
                        @Override
                        public void onFailure(Call<CancelOrder> call, Throwable t) {
                            locationUtils.dismissLoaderDialog();
                            t.printStackTrace();
                            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                        }

                        @Override
                        public void onResponse(Call<CancelOrder> call, Response<CancelOrder> response) {
                            locationUtils.dismissLoaderDialog();
                            if (response.body() == null) {
                                showErrorMessage(response);
                                return;
                            }
                            String msg;
                            if(response.body().getPayAmount() != null){
                                msg = response.body().getMessage() + " " + response.body().getPayAmount() + "$";
                            }else {
                                msg = response.body().getMessage();
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this, R.style.AlertDialogCustom);
                            builder.setTitle(getString(R.string.app_name)).setMessage(msg).setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            finish();
                                        }
                                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }
    /**
     * Fills the active-order view: expected time, header fields, status line, and a timeline whose
     * rows appear only for stages that have a timestamp.
     */
    private void showOrderDetails() {
        // Scheduled orders hide the estimate and show the scheduled date with a clock icon. They
        // also give cancelText a click listener that opens the customer-service dialog.
        // getDelivery() is dereferenced, so it must be non-null.
        if(order.getOrderDetails().getDelivery().equalsIgnoreCase("schedule")) {
            estimateText.setVisibility(View.GONE);
            timeText.setText(getResources().getString(R.string.scheduled) + " " + formatDate(order.getOrderDetails().getScheduleDate()));
            timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0);
            // setCompoundDrawablePadding takes pixels, so this is 15 px whatever the screen
            // density.
            timeText.setCompoundDrawablePadding(15);

            cancelText.setText(R.string.edit_my_order);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callCustomerService();
                }
            });
        }else {
            timeText.setText(formatDate(order.getOrderDetails().getEstimatedTime()));
        }


        orderDateText.setText(formatDate(order.getOrderDetails().getCreatedAt()));
        orderIdText.setText(getResources().getString(R.string.order_id) + "(" + order.getOrderDetails().getOrderNumber() + ")");
        // The total string is parsed as a double and printed with two decimals after the currency
        // symbol, so "12.5" shows as "12.50". A non-numeric total throws NumberFormatException,
        // which nothing here catches.
        totalText.setText(getResources().getString(R.string.total_) + AppUtils.getCurrencySymbol(order.getCurrencyCode()) +
                String.format("%.2f", Double.parseDouble(order.getOrderDetails().getTotal())));
        addressText.setText(order.getOrderDetails().getAddress());
        zipText.setText(order.getOrderDetails().getZipcode());
        // "Preparing" in any letter case gets its own sentence; any other status is appended after
        // the order_is text.
        if (order.getOrderDetails().getOrderStatus().equalsIgnoreCase("Preparing")) {
            statusText.setText(getString(R.string.order_is_preparing));
        } else {
            statusText.setText(getResources().getString(R.string.order_is) + " " + order.getOrderDetails().getOrderStatus());
        }

        // Each timeline row is either filled with its formatted time and stage text or hidden when
        // that time is null.
        if(order.getOrderDetails().getCreatedAt() != null){
            preparingText.setText(formatDate(order.getOrderDetails().getCreatedAt()) + " " +getString(R.string.order_is_preparing));
        }else {
            preparingText.setVisibility(View.GONE);
        }
        if(order.getOrderDetails().getInTransitTime() != null){
            inTransitText.setText(formatDate(order.getOrderDetails().getInTransitTime()) + " "+getString(R.string.order_is_intransit));
        }else {
            inTransitText.setVisibility(View.GONE);
        }

        if(order.getOrderDetails().getDispatchedTime() != null){
            dispatchText.setText(formatDate(order.getOrderDetails().getDispatchedTime()) + " "+getString(R.string.order_is_dispatched));
            progressBar.setProgress(50);
        }else {
            dispatchText.setVisibility(View.GONE);
        }

        if(order.getOrderDetails().getDeliveredTime() != null){
            deliveredText.setText(formatDate(order.getOrderDetails().getDeliveredTime()) + " "+getString(R.string.order_is_delivered));
            // Delivered is checked after dispatched, so the bar ends at 100 when both times exist.
            // With neither time, it keeps the layout's own progress.
            progressBar.setProgress(100);
        }else {
            deliveredText.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the main item list from the order's JSON item string; while order is null it does
     * nothing, leaving the list as it was.
     */
    private void setupItemList() {
        if (order != null) {
            try {
                // Items are stored as a JSON array string
                Gson gson = new Gson();
                // The TypeToken keeps the generic List<OrderItemModel> type that erasure would
                // otherwise drop, so Gson builds OrderItemModel elements rather than plain maps.
                Type type = new TypeToken<List<OrderItemModel>>() {
                }.getType();
                orderItems = gson.fromJson(order.getOrderDetails().getOrderItems(), type);
                Log.e("OrderItemModel", orderItems.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            cartList.setLayoutManager(layoutManager);
            cartList.setItemAnimator(new DefaultItemAnimator());
            cartList.setNestedScrollingEnabled(false);
            // The item click listener is empty, so tapping a row in this list has no effect.
            ReceiptAdapter dataAdapter = new ReceiptAdapter(this, false, orderItems, new ReceiptAdapter.OnReceiptItemClickListener() {
                @Override
                public void onReceiptItemClick(OrderItemModel orderItemModel) {
                }
            }, false);
            cartList.setAdapter(dataAdapter);
        }
    }

    /**
     * Switches to the completed-order view. Setting reorderMode makes confirmCancel() take its
     * reorder branch. The timeline, estimate and progress bar are hidden and the status line gets
     * the notification colour.
     */
    private void showPastOrderView() {
        reorderMode = true;
        cancelText.setText(getResources().getString(R.string.reorder));
        timeText.setVisibility(View.GONE);
        preparingText.setVisibility(View.GONE);
        dispatchText.setVisibility(View.GONE);
        inTransitText.setVisibility(View.GONE);
        deliveredText.setVisibility(View.GONE);
        estimateText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        orderDateText.setText(formatDate(order.getOrderDetails().getCreatedAt()));
        timeText.setText(formatDate(order.getOrderDetails().getEstimatedTime()));
        orderIdText.setText(getResources().getString(R.string.order_id) + "(" + order.getOrderDetails().getOrderNumber() + ")");
        totalText.setText(getResources().getString(R.string.total_) + AppUtils.getCurrencySymbol(order.getCurrencyCode()) +
                String.format("%.2f", Double.parseDouble(order.getOrderDetails().getTotal())));
        addressText.setText(order.getOrderDetails().getAddress());
        zipText.setText(order.getOrderDetails().getZipcode());
        statusText.setText(getResources().getString(R.string.order_is) + " " + order.getOrderDetails().getOrderStatus());
        statusText.setTextColor(ContextCompat.getColor(this, R.color.colorBottomNavigationNotification));
    }

    /**
     * Goes through onBackPressed() so the result code is set the same way as for the system back
     * key.
     */
    @Click
    void goBack() {
        onBackPressed();
    }

    @AfterViews
    void init() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("OrderDetailActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // INVISIBLE keeps the share icon's space in the toolbar, unlike GONE; the apply text is
        // shown with the get-help label.
        shareImage.setVisibility(View.INVISIBLE);
        titleText.setText(R.string.order_detail);
        applyText.setVisibility(View.VISIBLE);
        applyText.setText(R.string.get_help);

        // getExtras() is dereferenced directly, so the activity must be started with extras. The
        // notification_click key picks the notification path over the extra-order path.
        if (getIntent().getExtras().containsKey("notification_click")) {
            // Opened from a notification: mark it read, then load the order
            notificationClick = getIntent().getExtras().getString("notification_click");
            notificationId = getIntent().getExtras().getString("notification_id");
            setNotificationRead(notificationId, notificationClick);

        } else {
            // On this path the whole order arrives as a Serializable extra, so no network request
            // is made to show it.
            order = (Order) getIntent().getSerializableExtra("order_details");
            // isPast present and true shows the past view. Present and false calls neither
            // renderer. Absent shows the active view.
            if (getIntent().getExtras().containsKey("isPast")) {
                if (getIntent().getBooleanExtra("isPast", false))
                    showPastOrderView();
            } else {
                showOrderDetails();
            }
            ZohoSalesIQ.showLauncher(false);
            // isNotification picks the view again from the completed date, after the choice above.
            // An order with a completed date shows the past view even without isPast.
            if (getIntent().getExtras().containsKey("isNotification")) {
                if (order.getOrderDetails().getCompletedDate() != null) {
                    showPastOrderView();
                } else {
                    showOrderDetails();
                }
            }
        }


        // On the notification path order is still null here, since Retrofit delivers callbacks on
        // the main thread only after init() returns. This call is then skipped and loadOrder()
        // fills the list later.
        setupItemList();
    }

    /**
     * Hands the order and parsed items to the help screen and closes this one. orderItems is cast
     * to Serializable so it can travel as an extra.
     */
    @Click
    void openGetHelp() {
        startActivity(new Intent(this, GetHelpActivity_.class)
                .putExtra("order_details", order).putExtra("order_items", (Serializable) orderItems));
        finish();
    }

    /**
     * In reorderMode this sends the reorder request at once with no prompt. Otherwise it confirms
     * first and, on OK, calls reorder(), which posts the cancel request.
     */
    @Click
    void confirmCancel() {

        if(reorderMode){
            cancelOrder();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setTitle(getString(R.string.app_name)).setMessage(getString(R.string.msg_cancel)).setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            reorder();
                        }
                    }).setNegativeButton(R.string.cancel_, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Builds a full-screen dialog anchored to the bottom with the order's price breakdown.
     * Optional rows (delivery note, gift wrap, wish card, promo, redeemed points, tip) appear only
     * when their data is present. Subtotal, delivery fee, tax and total are always filled.
     */
    @Click
    void showReceiptDialog() {
        final Dialog orderReceiptDialog = new Dialog(this, R.style.DialogSlideAnim);
        orderReceiptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        orderReceiptDialog.setContentView(R.layout.dialog_order_receipt);
        orderReceiptDialog.setCancelable(true);
        orderReceiptDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        orderReceiptDialog.getWindow().setGravity(Gravity.BOTTOM);
        // dimAmount takes effect only with FLAG_DIM_BEHIND, added on the next line; 0.7 darkens
        // the screen behind the dialog heavily.
        orderReceiptDialog.getWindow().getAttributes().dimAmount = 0.7f;
        orderReceiptDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);



        LinearLayout llPromocode =  orderReceiptDialog.findViewById(R.id.llpromocode);
        LinearLayout llRdmPoints =  orderReceiptDialog.findViewById(R.id.llRdmPoints);
        LinearLayout llTips =  orderReceiptDialog.findViewById(R.id.lltips);
        TextView txtPromocode =  orderReceiptDialog.findViewById(R.id.txtPromocode);
        TextView txtSendGift =  orderReceiptDialog.findViewById(R.id.txtSendGift);
        TextView txtGiftWrapping =  orderReceiptDialog.findViewById(R.id.txtGiftWrapping);
        LinearLayout llSendGift =  orderReceiptDialog.findViewById(R.id.llSendGift);
        LinearLayout llGiftWrapping =  orderReceiptDialog.findViewById(R.id.llGiftWrapping);
        TextView tvHst =  orderReceiptDialog.findViewById(R.id.hst);
        TextView txtOrderID =  orderReceiptDialog.findViewById(R.id.txtOrderID);
        TextView tvDeliveryNote =  orderReceiptDialog.findViewById(R.id.tvDeliveryNote);
        // TextUtils.isEmpty treats null and empty notes alike, so in both cases the note row keeps
        // the visibility set in the layout.
        if(!TextUtils.isEmpty(order.getOrderDetails().getDeliveryNote())){
            tvDeliveryNote.setVisibility(View.VISIBLE);
            String delNote = getString(R.string.delivery_note);
            String fullString = delNote+" : "+order.getOrderDetails().getDeliveryNote();

            SpannableStringBuilder str = new SpannableStringBuilder(fullString);
            // Only the label is bold: the span runs from 0 to the label's length. For a
            // 4-character label, characters 0 to 3 are bold, while the " : " separator and the
            // note stay plain.
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, delNote.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDeliveryNote.setText(str);

        }
        tvHst.setText("HST 13%");
        txtOrderID.setText(getResources().getString(R.string.order_id) + "(" + order.getOrderDetails().getOrderNumber() + ")");

        // Gift wrap and wish card are matched to "Yes" in any case. Their amounts use a fixed
        // dollar sign rather than the order's currency symbol.
        if(order.getOrderDetails().getGiftWrap().equalsIgnoreCase("Yes")){
            txtGiftWrapping.setText("$"+String.format("%.2f", Double.parseDouble(order.getOrderDetails().getGiftWrapAmount())));
            llGiftWrapping.setVisibility(View.VISIBLE);
        }

        if(order.getOrderDetails().getWishesCard().equalsIgnoreCase("Yes")){
            txtSendGift.setText("$"+String.format("%.2f", Double.parseDouble(order.getOrderDetails().getWishCardAmount())));
            llSendGift.setVisibility(View.VISIBLE);
        }

        // The promo and redeemed-point rows need a non-null amount that parses above zero. "0.00"
        // keeps a row hidden, while "2" shows "- (" + symbol + "2.00)" for promo.
        if(order.getOrderDetails().getPromoCodeAmount() != null) {
            if(Double.parseDouble(order.getOrderDetails().getPromoCodeAmount()) > 0){
                txtPromocode.setText( "- (" + AppUtils.getCurrencySymbol(order.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(order.getOrderDetails().getPromoCodeAmount()))+")");
                llPromocode.setVisibility(View.VISIBLE);
            }

        }

        if(order.getOrderDetails().getRedeemPointAmount() != null){
            TextView txtRdmPonints = orderReceiptDialog.findViewById(R.id.txtRdmPonints);
            if(Double.parseDouble(order.getOrderDetails().getRedeemPointAmount()) > 0){
                txtRdmPonints.setText( "- " + AppUtils.getCurrencySymbol(order.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(order.getOrderDetails().getRedeemPointAmount())));
                llRdmPoints.setVisibility(View.VISIBLE);
            }
        }

        // Same rule for the tip: a null or zero tip leaves its row hidden, and a positive one
        // shows without a minus sign.
        if(order.getOrderDetails().getTip() != null){
            TextView txtTip = orderReceiptDialog.findViewById(R.id.txtTip);
            if(Double.parseDouble(order.getOrderDetails().getTip()) > 0){
                txtTip.setText( AppUtils.getCurrencySymbol(order.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(order.getOrderDetails().getTip())));
                llTips.setVisibility(View.VISIBLE);
            }
        }

        // These fixed rows parse their amounts without a guard, so a null or non-numeric subtotal,
        // fee, tax or total throws before the dialog is shown.
        TextView txtSubtotal = orderReceiptDialog.findViewById(R.id.txtSubtotal);
        txtSubtotal.setText(AppUtils.getCurrencySymbol(order.getCurrencyCode()) +
                String.format("%.2f", Double.parseDouble(order.getOrderDetails().getSubTotal())));
        TextView txtDeliveryfee = orderReceiptDialog.findViewById(R.id.txtDeliveryfee);
        txtDeliveryfee.setText(AppUtils.getCurrencySymbol(order.getCurrencyCode()) +
                String.format("%.2f", Double.parseDouble(order.getOrderDetails().getDeliveryFee())));

        TextView txtTax = orderReceiptDialog.findViewById(R.id.txtTax);
        txtTax.setText(AppUtils.getCurrencySymbol(order.getCurrencyCode()) +
                String.format("%.2f", Double.parseDouble(order.getOrderDetails().getTax())));

        TextView total = orderReceiptDialog.findViewById(R.id.txtTotal);
        total.setText(AppUtils.getCurrencySymbol(order.getCurrencyCode()) +
                String.format("%.2f", Double.parseDouble(order.getOrderDetails().getTotal())));


        // Colour the currency symbol of the total
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString totaItems = new SpannableString(total.getText().toString());
        ForegroundColorSpan fcsGreen = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        // Span 0 to 1 covers only the first character of the text, so "$" is coloured in "$25.00".
        int firstStart = 0;
        int firstEnd = 1;
        totaItems.setSpan(fcsGreen, firstStart, firstEnd, 0);
        sb.append(totaItems);
        total.setText(sb, TextView.BufferType.SPANNABLE);

        TextView txtClose = orderReceiptDialog.findViewById(R.id.txtClose);
        RecyclerView rvCart =  orderReceiptDialog.findViewById(R.id.rvCart);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderReceiptDialog.cancel();
            }
        });

        TextView txtEmail = orderReceiptDialog.findViewById(R.id.tvEmail);
        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email request starts before the dialog closes; its reply appears later in a
                // separate alert whose OK closes the activity.
                emailReceipt();
                orderReceiptDialog.cancel();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCart.setLayoutManager(layoutManager);
        rvCart.setItemAnimator(new DefaultItemAnimator());
        rvCart.setNestedScrollingEnabled(false);
        // The receipt adapter gets true for both flags where the main list passes false, and uses
        // the same parsed orderItems.
        ReceiptAdapter dataAdapter = new ReceiptAdapter(this, true, orderItems, new ReceiptAdapter.OnReceiptItemClickListener() {
            @Override
            public void onReceiptItemClick(OrderItemModel orderItemModel) {

            }
        }, true);
        rvCart.setAdapter(dataAdapter);
        orderReceiptDialog.show();

    }

    @Override
    public void onBackPressed() {
        // Result code 103 is set before super.onBackPressed() so the caller receives it when this
        // activity finishes.
        setResult(103, new Intent());
        super.onBackPressed();
        finish();
    }
}
