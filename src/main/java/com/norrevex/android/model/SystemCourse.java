/*
 * Gson-mapped system course enrolment with its times, participant count, progress and a status
 * compared against the three STATUS_ constants.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemCourse implements Serializable {
    /**
     * A missing status key deserializes to 0, which matches STATUS_NOT_START.
     */
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_END = 2;

    @SerializedName("assignment_id")
    public int id;

    @SerializedName("assignment_name")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("picture")
    public String picture;

    /**
     * The start key is camelCase while the end key is snake_case; both are read as longs.
     */
    @SerializedName("startTime")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("sum")
    public int userCount;

    @SerializedName("course_id")
    public int course_id;

    @SerializedName("progress")
    public int learnDays;

    @SerializedName("generalPercentage")
    public float percent;

    @SerializedName("period")
    public int period;

    @SerializedName("status")
    public int status;

    @SerializedName("today")
    public int today;
}
