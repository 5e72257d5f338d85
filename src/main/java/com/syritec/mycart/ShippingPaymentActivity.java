/*
 * Runs the final step of an order: it reads the cart, the amounts and the order options from the
 * launching intent. The user can then change the address (request 106), the card (request 105),
 * the tip, the notes and the drop-off before the order goes to ApiClient's placeOrder. tipAmount
 * and total are the shared running state: the tip dialog changes both, showTip and the receipt
 * display them, placeOrder sends them and onBackPressed returns the tip. selectedCard starts null,
 * and getOrderError blocks the order until an address, a card, a name and a valid phone are
 * present. On success, a dialog that cannot be cancelled restarts MainActivity_ in a new task.
 */
package com.syritec.mycart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hbb20.CountryCodePicker;
import com.syritec.LocationBaseActivity;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.adapter.ReceiptAdapter2;
import com.syritec.constants.ApiClient;
import com.syritec.home.ProductDetailActivity_;
import com.syritec.model.BaseModel;
import com.syritec.model.GetCardResponse;
import com.syritec.model.OrderPlacedModel;
import com.syritec.model.ProductModel;
import com.syritec.model.PromoCodeModel;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shipping and payment: the delivery address, recipient, notes, tip, card and receipt of the
 * order built at checkout, and placing it. Going back hands the tip, notes and address back to
 * CheckoutActivity (request 104).
 */
@EActivity(R.layout.activity_shipping_payment)
public class ShippingPaymentActivity extends LocationBaseActivity {
    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.txtTitle)
    TextView titleView;
    @ViewById(R.id.llAddCard)
    LinearLayout addCardLayout;
    @ViewById(R.id.rlCard)
    RelativeLayout cardLayout;
    @ViewById(R.id.txtCard)
    TextView cardNameView;
    @ViewById(R.id.txtCardDate)
    TextView cardDateView;
    @ViewById(R.id.llDelAdd)
    LinearLayout deliveryAddressLayout;
    @ViewById(R.id.edtname)
    EditText nameEdit;
    @ViewById(R.id.edtPhone)
    EditText phoneEdit;
    @ViewById(R.id.edtDeliveryNote)
    EditText deliveryNoteEdit;
    @ViewById(R.id.edtspecialNote)
    EditText specialNoteEdit;
    @ViewById(R.id.chDelivery)
    CheckBox deliveryCheckBox;
    @ViewById(R.id.chkOutside)
    CheckBox outsideCheckBox;
    @ViewById(R.id.txtDeliveryDoor)
    TextView doorDeliveryView;
    @ViewById(R.id.txtPickOut)
    TextView pickOutView;
    @ViewById(R.id.edtTip)
    EditText tipEdit;
    @ViewById(R.id.txtTotal)
    TextView totalView;
    @ViewById(R.id.edtNameTitle)
    TextView recipientTitleView;
    @ViewById(R.id.txtOrderTotal)
    TextView orderTotalView;
    @ViewById(R.id.txtDelAdd)
    TextView deliveryAddressView;
    @ViewById(R.id.txtViewRecipt)
    TextView viewReceiptView;
    @ViewById(R.id.txtDeliveryfee)
    TextView deliveryFeeView;
    @ViewById(R.id.llGift)
    LinearLayout giftLayout;
    @ViewById(R.id.wallet_button_holder)
    FrameLayout walletButtonHolder;
    @ViewById(R.id.ccp)
    CountryCodePicker countryCodePicker;
    @ViewById(R.id.txtPlaceOrder)
    TextView placeOrderButton;
    @ViewById(R.id.txtSubTotal)
    TextView subtotalView;
    @ViewById(R.id.tvAddCard)
    TextView addCardLabel;
    @ViewById(R.id.flCheckout)
    FrameLayout checkoutFrame;

    /**
     * True while a chosen card is shown in place of the "add a card" row.
     */
    @Extra("isCardShown")
    boolean isCardShown;
    /**
     * The two note extras only seed the edit fields; what is sent and returned is the trimmed text
     * in those fields.
     */
    @Extra("delivery_note")
    String deliveryNote;
    @Extra("special_instruction")
    String specialInstruction;
    /**
     * The address id and text are replaced together, from preferences in setupScreen or from
     * request 106, and both go back to the caller in onBackPressed.
     */
    @Extra("delivery_address_id")
    String deliveryAddressId;
    @Extra("delivery_address")
    String deliveryAddress;

    /**
     * Stays empty unless the "cart" extra is present; it is used only for the receipt lines.
     */
    private List<ProductModel> cartItems = new ArrayList<>();
    /**
     * Both are in dollars, and total already includes tipAmount. A tip change moves total by the
     * difference between the new and the old tip.
     */
    private double tipAmount, total;
    /**
     * Written only by showCard, which keeps it, isCardShown and the two card rows in step.
     */
    private GetCardResponse selectedCard;

    /**
     * Reads the order that CheckoutActivity.proceedToPayment built. Without an address from the
     * checkout, the last address picked on the address screen is used.
     */
    @AfterViews
    void setupScreen() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("ShippingPaymentActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        ZohoSalesIQ.showLauncher(false);

        if (getIntent().hasExtra("cart")) {
            // The cast is unchecked; the extra must hold a List of ProductModel or the receipt
            // adapter will fail on the first line it binds.
            cartItems = (List<ProductModel>) getIntent().getSerializableExtra("cart");
        }
        // Precondition: "tip_amount", "total", "subtotal" and "delivery_fee" must be numeric
        // strings; a missing or non-numeric extra makes parseDouble throw and stops the screen
        // from setting up.
        tipAmount = Double.parseDouble(getIntent().getStringExtra("tip_amount"));
        total = Double.parseDouble(getIntent().getStringExtra("total"));

        titleView.setText(R.string.shipping_and_payment);
        shareImage.setVisibility(View.INVISIBLE);
        // There is no Google Pay client, so its button host stays empty.
        walletButtonHolder.setVisibility(View.GONE);

        // The fallback applies to a null or empty id. Both preference values are read, so the id
        // and the text stay a matching pair.
        if (TextUtils.isEmpty(deliveryAddressId)) {
            deliveryAddressId = app.getPreferences().getString("last_address_id");
            deliveryAddress = app.getPreferences().getString("last_address");
        }
        deliveryAddressView.setText(deliveryAddress);
        // A gift goes to someone else, so only other orders start with the user's own name and phone.
        if (!getIntent().getBooleanExtra("isGift", false)) {
            String phone = app.getPreferences().getString("phone");
            String countryCode = app.getPreferences().getString("country_code");
            nameEdit.setText(app.getPreferences().getString("name"));
            // Splits the stored phone into a picker code and a local part: with phone "44123456"
            // and code "44", the picker is set to 44 and the field shows "123456". A phone that
            // does not start with the code leaves the field empty.
            if (phone != null && countryCode != null && phone.startsWith(countryCode)) {
                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(countryCode));
                phoneEdit.setText(phone.substring(countryCode.length()));
            }
        }
        deliveryNoteEdit.setText(deliveryNote);
        specialNoteEdit.setText(specialInstruction);
        // Door delivery is the default; its listener unchecks "outside".
        deliveryCheckBox.setChecked(true);

        // Amounts are shown with two decimals: "12.5" becomes "$12.50".
        subtotalView.setText("$" + String.format("%.2f", Double.parseDouble(getIntent().getStringExtra("subtotal"))));
        deliveryFeeView.setText("$" + String.format("%.2f", Double.parseDouble(getIntent().getStringExtra("delivery_fee"))));
        showTip();
        // selectedCard is still null at this point, so this shows the add-a-card row and sets
        // isCardShown to false whatever the extra said.
        showCard(selectedCard);
    }

    private void showTip() {
        tipEdit.setText("$" + String.format("%.2f", tipAmount));
        totalView.setText("$" + String.format("%.2f", total));
    }

    private void showCard(GetCardResponse card) {
        selectedCard = card;
        isCardShown = card != null;
        addCardLayout.setVisibility(isCardShown ? View.GONE : View.VISIBLE);
        cardLayout.setVisibility(isCardShown ? View.VISIBLE : View.GONE);
        if (isCardShown) {
            // Shows the card's type followed by a fixed run of x's and its masked number, for
            // example a type, then " - xxxxxxx", then the masked part.
            cardNameView.setText(card.getCardType() + " - xxxxxxx" + card.getMaskedPan());
            cardDateView.setText(card.getExpiredDate());
        }
    }

    /**
     * Offers card or Google Pay. Google Pay has no client here: like the card payment stand-in,
     * it answers unpaid.
     */
    @Click(R.id.tvAddCard)
    void onAddCardClicked() {
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.layout_bottom_sheet);
        sheet.findViewById(R.id.ivCross).setOnClickListener(v -> sheet.dismiss());
        sheet.findViewById(R.id.tvCreditCard).setOnClickListener(v -> {
            sheet.dismiss();
            openAddCard();
        });
        sheet.findViewById(R.id.tvGooglePay).setOnClickListener(v -> {
            sheet.dismiss();
            locationUtils.showSimpleAlert(getString(R.string.msg_google_pay_not_approved));
        });
        sheet.show();
    }

    @Click(R.id.txtViewRecipt)
    void onReceiptButtonClicked() {
        showReceiptDialog();
    }

    @Click(R.id.txtChangeDelivery)
    void openDeliveryAddress() {
        openDeliveryAddressForResult();
    }

    @Click(R.id.imgBack)
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * The card screen hands the chosen card back as "card" (request 105).
     */
    @Click(R.id.txtChnageCard)
    void openAddCard() {
        // The result arrives in onActivityResult under request 105 and is shown by showCard.
        startActivityForResult(new Intent(this, CreditDebitCardActivity_.class), 105);
    }

    @Click(R.id.flCheckout)
    void onPlaceOrderClicked() {
        // getOrderError returns the first missing item in the order address, card, name, phone, or
        // null when the order may be sent.
        String errorMsg = getOrderError();
        if (errorMsg != null) {
            locationUtils.showSimpleAlert(errorMsg);
        } else if (AppUtils.isInternetAvailable(this)) {
            placeOrder();
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    private String getOrderError() {
        if (TextUtils.isEmpty(deliveryAddressId)) {
            return getString(R.string.msg_select_address);
        } else if (selectedCard == null) {
            return getString(R.string.msg_select_card);
        } else if (nameEdit.getText().toString().trim().isEmpty()) {
            return getString(R.string.msg_enter_name);
        } else if (!locationUtils.isValidPhone(phoneEdit.getText().toString().trim())) {
            return getString(R.string.msg_invalid_phone);
        }
        return null;
    }

    /**
     * A closed shop that the user agreed to wait for at checkout makes a delivery scheduled at
     * its opening time.
     */
    private void placeOrder() {
        Intent order = getIntent();
        HashMap<String, String> params = AppUtils.createAuthParams();
        params.put("txAuthToken", app.getPreferences().getString("auth"));
        params.put("iUserId", app.getPreferences().getString("userId"));
        params.put("iAddressId", deliveryAddressId);
        // getOrderError has already ensured that selectedCard is not null.
        params.put("iCardId", String.valueOf(selectedCard.getCardId()));
        params.put("ePaymentType", "card");
        // A closed shop overrides the delivery type picked at checkout; the opening time is sent
        // as given, or 0 if the extra is missing.
        if (order.getBooleanExtra("is_shop_closed", false)) {
            params.put("eDelivery", "schedule");
            params.put("tScheduleDate", String.valueOf(order.getLongExtra("shop_opening_time", 0)));
        } else {
            params.put("eDelivery", order.getStringExtra("delivery_type"));
            // Only a "schedule" delivery sends a date, converted from the checkout's date and time
            // text by getScheduleTime; that conversion gives null if the text does not parse.
            if ("schedule".equals(order.getStringExtra("delivery_type"))) {
                params.put("tScheduleDate", getScheduleTime(order.getStringExtra("scDate"), order.getStringExtra("scTime")));
            }
        }
        // String.valueOf on a double gives text such as "5.0".
        params.put("dTip", String.valueOf(tipAmount));
        params.put("dTotal", String.valueOf(total));
        // The server takes the boolean options as "Yes" or "No".
        params.put("eIsGift", order.getBooleanExtra("isGift", false) ? "Yes" : "No");
        params.put("eIsWishesCard", order.getBooleanExtra("isCard", false) ? "Yes" : "No");
        params.put("tWishMessage", order.getStringExtra("card_msg"));
        params.put("eIsGiftWrap", order.getBooleanExtra("wrapping", false) ? "Yes" : "No");
        // Passed through as the checkout's raw string, and null when the extra is absent.
        params.put("dRedeemPointAmount", order.getStringExtra("redeem_point_amt"));
        // The promo id is sent only when checkout attached a promo.
        if (order.hasExtra("promo_data")) {
            params.put("iPromoCodeId", String.valueOf(((PromoCodeModel) order.getSerializableExtra("promo_data")).getPromoCodeId()));
        }
        params.put("tDeliveryNote", deliveryNoteEdit.getText().toString().trim());
        params.put("tSpecialInstruction", specialNoteEdit.getText().toString().trim());
        // The two checkboxes exclude each other, so an unchecked "outside" box means door
        // drop-off.
        params.put("eDropOff", outsideCheckBox.isChecked() ? "outside" : "door");
        params.put("vUserName", nameEdit.getText().toString().trim());
        params.put("vContactNumber", phoneEdit.getText().toString().trim());
        params.put("tzOffset", locationUtils.getTimezoneOffsetString());
        locationUtils.showLoader();
        ApiClient.getService().placeOrder(params).enqueue(new Callback<OrderPlacedModel>() {
            @Override
            public void onResponse(Call<OrderPlacedModel> call, Response<OrderPlacedModel> response) {
                locationUtils.dismissLoaderDialog();
                if (response.isSuccessful()) {
                    // Status 0 is a refused order or an unpaid card: the server says which.
                    if (response.body().getResponseStatus() == 1) {
                        showOrderPlacedDialog(response.body().getMessage());
                    } else {
                        locationUtils.showSimpleAlert(response.body().getMessage());
                    }
                } else {
                    // The same error-body handling as AddCardActivity.showError: read the message
                    // from the error body as a BaseModel, or fall back to try_again on any
                    // exception.
                    Gson gson = new GsonBuilder().create();
                    try {
                        BaseModel model = gson.fromJson(response.errorBody().string(), BaseModel.class);
                        locationUtils.showSimpleAlert(model.getMessage());
                    } catch (Exception e) {
                        locationUtils.showSimpleAlert(getString(R.string.try_again));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderPlacedModel> call, Throwable t) {
                locationUtils.dismissLoaderDialog();
                locationUtils.showSimpleAlert(getString(R.string.try_again));
                t.printStackTrace();
            }
        });
    }

    /**
     * The schedule as CheckoutActivity shows it ("d / M / yyyy" and "hh:mm a", device time),
     * in epoch seconds.
     */
    private String getScheduleTime(String scDate, String scTime) {
        try {
            // Parses in the device's default time zone and divides the milliseconds by 1000,
            // dropping any fraction of a second.
            return String.valueOf(new SimpleDateFormat("d / M / yyyy hh:mm a").parse(scDate + " " + scTime).getTime() / 1000);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * OK leads to the order lists, where the new order is listed.
     */
    private void showOrderPlacedDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_order_placed);
        // The dialog cannot be cancelled, so OK is the only way out of it.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txtOrderPlaced)).setText(message);
        dialog.findViewById(R.id.txtOk).setOnClickListener(v -> {
            dialog.dismiss();
            // Resets the app-wide cart count before the new task starts.
            app.cartCount = 0;
            // NEW_TASK with CLEAR_TASK removes checkout and this screen from the back stack, so
            // Back cannot return to the placed order. The "isOrder" extra tells MainActivity_ it
            // was opened after an order.
            startActivity(new Intent(ShippingPaymentActivity.this, MainActivity_.class)
                    .putExtra("isOrder", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
        dialog.show();
    }

    @Click(R.id.txtTotal)
    void onViewReceiptClicked() {
        showReceiptDialog();
    }

    /**
     * The cart lines and the amounts of the order; optional amounts show only when above zero.
     */
    @Click(R.id.txtOrderTotal)
    void showReceiptDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.dialog_order_receipt_full_screen);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rvCart = dialog.findViewById(R.id.rvCart);
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a receipt line opens that product's detail screen by its alias.
        rvCart.setAdapter(new ReceiptAdapter2(this, cartItems, product -> startActivity(new Intent(ShippingPaymentActivity.this,
                ProductDetailActivity_.class).putExtra("product_alias", product.getAlias())), true));
        ((TextView) dialog.findViewById(R.id.tvEmail)).setText(app.getPreferences().getString("email"));
        // Reads the current edit field, not the extra, so an edited note appears in the receipt.
        if (!TextUtils.isEmpty(deliveryNoteEdit.getText().toString().trim())) {
            TextView tvDeliveryNote = dialog.findViewById(R.id.tvDeliveryNote);
            tvDeliveryNote.setText(getString(R.string.delivery_note) + " : " + deliveryNoteEdit.getText().toString().trim());
            tvDeliveryNote.setVisibility(View.VISIBLE);
        }
        Intent order = getIntent();
        // A rowId of 0 marks amounts whose rows are always visible; only their text is set.
        showAmount(dialog, 0, R.id.txtSubtotal, order.getStringExtra("subtotal"), "");
        showAmount(dialog, 0, R.id.txtDeliveryfee, order.getStringExtra("delivery_fee"), "");
        showAmount(dialog, 0, R.id.txtTax, order.getStringExtra("tax"), "");
        // total and tipAmount include any tip change made in this screen.
        showAmount(dialog, 0, R.id.txtTotal, String.valueOf(total), "");
        showAmount(dialog, R.id.lltips, R.id.txtTip, String.valueOf(tipAmount), "");
        // Discounts are prefixed with "- ".
        showAmount(dialog, R.id.llRdmPoints, R.id.txtRdmPonints, order.getStringExtra("redeem_point_amt"), "- ");
        if (order.hasExtra("promo_data")) {
            showAmount(dialog, R.id.llpromocode, R.id.txtPromocode,
                    String.valueOf(((PromoCodeModel) order.getSerializableExtra("promo_data")).getPromoCodeAmount()), "- ");
        }
        // The card and wrapping fees are shown only when those options were chosen at checkout.
        if (order.getBooleanExtra("isCard", false)) {
            showAmount(dialog, R.id.llSendGift, R.id.txtSendGift, order.getStringExtra("card_fee"), "");
        }
        if (order.getBooleanExtra("wrapping", false)) {
            showAmount(dialog, R.id.llGiftWrapping, R.id.txtGiftWrapping, order.getStringExtra("wrapping_fee"), "");
        }
        dialog.findViewById(R.id.txtClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Writes the amount into textId; a row (rowId other than 0) is shown only for an amount above
     * zero.
     */
    private void showAmount(Dialog dialog, int rowId, int textId, String amount, String sign) {
        // A null amount counts as 0, and a non-numeric string throws. For example "3.5" with sign
        // "- " shows "- $3.50", and its row becomes visible because 3.5 > 0. Rows are never hidden
        // here, since each dialog is newly inflated.
        double value = amount == null ? 0 : Double.parseDouble(amount);
        ((TextView) dialog.findViewById(textId)).setText(sign + "$" + String.format("%.2f", value));
        if (rowId != 0 && value > 0) {
            dialog.findViewById(rowId).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The address screen hands the picked address back as "add_id" and "add" (request 106).
     */
    @Click(R.id.txtDelAdd)
    void openDeliveryAddressForResult() {
        // The extra tells the address screen it was opened from here; the picked address comes
        // back under request 106.
        startActivityForResult(new Intent(this, DeliveryAddressActivity_.class).putExtra("from_shipping_and_payment", true), 106);
    }

    @Click(R.id.edtTip)
    void onTipClicked() {
        showTipDialog();
    }

    /**
     * Plus and minus change the tip in steps of 1.00; OK swaps the old tip for the new one in the
     * total, as CheckoutActivity's tip dialog does.
     */
    @Click(R.id.tvAddTip)
    void showTipDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_p_add_tip);
        final TextView txtTipAmount = dialog.findViewById(R.id.txtTipAmount);
        // A one-element array, because the lambdas below can only capture effectively final
        // variables. Changes stay local until OK is pressed.
        final double[] tip = {tipAmount};
        txtTipAmount.setText(String.format("%.2f", tip[0]));
        dialog.findViewById(R.id.imgMinus).setOnClickListener(v -> {
            // Minus works only while the tip is at least 1, so the tip never goes negative: 2.50
            // becomes 1.50, then 0.50, and then stays there.
            if (tip[0] >= 1) {
                tip[0]--;
                txtTipAmount.setText(String.format("%.2f", tip[0]));
            }
        });
        dialog.findViewById(R.id.imgPlus).setOnClickListener(v -> {
            tip[0]++;
            txtTipAmount.setText(String.format("%.2f", tip[0]));
        });
        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            // total must be adjusted before tipAmount is overwritten, since it uses the old tip: a
            // total of 30.00 with tip 2.00 and a new tip of 5.00 gives 33.00.
            total += tip[0] - tipAmount;
            tipAmount = tip[0];
            showTip();
            dialog.dismiss();
        });
        // Cancel discards the local changes; tipAmount and total are untouched.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Door delivery and meeting outside exclude each other.
     */
    @CheckedChange(R.id.chDelivery)
    void onDoorCheckedChanged(CheckBox checkBox, boolean checked) {
        doorDeliveryView.setTextColor(ContextCompat.getColor(this, checked ? R.color.colorAccent : R.color.dark_gray));
        // Setting the other box fires its listener, which sets this box back to the value it
        // already has. CompoundButton reports only real changes, so the pair settles after one
        // round.
        outsideCheckBox.setChecked(!checked);
    }

    @CheckedChange(R.id.chkOutside)
    void onOutsideCheckedChanged(CheckBox checkBox, boolean checked) {
        pickOutView.setTextColor(ContextCompat.getColor(this, checked ? R.color.colorAccent : R.color.dark_gray));
        deliveryCheckBox.setChecked(!checked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled results expect data to be present with RESULT_OK; any other code or result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 106) {
            deliveryAddressId = data.getStringExtra("add_id");
            deliveryAddress = data.getStringExtra("add");
            deliveryAddressView.setText(deliveryAddress);
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            // The card is read as a Parcelable under "card".
            showCard(data.getParcelableExtra("card"));
        }
    }

    /**
     * CheckoutActivity.onActivityResult (request 104) takes back the tip, the notes and the
     * address.
     */
    @Override
    public void onBackPressed() {
        // The tip goes back as a double under "driver_tip", together with the trimmed notes and
        // the current address pair.
        setResult(RESULT_OK, new Intent()
                .putExtra("driver_tip", tipAmount)
                .putExtra("delivery_note", deliveryNoteEdit.getText().toString().trim())
                .putExtra("special_instruction", specialNoteEdit.getText().toString().trim())
                .putExtra("delivery_address", deliveryAddress)
                .putExtra("delivery_address_id", deliveryAddressId));
        // setResult must run before super.onBackPressed finishes the activity, or the caller
        // receives no data.
        super.onBackPressed();
    }
}
