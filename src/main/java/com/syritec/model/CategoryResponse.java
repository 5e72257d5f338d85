/*
 * Response envelope whose result is parsed as a list of CategoryModel, alongside BaseModel's
 * status, cart count and other shared fields.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse extends BaseModel {
    @SerializedName("result")
    private List<CategoryModel> categories;

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }
}
