/*
 * Serializable address record that Gson parses from JSON keys such as iAddressId and vZipcode. It
 * is the element type of AddressResponse and the result of AddAddressResponse. Every mapped field,
 * including IDs, flags and timestamps, is kept as a String exactly as received. The selected flag
 * has no SerializedName, so Gson fills it only from a key literally named selected. Otherwise it
 * starts false and is changed through setSelected.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressModel implements Serializable {
    /**
     * Not transient, so Java serialization carries it along with the parsed fields.
     */
    private boolean selected;
    @Expose
    @SerializedName("iAddressId")
    private String addressId;
    @Expose
    @SerializedName("vAddress")
    private String address;
    @Expose
    @SerializedName("vZipcode")
    private String zipcode;
    @Expose
    @SerializedName("txAptSuite")
    private String aptSuite;
    @Expose
    @SerializedName("iCreatorId")
    private String creatorId;
    @Expose
    @SerializedName("vBuzzerCode")
    private String buzzerCode;
    /**
     * The JSON key is spelled vBussinessName, and the annotation must match it exactly for Gson to
     * fill this field.
     */
    @Expose
    @SerializedName("vBussinessName")
    private String businessName;
    /**
     * Kept as raw strings, and this class does not interpret them as booleans.
     */
    @Expose
    @SerializedName("eDefault")
    private String defaultFlag;
    @Expose
    @SerializedName("eDelete")
    private String deleteFlag;
    /**
     * Held as strings, so callers must parse them if they need numbers.
     */
    @Expose
    @SerializedName("iCreatedAt")
    private String createdAt;
    @Expose
    @SerializedName("iUpdatedAt")
    private String updatedAt;

    public String getAptSuite() {
        return aptSuite;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBuzzerCode() {
        return buzzerCode;
    }

    public String getZipcode() {
        return zipcode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setAptSuite(String aptSuite) {
        this.aptSuite = aptSuite;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBuzzerCode(String buzzerCode) {
        this.buzzerCode = buzzerCode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
