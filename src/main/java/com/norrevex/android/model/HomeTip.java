/*
 * Gson-mapped home tip with a type string, a class id, an int interval, a title and a nested
 * teacher; TYPE_ONLINE names one type value.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

public class HomeTip {

    public static final String TYPE_ONLINE = "online";

    @SerializedName("type")
    public String type;
    @SerializedName("class_id")
    public int courseId;
    @SerializedName("intval")
    public int intval;
    @SerializedName("title")
    public String title;
    @SerializedName("teacher_info")
    public Teacher teacher;
}
