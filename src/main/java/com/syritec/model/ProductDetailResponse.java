/*
 * Carries one product that Gson reads from the reply's result object, alongside whatever BaseModel
 * holds.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class ProductDetailResponse extends BaseModel {

    @SerializedName("result")
    private ProductModel product;

    public ProductModel getProduct() {
        return product;
    }

    public void setProduct(ProductModel product) {
        this.product = product;
    }
}
