/*
 * Carries the login record from the reply's result object plus the inserted_cart_ids text.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends BaseModel {

    @SerializedName("result")
    private LoginModel login;

    /**
     * Callers can only read this value, because no setter exists; only Gson fills it.
     */
    @SerializedName("inserted_cart_ids")
    private String insertedCartIds;

    public LoginModel getLogin() {
        return login;
    }

    public String getInsertedCartIds() {
        return insertedCartIds;
    }

    public void setLogin(LoginModel login) {
        this.login = login;
    }
}
