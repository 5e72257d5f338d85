package com.syritec.model;

import g.d.j.z.c_2;

import java.io.Serializable;

/**
 * Both fields are package-private and start null. Serializable, matching CMSResponse, which holds
 * it as a field.
 */
public class CMSModel implements Serializable {
    @c_2("vTitle")
    String title;
    @c_2("ltxDescription")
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
