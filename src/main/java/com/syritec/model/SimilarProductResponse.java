/*
 * Holds a list of products from the reply's result array along with shop-level fields, all as Gson
 * reads them. These fields are an image path, a closed flag, an estimated time and a delivery
 * window.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimilarProductResponse extends BaseModel {

    @SerializedName("result")
    List<ProductModel> products;

    @SerializedName("pimagepath")
    String productImagePath;

    /**
     * Text rather than boolean, so callers compare the server's string.
     */
    @SerializedName("isShopClosed")
    String shopClosed;

    /**
     * Boxed Long, so an absent key means null. Gson also accepts a numeric string such as "30" but
     * fails on text like "30 min".
     */
    @SerializedName("vEstimatedTime")
    Long estimatedTime;

    /**
     * Both ends of the delivery window stay raw strings; nothing here parses or compares them.
     */
    @SerializedName("delivery_from")
    String deliveryFrom;

    @SerializedName("delivery_to")
    String deliveryTo;

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public void setEstimatedTime(Long estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getDeliveryFrom() {
        return this.deliveryFrom;
    }

    public String getDeliveryTo() {
        return this.deliveryTo;
    }

    public String getProductImagePath() {
        return this.productImagePath;
    }

    public List<ProductModel> getProducts() {
        return this.products;
    }

    public Long getEstimatedTime() {
        return this.estimatedTime;
    }

    public String getShopClosed() {
        return this.shopClosed;
    }

    public void setDeliveryFrom(String deliveryFrom) {
        this.deliveryFrom = deliveryFrom;
    }

    public void setDeliveryTo(String deliveryTo) {
        this.deliveryTo = deliveryTo;
    }

    public void setShopClosed(String shopClosed) {
        this.shopClosed = shopClosed;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

}
