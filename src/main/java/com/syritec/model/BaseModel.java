/*
 * Common envelope for server responses, which subclasses extend to add their own result field. It
 * carries status, message, cart count, currency, totals, points and record count. Gson fills
 * fields through SerializedName. Only totalAmount and points also carry Expose, so a Gson built to
 * exclude fields without Expose would fill just those two. Primitive fields default to 0 when
 * their key is absent, while totalAmount and points stay null.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {
    /**
     * Package-private, unlike most fields here, so any class in com.syritec.model can reach it
     * without the getter.
     */
    @SerializedName("min_order_amount")
    double minOrderAmount;
    @SerializedName("response_status")
    private int responseStatus;
    /**
     * Boxed Double, so callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("total_amount")
    private Double totalAmount;
    @SerializedName("msg")
    String message;
    @Expose
    @SerializedName("points")
    private String points;
    @SerializedName("cartcount")
    private int cartCount;
    @SerializedName("currencycode")
    private String currencyCode;
    @SerializedName("totalRecord")
    private int totalRecord;

    public int getCartCount() {
        return cartCount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }

    public String getMessage() {
        return message;
    }

    public String getPoints() {
        return points;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMinOrderAmount(double minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
