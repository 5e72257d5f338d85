/*
 * Carries the delivery estimate and fee that Gson reads from a result object, both as boxed
 * integers that stay null when their key is absent.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAddressData {

    @Expose
    @SerializedName("vEstimatedTime")
    private Integer estimatedTime;

    /**
     * Typed Integer, so a fractional fee such as 4.5 in the JSON makes Gson's parse fail instead
     * of being rounded.
     */
    @Expose
    @SerializedName("dDeliveryFee")
    private Integer deliveryFee;

    public Integer getDeliveryFee() {
        return deliveryFee;
    }

    public Integer getEstimatedTime() {
        return estimatedTime;
    }

    public void setDeliveryFee(Integer deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setEstimatedTime(Integer estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
}
