/*
 * Maps one page of home search results: the reply's status fields, a totalRecord value held as
 * text, and the result array that Gson turns into HomeSearchResponse items.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSearchModel {

    @Expose
    @SerializedName("response_status")
    private Integer responseStatus;

    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("currencycode")
    private String currencyCode;

    /**
     * Held as a string, so any numeric use, such as comparing it with items.size(), needs
     * Integer.parseInt first, which throws NumberFormatException on an empty or non-numeric value.
     */
    @Expose
    @SerializedName("totalRecord")
    private String totalRecord;

    /**
     * Stays null unless Gson finds a result key, so a reply without a result array gives null here
     * rather than an empty list.
     */
    @Expose
    @SerializedName("result")
    private List<HomeSearchResponse> items = null;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<HomeSearchResponse> getItems() {
        return items;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setItems(List<HomeSearchResponse> items) {
        this.items = items;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
