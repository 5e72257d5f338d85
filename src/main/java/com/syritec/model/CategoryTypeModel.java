/*
 * Gson model shaped like a response envelope, with a message, total record count, status, cart
 * count and a result list of CategoryTypeResponse. It does not extend BaseModel and is nested
 * inside CategoryModel.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryTypeModel {
    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * A String here, whereas BaseModel reads the same totalRecord key as an int.
     */
    @Expose
    @SerializedName("totalRecord")
    private String totalRecord;
    @Expose
    @SerializedName("response_status")
    private Integer responseStatus;
    @Expose
    @SerializedName("cartcount")
    private Integer cartCount;
    /**
     * Starts as null and stays null when the key is absent, so check for null before iterating.
     */
    @Expose
    @SerializedName("result")
    private List<CategoryTypeResponse> results = null;

    public Integer getCartCount() {
        return cartCount;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<CategoryTypeResponse> getResults() {
        return results;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResults(List<CategoryTypeResponse> results) {
        this.results = results;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
