/*
 * Identifies a question within a course by two ints, sent as class_id and question_id.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class AnswerStartEndData {

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("question_id")
    public int questionId;

    /**
     * Both ids are stored as given; the constructor does not check them.
     */
    public AnswerStartEndData(int courseId, int questionId) {
        this.courseId = courseId;
        this.questionId = questionId;
    }
}
