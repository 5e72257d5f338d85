/*
 * Wraps one ProfileModel that Gson reads from the reply's result object. The field carries
 * @Expose, so Gson still fills it when configured to skip unexposed fields.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileResponse extends BaseModel implements Serializable {

    @Expose
    @SerializedName("result")
    private ProfileModel profile;

    public ProfileModel getProfile() {
        return this.profile;
    }

    public void setProfile(ProfileModel profile) {
        this.profile = profile;
    }

}
