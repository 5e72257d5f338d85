/*
 * Wraps the predictions array of a Gson-parsed reply as a list of PlaceAutoComplete entries.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlacePredictions {

   @SerializedName("predictions")
   private ArrayList<PlaceAutoComplete> predictions = new ArrayList<PlaceAutoComplete>();



    public ArrayList<PlaceAutoComplete> getPredictions() {
        return predictions;
    }

    public void setPredictions(ArrayList<PlaceAutoComplete> predictions) {
        this.predictions = predictions;
    }
}
