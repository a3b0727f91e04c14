/*
 * Gson-mapped first-level comment with its replies, which can arrive under either the child or the
 * content key; hasReply and hasReply2 check each list. Two flags with no @SerializedName track the
 * loading of further replies.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicCommentItem implements Serializable {
    @SerializedName("parent")
    public TopicComment comment;

    @SerializedName("child")
    public List<TopicComment> replyList; //回复列表

    @SerializedName("content")
    public List<TopicComment> replyList2;//回复列表

    @Expose
    public boolean isLoadedMoreReply;//是否加载过1级评论下更多评论

    @Expose
    public boolean hasNoMoreReply;//是否加载1级评论下过时没有更多评论

    /**
     * False for both a null list and an empty one; hasReply2 applies the same rule to replyList2.
     */
    public boolean hasReply() {
        return replyList != null && !replyList.isEmpty();
    }

    public boolean hasReply2() {
        return replyList2 != null && !replyList2.isEmpty();
    }
}
