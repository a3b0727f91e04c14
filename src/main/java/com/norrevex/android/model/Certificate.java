/*
 * Holds a course certificate as Gson maps it: course name, skill and day totals, the percentage of
 * others beaten, and the user.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Certificate implements Serializable {

    @SerializedName("courseName")
    public String course; // 课程名称
    @SerializedName("totalSkill")
    public int skills;
    @SerializedName("totalDays")
    public int days;
    @SerializedName("percentBeyond")
    public float percent; // 百分比
    @SerializedName("userId")
    public String encryptUserId;
    @SerializedName("nickName")
    public String nickname;
    /**
     * endTime arrives as a number and is kept as a long.
     */
    @SerializedName("endTime")
    public long date; // 时间
}
