/*
 * Carries one PromoCodeModel that Gson reads from the reply's result object; it is null if the
 * reply has no result.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse extends BaseModel {

    @SerializedName("result")
    private PromoCodeModel promoCode;

    public PromoCodeModel getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(PromoCodeModel promoCode) {
        this.promoCode = promoCode;
    }
}
