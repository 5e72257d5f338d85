/*
 * Gson model for the cancellation details nested in CancelOrderModel's result: the cancellation
 * amount, refund amount, cancelled status and order status.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelOrderResponse {
    /**
     * The cancellation amount is parsed as a String while the refund amount below is a Double. The
     * two cannot be combined arithmetically until the first is converted.
     */
    @Expose
    @SerializedName("fCancellationAmount")
    private String cancellationAmount;
    /**
     * Boxed, so an absent key leaves it null rather than 0.0.
     */
    @Expose
    @SerializedName("fRefundAmount")
    private Double refundAmount;
    @Expose
    @SerializedName("tCancelledStatus")
    private String cancelledStatus;
    @Expose
    @SerializedName("eOrderStatus")
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCancellationAmount() {
        return cancellationAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getCancelledStatus() {
        return cancelledStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setCancellationAmount(String cancellationAmount) {
        this.cancellationAmount = cancellationAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setCancelledStatus(String cancelledStatus) {
        this.cancelledStatus = cancelledStatus;
    }
}
