/*
 * Carries a user id, course id and text content for posting a question in a course, serialized by
 * Gson under snake_case keys.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class AddQuestionData {

    @SerializedName("user_id")
    public int userId;

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("content")
    public String content;

    public AddQuestionData(int userId, int courseId, String content) {
        this.userId = userId;
        this.courseId = courseId;
        this.content = content;
    }
}
