/*
 * Represents one stored card from the card-list reply; Gson fills it from the keyed fields, and as
 * a Parcelable it can cross Android component boundaries. writeToParcel flattens the thirteen
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two sequences must change together. The public no-argument
 * constructor is the one Gson and plain callers use.
 */
package com.syritec.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCardResponse implements Parcelable {

    @Expose
    @SerializedName("iCardId")
    private Integer cardId;

    @Expose
    @SerializedName("iUserId")
    private Integer userId;

    @Expose
    @SerializedName("vMaskedPan")
    private String maskedPan;

    @Expose
    @SerializedName("vExpiredDate")
    private String expiredDate;

    @Expose
    @SerializedName("vDataKey")
    private String dataKey;

    @Expose
    @SerializedName("vPaymentType")
    private String paymentType;

    @Expose
    @SerializedName("vFingerPrint")
    private String fingerPrint;

    /**
     * Month and year are kept as strings; if the key carries a JSON number such as 7, Gson stores
     * the text 7, so callers parse before comparing against dates.
     */
    @Expose
    @SerializedName("iExpMonth")
    private String expMonth;

    @Expose
    @SerializedName("iExpYear")
    private String expYear;

    @Expose
    @SerializedName("vCardType")
    private String cardType;

    @Expose
    @SerializedName("eDefault")
    private String defaultFlag;

    @Expose
    @SerializedName("eDelete")
    private String deleteFlag;

    @Expose
    @SerializedName("iCreatedAt")
    private Integer createdAt;

    /**
     * This empty constructor is needed because declaring the Parcel constructor removes Java's
     * implicit default one; Gson and plain callers construct through it.
     */
    public GetCardResponse() {
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public Integer getCardId() {
        return cardId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns 0 because the parcel written below holds no file descriptors, which are the only
     * content the CONTENTS_FILE_DESCRIPTOR bit reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay public
     * static final; createFromParcel delegates to the protected constructor, and newArray only
     * allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<GetCardResponse> CREATOR = new Parcelable.Creator<GetCardResponse>() {
        @Override
        public GetCardResponse createFromParcel(Parcel source) {
            return new GetCardResponse(source);
        }

        @Override
        public GetCardResponse[] newArray(int size) {
            return new GetCardResponse[size];
        }
    };

    /**
     * Integer fields go through writeValue, which records a type tag and so can carry null, while
     * String fields use writeString, which also accepts null; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.cardId);
        dest.writeValue(this.userId);
        dest.writeString(this.maskedPan);
        dest.writeString(this.expiredDate);
        dest.writeString(this.dataKey);
        dest.writeString(this.paymentType);
        dest.writeString(this.fingerPrint);
        dest.writeString(this.expMonth);
        dest.writeString(this.expYear);
        dest.writeString(this.cardType);
        dest.writeString(this.defaultFlag);
        dest.writeString(this.deleteFlag);
        // createdAt is written last and must be read last; adding or reordering a write without
        // the matching read shifts every later field.
        dest.writeValue(this.createdAt);
    }

    /**
     * Reads in exactly the order writeToParcel writes; readValue returns the tagged Integer or
     * null, and the casts hold as long as those three slots were written with Integer values.
     */
    protected GetCardResponse(Parcel in) {
        this.cardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maskedPan = in.readString();
        this.expiredDate = in.readString();
        this.dataKey = in.readString();
        this.paymentType = in.readString();
        this.fingerPrint = in.readString();
        this.expMonth = in.readString();
        this.expYear = in.readString();
        this.cardType = in.readString();
        this.defaultFlag = in.readString();
        this.deleteFlag = in.readString();
        this.createdAt = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
