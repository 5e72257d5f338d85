package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

/**
 * Not a BaseModel subclass, so it repeats currencycode and response_status itself. responseStatus
 * is boxed and may be null. payAmount is a String and must be parsed before arithmetic.
 */
public class CancelOrderModel {
    @a
    @c_2("pay_amount")
    private String payAmount;
    @a
    @c_2("result")
    private CancelOrderResponse result;
    @a
    @c_2("currencycode")
    private String currencyCode;
    @a
    @c_2("response_status")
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
