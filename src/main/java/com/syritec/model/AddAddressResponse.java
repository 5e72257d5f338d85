/*
 * Response envelope whose result field is a single AddressModel, alongside the shared status
 * fields inherited from BaseModel.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class AddAddressResponse extends BaseModel {
    @SerializedName("result")
    AddressModel address;

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }
}
