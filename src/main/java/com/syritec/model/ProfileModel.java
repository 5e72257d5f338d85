/*
 * Holds one user's profile as exchanged in JSON, mapping each server key such as vFirstName or
 * fLat to a plain field through @SerializedName. It has no logic of its own: Gson fills the fields
 * reflectively, and the getters and setters only read or assign them. Every field carries @Expose,
 * so Gson maps the same fields whether or not it is configured to skip unexposed ones. Because the
 * class is Serializable, the whole profile, every field included, goes through Java serialization.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileModel implements Serializable {
    @Expose
    @SerializedName("iUserId")
    private String userId;
    @Expose
    @SerializedName("txAuthToken")
    private String authToken;
    @Expose
    @SerializedName("vFirstName")
    private String firstName;
    @Expose
    @SerializedName("vLastName")
    private String lastName;
    @Expose
    @SerializedName("vEmail")
    private String email;
    @Expose
    @SerializedName("vPassword")
    private String password;
    /**
     * Stored apart from contactNumber; this class never joins the two.
     */
    @Expose
    @SerializedName("iMobileExtension")
    private String mobileExtension;
    @Expose
    @SerializedName("vContactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("vProfilePic")
    private String profilePic;
    @Expose
    @SerializedName("iGender")
    private String gender;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives. A string stays a String, a number
     * becomes a Double (19900101 reads as 1.9900101E7), null stays null, and an object becomes a
     * map.
     */
    @Expose
    @SerializedName("iBirthDate")
    private Object birthDate;
    @Expose
    @SerializedName("vUserAddress")
    private String userAddress;
    @Expose
    @SerializedName("vVerificationcode")
    private String verificationCode;
    /**
     * Kept as text, so a numeric value such as 120 arrives as "120" and must be parsed before any
     * arithmetic.
     */
    @Expose
    @SerializedName("iEarnedPoints")
    private String earnedPoints;
    @Expose
    @SerializedName("vLicencePic")
    private String licencePic;
    @Expose
    @SerializedName("vLicenceNumber")
    private String licenceNumber;
    @Expose
    @SerializedName("vLicenceName")
    private String licenceName;
    /**
     * Holds the raw date text as sent; nothing here parses or validates it.
     */
    @Expose
    @SerializedName("dtLicenceexpire")
    private String licenceExpire;
    /**
     * Coordinates are text, so a numeric fLat such as 23.02 arrives as "23.02" and must be parsed
     * before use.
     */
    @Expose
    @SerializedName("fLat")
    private String latitude;
    @Expose
    @SerializedName("fLong")
    private String longitude;
    /**
     * Flag-like values such as tiRegBy, tiPlatformCode and tiNotification stay strings, so
     * comparisons must use equals against the server's text rather than numbers.
     */
    @Expose
    @SerializedName("tiRegBy")
    private String regBy;
    @Expose
    @SerializedName("tiPlatformCode")
    private String platformCode;
    @Expose
    @SerializedName("vSocialId")
    private String socialId;
    @Expose
    @SerializedName("tiNotification")
    private String notification;
    @Expose
    @SerializedName("txDeviceToken")
    private String deviceToken;
    /**
     * The eUpdatedProfile text as sent; this class attaches no meaning to its values.
     */
    @Expose
    @SerializedName("eUpdatedProfile")
    private String updatedProfile;
    @Expose
    @SerializedName("eStatus")
    private String status;
    @Expose
    @SerializedName("eDelete")
    private String deleteFlag;
    /**
     * Held separately from authToken under its own key; neither value is derived from the other.
     */
    @Expose
    @SerializedName("authKey")
    private String authKey;
    @Expose
    @SerializedName("iCreatedAt")
    private String createdAt;
    /**
     * Both timestamps stay raw strings as sent under iCreatedAt and iUpdatedAt.
     */
    @Expose
    @SerializedName("iUpdatedAt")
    private String updatedAt;

    public String getPassword() {
        return this.password;
    }

    public String getProfilePic() {
        return this.profilePic;
    }

    public String getSocialId() {
        return this.socialId;
    }

    public String getUserAddress() {
        return this.userAddress;
    }

    public String getVerificationCode() {
        return this.verificationCode;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setLicenceExpire(String licenceExpire) {
        this.licenceExpire = licenceExpire;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedProfile(String updatedProfile) {
        this.updatedProfile = updatedProfile;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Accepts any object, but a value that is not Serializable makes later Java serialization of
     * the profile throw NotSerializableException.
     */
    public void setBirthDate(Object birthDate) {
        this.birthDate = birthDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobileExtension(String mobileExtension) {
        this.mobileExtension = mobileExtension;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setRegBy(String regBy) {
        this.regBy = regBy;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthKey() {
        return this.authKey;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getLicenceExpire() {
        return this.licenceExpire;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getDeleteFlag() {
        return this.deleteFlag;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return this.status;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getUpdatedProfile() {
        return this.updatedProfile;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLicenceName(String licenceName) {
        this.licenceName = licenceName;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    /**
     * Callers must check the runtime type, since the same key can yield a String, a Double, a map
     * or null.
     */
    public Object getBirthDate() {
        return this.birthDate;
    }

    public void setLicencePic(String licencePic) {
        this.licencePic = licencePic;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEarnedPoints() {
        return this.earnedPoints;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getGender() {
        return this.gender;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getMobileExtension() {
        return this.mobileExtension;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getNotification() {
        return this.notification;
    }

    public String getPlatformCode() {
        return this.platformCode;
    }

    public String getRegBy() {
        return this.regBy;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getLicenceName() {
        return this.licenceName;
    }

    public String getLicenceNumber() {
        return this.licenceNumber;
    }

    public String getLicencePic() {
        return this.licencePic;
    }
}
