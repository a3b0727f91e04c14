/*
 * Gson-mapped course record that also carries the viewer's roles and nests Teacher, Community and
 * User records. Most role and state fields arrive as ints, and each boolean helper tests one field
 * for exactly 1, so 0, any other number or a missing key reads as false. The int price is divided
 * by 100 for display by getShowPrice, and getLiveVoiceUrl joins two string fields into one
 * address.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
    @SerializedName("is_over")
    public boolean isOver;

    @SerializedName("title")
    public String title;

    @SerializedName("length")
    public long timeLength;

    @SerializedName("class_id")
    public int courseId;

    @SerializedName("id")
    public int id;

    @SerializedName("community_id")
    public int communityId;

    @SerializedName("community_name")
    public String communityName;

    @SerializedName("class_type")
    public int type;

    @SerializedName("valid_time")
    public int learnTime;

    @SerializedName("cover")
    public String coverUrl;

    @SerializedName("appoint_count")
    public int userCount;

    /**
     * appoint_count and appoint_list are read separately, so userCount need not equal the size of
     * users.
     */
    @SerializedName("appoint_list")
    public List<User> users;

    @SerializedName("teacherId")
    public int teacherId;

    @SerializedName("audiodata")
    public String pptString;

    @Expose
    public List<PPT> pptList;

    @SerializedName("ppt_root")
    public String pptRoot;

    @SerializedName("audio_root")
    public String audioRoot;

    @SerializedName("audio_key")
    public String audioKey;

    @SerializedName("format_time")
    public String formatTime;

    @SerializedName("price")
    public int price;

    @SerializedName("class_detail")
    public String detailHtml;

    @SerializedName("is_holder")
    public int isHolder;

    @SerializedName("is_host")
    public int isHost;

    @SerializedName("is_teacher")
    public int isTeacher;

    @SerializedName("is_admin")
    public int isAdmin;

    @SerializedName("teacher_info")
    public Teacher teacher;

    @SerializedName("community_info")
    public Community community;

    @SerializedName("is_favorites")
    public int collect;

    @SerializedName("isWatchTeacher")
    public int followedTeacher;

    @SerializedName("isdownload")
    public int download;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("video_id")
    public int videoId;

    @SerializedName("startTime")
    public long startTime;

    @SerializedName("now")
    public long nowTime;

    @SerializedName("last_start")
    public int lastPlayed;

    public static final int COLLECT_NOT = 0;
    public static final int COLLECTED = 1;

    /**
     * isFollowedTeacher compares against the literal 1, the same value as FOLLOW_TEACHER_YES.
     */
    public static final int FOLLOW_TEACHER_NO = 0;
    public static final int FOLLOW_TEACHER_YES = 1;

    public boolean isFollowedTeacher() {
        return 1 == followedTeacher;
    }

    /**
     * download comes from the isdownload key; any value other than 1 means downloading is not
     * allowed.
     */
    public boolean canDownload() {
        return 1 == download;
    }

    public String getShowPrice() {
        // Divides the integer price by 100 as a float, so 150 gives "1.5" and 200 gives "2.0"
        // before the trim below; prefixing "" turns the float into its string form.
        String price = "" + (this.price * 1.0F / 100);
        // drop a trailing ".0" only, so that e.g. "1.05" is kept intact
        if (price.endsWith(".0")) {
            price = price.substring(0, price.length() - 2);
        }
        return price;
    }

    public boolean isHolder() {
        return 1 == isHolder;
    }

    public boolean isHost() {
        return 1 == isHost;
    }

    public boolean isTeacher() {
        return 1 == isTeacher;
    }

    public boolean isAdmin() {
        return 1 == isAdmin;
    }

    /**
     * Only the teacher and host roles allow sending voice and pictures; the admin and holder flags
     * have no effect here.
     */
    public boolean canSendVoiceAndPicture() {
        return isTeacher() || isHost();
    }

    /**
     * Narrower than canSendVoiceAndPicture: a host who is not also the teacher gets false.
     */
    public boolean canAnswerQuestion() {
        return isTeacher();
    }

    /**
     * Free means exactly 0; any non-zero price, including a negative one, counts as paid.
     */
    public boolean isFree() {
        return 0 == price;
    }

    public String getLiveVoiceUrl() {
        // Joins the two parts with no separator, so audioRoot must end where audioKey begins;
        // under Java string concatenation, a null part becomes the text "null".
        return audioRoot + audioKey;
    }

    public static final int COURSE_STATUS_APPLY = 0;
    public static final int COURSE_STATUS_APPLIED = 1;
    public static final int COURSE_STATUS_LIVE = 2;
    public static final int COURSE_STATUS_REPLAY = 3;
}
