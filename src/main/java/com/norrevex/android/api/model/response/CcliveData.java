/*
 * Holds the parsed JSON body of a live-room response. Gson reads each key named in a
 * @SerializedName annotation into the matching field, and binds the four nested objects to the
 * static classes declared below. The whole tree is therefore built by a single fromJson call. A
 * key missing from the JSON leaves its field null, and nothing here checks or converts any value.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class CcliveData {

    /**
     * Bound from the nested detail object; it stays null when the response has no detail key, so
     * check it before reading its fields.
     */
    @SerializedName("detail")
    public LiveDetail liveDetail;

    @SerializedName("teacherinfo")
    public TeacherInfo teacherInfo;

    @SerializedName("playback_url")
    public String playback_url;

    @SerializedName("live_css")
    public String live_css;

    @SerializedName("ads_detail")
    public AdsDetail adsDetail;

    @SerializedName("message_subscribe")
    public MessageSubscribeItem messageSubscribe;

    @SerializedName("edit_nickname")
    public String edit_nickname;

    /**
     * Kept as a String like every scalar here; Gson reads a JSON number such as 12 as the text
     * "12", so numeric use needs explicit parsing.
     */
    @SerializedName("goods_id")
    public String goods_id;

    @SerializedName("num_show_type")
    public String num_show_type;

    @SerializedName("live_num")
    public String live_num;

    @SerializedName("notice_num")
    public String notice_num;

    @SerializedName("course_id")
    public String course_id;
    @SerializedName("server_timestamp")
    public String server_timestamp;

    /**
     * Static, so Gson can create it without an outer CcliveData instance; it mirrors the detail
     * object key for key.
     */
    public static class LiveDetail {
        @SerializedName("name")
        public String name;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("sstartTime")
        public String sstartTime;
        @SerializedName("cover")
        public String cover;
        @SerializedName("real_price")
        public String real_price;
        @SerializedName("course_id")
        public String course_id;
        @SerializedName("comment")
        public String comment;
        @SerializedName("ccuid")
        public String ccuid;
        @SerializedName("live_roomid")
        public String live_roomid;
        @SerializedName("signUp")
        public String signUp;
    }

    /**
     * Separate from CcliveGoodsData.TeacherInfo even though both map a teacherinfo key; this one
     * also reads actor.
     */
    public static class TeacherInfo {
        @SerializedName("name")
        public String name;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("actor")
        public String actor;
        @SerializedName("jobtitle")
        public String jobtitle;
        @SerializedName("company")
        public String company;
        @SerializedName("id")
        public String id;
    }

    /**
     * Target of message_subscribe; all six values arrive as strings, including the status and the
     * count.
     */
    public static class MessageSubscribeItem {
        @SerializedName("message_subscribe_id")
        public String messageSubscribeId;
        @SerializedName("message_subscribe_status")
        public String messageSubscribeStatus;
        @SerializedName("message_subscribe_count")
        public String messageSubscribeCount;
        @SerializedName("apply_appid")
        public String applyAppid;
        @SerializedName("template_id")
        public String templateId;
        @SerializedName("scene")
        public String scene;
    }

    /**
     * Target of ads_detail; its keys overlap HomeAdsData and add several more, but the two types
     * are not related in code.
     */
    public static class AdsDetail {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("ad_type")
        public String ad_type;
        @SerializedName("category_id")
        public String category_id;
        @SerializedName("img_url")
        public String img_url;
        @SerializedName("ad_target")
        public String ad_target;
        @SerializedName("status")
        public String status;
        @SerializedName("start_time")
        public String start_time;
        @SerializedName("end_time")
        public String end_time;
        @SerializedName("create_time")
        public String create_time;
        @SerializedName("update_time")
        public String update_time;
        @SerializedName("recommend_title")
        public String recommend_title;
        @SerializedName("sub_title")
        public String sub_title;
        @SerializedName("ad_target_android")
        public String ad_target_android;
        @SerializedName("ad_flag")
        public String ad_flag;
        @SerializedName("show_android")
        public String show_android;
    }

}
