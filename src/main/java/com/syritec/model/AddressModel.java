package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

import java.io.Serializable;

/**
 * Serializable, so every non-transient field, selected included, is part of the serialized form.
 */
public class AddressModel implements Serializable {
    /**
     * The only unannotated field. It starts false and changes only through setSelected.
     */
    private boolean selected;
    @a
    @c_2("iAddressId")
    private String addressId;
    @a
    @c_2("vAddress")
    private String address;
    @a
    @c_2("vZipcode")
    private String zipcode;
    @a
    @c_2("txAptSuite")
    private String aptSuite;
    @a
    @c_2("iCreatorId")
    private String creatorId;
    @a
    @c_2("vBuzzerCode")
    private String buzzerCode;
    /**
     * The annotation string "vBussinessName" is spelled differently from the field. The field can
     * be renamed without touching that string.
     */
    @a
    @c_2("vBussinessName")
    private String businessName;
    /**
     * Flags are held as strings, so checks must compare text, not booleans.
     */
    @a
    @c_2("eDefault")
    private String defaultFlag;
    @a
    @c_2("eDelete")
    private String deleteFlag;
    /**
     * Timestamps and IDs are strings here, unlike the Integer iCreatedAt in AddCardResponse.
     */
    @a
    @c_2("iCreatedAt")
    private String createdAt;
    @a
    @c_2("iUpdatedAt")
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
