/*
 * Holds the products that Gson reads from the reply's result array.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse extends BaseModel {
    /**
     * Gson fills this List with an ArrayList, and a reply lacking result leaves it null.
     */
    @SerializedName("result")
    private List<ProductModel> products;

    public List<ProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }
}
