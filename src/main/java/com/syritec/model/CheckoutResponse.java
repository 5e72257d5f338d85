/*
 * Wraps a checkout reply: the JSON object under result becomes a CheckoutModel, stored beside two
 * top-level strings and whatever BaseModel maps.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class CheckoutResponse extends BaseModel {

    @SerializedName("productname")
    private String productName;

    @SerializedName("idproofflag")
    private String idProofFlag;

    @SerializedName("result")
    private CheckoutModel checkoutDetails;

    public String getIdProofFlag() {
        return idProofFlag;
    }

    public String getProductName() {
        return productName;
    }

    public CheckoutModel getCheckoutDetails() {
        return checkoutDetails;
    }

    public void setIdProofFlag(String idProofFlag) {
        this.idProofFlag = idProofFlag;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCheckoutDetails(CheckoutModel checkoutDetails) {
        this.checkoutDetails = checkoutDetails;
    }
}
