/*
 * Binds the result object of a delivery reply to a DeliveryAddressData, alongside whatever the
 * BaseModel parent maps; the getter and setter only expose that one reference.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryAddressModel extends BaseModel {

    @Expose
    @SerializedName("result")
    private DeliveryAddressData addressData;

    public DeliveryAddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(DeliveryAddressData addressData) {
        this.addressData = addressData;
    }
}
