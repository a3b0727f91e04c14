/*
 * Gson-mapped summary of one course in the user's list: progress, start time and total and
 * unlocked chapter counts.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalCourse implements Serializable {
    @SerializedName("course_id")
    public int courseId;
    @SerializedName("goods_id")
    public int productId;
    @SerializedName("name")
    public String name;
    @SerializedName("cover")
    public String cover;
    @SerializedName("completionRate")
    public float studyPercent;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("isCourseBegins")
    public int begin;
    @SerializedName("totalChapters")
    public int totalChapterCount;
    @SerializedName("totalUnlockChapters")
    public int updateChapterCount;

    /**
     * True only when isCourseBegins is exactly 1. A missing key deserializes to 0 and reads as not
     * begun, as does any other number.
     */
    public boolean isBegin() {
        return begin == 1;
    }
}
