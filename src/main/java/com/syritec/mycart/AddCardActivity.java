package com.syritec.mycart;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.LocationBaseActivity;
import com.syritec.custom.creditcard.CreditCardEditText;

/**
 * The user's cards: lists them, adds one and hands the chosen one back to the caller.
 */
public class AddCardActivity extends LocationBaseActivity {
    ImageView backImage;
    ImageView shareImage;
    TextView titleText;
    LinearLayout cardTitleLayout;
    RecyclerView cardRecycler;
    EditText cardHolderInput;
    EditText expiryInput;
    EditText cvvInput;
    CreditCardEditText cardNumberInput;
    ImageView googlePayButton;
    boolean fromProfile;

    void setupScreen() {
    }

    void onBackClicked() {
        finish();
    }

    void onPayClicked() {
    }

    void scanCard() {
    }
}
