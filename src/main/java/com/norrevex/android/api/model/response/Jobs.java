/*
 * Maps one assignment: id, subject, link, four int counters for comments and replies, and an end
 * time kept as raw text. Missing counters read as 0.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Jobs implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("subject")
    public String subject;

    @SerializedName("job_url")
    public String job_url;

    @SerializedName("comment_count")
    public int comment_count;

    @SerializedName("comment_user_count")
    public int comment_user_count;

    @SerializedName("reply_count")
    public int reply_count;

    @SerializedName("reply_user_count")
    public int reply_user_count;

    @SerializedName("job_endtime")
    public String job_endtime;

}
