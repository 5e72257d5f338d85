/*
 * Plain category holder with no JSON annotations, filled through setters and tracking a selection
 * flag and a quantity beside its display data. It is Serializable, so an instance can pass through
 * Java serialization with all six fields.
 */
package com.syritec.model;

import java.io.Serializable;

public class DummyCategoryModel implements Serializable {

    private String categoryImage;
    private String categoryCode;
    private int sortIndex;
    private String categoryName;
    /**
     * Starts false and changes only through setSelected; isSelected and getSelected both read this
     * same field.
     */
    private boolean selected = false;
    /**
     * Defaults to 0, as sortIndex does, until a setter assigns it; no range is enforced, so
     * negative values are accepted.
     */
    private int quantity;

    public boolean isSelected() {
        return selected;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
