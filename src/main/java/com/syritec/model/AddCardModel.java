package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

/**
 * Not a BaseModel subclass, so it declares its own msg and response_status fields.
 */
public class AddCardModel {
    @a
    @c_2("msg")
    private String message;
    /**
     * Declared Integer, not int, so getResponseStatus() returns null if never set, and unboxing
     * that null throws NullPointerException.
     */
    @a
    @c_2("response_status")
    private Integer responseStatus;
    @a
    @c_2("result")
    private AddCardResponse result;

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public AddCardResponse getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(AddCardResponse result) {
        this.result = result;
    }
}
