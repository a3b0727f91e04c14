/*
 * Gson-mapped message entry with named constants for its int button type, string object type and
 * int class status. It also holds content, an icon, read state and teacher details. isRead treats
 * only 1 as read.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    /**
     * Button type codes run from 1 to 4, so 0, the default for a missing key, matches none of
     * them.
     */
    public static final int BUTTON_TYPE_NONE = 1;
    public static final int BUTTON_TYPE_APPLY = 2;
    public static final int BUTTON_TYPE_JOIN = 3;
    public static final int BUTTON_TYPE_PLAY = 4;

    /**
     * Object types are compared as strings against objectType.
     */
    public static final String OBJECT_TYPE_COURSE = "course";
    public static final String OBJECT_TYPE_TASK = "assignment";
    public static final String OBJECT_TYPE_SUBJECT = "subject";
    public static final String OBJECT_TYPE_WEBVIEW = "webview";

    @SerializedName("id")
    public int id;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("alter")
    public String content;
    @SerializedName("isread")
    public int isRead;

    @SerializedName("object_type")
    public String objectType;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("button_type")
    public int buttonType;
    @SerializedName("title")
    public String title;
    @SerializedName("teacher_name")
    public String teacherNickname;
    @SerializedName("teacher_desc")
    public String teacherJob;
    @SerializedName("teacher_company")
    public String teacherCompany;
    @SerializedName("class_status")
    public int courseStatus;

    /**
     * Course status codes 1 to 4, matched against courseStatus.
     */
    public static final int COURSE_STATUS_NOT_START = 1;
    public static final int COURSE_STATUS_NEAR_START = 2;
    public static final int COURSE_STATUS_LIVE = 3;
    public static final int COURSE_STATUS_REPLAY = 4;

    /**
     * True only when isRead is exactly 1; 0 or a missing key counts as unread.
     */
    public boolean isRead() {
        return isRead == 1;
    }
}
