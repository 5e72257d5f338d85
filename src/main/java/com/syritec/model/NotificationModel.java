/*
 * Maps a notification list reply: the result array becomes NotificationResponse entries, stored
 * beside the status code, the message and a totalRecord value kept as a string.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    /**
     * Starts null, so getNotifications returns null rather than an empty list when result is
     * absent; check for null before iterating or calling size().
     */
    @Expose
    @SerializedName("result")
    private List<NotificationResponse> notifications = null;

    @Expose
    @SerializedName("response_status")
    private Integer responseStatus;

    @Expose
    @SerializedName("msg")
    private String message;

    /**
     * Text, not a number; parse it before any arithmetic, and expect NumberFormatException if it
     * is empty or non-numeric.
     */
    @Expose
    @SerializedName("totalRecord")
    private String totalRecord;

    public String getMessage() {
        return message;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<NotificationResponse> getNotifications() {
        return notifications;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setNotifications(List<NotificationResponse> notifications) {
        this.notifications = notifications;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
