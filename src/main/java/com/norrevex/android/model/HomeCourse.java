/*
 * Plain Gson-mapped record of a home-page class entry: id, title, week and start-time text, user
 * count, reserve status, cover URL and a nested teacher.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

public class HomeCourse {

    @SerializedName("class_id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("week")
    public String week;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("reserve")
    public int courseStatus;
    @SerializedName("cover")
    public String picUrl;
    @SerializedName("teacher_info")
    public Teacher teacher;
}
