/*
 * Cancellation response envelope that adds a pay amount string and an untyped result list to
 * BaseModel's fields.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelOrder extends BaseModel {
    @Expose
    @SerializedName("pay_amount")
    private String payAmount;
    /**
     * Declared as List<Object>, so Gson fills it with generic maps, lists, strings and doubles
     * rather than model objects.
     */
    @Expose
    @SerializedName("result")
    private List<Object> result = null;

    public String getPayAmount() {
        return payAmount;
    }

    public List<Object> getResult() {
        return result;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setResult(List<Object> result) {
        this.result = result;
    }
}
