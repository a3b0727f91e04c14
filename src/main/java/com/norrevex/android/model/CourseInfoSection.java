/*
 * One course section, holding the Chapter list read from the chapters key.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseInfoSection implements Serializable {
    @SerializedName("chapters")
    public List<Chapter> chapters;
}
