/*
 * Sends a text message into a course chat, with an optional reply target given by a user id and
 * that user's quoted content.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class SendTextChatData {


    @SerializedName("user_id")
    public int userId;

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("content")
    public String content;

    @SerializedName("reply_chat_user")
    public int replyUserId;

    @SerializedName("reply_chat_content")
    public String replyUserContent;

    /**
     * Five positional arguments, with the reply fields last.
     */
    public SendTextChatData(int userId, int courseId, String content, int replyUserId, String replyUserContent) {
        this.userId = userId;
        this.courseId = courseId;
        this.content = content;
        this.replyUserId = replyUserId;
        this.replyUserContent = replyUserContent;
    }
}
