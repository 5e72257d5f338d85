package com.syritec.model;

import g.d.j.z.c_2;

import java.util.List;

public class CategoryResponse extends BaseModel {
    /**
     * getCategories() returns null until a list is set.
     */
    @c_2("result")
    private List<CategoryModel> categories;

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }
}
