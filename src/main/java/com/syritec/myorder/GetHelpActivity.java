/*
 * Shows help for one order: it reads the order and its items from the launching intent, fetches
 * that order's help topics from the server into a list, and opens the issue-submission screen for
 * a tapped topic, then finishes itself. A receipt button builds a dialog anchored to the bottom
 * from the order's amounts and items, and the dialog's email entry sends a server request whose
 * outcome appears in an alert. setupView must run first, since it sets orderDetails, which both
 * network calls and the dialog read. getHelpList is swapped for each server reply and indexed by
 * the adapter's click positions, so it must match what the adapter shows.
 */
package com.syritec.myorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.GetHelpAdapter;
import com.syritec.adapter.ReceiptAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.model.CancelOrder;
import com.syritec.model.GetHelpModel;
import com.syritec.model.HelpModel;
import com.syritec.model.Order;
import com.syritec.model.OrderItemModel;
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

/**
 * Help screen for one order. It lists help topics from the server, shows the order receipt in a
 * bottom dialog and can mail the receipt. It requires the "order_details" and "order_items"
 * intent extras.
 */
@EActivity(R.layout.activity_get_help)
public class GetHelpActivity extends LocationBaseActivity {
    @ViewById(R.id.txtTitle)
    TextView title;
    @ViewById(R.id.txtOrderid)
    TextView orderId;
    @ViewById(R.id.txtStatus)
    TextView orderStatus;
    @ViewById(R.id.rvIssue)
    RecyclerView rvIssue;
    @ViewById(R.id.txtReceipt)
    TextView txtReceipt;

    /**
     * Supplies rows to rvIssue; its click callback reports positions that index into getHelpList.
     */
    private GetHelpAdapter getHelpAdapter;
    /**
     * Replaced by the order_items extra in setupView; the receipt dialog hands it to
     * ReceiptAdapter for display.
     */
    private List<OrderItemModel> orderLists = new ArrayList<>();
    private List<GetHelpModel> getHelpList = new ArrayList<>();
    /**
     * Null until setupView reads the order_details extra; every method below dereferences it
     * without a check.
     */
    private Order orderDetails;

    /**
     * Sends the timestamp, nonce and token from createAuthParams with the stored userId and auth
     * values and the order id, then hands the returned topics to the adapter. With no network it
     * shows an alert and sends nothing. A failed call only dismisses the loader and prints the
     * trace, leaving the list as it was and showing no message.
     */
    private void loadHelpItems() {
        if (AppUtils.isInternetAvailable(this)) {
            final HashMap<String, String> params = AppUtils.createAuthParams();
            // The loader stays up until one of the two callbacks below dismisses it.
            uiHelper.showLoader();
            uiHelper.logMessage("<<callRecentOrder>>" + params);
            ApiClient.getService().getHelpList(
                    params.get("timestamp"),
                    params.get("nonce"),
                    params.get("token"),
                    app.getPreferences().getString("userId"),
                    app.getPreferences().getString("auth"),
                    orderDetails.getOrderDetails().getOrderId()
            ).enqueue(new Callback<HelpModel>() {
                @Override
                public void onFailure(Call<HelpModel> call, Throwable t) {
                    uiHelper.dismissLoaderDialog();
                    t.printStackTrace();
                }
                @Override
                public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                    uiHelper.dismissLoaderDialog();
                    // Retrofit gives a null body for non-2xx responses, so an HTTP error ends here
                    // silently and the old list is kept.
                    if (response.body() == null) {
                        return;
                    }
                    // The field is replaced, not appended to, and the same list goes to the
                    // adapter, so getHelpList.get(pos) in the click handler reads the row that was
                    // tapped.
                    getHelpList = response.body().getHelps();
                    getHelpAdapter.setIssues(getHelpList);
                }
            });
        } else {
            uiHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    @Click
    void closeActivity() {
        finish();
    }

    @AfterViews
    void setupView() {
        // Each time the views are set up, a screen view named GetHelpActivity is sent to Google
        // Analytics.
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("GetHelpActivity");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        // Unchecked casts of serialized extras; without order_details, orderDetails is null and
        // the next lines throw NullPointerException.
        orderLists = (List<OrderItemModel>) getIntent().getSerializableExtra("order_items");
        orderDetails = (Order) getIntent().getSerializableExtra("order_details");
        orderId.setText("(" + orderDetails.getOrderDetails().getOrderId() + ")");
        orderStatus.setText("Order is " + orderDetails.getOrderDetails().getOrderStatus());

        // Hides the SalesIQ chat launcher.
        ZohoSalesIQ.showLauncher(false);

        // Called before the adapter below is built; this works because Retrofit delivers the reply
        // on the main thread only after setupView returns, so getHelpAdapter is set by then.
        loadHelpItems();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvIssue.setLayoutManager(layoutManager);
        rvIssue.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvIssue.getContext(), LinearLayoutManager.VERTICAL);
        rvIssue.addItemDecoration(itemDecoration);
        getHelpAdapter = new GetHelpAdapter(this, new GetHelpAdapter.OnIssueClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes getHelpList as set by the last reply; the topic and the order go to
                // SubmitIssueActivity_ as the data and order_details extras.
                GetHelpModel issue = getHelpList.get(pos);
                startActivity(new Intent(GetHelpActivity.this, SubmitIssueActivity_.class)
                        .putExtra("data", issue)
                        .putExtra("order_details", orderDetails));
                // Finishing here removes the help screen from the back stack, so leaving the
                // submit screen does not return to it.
                finish();
            }
        });
        rvIssue.setAdapter(getHelpAdapter);
    }

    /**
     * Bound by method name to the view with id showReceiptDialog. Builds a new dialog on each tap,
     * fills it from orderDetails and shows it. The optional rows (delivery note, gift wrap, wishes
     * card, promo code, redeemed points, tip) are made visible only when their condition holds;
     * subtotal, delivery fee, tax and total are always filled.
     */
    @Click
    void showReceiptDialog() {
        // The transparent background, full width, bottom gravity and dimming set next make the
        // dialog sit along the bottom edge over a darkened screen.
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_order_receipt);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sets how dark the content behind gets, on a scale where 1 is fully dark; the dimming
        // itself is switched on by FLAG_DIM_BEHIND on the next line.
        lp.dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView btn_close = (TextView) dialog.findViewById(R.id.txtClose);
        RecyclerView rvCart = (RecyclerView) dialog.findViewById(R.id.rvCart);
        rvCart.setVisibility(View.VISIBLE);
        LinearLayout llPromocode = dialog.findViewById(R.id.llpromocode);
        LinearLayout llRdmPonints = dialog.findViewById(R.id.llRdmPoints);
        LinearLayout lltips = dialog.findViewById(R.id.lltips);

        TextView txtPromocode = dialog.findViewById(R.id.txtPromocode);
        TextView txtSendGift = dialog.findViewById(R.id.txtSendGift);
        TextView txtGiftWrapping = dialog.findViewById(R.id.txtGiftWrapping);
        LinearLayout llSendGift = dialog.findViewById(R.id.llSendGift);
        LinearLayout llGiftWrapping = dialog.findViewById(R.id.llGiftWrapping);

        TextView ht = (TextView) dialog.findViewById(R.id.hst);
        TextView orderId = (TextView) dialog.findViewById(R.id.txtOrderID);
        TextView tvDeliveryNote = (TextView) dialog.findViewById(R.id.tvDeliveryNote);
        // The note row appears only for a non-null, non-empty note. Only the label is bold: for a
        // label of n characters the span covers characters 0 to n-1, and the separator and note
        // text stay normal.
        if (!TextUtils.isEmpty(orderDetails.getOrderDetails().getDeliveryNote())) {
            tvDeliveryNote.setVisibility(View.VISIBLE);
            String deliveryNote = getString(R.string.delivery_note);
            String text = deliveryNote + " : " + orderDetails.getOrderDetails().getDeliveryNote();
            final SpannableStringBuilder sb = new SpannableStringBuilder(text);
            // Make a part of the text bold
            final StyleSpan bss = new StyleSpan(Typeface.BOLD);
            sb.setSpan(bss, 0, deliveryNote.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDeliveryNote.setText(sb);
        }

        String hst = "HST 13%";
        ht.setText(hst);
        String order = getResources().getString(R.string.order_id);
        String orderid = order + "(" + orderDetails.getOrderDetails().getOrderId() + ")";
        orderId.setText(orderid);

        // getGiftWrap must not be null, or this line throws; "Yes" in any letter case shows the
        // row. The amount is parsed and printed with two decimals, so "5" becomes "$5.00".
        if (orderDetails.getOrderDetails().getGiftWrap().equalsIgnoreCase("Yes")) {
            String giftWrapping = "$" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getGiftWrapAmount()));
            llGiftWrapping.setVisibility(View.VISIBLE);
            txtGiftWrapping.setText(giftWrapping);
        }

        // Same rule as gift wrapping, driven by the wishes-card flag and its amount.
        if (orderDetails.getOrderDetails().getWishesCard().equalsIgnoreCase("Yes")) {
            String sendGift = "$" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getWishCardAmount()));
            llSendGift.setVisibility(View.VISIBLE);
            txtSendGift.setText(sendGift);
        }

        // A null amount, or one not above zero, leaves the row untouched; "2.5" is shown as "-
        // ($2.50)".
        if (orderDetails.getOrderDetails().getPromoCodeAmount() != null) {
            if (Double.parseDouble(orderDetails.getOrderDetails().getPromoCodeAmount()) > 0) {
                String promoCode = "- ($" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getPromoCodeAmount())) + ")";
                llPromocode.setVisibility(View.VISIBLE);
                txtPromocode.setText(promoCode);
            }
        }

        // Same test as the promo code, but without parentheses: "3" becomes "- $3.00".
        if (orderDetails.getOrderDetails().getRedeemPointAmount() != null) {
            TextView txtRdmPonints = (TextView) dialog.findViewById(R.id.txtRdmPonints);
            if (Double.parseDouble(orderDetails.getOrderDetails().getRedeemPointAmount()) > 0) {
                String rewardPoints = "- $" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getRedeemPointAmount()));
                txtRdmPonints.setText(rewardPoints);
                llRdmPonints.setVisibility(View.VISIBLE);
            }
        }

        // Follows the same pattern: the row is shown only for a non-null amount above zero,
        // formatted with two decimals.
        if (orderDetails.getOrderDetails().getTip() != null) {
            TextView txtTip = (TextView) dialog.findViewById(R.id.txtTip);
            if (Double.parseDouble(orderDetails.getOrderDetails().getTip()) > 0) {
                String tip = "- $" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getTip()));
                txtTip.setText(tip);
                lltips.setVisibility(View.VISIBLE);
            }
        }

        // Subtotal, delivery fee, tax and total are parsed without null checks, so each must be a
        // numeric string; null throws NullPointerException and other text throws
        // NumberFormatException.
        TextView txtSubtotal = (TextView) dialog.findViewById(R.id.txtSubtotal);
        String subtotal = "$" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getSubTotal()));
        txtSubtotal.setText(subtotal);
        TextView txtDelivery = (TextView) dialog.findViewById(R.id.txtDeliveryfee);
        String deliveryFee = "$" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getDeliveryFee()));
        txtDelivery.setText(deliveryFee);
        TextView txtTax = (TextView) dialog.findViewById(R.id.txtTax);
        String tax = "$" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getTax()));
        txtTax.setText(tax);

        TextView txtTotal = (TextView) dialog.findViewById(R.id.txtTotal);
        String total = "$" + String.format("%.2f", Double.parseDouble(orderDetails.getOrderDetails().getTotal()));
        txtTotal.setText(total);
        // Spannable Formatting total price
        SpannableStringBuilder myTotal = new SpannableStringBuilder();
        SpannableString currency = new SpannableString(txtTotal.getText().toString());
        // The span runs from index 0 to 1, covering only the leading "$", so "$42.10" shows its
        // dollar sign in the accent colour and its digits unchanged.
        currency.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, 1, 0);
        myTotal.append(currency);
        txtTotal.setText(myTotal, TextView.BufferType.SPANNABLE);

        // The dialog also closes on a back press, since it was made cancelable.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Tapping this mails the receipt and closes the receipt dialog. The result appears later
        // in its own alert.
        TextView tvHelpWith = (TextView) dialog.findViewById(R.id.tvEmail);
        tvHelpWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes on after the dialog closes; its outcome is shown by the
                // callbacks in requestCancelOrder.
                requestCancelOrder();
                dialog.cancel();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Arrange the items in vertical order
        rvCart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCart.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so that the item list does not scroll separately from its
        // parent.
        rvCart.setNestedScrollingEnabled(false);
        // Taps on receipt items are ignored; the list only displays orderLists.
        rvCart.setAdapter(new ReceiptAdapter(this, false, orderLists, new ReceiptAdapter.OnReceiptItemClickListener() {
            @Override
            public void onReceiptItemClick(OrderItemModel item) {

            }
        }, true));
        dialog.show();
    }

    /**
     * Asks the server to mail the order's receipt, sending its uid and the device timezone offset.
     * Only the buttons can close the dialog that shows the reply.
     */
    private void requestCancelOrder() {
        // Uses the same signed parameters as loadHelpItems, plus the order id and the timezone
        // offset. Unlike loadHelpItems, every outcome is reported: a network failure shows the
        // network message, and a reply without a body shows its HTTP status, e.g. "500 Internal
        // Server Error".
        if (AppUtils.isInternetAvailable(this)) {
            final HashMap<String, String> params = AppUtils.createAuthParams();
            uiHelper.showLoader();
            uiHelper.logMessage("<<callRecentOrder>>" + params);
            ApiClient.getService().emailReceipt(
                    params.get("timestamp"),
                    params.get("nonce"),
                    params.get("token"),
                    app.getPreferences().getString("userId"),
                    app.getPreferences().getString("auth"),
                    orderDetails.getOrderDetails().getOrderId(),
                    uiHelper.getTimezoneOffsetString()
            ).enqueue(new Callback<CancelOrder>() {
                @Override
                public void onFailure(Call<CancelOrder> call, Throwable t) {
                    uiHelper.dismissLoaderDialog();
                    t.printStackTrace();
                    uiHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<CancelOrder> call, Response<CancelOrder> response) {
                    uiHelper.dismissLoaderDialog();
                    if (response.body() == null) {
                        uiHelper.showSimpleAlert(response.code() + " " + response.message());
                        return;
                    }
                    String msg = "";
                    // A pay amount, when present, is appended after the message with a trailing
                    // dollar sign: message "Done" and amount "4.5" give "Done 4.5$". Otherwise the
                    // message is shown alone.
                    if (response.body().getPayAmount() != null) {
                        msg = response.body().getMessage() + " " + response.body().getPayAmount() + "$";
                    } else {
                        msg = response.body().getMessage();
                    }
                    // Both buttons only cancel the alert; neither starts any further action.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GetHelpActivity.this, R.style.AlertDialogCustom);
                    alertDialogBuilder.setTitle(getString(R.string.app_name))
                            .setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        } else {
            uiHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }
}
