package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

/**
 * Amounts are typed unevenly: cancellationAmount is a String while refundAmount is a nullable
 * Double. Each needs its own handling before arithmetic or display.
 */
public class CancelOrderResponse {
    @a
    @c_2("fCancellationAmount")
    private String cancellationAmount;
    @a
    @c_2("fRefundAmount")
    private Double refundAmount;
    @a
    @c_2("tCancelledStatus")
    private String cancelledStatus;
    @a
    @c_2("eOrderStatus")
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
