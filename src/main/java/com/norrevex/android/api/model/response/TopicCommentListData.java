/*
 * One page of comments: resultList fills data, and resultSize fills totalSize, which is kept apart
 * from the length of data.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.TopicCommentItem;

import java.util.List;

public class TopicCommentListData {
    @SerializedName("resultList")
    public List<TopicCommentItem> data;

    @SerializedName("resultSize")
    public int totalSize;
}
