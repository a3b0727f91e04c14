/*
 * Gson-mapped search keyword; sort and type are kept as the strings received, with no conversion
 * here.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchKeyword implements Serializable {
    @SerializedName("sort")
    public String sort;

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;
}
