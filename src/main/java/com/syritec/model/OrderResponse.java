/*
 * Maps a list response: the JSON "result" array becomes OrderModel objects and "pimagepath" stays
 * text; a missing key leaves null rather than an empty list, and a non-array "result" makes Gson
 * throw.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse extends BaseModel {
    @SerializedName("pimagepath")
    private String imagePath;
    @SerializedName("result")
    private List<OrderModel> results;
    
    public String getImagePath() {
        return imagePath;
    }
    
    public List<OrderModel> getResults() {
        return results;
    }
    
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    
    public void setResults(List<OrderModel> results) {
        this.results = results;
    }
    
}
