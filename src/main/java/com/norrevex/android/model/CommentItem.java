/*
 * Groups a comment with a topic and a reply, as Gson maps them from one response entry.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentItem implements Serializable {
    @SerializedName("comment")
    public TopicComment comment;
    @SerializedName("subject")
    public Topic topic;
    @SerializedName("reply")
    public TopicComment reply;
}
