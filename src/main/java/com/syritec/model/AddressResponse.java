/*
 * Response envelope whose result field is parsed as a list of AddressModel, plus the status fields
 * inherited from BaseModel.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse extends BaseModel {
    @SerializedName("result")
    List<AddressModel> addresses;

    public List<AddressModel> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressModel> addresses) {
        this.addresses = addresses;
    }
}
