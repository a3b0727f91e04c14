/*
 * Gson-mapped like record; objectType selects TYPE_TOPIC or TYPE_REPLY. The topic block describes
 * the topic involved, and the rest carries a user's display details and a reply text.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Praise implements Serializable {
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_REPLY = 2;

    /**
     * Compared against TYPE_TOPIC (1) or TYPE_REPLY (2). A missing key gives 0, which matches
     * neither.
     */
    @SerializedName("objectType")
    public int type;

    /* topic start */
    @SerializedName("createDate")
    public long topicCreateDate;//点赞时间
    @SerializedName("subjectId")
    public int topicId;
    @SerializedName("subject")
    public String topicTitle;
    @SerializedName("parentUserId")
    public int topicUserId;
    /* topic end */

    @SerializedName("id")
    public int id;

    @SerializedName("userId")
    public int userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("jobtitle")
    public String job;

    @SerializedName("company")
    public String company;

    @SerializedName("isteacher")
    public int teacher;

    @SerializedName("reply")
    public String reply;

    /**
     * True only for isteacher equal to 1; a missing key deserializes to 0 and reads as false.
     */
    public boolean isTeacher() {
        return teacher == 1;
    }
}
