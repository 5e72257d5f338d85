/*
 * Lists the signed-in user's saved cards and saves new ones, both through ApiClient's service,
 * signed with the auth params from AppUtils plus the stored "userId" and "auth" preferences.
 * setupScreen wires the adapter to the cards list and starts the first load. A successful save
 * clears the form and calls loadCards again, which refills that same list and notifies the
 * adapter. Tapping a card returns it with RESULT_OK unless fromProfile is set. A failing HTTP
 * status is shown through showError, which reads the server's message from the error body.
 */
package com.syritec.mycart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.CardListAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.custom.creditcard.CreditCardEditText;
import com.syritec.model.AddCardModel;
import com.syritec.model.BaseModel;
import com.syritec.model.GetCardModel;
import com.syritec.model.GetCardResponse;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's cards: lists them, adds one and hands the chosen one back to the caller as "card".
 * From the account tab ("fromProfile") the cards are only listed and added.
 */
@EActivity(R.layout.credit_debit_card)
public class AddCardActivity extends LocationBaseActivity {
    @ViewById(R.id.imgBack)
    ImageView backImage;
    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.txtTitle)
    TextView titleText;
    @ViewById(R.id.llCardTitle)
    LinearLayout cardTitleLayout;
    @ViewById(R.id.rvCard)
    RecyclerView cardRecycler;
    @ViewById(R.id.edtCardHolderName)
    EditText cardHolderInput;
    @ViewById(R.id.edtCardExp)
    EditText expiryInput;
    @ViewById(R.id.edtcvv)
    EditText cvvInput;
    @ViewById(R.id.edtCardNo)
    CreditCardEditText cardNumberInput;
    /**
     * There is no Google Pay client, so the button stays hidden as the layout starts it.
     */
    @ViewById(R.id.btn_google_pay)
    ImageView googlePayButton;
    /**
     * When the extra is absent the field stays false, so tapping a card returns it to the caller.
     */
    @Extra("fromProfile")
    boolean fromProfile;

    /**
     * Refilled in place by loadCards (clear, then addAll) and never reassigned, so the adapter
     * built in setupScreen keeps working on the list that holds the current data.
     */
    private ArrayList<GetCardResponse> cards = new ArrayList<>();
    private CardListAdapter cardAdapter;

    @AfterViews
    void setupScreen() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("AddCardActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        ZohoSalesIQ.showLauncher(false);

        titleText.setText(R.string.payment);
        shareImage.setVisibility(View.INVISIBLE);
        cardRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cardAdapter = new CardListAdapter(this, cards, new CardListAdapter.CardActionListener() {
            @Override
            public void onCardDelete(GetCardResponse card) {
                // The store's service has no call that removes a card.
            }

            @Override
            public void onCardClick(GetCardResponse card) {
                // The caller reads the chosen card from onActivityResult's data under the key
                // "card".
                if (!fromProfile) {
                    setResult(RESULT_OK, new Intent().putExtra("card", card));
                    finish();
                }
            }
        });
        cardRecycler.setAdapter(cardAdapter);
        // The first load runs only after the adapter is attached, so the callback's
        // notifyDataSetChanged has a RecyclerView to update.
        loadCards();
    }

    private void loadCards() {
        if (AppUtils.isInternetAvailable(this)) {
            // The same timestamp, nonce and token that addCard sends inside its map are passed
            // here as separate arguments.
            HashMap<String, String> params = AppUtils.createAuthParams();
            ApiClient.getService().getCards(params.get("timestamp"), params.get("nonce"), params.get("token"),
                    app.getPreferences().getString("userId"), app.getPreferences().getString("auth"))
                    .enqueue(new Callback<GetCardModel>() {
                        @Override
                        public void onResponse(Call<GetCardModel> call, Response<GetCardModel> response) {
                            // Success needs both a 2xx status and responseStatus 1; a 2xx reply
                            // with any other status shows the server's message and leaves the list
                            // as it was.
                            if (response.isSuccessful() && response.body().getResponseStatus() == 1) {
                                cards.clear();
                                cards.addAll(response.body().getCards());
                                cardAdapter.notifyDataSetChanged();
                                // The card title row is hidden while the user has no cards.
                                cardTitleLayout.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
                            } else if (response.isSuccessful()) {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            } else {
                                showError(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetCardModel> call, Throwable t) {
                            locationUtils.showSimpleAlert(getString(R.string.try_again));
                            t.printStackTrace();
                        }
                    });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * errorBody().string() reads the body stream, so this can run only once per response. Any
     * exception while reading or parsing falls back to the generic try_again alert.
     */
    private void showError(Response<?> response) {
        Gson gson = new GsonBuilder().create();
        try {
            BaseModel model = gson.fromJson(response.errorBody().string(), BaseModel.class);
            locationUtils.showSimpleAlert(model.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            locationUtils.showSimpleAlert(getString(R.string.try_again));
        }
    }

    @Click(R.id.imgBack)
    void onBackClicked() {
        finish();
    }

    /**
     * Saves the card. The number must be of a type the number field knows (CreditCardTypeProvider)
     * and the expiry MM/YY; the server checks the rest.
     */
    @Click(R.id.txtSave)
    void onPayClicked() {
        // The same cleaning that getCardType applies, so the number that is validated is the
        // number that is sent: "4111 1111-1111 1111" becomes "4111111111111111".
        String number = cardNumberInput.getText().toString().replaceAll("[^0-9]", "");
        CreditCardEditText.CardType cardType = cardNumberInput.getCardType();
        // Accepts months 01 to 12, an optional slash and a two-digit year: "07/27" and "0727" give
        // group(1) "07" and group(2) "27", while "7/27" and "13/27" fail.
        Matcher expiry = Pattern.compile("^(0[1-9]|1[0-2])/?([0-9]{2})$").matcher(expiryInput.getText().toString().trim());
        // The checks run in a fixed order (type, holder, expiry, CVV, network), and only the first
        // failure is shown.
        if (cardType == null) {
            locationUtils.showSimpleAlert(getString(R.string.msg_invalid_card_number));
        } else if (cardHolderInput.getText().toString().trim().isEmpty()) {
            locationUtils.showSimpleAlert(getString(R.string.msg_enter_card_holder));
        } else if (!expiry.matches()) {
            locationUtils.showSimpleAlert(getString(R.string.msg_invalid_card_expiry));
        } else if (!cvvInput.getText().toString().trim().matches("^[0-9]{3,4}$")) {
            locationUtils.showSimpleAlert(getString(R.string.msg_invalid_cvv));
        } else if (AppUtils.isInternetAvailable(this)) {
            // The expiry groups go out as strings, so a month keeps its leading zero ("07"). The
            // card type is sent by its label.
            addCard(number, cardType.label, expiry.group(1), expiry.group(2));
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    private void addCard(String number, String cardType, String expMonth, String expYear) {
        HashMap<String, String> params = AppUtils.createAuthParams();
        params.put("txAuthToken", app.getPreferences().getString("auth"));
        params.put("iUserId", app.getPreferences().getString("userId"));
        params.put("vCardNumber", number);
        params.put("vCardType", cardType);
        params.put("vCardHolderName", cardHolderInput.getText().toString().trim());
        params.put("iExpMonth", expMonth);
        params.put("iExpYear", expYear);
        params.put("vCvv", cvvInput.getText().toString().trim());
        // Both callbacks below dismiss this loader before doing anything else.
        locationUtils.showLoader();
        ApiClient.getService().addCard(params).enqueue(new Callback<AddCardModel>() {
            @Override
            public void onResponse(Call<AddCardModel> call, Response<AddCardModel> response) {
                locationUtils.dismissLoaderDialog();
                if (response.isSuccessful()) {
                    // Only status 1 clears the form and reloads the list; the server's message is
                    // shown in either case.
                    if (response.body().getResponseStatus() == 1) {
                        cardNumberInput.setText("");
                        cardHolderInput.setText("");
                        expiryInput.setText("");
                        cvvInput.setText("");
                        loadCards();
                    }
                    locationUtils.showSimpleAlert(response.body().getMessage());
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<AddCardModel> call, Throwable t) {
                locationUtils.dismissLoaderDialog();
                locationUtils.showSimpleAlert(getString(R.string.try_again));
                t.printStackTrace();
            }
        });
    }

    /**
     * There is no card scanner in the app, so the number is typed in.
     */
    @Click(R.id.imgScan)
    void scanCard() {
        // The scan button only moves focus to the number field.
        cardNumberInput.requestFocus();
    }
}
