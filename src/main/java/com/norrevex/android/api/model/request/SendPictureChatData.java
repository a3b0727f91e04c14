/*
 * Sends a picture into a course chat: user id, course id, the file string and an image type, under
 * snake_case keys.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class SendPictureChatData {

    @SerializedName("user_id")
    public int userId;

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("file")
    public String pictureFile;

    @SerializedName("image_type")
    public String imageType;

    public SendPictureChatData(int userId, int courseId, String pictureFile, String imageType) {
        this.userId = userId;
        this.courseId = courseId;
        this.pictureFile = pictureFile;
        this.imageType = imageType;
    }

}
