/*
 * Gson model for a card-saving response: a message, a numeric response status and a nested
 * AddCardResponse, each mapped from its JSON key. The fields are boxed, so an absent key leaves
 * them null rather than zero.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCardModel {
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("response_status")
    private Integer responseStatus;
    @Expose
    @SerializedName("result")
    private AddCardResponse result;

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public AddCardResponse getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(AddCardResponse result) {
        this.result = result;
    }
}
