/*
 * Serializable Gson model holding one content page's title and description, mapped from vTitle and
 * ltxDescription. CMSResponse carries it as its result.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CMSModel implements Serializable {
    @SerializedName("vTitle")
    String title;
    @SerializedName("ltxDescription")
    String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
