/*
 * Carries one order as Gson reads it from JSON: each field is filled from the key in its
 * @SerializedName, and Gson writes the fields directly by reflection rather than through the
 * setters. Every field is a String, so amounts, ids, flags and times keep whatever text the JSON
 * carried, and callers parse them as needed. The only value worked out from other fields is
 * getCompletedDate, which chooses between the delivered and cancelled times. The class is
 * Serializable with no declared serialVersionUID, so Java computes one from the class shape and
 * any member change alters it.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-arg constructor;
 * all fields start null, and a key absent from the JSON leaves its field null.
 */
public class OrderDetails implements Serializable {
    @SerializedName("iOrderId")
    @Expose
    private String orderId;
    @SerializedName("vOrderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("iUserId")
    @Expose
    private String userId;
    /**
     * Money values stay text: a JSON number 12.5 is stored as "12.5", while a JSON string "12.50"
     * is stored as "12.50", so compare or add amounts only after parsing them, for example with
     * BigDecimal.
     */
    @SerializedName("dSubTotal")
    @Expose
    private String subTotal;
    @SerializedName("dTax")
    @Expose
    private String tax;
    @SerializedName("dDeliveryFee")
    @Expose
    private String deliveryFee;
    @SerializedName("dTip")
    @Expose
    private String tip;
    @SerializedName("dRedeemedPoints")
    @Expose
    private String redeemedPoints;
    @SerializedName("dRedeemPointAmount")
    @Expose
    private String redeemPointAmount;
    @SerializedName("iPromoCodeId")
    @Expose
    private String promoCodeId;
    @SerializedName("fPromoCodeAmount")
    @Expose
    private String promoCodeAmount;
    @SerializedName("iAddressId")
    @Expose
    private String addressId;
    @SerializedName("iCardId")
    @Expose
    private String cardId;
    @SerializedName("iShippingId")
    @Expose
    private String shippingId;
    @SerializedName("dWishCardAmount")
    @Expose
    private String wishCardAmount;
    /**
     * Flag-like values are kept as the exact text the JSON sends; nothing here checks or
     * normalises them, so code comparing them must match that text, including case.
     */
    @SerializedName("eDropOff")
    @Expose
    private String dropOff;
    @SerializedName("eDelivery")
    @Expose
    private String delivery;
    @SerializedName("eIsGift")
    @Expose
    private String gift;
    @SerializedName("eIsWishesCard")
    @Expose
    private String wishesCard;
    @SerializedName("eIsGiftWrap")
    @Expose
    private String giftWrap;
    @SerializedName("fGiftWrapAmount")
    @Expose
    private String giftWrapAmount;
    @SerializedName("eOrderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("eDefault")
    @Expose
    private String defaultFlag;
    @SerializedName("ePaymentType")
    @Expose
    private String paymentType;
    /**
     * The item list arrives as a single string; Gson's String handling accepts a JSON string,
     * number or boolean here but throws JsonSyntaxException if the key holds an array or object,
     * and this class never parses it into items.
     */
    @SerializedName("tOrderItems")
    @Expose
    private String orderItems;
    @SerializedName("dTotal")
    @Expose
    private String total;
    @SerializedName("iEarnedPoints")
    @Expose
    private String earnedPoints;
    @SerializedName("tScheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("tSpecialInstruction")
    @Expose
    private String specialInstruction;
    @SerializedName("tDeliveryNote")
    @Expose
    private String deliveryNote;
    @SerializedName("vEstimatedTime")
    @Expose
    private String estimatedTime;
    /**
     * The created and updated times are Strings here, so any text or number is accepted;
     * OrderPlacedResult maps the same keys to Integer and rejects values that don't fit an int.
     */
    @SerializedName("iCreatedAt")
    @Expose
    private String createdAt;
    @SerializedName("iUpdatedAt")
    @Expose
    private String updatedAt;
    /**
     * The annotation must keep the key exactly as the JSON spells it, "vBussinessName"; changing
     * that spelling leaves businessName null after parsing.
     */
    @SerializedName("vBussinessName")
    @Expose
    private String businessName;
    @SerializedName("vAddress")
    @Expose
    private String address;
    @SerializedName("txAptSuite")
    @Expose
    private String aptSuite;
    @SerializedName("vZipcode")
    @Expose
    private String zipcode;
    @SerializedName("vBuzzerCode")
    @Expose
    private String buzzerCode;
    @SerializedName("tWishMessage")
    @Expose
    private String wishMessage;
    /**
     * The four status times are independent fields with no ordering check between them; only
     * getCompletedDate reads two of them together.
     */
    @SerializedName("tDispatchedTime")
    @Expose
    private String dispatchedTime;
    @SerializedName("tInTransitTime")
    @Expose
    private String inTransitTime;
    @SerializedName("tDeliveredTime")
    @Expose
    private String deliveredTime;
    @SerializedName("tCancelledTime")
    @Expose
    private String cancelledTime;

    public String getDispatchedTime() {
        return dispatchedTime;
    }

    /**
     * Setters store the value as given with no validation; since Gson bypasses them, logic added
     * to any setter won't run when an order is parsed.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderItems() {
        return orderItems;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBuzzerCode(String buzzerCode) {
        this.buzzerCode = buzzerCode;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getWishMessage() {
        return wishMessage;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAptSuite() {
        return aptSuite;
    }

    public void setGiftWrap(String giftWrap) {
        this.giftWrap = giftWrap;
    }

    public String getAddress() {
        return address;
    }

    public void setGiftWrapAmount(String giftWrapAmount) {
        this.giftWrapAmount = giftWrapAmount;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setCancelledTime(String cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public String getBuzzerCode() {
        return buzzerCode;
    }

    public void setInTransitTime(String inTransitTime) {
        this.inTransitTime = inTransitTime;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getGiftWrap() {
        return giftWrap;
    }

    public String getGiftWrapAmount() {
        return giftWrapAmount;
    }

    public String getCancelledTime() {
        return cancelledTime;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    /**
     * The delivery time, or else the cancel time: null while the order is still open.
     */
    public String getCompletedDate() {
        // Tests only for null, so a deliveredTime of "" is returned as "" even when cancelledTime
        // is set. Example: delivered null and cancelled "t1" gives "t1"; delivered "t2" and
        // cancelled "t1" gives "t2"; both null gives null.
        return deliveredTime != null ? deliveredTime : cancelledTime;
    }

    public String getInTransitTime() {
        return inTransitTime;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setRedeemPointAmount(String redeemPointAmount) {
        this.redeemPointAmount = redeemPointAmount;
    }

    public void setRedeemedPoints(String redeemedPoints) {
        this.redeemedPoints = redeemedPoints;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Returns null when the JSON lacked dDeliveryFee, so callers parsing the amount need a null
     * check first.
     */
    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRedeemPointAmount() {
        return redeemPointAmount;
    }

    public void setWishCardAmount(String wishCardAmount) {
        this.wishCardAmount = wishCardAmount;
    }

    public String getRedeemedPoints() {
        return redeemedPoints;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getTax() {
        return tax;
    }

    public void setDropOff(String dropOff) {
        this.dropOff = dropOff;
    }

    public String getTip() {
        return tip;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getTotal() {
        return total;
    }

    public void setWishesCard(String wishesCard) {
        this.wishesCard = wishesCard;
    }

    public String getWishCardAmount() {
        return wishCardAmount;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setPromoCodeAmount(String promoCodeAmount) {
        this.promoCodeAmount = promoCodeAmount;
    }

    public String getDropOff() {
        return dropOff;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getGift() {
        return gift;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getWishesCard() {
        return wishesCard;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns the raw status text; nothing in this class ties it to the four status time fields,
     * so the two can disagree.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPromoCodeAmount() {
        return promoCodeAmount;
    }

    public void setPromoCodeId(String promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Ids are Strings here whatever their JSON type; a numeric id 42 becomes "42", which matches
     * the String ids of OrderModel but needs conversion before comparing with the Integer orderId
     * of OrderPlacedResult.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setDispatchedTime(String dispatchedTime) {
        this.dispatchedTime = dispatchedTime;
    }

    public String getPromoCodeId() {
        return promoCodeId;
    }

    public void setOrderItems(String orderItems) {
        this.orderItems = orderItems;
    }

    public String getShippingId() {
        return shippingId;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public String getUserId() {
        return userId;
    }

    public void setWishMessage(String wishMessage) {
        this.wishMessage = wishMessage;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setAptSuite(String aptSuite) {
        this.aptSuite = aptSuite;
    }
}
