/*
 * Gson-mapped home list item that carries fields for a course, an assignment and a discussion
 * subject at once, plus an optional nested today task. Only the fields for the kind of item
 * received get filled, and the rest keep their defaults.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeItem {

    @SerializedName("class_id")
    public int courseId;
    @SerializedName("cover")
    public String cover;
    @SerializedName("title")
    public String courseTitle;
    @SerializedName("user_count")
    public int courseUserCount;
    /**
     * Held as a long, unlike the string start_time in the home course model.
     */
    @SerializedName("start_time")
    public long courseStartTime;
    @SerializedName("reserve")
    public int courseStatus;

    @SerializedName("assignment_id")
    public int taskId;
    @SerializedName("assignment_name")
    public String taskName;
    @SerializedName("registernumber")
    public int taskUserCount;

    @SerializedName("subject_id")
    public int topicId;
    @SerializedName("subject_title")
    public String topicTitle;
    @SerializedName("pic_url")
    public String topicCover;
    @SerializedName("view_count")
    public int topicReadCount;
    @SerializedName("like_count")
    public int topicLikeCount;
    @SerializedName("comment_count")
    public int topicCommentCount;
    @SerializedName("date")
    public String topicDate;
    @SerializedName("community_name")
    public String communityName;

    /**
     * Null when the JSON has no today object.
     */
    @SerializedName("today")
    public HomeTaskToday taskToday;

    @Expose
    public boolean showTopicDate;
    @Expose
    public boolean showTaskPrgoressTitle;
    @Expose
    public boolean showTaskEndTitle;

    /**
     * Needs a today object with a positive id; a missing object or an id of 0 (the default when
     * the key is absent) both give false.
     */
    public boolean hasTodayTask() {
        return taskToday != null && taskToday.id > 0;
    }
}
