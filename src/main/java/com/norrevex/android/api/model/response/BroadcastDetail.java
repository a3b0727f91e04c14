/*
 * Full detail of one broadcast as read by Gson: titles, cover, timing, a live URL, vod entries, a
 * jump object with price and sales text, and a message subscription record. Ids and times are all
 * String fields; Gson also reads JSON numbers into String fields, so timestamps must be parsed
 * before any arithmetic. Every nested type implements Serializable as well, which Java
 * serialization of the outer object requires.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BroadcastDetail implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("type")
    public String type;
    @SerializedName("cover")
    public String cover;
    /**
     * Nested jump_object, a JumpObjectItem that carries its own id, name, image, and price and
     * sales text.
     */
    @SerializedName("jump_object")
    public JumpObjectItem jumpObject;
    /**
     * vod is a JSON array; when the key is missing the list stays null rather than empty.
     */
    @SerializedName("vod")
    public List<VodItem> vodList;
    @SerializedName("message_subscribe")
    public MessageSubscribeItem messageSubscribe;
    /**
     * serverTimestamp, startTimestamp and endTimestamp sit beside startTime and endTime; both
     * forms are stored, and no conversion between them happens here.
     */
    @SerializedName("server_timestamp")
    public String serverTimestamp;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("start_timestamp")
    public String startTimestamp;
    @SerializedName("end_timestamp")
    public String endTimestamp;
    @SerializedName("live_url")
    public String liveUrl;
    /**
     * app_object_id and object_id are different keys, held in appObjectId and objectId;
     * BroadcastListData instead puts app_object_id into its objectId.
     */
    @SerializedName("app_object_id")
    public String appObjectId;
    /**
     * Filled from the broadcast_module_time key.
     */
    @SerializedName("broadcast_module_time")
    public String broadcastModuleName;
    @SerializedName("index_jump_text")
    public String indexJumpText;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("goods_id")
    public String goodsId;


    /**
     * One vod entry; is_end is kept as the string endTag.
     */
    public static class VodItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("rate")
        public String rate;
        @SerializedName("is_end")
        public String endTag;
        @SerializedName("vod_url")
        public String vodUrl;
        @SerializedName("video_time")
        public String videoTime;
    }

    /**
     * label arrives as a string array in labels, while the vip, sign-up and price values all stay
     * strings.
     */
    public static class JumpObjectItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("sales_volume")
        public String salesVolume;
        @SerializedName("object_type")
        public String objectType;
        @SerializedName("object_target")
        public String objectTarget;
        @SerializedName("label")
        public List<String> labels;
        @SerializedName("user_is_vip")
        public String userVipTag;
        @SerializedName("is_vip")
        public String vipTag;
        @SerializedName("is_wk")
        public String wkTag;
        @SerializedName("signUp")
        public String signUp;
        @SerializedName("btn_text")
        public String btnText;
        @SerializedName("real_price")
        public String realPrice;
        @SerializedName("vip_price")
        public String vipPrice;
        @SerializedName("link_price_text")
        public String linkPriceText;
        @SerializedName("sales_custom_name")
        public String salesCustomName;
        @SerializedName("sales_name")
        public String salesName;
        @SerializedName("sales_amount")
        public String salesAmount;
        @SerializedName("course_id")
        public String courseId;
        @SerializedName("subtitle")
        public String subtitle;
    }

    /**
     * Uses the same keys as the MessageSubscribeItem types in BroadcastInfo and BroadcastListData,
     * but it is a separate type, so instances cannot be assigned across those classes.
     */
    public static class MessageSubscribeItem implements Serializable {
        @SerializedName("template_id")
        public String templateId;
        @SerializedName("message_subscribe_id")
        public String messageSubscribeId;
        @SerializedName("scene")
        public String scene;
        @SerializedName("message_subscribe_count")
        public String messageSubscribeCount;
        @SerializedName("message_subscribe_status")
        public String messageSubscribeStatus;
    }
}
