/*
 * One notification entry holding ids, type, message text, read state and order references, all
 * kept as strings exactly as Gson reads them from their keys. Any key absent from an entry leaves
 * its field null; nothing here fills defaults or links the order fields to one another.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    /**
     * Ids are strings here, unlike the Integer ids in LoginModel and GetCardResponse, so a numeric
     * JSON id like 15 is stored as the text 15, and matching ids needs equals.
     */
    @Expose
    @SerializedName("iNotificationId")
    private String notificationId;

    @Expose
    @SerializedName("iUserId")
    private String userId;

    @Expose
    @SerializedName("eType")
    private String type;

    @Expose
    @SerializedName("txMessage")
    private String message;

    /**
     * Holds the eReadStatus text unchanged; setReadStatus only updates this local copy and
     * triggers nothing else.
     */
    @Expose
    @SerializedName("eReadStatus")
    private String readStatus;

    @Expose
    @SerializedName("iOrderId")
    private String orderId;

    @Expose
    @SerializedName("tOrderTime")
    private String orderTime;

    @Expose
    @SerializedName("vOrderNumber")
    private String orderNumber;

    @Expose
    @SerializedName("iCreatedAt")
    private String createdAt;

    @Expose
    @SerializedName("iUpdatedAt")
    private String updatedAt;

    /**
     * time comes from its own key and is stored independently of createdAt, updatedAt and
     * orderTime; nothing in this class derives one from another.
     */
    @Expose
    @SerializedName("time")
    private String time;

    public String getReadStatus() {
        return readStatus;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
