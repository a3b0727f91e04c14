/*
 * Holds a country's name and code as read by Gson. The letter field carries @Expose but, unlike
 * the other two fields, no @SerializedName.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;

    @Expose
    public String letter;
}
