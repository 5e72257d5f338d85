/*
 * Holds one suggestion read by Gson: text from the key "description" and an id from "place_id";
 * both stay null if absent, and the getters return them unchanged.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

public class PlaceAutoComplete {

    @SerializedName("description")
    private String description;
    @SerializedName("place_id")
    private String placeId;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
