package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

/**
 * All four fields are nullable objects. iCreatedAt is an Integer here but a String in
 * AddressModel, so the two need conversion to compare.
 */
public class AddCardResponse {
    @a
    @c_2("iCardId")
    private Integer cardId;
    @a
    @c_2("iCreatedAt")
    private Integer createdAt;
    @a
    @c_2("iUserId")
    private String userId;
    @a
    @c_2("vDataKey")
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
