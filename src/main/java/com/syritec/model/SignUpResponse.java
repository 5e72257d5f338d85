package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends BaseModel {

    /**
     * "result" maps to LoginModel in this response and is null if the key is missing.
     */
    @SerializedName("result")
    private LoginModel login;

    public LoginModel getLogin() {
        return login;
    }

    public void setLogin(LoginModel login) {
        this.login = login;
    }
}
