/*
 * The value under the url key is stored in the field named topicId.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class FeedbackData {

    @SerializedName("url")
    public String topicId;
}
