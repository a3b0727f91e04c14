/*
 * Home data for a system course; chapters sit one level down, inside each SystemCourseSection.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemCourseHomeInfo implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("sections")
    public List<SystemCourseSection> sections;
}
