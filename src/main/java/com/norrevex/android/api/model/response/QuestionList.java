/*
 * Adds the question_list array, read as Question objects, to the fields that BaseListResponse
 * parses.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Question;

import java.util.List;

/**
 * 视频问答列表
 */
public class QuestionList extends BaseListResponse {

    @SerializedName("question_list")
    public List<Question> questions;
}
