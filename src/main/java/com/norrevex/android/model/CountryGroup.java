/*
 * Groups Country entries under one index letter, read from the JSON keys initial and infoList.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryGroup implements Serializable {
    @SerializedName("initial")
    public String letter;
    @SerializedName("infoList")
    public List<Country> countries;
}
