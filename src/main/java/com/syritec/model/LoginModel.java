/*
 * Holds the user profile returned at sign-in, including the auth token, with each field bound by
 * @SerializedName to its JSON key. Only the user id is numeric; birth date, mobile extension and
 * the profile-updated flag are kept as strings, so callers convert them as needed. Serializable
 * lets the whole profile pass through Java serialization, since every field is a String or an
 * Integer.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginModel implements Serializable {

    /**
     * A boxed Integer that stays null if iUserId is missing; unboxing it, for example in int id =
     * getUserId(), then throws NullPointerException.
     */
    @Expose
    @SerializedName("iUserId")
    private Integer userId;

    @Expose
    @SerializedName("vLastName")
    private String lastName;

    @Expose
    @SerializedName("vProfilePic")
    private String profilePic;

    @Expose
    @SerializedName("vEmail")
    private String email;

    /**
     * Holds the eUpdatedProfile text as is; nothing here turns it into a boolean, so callers
     * compare the string.
     */
    @Expose
    @SerializedName("eUpdatedProfile")
    private String updatedProfile;

    @Expose
    @SerializedName("iMobileExtension")
    private String mobileExtension;

    @Expose
    @SerializedName("vContactNumber")
    private String contactNumber;

    /**
     * Kept as the raw string from iBirthDate; a number in that key arrives as its decimal text,
     * and conversion to a date is left to callers.
     */
    @Expose
    @SerializedName("iBirthDate")
    private String birthDate;

    @Expose
    @SerializedName("vLicencePic")
    private String licencePic;

    @Expose
    @SerializedName("vFirstName")
    private String firstName;

    /**
     * The token string is held as received; Java serialization of this object writes it along with
     * every other field.
     */
    @Expose
    @SerializedName("txAuthToken")
    private String authToken;

    public String getUpdatedProfile() {
        return updatedProfile;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getMobileExtension() {
        return mobileExtension;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLicencePic() {
        return licencePic;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setUpdatedProfile(String updatedProfile) {
        this.updatedProfile = updatedProfile;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setMobileExtension(String mobileExtension) {
        this.mobileExtension = mobileExtension;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLicencePic(String licencePic) {
        this.licencePic = licencePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
