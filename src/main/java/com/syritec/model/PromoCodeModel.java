/*
 * Holds a promo code's id and amount as Gson reads them from JSON.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoCodeModel implements Serializable {

    /**
     * Both fields are primitives, so absent keys leave id 0 and amount 0.0, which look the same as
     * real zero values.
     */
    @SerializedName("iPromoCodeId")
    private int promoCodeId;
    @SerializedName("fPromoCodeAmount")
    private double promoCodeAmount;


    public double getPromoCodeAmount() {
        return this.promoCodeAmount;
    }

    public int getPromoCodeId() {
        return this.promoCodeId;
    }

    public void setPromoCodeAmount(double promoCodeAmount) {
        this.promoCodeAmount = promoCodeAmount;
    }

    public void setPromoCodeId(int promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

}
