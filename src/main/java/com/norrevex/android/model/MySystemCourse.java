/*
 * Gson-mapped set of the user's system courses, split into three SystemCourse lists for ended,
 * in-progress and not-started assignments.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MySystemCourse implements Serializable {

    @SerializedName("overAssignments")
    public List<SystemCourse> endList;

    @SerializedName("ingAssignments")
    public List<SystemCourse> progressList;

    @SerializedName("notStartAssignments")
    public List<SystemCourse> notStartList;
}
