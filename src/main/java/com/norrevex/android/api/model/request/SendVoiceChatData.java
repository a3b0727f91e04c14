/*
 * Sends a voice message into a course chat as a user id, course id and file string.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class SendVoiceChatData {

    @SerializedName("user_id")
    public int userId;

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("file")
    public String voiceFile;

    public SendVoiceChatData(int userId, int courseId, String voiceFile) {
        this.userId = userId;
        this.courseId = courseId;
        this.voiceFile = voiceFile;
    }
}
