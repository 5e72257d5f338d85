/*
 * One search hit carrying both category fields and product fields, all strings, read by Gson from
 * the keys in each @SerializedName. Nothing here records which keys were present; any absent key
 * leaves its field null, so callers must test fields before use. Getters and setters only move the
 * values.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSearchResponse {

    /**
     * Identifier keys such as iTypeId, iCategoryId and iProductId are read into strings, so a JSON
     * number like 42 becomes the text 42, and comparisons must use equals rather than ==.
     */
    @Expose
    @SerializedName("iTypeId")
    private String typeId;
    @Expose
    @SerializedName("vCategoryName")
    private String categoryName;
    @Expose
    @SerializedName("iCategoryId")
    private String categoryId;
    /**
     * txShortDescription and, further down, txShortDesc are different keys feeding two separate
     * fields; Gson fills whichever the reply contains and never copies one into the other.
     */
    @Expose
    @SerializedName("txShortDescription")
    private String shortDescription;
    @Expose
    @SerializedName("iProductId")
    private String productId;
    @Expose
    @SerializedName("vProductImage")
    private String productImage;
    /**
     * The price arrives and stays as text, so totals need parsing, for example new
     * BigDecimal(getPrice()), which throws on null or on text that is not a number.
     */
    @Expose
    @SerializedName("fPrice")
    private String price;
    @Expose
    @SerializedName("vCategoryImage")
    private String categoryImage;
    @Expose
    @SerializedName("txShortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("vTypeName")
    private String typeName;
    @Expose
    @SerializedName("vProductName")
    private String productName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPrice() {
        return price;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
