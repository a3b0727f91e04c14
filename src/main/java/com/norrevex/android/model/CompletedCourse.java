/*
 * Gson-mapped summary of a finished course: its id, name and cover, with the JSON key goods_id
 * stored in productId.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompletedCourse implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("cover")
    public String cover;
    @SerializedName("goods_id")
    public int productId;
}
