/*
 * Standalone Gson model for a cancellation response. Unlike CancelOrder, it does not extend
 * BaseModel, and its result is a typed CancelOrderResponse. It declares its own currency code and
 * response status, and it reads pay_amount as a string.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderModel {
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    @Expose
    @SerializedName("result")
    private CancelOrderResponse result;
    @Expose
    @SerializedName("currencycode")
    private String currencyCode;
    /**
     * Boxed Integer, so a response without response_status leaves it null, and unboxing that null
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("response_status")
    private Integer responseStatus;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public CancelOrderResponse getResult() {
        return result;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(CancelOrderResponse result) {
        this.result = result;
    }
}
