/*
 * Holds the user, course, question and file values for submitting an answer to a question. Gson
 * writes each field under the key in its annotation rather than its Java name.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class AddQuestionAnswerData {

    @SerializedName("user_id")
    public int userId;

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("question_id")
    public int questionId;

    @SerializedName("file")
    public String voiceFile;

    public AddQuestionAnswerData(int userId, int courseId, int questionId, String voiceFile) {
        this.userId = userId;
        this.courseId = courseId;
        this.questionId = questionId;
        this.voiceFile = voiceFile;
    }

}
