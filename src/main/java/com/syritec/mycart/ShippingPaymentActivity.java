package com.syritec.mycart;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.syritec.LocationBaseActivity;

/**
 * Shipping and payment: the delivery address, recipient, notes, tip, card and receipt of the
 * order built at checkout, and placing it.
 */
public class ShippingPaymentActivity extends LocationBaseActivity {
    ImageView shareImage;
    TextView titleView;
    LinearLayout addCardLayout;
    RelativeLayout cardLayout;
    TextView cardNameView;
    TextView cardDateView;
    LinearLayout deliveryAddressLayout;
    EditText nameEdit;
    EditText phoneEdit;
    EditText deliveryNoteEdit;
    EditText specialNoteEdit;
    CheckBox deliveryCheckBox;
    CheckBox outsideCheckBox;
    TextView doorDeliveryView;
    TextView pickOutView;
    EditText tipEdit;
    TextView totalView;
    TextView recipientTitleView;
    TextView orderTotalView;
    TextView deliveryAddressView;
    TextView viewReceiptView;
    TextView deliveryFeeView;
    LinearLayout giftLayout;
    FrameLayout walletButtonHolder;
    CountryCodePicker countryCodePicker;
    TextView placeOrderButton;
    TextView subtotalView;
    TextView addCardLabel;
    FrameLayout checkoutFrame;

    boolean isCardShown;
    String deliveryNote;
    String specialInstruction;
    String deliveryAddressId;
    String deliveryAddress;

    void setupScreen() {
    }

    void onAddCardClicked() {
    }

    void onReceiptButtonClicked() {
    }

    void openDeliveryAddress() {
    }

    void onBackClicked() {
        finish();
    }

    void openAddCard() {
    }

    void onPlaceOrderClicked() {
    }

    void onViewReceiptClicked() {
    }

    void showReceiptDialog() {
    }

    void openDeliveryAddressForResult() {
    }

    void onTipClicked() {
    }

    void showTipDialog() {
    }

    void onDoorCheckedChanged(CheckBox checkBox, boolean checked) {
    }

    void onOutsideCheckedChanged(CheckBox checkBox, boolean checked) {
    }
}
