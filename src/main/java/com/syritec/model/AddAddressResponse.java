package com.syritec.model;

import g.d.j.z.c_2;

/**
 * Inherits status, message and totals from BaseModel. The single address is tagged "result".
 */
public class AddAddressResponse extends BaseModel {
    @c_2("result")
    AddressModel address;

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }
}
