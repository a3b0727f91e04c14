/*
 * One course with id, title, cover and a list of sections, where each section holds its own
 * chapter list, so chapters are reached through the sections.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseInfo implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("cover")
    public String cover;

    @SerializedName("sections")
    public List<CourseInfoSection> sections;
}
