/*
 * Gson-mapped course entry inside Product.courseInfo, pairing an int course id with its name.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductCourseInfo implements Serializable {
    @SerializedName("id")
    public int courseId;
    @SerializedName("name")
    public String name;
}
