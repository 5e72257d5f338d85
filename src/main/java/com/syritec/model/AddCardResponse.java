/*
 * Gson model for the saved card record that sits under result in AddCardModel. The SerializedName
 * values, not the field names, must match the JSON keys, and a missing key leaves its field null.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCardResponse {
    @Expose
    @SerializedName("iCardId")
    private Integer cardId;
    @Expose
    @SerializedName("iCreatedAt")
    private Integer createdAt;
    /**
     * The user ID is read as a string, while the card ID and creation time are parsed as integers.
     */
    @Expose
    @SerializedName("iUserId")
    private String userId;
    @Expose
    @SerializedName("vDataKey")
    private String dataKey;

    public Integer getCardId() {
        return cardId;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }
}
