/*
 * Holds one check-in card as Gson maps it: an id, an image URL from "img", and a link.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInCard implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("img")
    public String url;
    @SerializedName("link")
    public String link;
}
