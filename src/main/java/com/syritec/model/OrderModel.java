/*
 * Carries one order from a list response, filled by Gson from the JSON key in each
 * @SerializedName; the accessors drop the key prefixes, so getCardId reads iCardId. Five fields
 * are typed Object, so Gson picks each value's Java type at parse time from the JSON token it
 * meets. Only tOrderItems carries @Expose, which matters if the Gson instance excludes unexposed
 * fields. Compared with OrderDetails it adds the creator id, user name and delete flag, and lacks
 * the gift-wrap fields.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson uses the implicit no-arg one; keys absent from the JSON
 * leave fields null, since no field has a default.
 */
public class OrderModel implements Serializable {

    @SerializedName("vEstimatedTime")
    private String estimatedTime;
    @SerializedName("iOrderId")
    private String iOrderId;
    @SerializedName("iUserId")
    private String iUserId;
    /**
     * As an Object this takes Gson's default mapping: JSON 7 becomes Double 7.0 (so toString gives
     * "7.0", not "7"), "7" stays the String "7", null stays null, an object becomes a map and an
     * array a list; check the runtime type before use.
     */
    @SerializedName("iShippingId")
    private Object iShippingId;
    @SerializedName("iAddressId")
    private String iAddressId;
    @SerializedName("iCardId")
    private Object iCardId;
    @SerializedName("iPromoCodeId")
    private Object iPromoCodeId;
    @SerializedName("iCreatorId")
    private String iCreatorId;
    @SerializedName("eIsGift")
    private String eIsGift;
    @SerializedName("tSpecialInstruction")
    private String tSpecialInstruction;
    @SerializedName("eIsWishesCard")
    private String eIsWishesCard;
    @SerializedName("tWishMessage")
    private String wishMessage;
    @SerializedName("dSubTotal")
    private String dSubTotal;
    @SerializedName("dTip")
    private String dTip;
    @SerializedName("dTax")
    private String dTax;
    @SerializedName("dDeliveryFee")
    private String dDeliveryFee;
    @SerializedName("dTotal")
    private String dTotal;
    @SerializedName("tDeliveryNote")
    private String tDeliveryNote;
    @SerializedName("dWishCardAmount")
    private String dWishCardAmount;
    /**
     * Same Object mapping as the id fields: 2.5 arrives as Double 2.5 but "2.50" as String "2.50",
     * so formatting or adding it means handling both types.
     */
    @SerializedName("fPromoCodeAmount")
    private Object fPromoCodeAmount;
    @SerializedName("tOrderItems")
    @Expose
    private String tOrderItems;
    @SerializedName("dRedeemedPoints")
    private String dRedeemedPoints;
    @SerializedName("iEarnedPoints")
    private String iEarnedPoints;
    @SerializedName("dRedeemPointAmount")
    private Object dRedeemPointAmount;
    @SerializedName("ePaymentType")
    private String ePaymentType;
    @SerializedName("eDelivery")
    private String eDelivery;
    @SerializedName("eDropOff")
    private String eDropOff;
    @SerializedName("vOrderNumber")
    private String vOrderNumber;
    @SerializedName("tScheduleDate")
    private String tScheduleDate;
    @SerializedName("eOrderStatus")
    private String eOrderStatus;
    @SerializedName("eDefault")
    private String eDefault;
    /**
     * The delete flag and creator id exist in this model but not in OrderDetails or
     * OrderPlacedResult, reached through getDeleteFlag/setDeleteFlag and
     * getCreatorId/setCreatorId.
     */
    @SerializedName("eDelete")
    private String eDelete;
    /**
     * Times are Strings, so numeric JSON values keep their literal text, e.g. 12345 becomes
     * "12345"; turning them into dates is left to callers.
     */
    @SerializedName("iCreatedAt")
    private String iCreatedAt;
    @SerializedName("iUpdatedAt")
    private String iUpdatedAt;
    @SerializedName("vUserName")
    private String vUserName;
    @SerializedName("vAddress")
    private String vAddress;
    /**
     * The key is spelled "vBussinessName" in the JSON; the annotation must match it exactly for
     * this field to be filled.
     */
    @SerializedName("vBussinessName")
    private String vBussinessName;
    @SerializedName("txAptSuite")
    private String txAptSuite;
    @SerializedName("vZipcode")
    private String vZipcode;
    @SerializedName("vBuzzerCode")
    private String vBuzzerCode;
    @SerializedName("tInTransitTime")
    private String tInTransitTime;
    @SerializedName("tDispatchedTime")
    private String tDispatchedTime;
    @SerializedName("tDeliveredTime")
    private String tDeliveredTime;
    @SerializedName("tCancelledTime")
    private String tCancelledTime;
    
    public String getUserId() {
        return iUserId;
    }
    
    public void setInTransitTime(String tInTransitTime) {
        this.tInTransitTime = tInTransitTime;
    }
    
    public String getCancelledTime() {
        return tCancelledTime;
    }
    
    public void setScheduleDate(String tScheduleDate) {
        this.tScheduleDate = tScheduleDate;
    }
    
    public String getDeliveredTime() {
        return tDeliveredTime;
    }
    
    public void setSpecialInstruction(String tSpecialInstruction) {
        this.tSpecialInstruction = tSpecialInstruction;
    }
    
    public void setWishMessage(String wishMessage) {
        this.wishMessage = wishMessage;
    }
    
    public String getDeliveryNote() {
        return tDeliveryNote;
    }
    
    public void setAptSuite(String aptSuite) {
        this.txAptSuite = aptSuite;
    }
    
    public String getDispatchedTime() {
        return tDispatchedTime;
    }
    
    public void setAddress(String address) {
        this.vAddress = address;
    }
    
    public String getInTransitTime() {
        return tInTransitTime;
    }
    
    public void setBusinessName(String businessName) {
        this.vBussinessName = businessName;
    }
    
    public String getScheduleDate() {
        return tScheduleDate;
    }
    
    public void setBuzzerCode(String buzzerCode) {
        this.vBuzzerCode = buzzerCode;
    }
    
    public String getSpecialInstruction() {
        return tSpecialInstruction;
    }
    
    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
    
    public void setOrderNumber(String orderNumber) {
        this.vOrderNumber = orderNumber;
    }
    
    public String getWishMessage() {
        return wishMessage;
    }
    
    public void setZipcode(String zipcode) {
        this.vZipcode = zipcode;
    }
    
    public String getAptSuite() {
        return txAptSuite;
    }
    
    public void setOrderItems(String orderItems) {
        this.tOrderItems = orderItems;
    }
    
    public String getAddress() {
        return vAddress;
    }
    
    public void setUserName(String userName) {
        this.vUserName = userName;
    }
    
    public String getBusinessName() {
        return vBussinessName;
    }
    
    public String getBuzzerCode() {
        return vBuzzerCode;
    }
    
    public String getEstimatedTime() {
        return estimatedTime;
    }
    
    public String getOrderNumber() {
        return vOrderNumber;
    }
    
    public String getZipcode() {
        return vZipcode;
    }
    
    public String getOrderItems() {
        return tOrderItems;
    }
    
    public String getUserName() {
        return vUserName;
    }
    
    public void setDeliveryFee(String deliveryFee) {
        this.dDeliveryFee = deliveryFee;
    }
    
    /**
     * Setters for the Object fields accept any value; Java serialization of this Serializable
     * model throws NotSerializableException if a stored value isn't Serializable, while the
     * String, Double, map and list values Gson itself produces are.
     */
    public void setRedeemPointAmount(Object redeemPointAmount) {
        this.dRedeemPointAmount = redeemPointAmount;
    }
    
    public void setRedeemedPoints(String redeemedPoints) {
        this.dRedeemedPoints = redeemedPoints;
    }
    
    public void setSubTotal(String subTotal) {
        this.dSubTotal = subTotal;
    }
    
    public void setTax(String tax) {
        this.dTax = tax;
    }
    
    public String getDeliveryFee() {
        return dDeliveryFee;
    }
    
    public void setTip(String tip) {
        this.dTip = tip;
    }
    
    /**
     * Returns whatever type Gson stored, Double, String or null for scalar values, so cast only
     * after an instanceof check.
     */
    public Object getRedeemPointAmount() {
        return dRedeemPointAmount;
    }
    
    public void setTotal(String total) {
        this.dTotal = total;
    }
    
    public String getRedeemedPoints() {
        return dRedeemedPoints;
    }
    
    public void setWishCardAmount(String wishCardAmount) {
        this.dWishCardAmount = wishCardAmount;
    }
    
    public String getSubTotal() {
        return dSubTotal;
    }
    
    public void setDefaultFlag(String defaultFlag) {
        this.eDefault = defaultFlag;
    }
    
    public String getTax() {
        return dTax;
    }
    
    public void setDeleteFlag(String deleteFlag) {
        this.eDelete = deleteFlag;
    }
    
    public String getTip() {
        return dTip;
    }
    
    public void setDelivery(String delivery) {
        this.eDelivery = delivery;
    }
    
    public String getTotal() {
        return dTotal;
    }
    
    public void setDropOff(String dropOff) {
        this.eDropOff = dropOff;
    }
    
    public String getWishCardAmount() {
        return dWishCardAmount;
    }
    
    public void setGift(String gift) {
        this.eIsGift = gift;
    }
    
    public String getDefaultFlag() {
        return eDefault;
    }
    
    public void setWishesCard(String wishesCard) {
        this.eIsWishesCard = wishesCard;
    }
    
    /**
     * Returns the delete flag text unchanged; nothing in this class filters deleted orders, so
     * lists held by OrderResponse contain them as sent.
     */
    public String getDeleteFlag() {
        return eDelete;
    }
    
    public void setOrderStatus(String orderStatus) {
        this.eOrderStatus = orderStatus;
    }
    
    public String getDelivery() {
        return eDelivery;
    }
    
    public void setPaymentType(String paymentType) {
        this.ePaymentType = paymentType;
    }
    
    public String getDropOff() {
        return eDropOff;
    }
    
    public void setPromoCodeAmount(Object promoCodeAmount) {
        this.fPromoCodeAmount = promoCodeAmount;
    }
    
    public String getGift() {
        return eIsGift;
    }
    
    public void setAddressId(String addressId) {
        this.iAddressId = addressId;
    }
    
    public String getWishesCard() {
        return eIsWishesCard;
    }
    
    public void setCardId(Object cardId) {
        this.iCardId = cardId;
    }
    
    public String getOrderStatus() {
        return eOrderStatus;
    }
    
    public void setCreatedAt(String createdAt) {
        this.iCreatedAt = createdAt;
    }
    
    public String getPaymentType() {
        return ePaymentType;
    }
    
    public void setCreatorId(String creatorId) {
        this.iCreatorId = creatorId;
    }
    
    public Object getPromoCodeAmount() {
        return fPromoCodeAmount;
    }
    
    public void setEarnedPoints(String earnedPoints) {
        this.iEarnedPoints = earnedPoints;
    }
    
    public String getAddressId() {
        return iAddressId;
    }
    
    public void setOrderId(String orderId) {
        this.iOrderId = orderId;
    }
    
    /**
     * Untyped like the other Object getters: a numeric card id comes back as Double, so comparing
     * it with a String id needs conversion, e.g. 7.0 versus "7".
     */
    public Object getCardId() {
        return iCardId;
    }
    
    public void setPromoCodeId(Object promoCodeId) {
        this.iPromoCodeId = promoCodeId;
    }
    
    public String getCreatedAt() {
        return iCreatedAt;
    }
    
    public void setShippingId(Object shippingId) {
        this.iShippingId = shippingId;
    }
    
    public String getCreatorId() {
        return iCreatorId;
    }
    
    public void setUpdatedAt(String updatedAt) {
        this.iUpdatedAt = updatedAt;
    }
    
    public String getEarnedPoints() {
        return iEarnedPoints;
    }
    
    public void setUserId(String userId) {
        this.iUserId = userId;
    }
    
    public String getOrderId() {
        return iOrderId;
    }
    
    /**
     * Status times are set independently, with no check that delivered and cancelled aren't both
     * present.
     */
    public void setCancelledTime(String cancelledTime) {
        this.tCancelledTime = cancelledTime;
    }
    
    public Object getPromoCodeId() {
        return iPromoCodeId;
    }
    
    public void setDeliveredTime(String deliveredTime) {
        this.tDeliveredTime = deliveredTime;
    }
    
    /**
     * For a numeric shipping id 12, Gson stores Double 12.0; calling intValue() after an
     * instanceof Number check recovers 12.
     */
    public Object getShippingId() {
        return iShippingId;
    }
    
    public void setDeliveryNote(String deliveryNote) {
        this.tDeliveryNote = deliveryNote;
    }
    
    public String getUpdatedAt() {
        return iUpdatedAt;
    }
    
    /**
     * Plain setter; Gson fills tDispatchedTime by reflection without calling it.
     */
    public void setDispatchedTime(String dispatchedTime) {
        this.tDispatchedTime = dispatchedTime;
    }
    
}
