/*
 * Holds one line of an order as Gson reads it: item and product ids, image, name, alias, unit
 * price and quantity, each filled from the key in its @SerializedName.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderItemModel implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer itemId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The numeric fields are boxed, so a missing key leaves them null and unboxing, as in price *
     * quantity, throws NullPointerException; with both present, 2.5 and 3 give 7.5.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("iProductId")
    @Expose
    private Integer productId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * Package-private rather than private, so classes in com.syritec.model can read or write it
     * directly as well as through the accessors.
     */
    @Expose
    @SerializedName("vAlias")
    String alias;

    public Integer getItemId() {
        return itemId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getAlias() {
        return alias;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
