/*
 * Gson-mapped entry in the user's course list, covering both single courses and packages. The int
 * type field can be compared with TYPE_COURSE or TYPE_PACKAGE. It holds chapter counts, a
 * completion rate, remaining days, links and a start time, and its begin and top flags count as
 * true only at 1.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyCourse implements Serializable {

    /**
     * The two values to compare with type: 1 for a course and 2 for a package.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_PACKAGE = 2;

    @SerializedName("course_id")
    public int id;

    @SerializedName("packageId")
    public int packageId;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;

    @SerializedName("cover")
    public String cover;

    @SerializedName("surplusDays")
    public int remainDays;

    @SerializedName("totalChapters")
    public int totalChapterCount;

    @SerializedName("totalUnlockChapters")
    public int currentChapterCount;

    @SerializedName("isCourseBegins")
    public int begin;

    @SerializedName("completionRate")
    public float studyPercent;

    @SerializedName("url")
    public String liveUrl;

    @SerializedName("link")
    public String link;

    @SerializedName("renewal_url")
    public String renewalUrl;

    @SerializedName("unlockNum")
    public int tipNumber;

    @SerializedName("top")
    public int top;

    @SerializedName("startTime")
    public long startTime;

    /**
     * True only when begin is exactly 1; a missing isCourseBegins key leaves 0, which gives false.
     */
    public boolean isBegin() {
        return begin == 1;
    }

    /**
     * True only when top is exactly 1.
     */
    public boolean isTop() {
        return top == 1;
    }
}
