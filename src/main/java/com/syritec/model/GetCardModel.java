/*
 * Maps a card-list reply: a status code, a message, a currency code and the result array, each
 * element of which Gson turns into a GetCardResponse.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCardModel {

    /**
     * A boxed Integer, so a reply without response_status leaves it null, and comparing it with an
     * int unboxes it and throws NullPointerException.
     */
    @Expose
    @SerializedName("response_status")
    private Integer responseStatus;

    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("currencycode")
    private String currencyCode;

    /**
     * Starts as an empty ArrayList, so when the reply has no result key getCards returns an empty
     * list rather than null, unlike the null-initialised lists in HelpModel, HomeSearchModel and
     * NotificationModel; setCards can still put null here.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<GetCardResponse> cards = new ArrayList<>();

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public ArrayList<GetCardResponse> getCards() {
        return cards;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setCards(ArrayList<GetCardResponse> cards) {
        this.cards = cards;
    }
}
