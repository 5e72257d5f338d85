/*
 * Wraps an order reply by binding its result object to an OrderDetails, on top of whatever the
 * BaseModel parent maps; implementing Serializable lets the wrapper pass through Java
 * serialization.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order extends BaseModel implements Serializable {

    @Expose
    @SerializedName("result")
    private OrderDetails orderDetails;

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }
}
