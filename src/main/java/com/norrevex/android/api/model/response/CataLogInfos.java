/*
 * Same catalog shape as CataLogInfo, except that its sections hold ChapterLists and share_info
 * maps to ShareInfoss. It has no renewal_url, live_url, media_type or is_play_speed fields, so
 * Gson drops those keys when a response is read into this type. Apart from id, goods_type,
 * is_clock_start, is_auditing and clock_newest, every value is a string.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CataLogInfos implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("goods_type")
    public int goods_type;
    //    名字
    @SerializedName("name")
    public String name;
    /**
     * An ArrayList of ChapterLists; Gson leaves it null, not empty, when sections is absent.
     */
    @SerializedName("sections")
    public ArrayList<ChapterLists> sections;
    @SerializedName("title")
    public String title;
    @SerializedName("course_code")
    public String course_code;
    @SerializedName("cover")
    public String cover;
    @SerializedName("startStaus")
    public String startStaus;
    @SerializedName("comment")
    public String comment;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("maxPeople")
    public String maxPeople;
    /**
     * totalChapters and totalUnlockChapters are strings, so they must be parsed before comparing;
     * as text, "10" sorts before "9".
     */
    @SerializedName("totalChapters")
    public String totalChapters;
    @SerializedName("totalUnlockChapters")
    public String totalUnlockChapters;
    @SerializedName("lastChapterId")
    public String lastChapterId;
    @SerializedName("studentNum")
    public String studentNum;
    @SerializedName("teacherId")
    public String teacherId;
    //客服微信号
    @SerializedName("classTeachWechat")
    public String classTeachWechat;
    //客服账号
    @SerializedName("classTeachAccount")
    public String classTeachAccount;
    //客服二维码
    @SerializedName("classTeachQRCode")
    public String classTeachQRCode;
    //    有效期
    @SerializedName("validStartTime")
    public String validStartTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("validEndTime")
    public String validEndTime;
    //   评分
    @SerializedName("average_score")
    public String average_score;
    @SerializedName("label")
    public String label;
    @SerializedName("index_picture")
    public String index_picture;
    @SerializedName("clock_id")
    public String clock_id;
    /**
     * is_clock_start, is_auditing and clock_newest are ints that read 0 when their keys are
     * missing, the same as an explicit 0.
     */
    @SerializedName("is_clock_start")
    public int is_clock_start;
    @SerializedName("is_clock_task")
    public String is_clock_task;
    @SerializedName("clock_task_img")
    public String clock_task_img;
    @SerializedName("is_auditing")
    public int is_auditing;
    @SerializedName("clock_newest")
    public int clock_newest;
    @SerializedName("communityId")
    public String communityId;
    @SerializedName("share_info")
    public ShareInfoss share_info;
    @SerializedName("type")
    public String type;
    @SerializedName("modality_class")
    public String modality_class;
    @SerializedName("pc_cover_img")
    public String pc_cover_img;
}
