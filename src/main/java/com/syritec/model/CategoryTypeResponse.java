package com.syritec.model;

import g.d.j.z.a;
import g.d.j.z.c_2;

import java.io.Serializable;

/**
 * Serializable, unlike CategoryTypeModel, which holds lists of it. IDs are strings, so compare
 * them with equals, not ==.
 */
public class CategoryTypeResponse implements Serializable {
    @a
    @c_2("vTypeName")
    private String typeName;
    @a
    @c_2("iCategoryId")
    private String categoryId;
    @a
    @c_2("iTypeId")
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
