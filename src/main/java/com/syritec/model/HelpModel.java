/*
 * Maps the help reply: status code, message, currency code and the result array, which Gson turns
 * into GetHelpModel entries; being Serializable, the whole reply can pass through Java
 * serialization.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HelpModel implements Serializable {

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
     * Explicitly null, so getHelps returns null when result is missing and callers must check
     * before iterating; when result is present, Gson's default List adapter supplies an ArrayList.
     */
    @Expose
    @SerializedName("result")
    private List<GetHelpModel> helps = null;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<GetHelpModel> getHelps() {
        return helps;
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

    public void setHelps(List<GetHelpModel> helps) {
        this.helps = helps;
    }
}
