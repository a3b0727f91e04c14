/*
 * Wraps a CourseInfo read from the JSON key assignments.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseInfoData implements Serializable {

    @SerializedName("assignments")
    public CourseInfo info;
}
