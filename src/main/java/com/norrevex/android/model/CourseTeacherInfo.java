/*
 * Teacher profile attached to course entries: record id, user id, name, avatar, company and job
 * title, all kept as strings.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseTeacherInfo implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("company")
    public String company;

    @SerializedName("jobtitle")
    public String jobtitle;
}
