/*
 * Profile counters, each an int from its JSON key, several of them renamed: focus to followCount,
 * fans to followerCount, article to topicCount, newfans to newFollowerCount. A missing key leaves
 * its count at 0.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class UserCountData {
    @SerializedName("temp_article")
    public int tempArticleCount;
    @SerializedName("focus")
    public int followCount;
    @SerializedName("article")
    public int topicCount;
    @SerializedName("fans")
    public int followerCount;
    @SerializedName("favorites")
    public int collectCount;
    @SerializedName("open_class")
    public int openCourseCount;
    @SerializedName("learn_class")
    public int learnCourseCount;
    @SerializedName("community")
    public int communityCount;
    @SerializedName("assignmentCount")
    public int systemCourseCount;
    @SerializedName("newfans")
    public int newFollowerCount;
}
