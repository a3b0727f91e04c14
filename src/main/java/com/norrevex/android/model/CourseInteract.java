/*
 * Course message item read by Gson, carrying both the asking user's and the answering teacher's
 * profile fields alongside the message content and voice data. isStartCourseLive and
 * isStartQuestionList sort the int type into two groups, and the two CompanyJob helpers merge
 * company and job text into one string, or null when both are empty.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程消息items
 */

public class CourseInteract implements Serializable {

    //1 提问 2 回答 3 ＠消息 4 直播结束
    @SerializedName("type")
    public int type;

    //用户头像
    @SerializedName("avatar")
    public String userAvatar;
    //用户昵称
    @SerializedName("nickname")
    public String userNickname;
    //用户公司
    @SerializedName("company")
    public String userCompany;
    //用户职位
    @SerializedName("jobtitle")
    public String userJob;
    //老师头像
    @SerializedName("teacher_avatar")
    public String teacherAvatar;
    //老师昵称
    @SerializedName("teacher_name")
    public String teacherNickname;
    //老师公司
    @SerializedName("teacher_company")
    public String teacherCompany;
    //老师职位
    @SerializedName("teacher_jobtitle")
    public String teacherJob;

    //提问内容
    @SerializedName("content")
    public String content;

    //老师回复时间
    @SerializedName("date")
    public String date;

    //回答内容
    @SerializedName("question_title")
    public String questionTitle;

    /**
     * The initializer 0 matches the int default, so a missing applauseNum key also yields 0.
     */
    @SerializedName("applauseNum")
    public int applauseNumber = 0;

    //已报名
    @SerializedName("number")
    public int applyCount;

    //首页课程消息 课程标题
    @SerializedName("class_title")
    public String courseTitle;
    //首页课程消息 课程Id
    @SerializedName("class_id")
    public int courseId;

    @SerializedName("id")
    public int id;

    @SerializedName("audiourl")
    public String voiceUrl;

    @SerializedName("timelength")
    public int voiceLength;

    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_ANSWER = 2;
    public static final int TYPE_AT = 3;
    public static final int TYPE_OVER = 4;
    /**
     * TYPE_PRAISE adds a fifth code beyond the four listed in the comment on the type field.
     */
    public static final int TYPE_PRAISE = 5;

    public boolean isStartCourseLive() {
        // True for @ messages and live-end messages only; any code outside 1 to 5 makes both this
        // method and isStartQuestionList return false.
        return TYPE_AT == type || TYPE_OVER == type;
    }

    public boolean isStartQuestionList() {
        // Covers the question, answer and praise codes; together with isStartCourseLive it covers
        // all five constants, with no code in both groups.
        return TYPE_QUESTION == type || TYPE_ANSWER == type || TYPE_PRAISE == type;
    }


    public String getTeacherCompanyJob() {
        // Returns null when both parts are null or empty, since TextUtils.isEmpty treats null and
        // "" alike.
        if (TextUtils.isEmpty(teacherCompany) && TextUtils.isEmpty(teacherJob)) {
            return null;
        }
        if (!TextUtils.isEmpty(teacherCompany) && !TextUtils.isEmpty(teacherJob)) {
            // Joins the two parts with no separator: company "A" and job "B" give "AB".
            return teacherCompany + teacherJob;
        }
        // From here on, exactly one part is non-empty, and that part is returned on its own.
        if (!TextUtils.isEmpty(teacherCompany)) {
            return teacherCompany;
        }
        if (!TextUtils.isEmpty(teacherJob)) {
            return teacherJob;
        }
        return null;
    }

    public String getUserCompanyJob() {
        // Applies the same rules as getTeacherCompanyJob to the user's company and job fields.
        if (TextUtils.isEmpty(userCompany) && TextUtils.isEmpty(userJob)) {
            return null;
        }
        if (!TextUtils.isEmpty(userCompany) && !TextUtils.isEmpty(userJob)) {
            return userCompany + userJob;
        }
        if (!TextUtils.isEmpty(userCompany)) {
            return userCompany;
        }
        if (!TextUtils.isEmpty(userJob)) {
            return userJob;
        }
        return null;
    }
}
