package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

import java.util.List;

public class CancelOrder extends BaseModel {
    @a
    @c_2("pay_amount")
    private String payAmount;
    /**
     * The element type is Object, so callers must cast each element. Starts null, not empty.
     */
    @a
    @c_2("result")
    private List<Object> result = null;

    public String getPayAmount() {
        return payAmount;
    }

    public List<Object> getResult() {
        return result;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setResult(List<Object> result) {
        this.result = result;
    }
}
