/*
 * Holds the checkout settings object that Gson fills from a JSON reply, with each field bound to
 * one key by @SerializedName and reached through plain getters and setters. Money, point and time
 * values arrive and stay as strings, so any arithmetic happens in callers after parsing; only
 * redeemPointAmount is numeric. Implementing Serializable lets a filled instance pass through Java
 * serialization, which works because every field is a String or a Double.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field starts as null until a key or a setter fills it.
 */
public class CheckoutModel implements Serializable {

    @Expose
    @SerializedName("iSettingsId")
    private String settingsId;

    @Expose
    @SerializedName("iPoint")
    private String point;

    @Expose
    @SerializedName("fMinOrderAmount")
    private String minOrderAmount;

    /**
     * Bound to the key fTax, which is distinct from the dTax key read into taxTotal further down;
     * the two are stored separately, and neither is derived from the other here.
     */
    @Expose
    @SerializedName("fTax")
    private String tax;

    @Expose
    @SerializedName("fDeliveryFee")
    private String deliveryFee;

    @Expose
    @SerializedName("fWishesCard")
    private String wishesCard;

    @Expose
    @SerializedName("fPointDiscount")
    private String pointDiscount;

    @Expose
    @SerializedName("fCancelOrderDispatched")
    private String cancelOrderDispatched;

    /**
     * The two cancellation values come from separate keys, fCancelOrderDispatched and
     * fCancelOrder; nothing in this class chooses between them.
     */
    @Expose
    @SerializedName("fCancelOrder")
    private String cancelOrder;

    @Expose
    @SerializedName("iEstimatedTimeDuration")
    private String estimatedTimeDuration;

    @Expose
    @SerializedName("tDeliveryFromTime")
    private String deliveryFromTime;

    @Expose
    @SerializedName("tDeliveryToTime")
    private String deliveryToTime;

    @Expose
    @SerializedName("tGiftWrapText")
    private String giftWrapText;

    @Expose
    @SerializedName("fGiftWrapAmount")
    private String giftWrapAmount;

    @Expose
    @SerializedName("dTax")
    private String taxTotal;

    @Expose
    @SerializedName("iEarnedPoints")
    private String earnedPoints;

    /**
     * The only non-String field: a JSON number such as 12.5 is stored as a boxed Double, and a
     * missing key leaves it null.
     */
    @Expose
    @SerializedName("dRedeemPointAmount")
    private Double redeemPointAmount;

    public void setWishesCard(String wishesCard) {
        this.wishesCard = wishesCard;
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public void setEstimatedTimeDuration(String estimatedTimeDuration) {
        this.estimatedTimeDuration = estimatedTimeDuration;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }

    public void setDeliveryFromTime(String deliveryFromTime) {
        this.deliveryFromTime = deliveryFromTime;
    }

    public void setDeliveryToTime(String deliveryToTime) {
        this.deliveryToTime = deliveryToTime;
    }

    public void setGiftWrapText(String giftWrapText) {
        this.giftWrapText = giftWrapText;
    }

    /**
     * May return null; unboxing the result straight into a primitive, as in double d =
     * getRedeemPointAmount(), throws NullPointerException when the reply lacked the key.
     */
    public Double getRedeemPointAmount() {
        return redeemPointAmount;
    }

    public String getTaxTotal() {
        return taxTotal;
    }

    public String getCancelOrder() {
        return cancelOrder;
    }

    public String getCancelOrderDispatched() {
        return cancelOrderDispatched;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getGiftWrapAmount() {
        return giftWrapAmount;
    }

    public String getMinOrderAmount() {
        return minOrderAmount;
    }

    public String getPointDiscount() {
        return pointDiscount;
    }

    public String getTax() {
        return tax;
    }

    public String getWishesCard() {
        return wishesCard;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public String getEstimatedTimeDuration() {
        return estimatedTimeDuration;
    }

    public String getPoint() {
        return point;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public String getDeliveryFromTime() {
        return deliveryFromTime;
    }

    public String getDeliveryToTime() {
        return deliveryToTime;
    }

    public String getGiftWrapText() {
        return giftWrapText;
    }

    public void setRedeemPointAmount(Double redeemPointAmount) {
        this.redeemPointAmount = redeemPointAmount;
    }

    public void setTaxTotal(String taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setCancelOrder(String cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public void setCancelOrderDispatched(String cancelOrderDispatched) {
        this.cancelOrderDispatched = cancelOrderDispatched;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setGiftWrapAmount(String giftWrapAmount) {
        this.giftWrapAmount = giftWrapAmount;
    }

    public void setMinOrderAmount(String minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public void setPointDiscount(String pointDiscount) {
        this.pointDiscount = pointDiscount;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
