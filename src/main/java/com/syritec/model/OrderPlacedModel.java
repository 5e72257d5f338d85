/*
 * Maps the JSON "result" object into an OrderPlacedResult, null if the key is absent; everything
 * else is inherited from BaseModel.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPlacedModel extends BaseModel {
    @SerializedName("result")
    @Expose
    private OrderPlacedResult result;
    public OrderPlacedResult getResult() {
        return result;
    }
    
    public void setResult(OrderPlacedResult result) {
        this.result = result;
    }
    
}
