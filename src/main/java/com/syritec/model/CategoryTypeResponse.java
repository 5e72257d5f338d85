/*
 * Serializable Gson model for one type entry under a category, holding its type ID, parent
 * category ID and name, all as strings.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryTypeResponse implements Serializable {
    @Expose
    @SerializedName("vTypeName")
    private String typeName;
    /**
     * Read from the same iCategoryId key that CategoryModel uses for its own ID.
     */
    @Expose
    @SerializedName("iCategoryId")
    private String categoryId;
    @Expose
    @SerializedName("iTypeId")
    private String typeId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
