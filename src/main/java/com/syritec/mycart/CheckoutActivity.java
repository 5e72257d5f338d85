/*
 * Shows the checkout summary for the cart passed in the launching intent, computes tax and total
 * from the server's checkout details plus the gift card, wrapping, redeem, promo and tip choices,
 * and forwards all of it to ShippingPaymentActivity_. The checkbox listeners and the promo
 * callback call updateTotals, which rewrites grandTotal and promoBase. The tip dialog and
 * onActivityResult instead shift grandTotal by the change in tip. initialize must run before
 * anything reads checkoutResponse, since that value comes from the extras. Choices go to
 * preferences through saveState on back or continue-shopping, and restoreSavedState reapplies them
 * when the "isKeepShoping" flag is set; placing an order clears that flag.
 */
package com.syritec.mycart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.adapter.ProductCheckoutAdapter;
import com.syritec.adapter.SimilarProductAdapter;
import com.syritec.home.ProductDetailActivity_;
import com.syritec.model.BaseModel;
import com.syritec.model.CheckoutResponse;
import com.syritec.model.ProductModel;
import com.syritec.model.PromoCodeModel;
import com.syritec.model.PromoCodeResponse;
import com.syritec.network.ApiClient;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_checkout)
public class CheckoutActivity extends LocationBaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    @ViewById(R.id.edtPromoCode)
    EditText edtPromoCode;
    @ViewById(R.id.llPromo)
    LinearLayout llPromo;
    @ViewById(R.id.txtpromoCode)
    TextView txtpromoCode;


    /**
     * Epoch value from the "shop_opening_time" extra, 0 when the extra is absent. It is formatted
     * in UTC for the closed-shop prompt and forwarded only when proceedToPayment is called with
     * true.
     */
    private Long shopOpeningTime=0L;
    /**
     * Set only by a successful promo response. updateTotals subtracts its amount while llPromo is
     * visible, and proceedToPayment forwards it as "promo_data" when it is non-null.
     */
    private PromoCodeModel appliedPromo;
    @ViewById(R.id.imgShare)
    ImageView imgShare;
    /**
     * Seeded from the current date to open the date picker. month is zero-based, as Calendar
     * returns it, and onDateSet later overwrites only dayOfMonth.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Built once in initialize, with the minimum date set to the current moment so that earlier
     * days cannot be picked.
     */
    private DatePickerDialog datePickerDialog;
    @ViewById(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Built in 12-hour mode and seeded with the current hour and minute. onTimeSet checks the
     * choice against the shop hours.
     */
    private TimePickerDialog timePickerDialog;
    private int hourOfDay;
    private int minute;

    @ViewById(R.id.edtTip)
    EditText edtTip;
    @ViewById(R.id.txtAsSoon)
    TextView txtAsSoon;
    @ViewById(R.id.txtSch)
    TextView txtSch;
    @ViewById(R.id.llSchedule)
    LinearLayout llSchedule;
    @ViewById(R.id.txtSendGift)
    TextView txtSendGift;
    @ViewById(R.id.chkSch)
    CheckBox chkSch;
    @ViewById(R.id.chkas)
    CheckBox chkAsSoon;
    @ViewById(R.id.llRedeem)
    LinearLayout llRedeem;
    @ViewById(R.id.txtScNote)
    TextView txtScNote;
    @ViewById(R.id.txtScDate)
    TextView txtScDate;
    @ViewById(R.id.txtScTime)
    TextView txtScTime;
    @ViewById(R.id.rvCart)
    RecyclerView rvCart;
    @ViewById(R.id.llWishesCard)
    LinearLayout llWishesCard;
    @ViewById(R.id.llGiftMsg)
    LinearLayout llGiftMessage;

    @ViewById(R.id.chkCard)
    CheckBox chkCard;
    @ViewById(R.id.chkCardWrapping)
    CheckBox chkCardWrapping;


    @ViewById(R.id.llWishCardPricing)
    LinearLayout llWishCardPricing;
    @ViewById(R.id.llCardWrapping)
    LinearLayout llCardWrapping;


    @ViewById(R.id.txtDeliveryfee)
    TextView txtDeliveryfee;
    @ViewById(R.id.txtCardPrice)
    TextView txtCardPrice;
    @ViewById(R.id.txtTotal)
    TextView txtTotal;
    @ViewById(R.id.tvPoints)
    TextView tvPoints;
    @ViewById(R.id.txtRedeem)
    TextView txtRedeem;
    @ViewById(R.id.txtRedeemTitle)
    TextView txtRedeemTitle;



    @ViewById(R.id.chkredeem)
    CheckBox chkRedeem;

    @ViewById(R.id.edtwishMsg)
    EditText edtwishMsg;

    @ViewById(R.id.txtWrappingPrice)
    TextView txtWrappingPrice;

    @ViewById(R.id.llWrappingPricing)
    LinearLayout llWrappingPricing;



    @ViewById(R.id.chkDel)
    CheckBox chkGift;
    @ViewById(R.id.txtSubtotal)
    TextView txtSubtotal;
    @ViewById(R.id.tvHst)
    TextView tvHst;
    @ViewById(R.id.txtTax)
    TextView txtTax;
    @ViewById(R.id.txtItemCount)
    TextView txtItemCount;
    /**
     * Deserialized from the "data" extra. Its detail strings (delivery fee, tax percent, wishes
     * card fee, gift wrap fee) are parsed with Double.parseDouble on every total, so a non-numeric
     * value throws NumberFormatException. Its redeem point and amount are overwritten by
     * updateTotals.
     */
    private CheckoutResponse checkoutResponse;
    /**
     * Snapshot of the server's redeem points and amount, taken on the first redeem pass. The value
     * -1 marks that no snapshot exists yet; a real amount is never negative.
     */
    private String fullRedeemPoint;
    private double fullRedeemAmount = -1;
    private SimilarProductAdapter checkoutAdapter;
    /**
     * Both schedule strings are in "HH:mm:ss" form. They are converted to 12-hour text for the
     * note and split into hour and minute for the bounds in onTimeSet.
     */
    @Extra("shop_opening_time_schedule")
    String shopOpeningTimeSchedule;
    @Extra("shop_closing_time_schedule")
    String shopClosingTimeSchedule;


    /**
     * Given only to the cart adapter. The totals on this screen use the currency code carried by
     * checkoutResponse.
     */
    @Extra("shop_currency_code")
    String currencyCode;

    /**
     * From the "is_shop_closed" extra. When it is true and ASAP is chosen, onPlaceOrderClicked
     * asks before continuing.
     */
    private boolean isShopClosed;

    /**
     * Recomputes tax and grandTotal from the checkout details and the card, wrapping and redeem
     * checkboxes, then writes them to the screen. The tip is added last, after any promo, so it
     * stays in grandTotal through every change.
     */
    private void updateTotals() {
        double total, tax = 0;

        // Tax is the percentage from the details applied to subtotal plus delivery fee. For
        // example, subtotal 40, fee "5" and tax "13" give 45 × 13 / 100 = 5.85 and a total of
        // 50.85.
        tax = (app.subtotal + Double.parseDouble(checkoutResponse.getCheckoutDetails().getDeliveryFee())) * Double.parseDouble(checkoutResponse.getCheckoutDetails().getTax()) / 100;

        total = app.subtotal + tax + Double.parseDouble(checkoutResponse.getCheckoutDetails().getDeliveryFee());
        // The wrapping fee is taxed at the same rate. A wrap of "3" at 13 % adds 0.39 tax, so the
        // total rises by 3.39.
        if (chkCardWrapping.isChecked()) {
            double wrappingFee = Double.parseDouble(checkoutResponse.getCheckoutDetails().getGiftWrapAmount());
            double wrappingTax = Double.parseDouble(checkoutResponse.getCheckoutDetails().getTax()) * wrappingFee / 100;
            tax += wrappingTax;
            total = total + wrappingFee + wrappingTax;
        }


        // The wishes card is taxed like wrapping. Both blocks add their tax to the tax label and
        // their fee plus tax to the total.
        if (chkCard.isChecked()) {
            double cardFee = Double.parseDouble(checkoutResponse.getCheckoutDetails().getWishesCard());
            double cardTax = Double.parseDouble(checkoutResponse.getCheckoutDetails().getTax()) * cardFee / 100;
            tax += cardTax;
            total = total + cardFee + cardTax;
        }
        if (chkRedeem.isChecked()) {
            // fullRedeemAmount stays -1 until the first pass with redeem checked, so the snapshot
            // is taken before any capping has changed the details.
            if (fullRedeemAmount < 0) {
                fullRedeemPoint = checkoutResponse.getCheckoutDetails().getPoint();
                fullRedeemAmount = checkoutResponse.getCheckoutDetails().getRedeemPointAmount();
            }
            checkoutResponse.getCheckoutDetails().setPoint(fullRedeemPoint);
            checkoutResponse.getCheckoutDetails().setRedeemPointAmount(fullRedeemAmount);

           // Example of the cap: points "500" worth 20.00 against a total of 12.00 become 500 × 12
           // / 20 = 300 points and an amount of 12.00, and the total drops to 0.
           if(checkoutResponse.getCheckoutDetails().getRedeemPointAmount()>total){
               Log.e("Before",":"+checkoutResponse.getCheckoutDetails().getPoint()+":"+checkoutResponse.getCheckoutDetails().getRedeemPointAmount());
               // This overwrites the redeem points and amount in checkoutResponse itself. The
               // capped values, with points scaled in proportion, are what proceedToPayment
               // forwards. Each call starts again from the full values.
               checkoutResponse.getCheckoutDetails().setPoint(String.valueOf(Double.parseDouble(fullRedeemPoint) * total / fullRedeemAmount));
               checkoutResponse.getCheckoutDetails().setRedeemPointAmount(total);
               Log.e("After",":"+checkoutResponse.getCheckoutDetails().getPoint()+":"+checkoutResponse.getCheckoutDetails().getRedeemPointAmount());

               txtRedeemTitle.setText(getResources().getString(R.string.redeemed_points)+ "(" +
                       AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", total) + ")");
               txtRedeem.setText("- " + AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", total));

               total=0;

           }
           else {
               // When the redeem amount fits, it is subtracted in full and shown as is. For
               // example, 50.85 − 20.00 leaves 30.85.
               total = total - checkoutResponse.getCheckoutDetails().getRedeemPointAmount();
               txtRedeemTitle.setText(getResources().getString(R.string.redeemed_points)+ "(" +
                       AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", checkoutResponse.getCheckoutDetails().getRedeemPointAmount()) + ")");
               txtRedeem.setText("- " + AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", checkoutResponse.getCheckoutDetails().getRedeemPointAmount()));
           }
        }
        // llPromo is made visible only in the promo success path, so appliedPromo is set whenever
        // this branch runs. The promo floors at zero: an amount of 10 on a total of 8 gives 0.
        if (llPromo.getVisibility() == View.VISIBLE) {

                grandTotal = appliedPromo.getPromoCodeAmount() > total ? 0 : total - appliedPromo.getPromoCodeAmount();
        } else {
            grandTotal = total;
        }
        // promoBase is the total after redeem but before promo and tip. applyPromoCode sends it as
        // dTotal.
        promoBase = total;
        // The tip is added last. showTipDialog and onActivityResult rely on grandTotal already
        // holding the old tip, because they add the new tip and subtract the previous one.
        grandTotal += tipAmount;
        txtTotal.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", grandTotal));
        // Only the tax label uses a fixed "$ " prefix. proceedToPayment takes the tax text from
        // this label.
        txtTax.setText("$ " + String.format("%.2f", tax));
    }

    /**
     * Sends the typed promo code with the total before any promo and tip, the base the store
     * prices it on. On success it stores the promo, shows its amount and recomputes totals.
     */
    private void applyPromoCode() {
        // With no network the request is skipped and only an alert is shown. Totals and
        // appliedPromo stay unchanged.
        if (AppUtils.isInternetAvailable(CheckoutActivity.this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();

            // The log runs before the auth token, user id, total and code are put into params, so
            // those values are not in the logged text.
            locationUtils.logMessage("<<callApplyPromoCodet>>" + params);
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            // promoBase comes from the latest updateTotals. initialize calls updateTotals before
            // any click can reach here, so this value is always set.
            params.put("dTotal", String.valueOf(promoBase));
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("vPromocode", edtPromoCode.getText().toString().trim());
            // The loader is dismissed first in both onFailure and onResponse, so it closes
            // whatever the outcome.
            locationUtils.showLoader();
            ApiClient.getService()
                    .applyPromoCode(params)
                    .enqueue(new Callback<PromoCodeResponse>() {
                        @Override
                        public void onFailure(Call<PromoCodeResponse> call, Throwable t) {
                            locationUtils.dismissLoaderDialog();
                            locationUtils.showSimpleAlert(getString(R.string.try_again));
                            t.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call<PromoCodeResponse> call, Response<PromoCodeResponse> response) {
                            locationUtils.dismissLoaderDialog();
                            if (response != null) {
                                if (response.isSuccessful()) {
                                    // A responseStatus of 1 means success. Any other status only
                                    // shows the server message and keeps the earlier promo, if
                                    // any.
                                    if (response.body().getResponseStatus() == 1) {
                                        locationUtils.showSimpleAlert(response.body().getMessage());
                                        // A later successful code replaces the earlier one instead
                                        // of stacking, because updateTotals subtracts only
                                        // appliedPromo's amount.
                                        appliedPromo = response.body().getPromoCode();
                                        llPromo.setVisibility(View.VISIBLE);
                                        txtpromoCode.setText("- (" + AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode())+String.format("%.2f", response.body().getPromoCode().getPromoCodeAmount()) + ")");
                                        updateTotals();
                                    } else {
                                        locationUtils.showSimpleAlert(response.body().getMessage());
                                    }
                                } else  {
                                    // For a non-2xx response the error body is parsed as BaseModel
                                    // to show its message. A parse or read failure is only
                                    // printed.
                                    Gson gson = new GsonBuilder().create();
                                    BaseModel model = new BaseModel();
                                    try {
                                        if (checkoutAdapter != null) checkoutAdapter.notifyDataSetChanged();
                                        model = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                        locationUtils.showSimpleAlert(model.getMessage());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            // These checks run apart from the branches above, so for a 404 or 500
                            // this alert follows the one built from the error body.
                            if (response.code() == 404) {

                                locationUtils.showSimpleAlert(getString(R.string.invalid_promocode));
                            }
                            if (response.code() == 500) {
                                locationUtils.showSimpleAlert(getString(R.string.already_applied_this_promo));
                            }
                        }
                    });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }

    }


    /**
     * Shows or hides the message field and card pricing row, then recomputes so the card fee and
     * its tax are added or removed. Android calls this listener only when the checked state
     * actually changes, including programmatic setChecked calls from the gift toggles and the
     * restore.
     */
    @CheckedChange({R.id.chkCard})
    void onCardCheckedChanged(CheckBox button, boolean isChecked) {
        if (isChecked) {
            llGiftMessage.setVisibility(View.VISIBLE);
            llWishCardPricing.setVisibility(View.VISIBLE);

        } else {
            llGiftMessage.setVisibility(View.GONE);
            llWishCardPricing.setVisibility(View.GONE);
        }
        updateTotals();
    }


    /**
     * Shows or hides the wrapping price row and recomputes so the wrapping fee and its tax follow
     * the box.
     */
    @CheckedChange({R.id.chkCardWrapping})
    void onCardWrappingCheckedChanged(CheckBox button, boolean isChecked) {
        if (isChecked) {
            llWrappingPricing.setVisibility(View.VISIBLE);
        } else {
            llWrappingPricing.setVisibility(View.GONE);
        }
        updateTotals();
    }




    @ViewById(R.id.txtwishCardTitle)
    TextView txtwishCardTitle;
    @ViewById(R.id.txtCardWrappingTitle)
    TextView txtCardWrappingTitle;


    /**
     * Unchecking gift hides the card sections and clears chkCard and chkCardWrapping. Their
     * listeners recompute totals.
     */
    @CheckedChange({R.id.chkDel})
    void onGiftCheckedChanged(CheckBox button, boolean isChecked) {
        if (isChecked) {
            txtSendGift.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.colorAccent));
            llWishesCard.setVisibility(View.VISIBLE);
            // Checking gift shows both option rows but leaves chkCard and chkCardWrapping
            // unchecked, so the totals do not change until one of them is ticked.
            llCardWrapping.setVisibility(View.VISIBLE);
        } else {
            llWishesCard.setVisibility(View.GONE);
            llCardWrapping.setVisibility(View.GONE);
            llGiftMessage.setVisibility(View.GONE);
            llWishCardPricing.setVisibility(View.GONE);
            chkCard.setChecked(false);
            chkCardWrapping.setChecked(false);
            txtSendGift.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.dark_gray));
        }
    }

    /**
     * This listener and onAsSoonCheckedChanged keep the pair exclusive by setting the other box to
     * the opposite state. That call re-enters the other listener, which sets this box to the state
     * it already has, so no further event fires and the chain stops.
     */
    @CheckedChange({R.id.chkSch})
    void onScheduleCheckedChanged(CheckBox button, boolean isChecked) {
        if (isChecked) {
            llSchedule.setVisibility(View.VISIBLE);
            txtSch.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.colorAccent));
            chkAsSoon.setChecked(false);
        } else {
            llSchedule.setVisibility(View.GONE);
            txtSch.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.dark_gray));
            chkAsSoon.setChecked(true);
        }
    }

    /**
     * Mirror of onScheduleCheckedChanged. ASAP checked forces schedule off, and ASAP unchecked
     * forces schedule on, so exactly one stays checked after either listener runs.
     */
    @CheckedChange({R.id.chkas})
    void onAsSoonCheckedChanged(CheckBox button, boolean isChecked) {
        if (isChecked) {
            txtAsSoon.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.colorAccent));
            chkSch.setChecked(false);
        } else {
            txtAsSoon.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.dark_gray));
            chkSch.setChecked(true);
        }
    }

    /**
     * Shows or hides the redeem row and recomputes. When unchecked, updateTotals skips the redeem
     * block, so the full total returns.
     */
    @CheckedChange({R.id.chkredeem})
    void onRedeemCheckedChanged(CheckBox button, boolean isChecked) {
        if (isChecked) {
            llRedeem.setVisibility(View.VISIBLE);
        } else {
            llRedeem.setVisibility(View.GONE);
        }
        updateTotals();
    }


    /**
     * The tip icon and the txtAddTip label open the same dialog.
     */
    @Click(R.id.imgTip)
    void onAddTipClicked() {
        showTipDialog();
    }

    @Click
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * grandTotal is the displayed total including the tip. promoBase is the pre-promo, pre-tip
     * total sent when a promo is applied.
     */
    private double tipAmount = 0.0, grandTotal, promoBase;
    /**
     * Starts empty and is replaced by the "cart" extra. The same list is handed to the adapter and
     * forwarded to payment.
     */
    private List<ProductModel> cartItems = new ArrayList<>();
    private ProductCheckoutAdapter cartAdapter;

    @AfterViews
    void initialize() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("CheckoutActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        ZohoSalesIQ.showLauncher(false);
        // updateTotals and the labels below read checkoutResponse, so the launching intent is
        // expected to carry "data". The other keys fall back to the field defaults when absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("cart")) {
                cartItems = (List<ProductModel>) bundle.getSerializable("cart");
            }
            if (bundle.containsKey("data")) {
                checkoutResponse = (CheckoutResponse) bundle.getSerializable("data");
            }
            if (bundle.containsKey("is_shop_closed")) {
                isShopClosed = bundle.getBoolean("is_shop_closed");
            }
            if (bundle.containsKey("shop_opening_time")) {
                shopOpeningTime = bundle.getLong("shop_opening_time");
            }

        }

        // The label reads "1 ITEM" for one entry and, for example, "3 ITEMS" for three. A null or
        // empty list shows "0 ITEMS".
        if (cartItems != null && cartItems.size() > 0) {
            txtItemCount.setText(cartItems.size() + (cartItems.size() == 1 ? " ITEM" : " ITEMS"));
        } else {
            txtItemCount.setText("0 ITEMS");
        }

        // The point string is parsed and shown to two decimals, so "123.4" becomes "123.40"
        // followed by the points word. A null value shows "0.00" with no word.
        if(checkoutResponse.getCheckoutDetails().getPoint()!=null) {
            tvPoints.setText(String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getPoint())) + " " + getString(R.string.points));
        }
        else
        {
            tvPoints.setText("0.00");
        }

        // The card and wrapping titles get the price appended to their current text, so this block
        // must run only once per view binding or the price would repeat.
        if (checkoutResponse != null) {
            txtSubtotal.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", app.subtotal));
            tvHst.setText("HST "+String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getTax()))+"" + "  %");
            txtDeliveryfee.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getDeliveryFee())));
            txtCardPrice.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getWishesCard())));
            txtwishCardTitle.setText(txtwishCardTitle.getText().toString()+"("+AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getWishesCard())  )+")");
            txtCardWrappingTitle.setText(txtCardWrappingTitle.getText().toString()+"("+AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getGiftWrapAmount()))+")"
);
            txtWrappingPrice.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", Double.parseDouble(checkoutResponse.getCheckoutDetails().getGiftWrapAmount())));
        }

        // The schedule note shows the opening and closing times converted from 24-hour "HH:mm:ss"
        // to 12-hour text with AM/PM.
        txtScNote.setText(getString(R.string.msg_schedule_time,
                locationUtils.convertDateFormat(shopOpeningTimeSchedule, "HH:mm:ss", "hh:mm:ss aa"),
                locationUtils.convertDateFormat(shopClosingTimeSchedule, "HH:mm:ss", "hh:mm:ss aa")));
        imgShare.setVisibility(View.INVISIBLE);
        txtTitle.setText(R.string.checkout);
        // ASAP is the default. Its listener unchecks chkSch, and llSchedule is then hidden
        // explicitly because that listener does not touch it.
        chkAsSoon.setChecked(true);
        llSchedule.setVisibility(View.GONE);
        // This first computation fills the labels and sets promoBase. It runs before
        // restoreSavedState, whose setChecked calls fire the listeners that recompute.
        updateTotals();


        // The list is vertical with dividers. Change animations are turned off so that item
        // updates redraw without a crossfade.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCart.setLayoutManager(mLayoutManager);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(rvCart.getContext(), DividerItemDecoration.VERTICAL);
        rvCart.addItemDecoration(dividerItemDecoration);
        ((SimpleItemAnimator) rvCart.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCart.setNestedScrollingEnabled(true);
        rvCart.setHasFixedSize(true);

        // Tapping a cart row opens the product detail screen, which receives the product alias.
        cartAdapter = new ProductCheckoutAdapter(CheckoutActivity.this, cartItems, new ProductCheckoutAdapter.ProductClickListener() {
            @Override
            public void onProductClick(ProductModel product) {
                startActivity(new Intent(CheckoutActivity.this, ProductDetailActivity_.class).putExtra("product_alias", product.getAlias()));
            }
        });
        cartAdapter.setCurrency(currencyCode);

        rvCart.setAdapter(cartAdapter);

        // Both pickers are seeded with the current moment, and the date picker's minimum is now.
        Calendar mCurrentDate = Calendar.getInstance();
        year = mCurrentDate.get(Calendar.YEAR);
        month = mCurrentDate.get(Calendar.MONTH);
        dayOfMonth = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, this, year, month, dayOfMonth);
        datePickerDialog.getDatePicker().setMinDate(mCurrentDate.getTimeInMillis());
        hourOfDay = mCurrentDate.get(Calendar.HOUR_OF_DAY);
        minute = mCurrentDate.get(Calendar.MINUTE);
        timePickerDialog = new TimePickerDialog(this, this, hourOfDay, minute, false);

        // The saved choices are restored only when the user left through continue-shopping.
        // onPlaceOrderClicked resets this flag to false.
        if(app.getPreferences().getBoolean("isKeepShoping")){
            restoreSavedState();
        }
    }


    @Click(R.id.txtAddTip)
    void showTipDialog() {
        // prevTip is the tip when the dialog opened. Cancel restores it, and OK uses it to shift
        // grandTotal by the difference.
        final double prevTip;
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_p_add_tip);
        // The dialog cannot be cancelled by back or by an outside touch, so it closes only through
        // OK or Cancel, and both reconcile tipAmount.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView txtTipAmount = (TextView) dialog.findViewById(R.id.txtTipAmount);
        txtTipAmount.setText("0.00");
        if (tipAmount > 0) {
            txtTipAmount.setText("" + String.format("%.2f", tipAmount));
            prevTip = tipAmount;
        } else {
            prevTip = 0.0;
        }
        ImageView imgMinus = (ImageView) dialog.findViewById(R.id.imgMinus);
        imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus and minus change the field tipAmount itself in steps of 1, for example 2.50
                // to 1.50, so Cancel must put it back.
                if (tipAmount > 0.0) {
                    tipAmount--;
                    txtTipAmount.setText(String.format("%.2f", tipAmount));
                }
            }
        });
        ImageView imgPlus = (ImageView) dialog.findViewById(R.id.imgPlus);
        imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipAmount++;
                txtTipAmount.setText(String.format("%.2f", tipAmount));
            }
        });
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed text is parsed back, with a comma changed to a dot for locales
                // that format decimals with a comma. Example: grandTotal 60 holding an old tip of
                // 2, with a new tip of 5, gives 60 + 5 − 2 = 63.
                if (txtTipAmount.getText().toString().length() > 0) {
                    tipAmount = Double.parseDouble(txtTipAmount.getText().toString().replace(',', '.'));
                    double total = grandTotal;
                    total += tipAmount;
                    total -= prevTip;
                    txtTotal.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode())  + String.format("%.2f", total));
                    grandTotal = total;
                    edtTip.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", tipAmount));
                    dialog.dismiss();

                } else {
                    dialog.dismiss();
                }

            }
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // grandTotal was changed only on OK, so restoring tipAmount is enough to undo the
                // plus and minus steps.
                tipAmount = prevTip;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * These stay empty until ShippingPaymentActivity returns them through onActivityResult. They
     * are then sent back on the next proceedToPayment so that the screen can prefill them.
     */
    private String deliveryNote = "", specialInstruction = "";

    private String deliveryAddressId = "";
    private String deliveryAddress = "";

    @Click
    void onApplyPromoClicked() {
        // Only emptiness is checked. A code of only spaces passes here and is trimmed to empty in
        // the request.
        if (edtPromoCode.getText().toString() != null && edtPromoCode.getText().toString().length() > 0) {
            applyPromoCode();
        } else {
            edtPromoCode.setError(getString(R.string.enter_valid_promocode));
        }
    }

    @Click
    void toggleAsSoon() {
        if (chkAsSoon.isChecked()) {
            txtAsSoon.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.dark_gray));
            chkAsSoon.setChecked(false);
            chkSch.setChecked(true);
        } else {
            txtAsSoon.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.colorAccent));
            chkAsSoon.setChecked(true);
            chkSch.setChecked(false);
        }
    }

    @Click
    void onPlaceOrderClicked() {
        // The flag is cleared first, so a later visit to checkout starts from defaults instead of
        // restored choices.
        app.getPreferences().putBoolean("isKeepShoping", false);
        if (chkAsSoon.isChecked()) {
            // With the shop closed, the prompt shows the opening day, date and time formatted in
            // UTC. Yes continues with the closed flag; No leaves the user on this screen.
            if (isShopClosed) {
                AppUtils.showTwoButtonDialog(CheckoutActivity.this,
                        getString(R.string.msg_shop_close_want_schedule, locationUtils.formatTimestampWithZone(shopOpeningTime, "EEEE", "UTC"),
                                locationUtils.formatTimestampWithZone(shopOpeningTime, "MMM dd,yyyy", "UTC"),
                                locationUtils.formatTimestampWithZone(shopOpeningTime, "hh:mm a", "UTC")),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                proceedToPayment(true);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        getString(R.string.lbl_yes),
                        getString(R.string.lbl_no));

            } else {
                proceedToPayment(false);
            }
        } else if (chkSch.isChecked()) {
            proceedToPayment(false);
        }

    }

    /**
     * The parameter shadows the field. It only decides whether the closed-shop extras are added,
     * and the value sent is the field.
     */
    private void proceedToPayment(boolean isShopClosed) {
        if (validateSchedule()) {
            Intent intent = new Intent(this, ShippingPaymentActivity_.class);
            intent.putExtra("tip_amount", "" + tipAmount);
            intent.putExtra("wrapping_fee", String.valueOf(checkoutResponse.getCheckoutDetails().getGiftWrapAmount()));
            Log.e("wrapping_fee", String.valueOf(checkoutResponse.getCheckoutDetails().getGiftWrapAmount()));
            // Schedule orders carry the picked date and time text. Both are non-empty here,
            // because validateSchedule has already passed.
            if (chkSch.isChecked()) {
                intent.putExtra("delivery_type", "schedule");
                intent.putExtra("scDate", txtScDate.getText().toString().trim());
                intent.putExtra("scTime", txtScTime.getText().toString().trim());
            } else if (chkAsSoon.isChecked()) {
                intent.putExtra("delivery_type", "as_soon_as");
            }
            // The closed flag and opening time are forwarded only on the path from the closed-shop
            // prompt.
            if (isShopClosed) {
                intent.putExtra("is_shop_closed", this.isShopClosed);
                intent.putExtra("shop_opening_time", shopOpeningTime);
            }
            intent.putExtra("delivery_note", deliveryNote);
            intent.putExtra("special_instruction", specialInstruction);
            intent.putExtra("delivery_address_id", deliveryAddressId);
            intent.putExtra("delivery_address", deliveryAddress);
            // Card and wrapping extras are sent only under the gift option. "card_msg" is added
            // only when the trimmed message is non-empty, and "wrapping" is always set explicitly.
            if (chkGift.isChecked()) {
                intent.putExtra("isGift", true);
                if (chkCard.isChecked()) {
                    intent.putExtra("isCard", true);

                    intent.putExtra("card_fee", String.valueOf(checkoutResponse.getCheckoutDetails().getWishesCard()));

                    if (edtwishMsg.getText().toString().trim() != null && edtwishMsg.getText().toString().trim().length() > 0) {
                        intent.putExtra("card_msg", edtwishMsg.getText().toString().trim());
                    }
                }
                if (chkCardWrapping.isChecked()) {
                    intent.putExtra("wrapping", true);
                }else {
                    intent.putExtra("wrapping", false);
                }
            }
            // These are the values updateTotals left in checkoutResponse, so a capped redeem
            // forwards the reduced points and amount.
            if (chkRedeem.isChecked()) {
                Log.e("final",":"+checkoutResponse.getCheckoutDetails().getPoint()+":"+checkoutResponse.getCheckoutDetails().getRedeemPointAmount());
                intent.putExtra("redeem_point", String.valueOf(checkoutResponse.getCheckoutDetails().getPoint()));
                intent.putExtra("redeem_point_amt", String.valueOf(checkoutResponse.getCheckoutDetails().getRedeemPointAmount()));

            }
            if (appliedPromo != null) {
                intent.putExtra("promo_data", appliedPromo);
            }
            intent.putExtra("cart", (Serializable) cartItems);
            intent.putExtra("subtotal", String.valueOf(app.subtotal));
            intent.putExtra("earned_point", String.valueOf(app.earnedPoints));
            // Total and tax are taken from the displayed labels with the first character dropped,
            // so payment receives the figures last shown here.
            intent.putExtra("total", txtTotal.getText().toString().trim().substring(1));
            intent.putExtra("tax", txtTax.getText().toString().trim().substring(1));
            intent.putExtra("delivery_fee", String.valueOf(checkoutResponse.getCheckoutDetails().getDeliveryFee()));
            // Request code 104 is the one onActivityResult checks before reading the returned tip
            // and delivery fields.
            startActivityForResult(intent, 104);
        }
    }

    /**
     * Any non-empty error text is shown as an alert and blocks payment. An empty string means
     * valid.
     */
    private boolean validateSchedule() {
        String errorMsg = getScheduleError();

        if (errorMsg != null && errorMsg.length() > 0) {
            locationUtils.showSimpleAlert(errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Later checks overwrite earlier ones, so when the schedule date is missing and the card
     * message is empty, only the card error is shown.
     */
    private String getScheduleError() {
        String errorMsg = "";
        if (chkSch.isChecked()) {
            // for schedule order
            if (TextUtils.isEmpty(txtScDate.getText().toString())) {
                errorMsg = getString(R.string.msg_select_scDate);
            } else if (TextUtils.isEmpty(txtScTime.getText().toString())) {
                errorMsg = getString(R.string.msg_select_scTime);
            }
        }

        if (chkCard.isChecked()) {
            if (TextUtils.isEmpty(edtwishMsg.getText().toString())) {
                errorMsg = getString(R.string.error_msg_handwritten_card);
            }

        }


        return errorMsg;
    }

    @Click
    void onContinueShoppingClicked() {
        saveState();

        app.getPreferences().putBoolean("isKeepShoping", true);

        startActivity(new Intent(CheckoutActivity.this, MainActivity_.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Opens the dialog built in initialize, so it still starts from the creation date, not the
     * last pick.
     */
    @Click
    void showDatePicker() {
        datePickerDialog.show();
    }

    @Click
    void showTimePicker() {
        timePickerDialog.show();
    }

    @Click(R.id.txtSch)
    void toggleSchedule() {
        if (chkSch.isChecked()) {
            llSchedule.setVisibility(View.GONE);
            txtSch.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.dark_gray));
            chkSch.setChecked(false);
            chkAsSoon.setChecked(true);
        } else {
            llSchedule.setVisibility(View.VISIBLE);
            txtSch.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.colorAccent));
            chkAsSoon.setChecked(false);
            chkSch.setChecked(true);
        }
    }

    @Click
    void toggleGiftCard() {
        if (chkGift.isChecked()) {
            llWishesCard.setVisibility(View.GONE);
            llGiftMessage.setVisibility(View.GONE);
            llWishCardPricing.setVisibility(View.GONE);
            chkCard.setChecked(false);
            chkCardWrapping.setChecked(false);
            txtSendGift.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.dark_gray));
            chkGift.setChecked(false);
        } else {
            txtSendGift.setTextColor(ContextCompat.getColor(CheckoutActivity.this, R.color.colorAccent));
            llWishesCard.setVisibility(View.VISIBLE);
            chkGift.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        double total = grandTotal;
        double prevTip = tipAmount;
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                tipAmount = data.getDoubleExtra("driver_tip", 0.00);
                total += tipAmount;
                total -= prevTip;
                txtTotal.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", total));
                grandTotal = total;
                edtTip.setText(AppUtils.getCurrencySymbol(checkoutResponse.getCurrencyCode()) + String.format("%.2f", tipAmount));
                // The delivery details the payment screen hands back are kept so that the next
                // proceedToPayment forwards them again.
                deliveryNote = data.getStringExtra("delivery_note");
                specialInstruction = data.getStringExtra("special_instruction");
                deliveryAddress = data.getStringExtra("delivery_address");
                deliveryAddressId = data.getStringExtra("delivery_address_id");
            }
        }
    }

    private void saveState() {
        // Each option is written as a boolean under its own key. The date, time and card message
        // are stored only when their box is checked, and restoreSavedState reads the same keys.
        if (chkAsSoon.isChecked())
            app.getPreferences().putBoolean("asap", true);
        else
            app.getPreferences().putBoolean("asap", false);

        if (chkSch.isChecked()) {
            app.getPreferences().putBoolean("schedule_", true);
            app.getPreferences().putString("schedule_date", txtScDate.getText().toString());
            app.getPreferences().putString("schedule_tmie", txtScTime.getText().toString());
        } else {
            app.getPreferences().putBoolean("schedule_", false);
        }

        if (chkCard.isChecked()) {
            app.getPreferences().putBoolean("card_", true);
            app.getPreferences().putString("card_message_", edtwishMsg.getText().toString());
        } else {
            app.getPreferences().putBoolean("card_", false);
        }
        // The promo field text is always stored, even when empty. Restoring it does not reapply
        // the promo.
        if(edtPromoCode.getText().toString()!=null){
            app.getPreferences().putString("promo_code",edtPromoCode.getText().toString());
        }
        if(chkRedeem.isChecked()){
            app.getPreferences().putBoolean("redeem_1", true);
        } else{
            app.getPreferences().putBoolean("redeem_1", false);
        }
        if(chkCardWrapping.isChecked()){
            app.getPreferences().putBoolean("wrapping", true);
        }else {
            app.getPreferences().putBoolean("wrapping", false);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveState();
    }

    private void restoreSavedState() {
        // Only true flags are applied. A false key leaves the default that initialize set, such as
        // ASAP checked.
        if (app.getPreferences().getBoolean("asap")) {
            chkAsSoon.setChecked(true);
        }

        // Checking schedule here fires its listener, which shows llSchedule and unchecks ASAP.
        if (app.getPreferences().getBoolean("schedule_")) {
            chkSch.setChecked(true);
            txtScDate.setText(app.getPreferences().getString("schedule_date"));
            txtScTime.setText(app.getPreferences().getString("schedule_tmie"));
        }

        // A saved card or wrapping choice also checks gift so that its rows become visible. The
        // chkCard and chkCardWrapping listeners recompute totals.
        if (app.getPreferences().getBoolean("card_")) {
            chkCard.setChecked(true);
            chkGift.setChecked(true);
            edtwishMsg.setText(app.getPreferences().getString("card_message_"));
        }
        if(app.getPreferences().getBoolean("wrapping")){
            chkCardWrapping.setChecked(true);
            chkGift.setChecked(true);
        }
        // Only the text field is refilled. The promo amount is not applied until the user taps
        // apply again.
        if(app.getPreferences().getString("promo_code")!=null){
            edtPromoCode.setText(app.getPreferences().getString("promo_code"));
        }
        if(app.getPreferences().getBoolean("redeem_1")){
            chkRedeem.setChecked(true);
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
        txtScDate.setText(this.dayOfMonth + " / " + (monthOfYear + 1) + " / " + year);

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        // The accepted time is shown in 12-hour form with a marker, so 14:05 shows as "02:05 PM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        Format formatter = simpleDateFormat;

        Calendar calCloseTime = Calendar.getInstance();
        calCloseTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(locationUtils.convertDateFormat(shopClosingTimeSchedule, "HH:mm:ss", "HH")));
        calCloseTime.set(Calendar.MINUTE, Integer.parseInt(locationUtils.convertDateFormat(shopClosingTimeSchedule, "HH:mm:ss", "mm")));
        calCloseTime.set(Calendar.SECOND, 1);

        Calendar calOpenTime = Calendar.getInstance();
        calOpenTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(locationUtils.convertDateFormat(shopOpeningTimeSchedule, "HH:mm:ss", "HH")));
        calOpenTime.set(Calendar.MINUTE, Integer.parseInt(locationUtils.convertDateFormat(shopOpeningTimeSchedule, "HH:mm:ss", "mm")));
        calOpenTime.set(Calendar.SECOND, 0);

        // A time strictly after closing or before opening on the same day is rejected, so only a
        // time within the shop hours is shown.
        if (datetime.after(calCloseTime) || datetime.before(calOpenTime)) {
            locationUtils.showSimpleAlert(getString(R.string.error_schedule_time,
                    locationUtils.convertDateFormat(shopOpeningTimeSchedule, "HH:mm:ss", "hh:mm:ss aa"),
                    locationUtils.convertDateFormat(shopClosingTimeSchedule, "HH:mm:ss", "hh:mm:ss aa")));
        } else {
            txtScTime.setText(formatter.format(datetime.getTime()));
        }
    }

}
