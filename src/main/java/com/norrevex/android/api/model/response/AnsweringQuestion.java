/*
 * One question entry holding its id, its text and an answered flag read from the answer key.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class AnsweringQuestion {
    @SerializedName("question_id")
    public int questionId;
    @SerializedName("content")
    public String content;
    /**
     * A missing answer key leaves this false, the same as an explicit false.
     */
    @SerializedName("answer")
    public boolean isAnswered;
}
