/*
 * Serializable Gson model for one category: its ID, alias, name, image, description and a nested
 * list of CategoryTypeModel objects, each read from its own JSON key. CategoryResponse carries a
 * list of these as its result.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {

    @SerializedName("iCategoryId")
    private String categoryId;
    @SerializedName("vAlias")
    private String alias;
    @SerializedName("vCategoryName")
    private String categoryName;
    @SerializedName("vCategoryImage")
    private String categoryImage;
    /**
     * Has a getter but no setter, so it holds only what parsing supplied.
     */
    @SerializedName("txDescription")
    private String description;
    /**
     * Each element is a full CategoryTypeModel envelope with its own status, message and result
     * list, not a bare type entry.
     */
    @SerializedName("categoryTypes")
    private List<CategoryTypeModel> categoryTypes;

    public List<CategoryTypeModel> getCategoryTypes() {
        return categoryTypes;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAlias() {
        return alias;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setCategoryTypes(List<CategoryTypeModel> categoryTypes) {
        this.categoryTypes = categoryTypes;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
