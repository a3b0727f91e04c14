/*
 * Gson-mapped mini-course category: id, title, name, a jump URL and a goods_list that decodes into
 * CourseCategory items.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniCourseCategory {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;

    @SerializedName("goods_list")
    public List<CourseCategory> courseCategoryList;

    @SerializedName("name")
    public String name;
    @SerializedName("jump_url")
    public String jump_url;
}
