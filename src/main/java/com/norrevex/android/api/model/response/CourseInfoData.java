/*
 * Holds four course summary values as strings, including generalPercentage and hasPackage, so
 * callers must parse them before any numeric or true/false test.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class CourseInfoData {

    @SerializedName("generalPercentage")
    public String generalPercentage;

    @SerializedName("studyCounts")
    public String studyCounts;

    @SerializedName("teacherAvatar")
    public String teacherAvatar;

    @SerializedName("hasPackage")
    public String hasPackage;

}
