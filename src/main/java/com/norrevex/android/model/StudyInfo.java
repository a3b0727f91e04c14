/*
 * Gson-mapped study totals. seconds holds raw seconds, so 3660 means one hour and one minute;
 * formatting is left to callers.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudyInfo implements Serializable {
    @SerializedName("studyTimeTotel")
    public int seconds;//累计学习秒数
    @SerializedName("studyCourseTotel")
    public int courses;//累计学习课程数
    @SerializedName("persevereDay")
    public int days;//连续学习天数
}
