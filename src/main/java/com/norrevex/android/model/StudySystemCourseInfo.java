/*
 * Wraps a response's goodsInfo object as a Product, reusing Product's field mapping.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudySystemCourseInfo implements Serializable {
    @SerializedName("goodsInfo")
    public Product systemCourse;
}
