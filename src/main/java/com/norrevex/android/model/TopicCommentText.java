/*
 * One typed part of a comment body. TopicComment.getPictureList collects the text of type-1 parts,
 * and getContent returns the first part's text whatever its type.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicCommentText implements Serializable {
    @SerializedName("type")
    public int type; // 1 图片

    @SerializedName("text")
    public String text;
}
