/*
 * Request body carrying a user, course and question id, which Gson writes under snake_case keys;
 * courseId goes out as class_id.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class UpQuestionData {
    @SerializedName("user_id")
    public int userId;
    @SerializedName("class_id")
    public int courseId;
    @SerializedName("question_id")
    public int questionId;

    public UpQuestionData(int userId, int courseId, int questionId) {
        this.userId = userId;
        this.courseId = courseId;
        this.questionId = questionId;
    }
}
