/*
 * Gson-mapped today task, holding its id, name, video URL and cover; a positive id is what marks
 * the task as present in HomeItem.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTaskToday implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("cover")
    public String cover;
}
