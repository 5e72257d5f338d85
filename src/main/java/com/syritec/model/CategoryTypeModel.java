package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

import java.util.List;

/**
 * Shaped like a response: it carries status, message, cart count and a list of
 * CategoryTypeResponse, none of it inherited from BaseModel.
 */
public class CategoryTypeModel {
    @a
    @c_2("msg")
    private String message;
    /**
     * A String here, whereas BaseModel holds totalRecord as int, so parse it before comparing
     * counts.
     */
    @a
    @c_2("totalRecord")
    private String totalRecord;
    @a
    @c_2("response_status")
    private Integer responseStatus;
    @a
    @c_2("cartcount")
    private Integer cartCount;
    /**
     * Starts null, not empty. getResults() returns null until a list is set.
     */
    @a
    @c_2("result")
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
