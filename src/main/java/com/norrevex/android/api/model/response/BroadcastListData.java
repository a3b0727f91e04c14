/*
 * One row of a broadcast list: titles, cover, start and end times, a jump object, a message
 * subscription and a wechat_subscribe_id. Both nested types are Serializable static classes
 * declared here, separate from the like-named types in BroadcastDetail and BroadcastInfo.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BroadcastListData implements Serializable {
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
     * Unlike BroadcastDetail, objectId here is filled from app_object_id, not from object_id.
     */
    @SerializedName("app_object_id")
    public String objectId;
    @SerializedName("jump_object")
    public JumpObjectItem jumpObject;
    @SerializedName("message_subscribe")
    public MessageSubscribeItem messageSubscribe;
    @SerializedName("wechat_subscribe_id")
    public String wechatSubscribeId;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * Same five keys as the other MessageSubscribeItem types; count and status are strings, so a
     * numeric JSON value is kept as its text.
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

    /**
     * A slimmer jump object than the one in BroadcastDetail, with no labels, real or vip prices,
     * or sales fields.
     */
    public static class JumpObjectItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("object_type")
        public String objectType;
        @SerializedName("object_target")
        public String objectTarget;
        @SerializedName("btn_text")
        public String btnText;
        @SerializedName("link_price_text")
        public String linkPriceText;
        @SerializedName("subtitle")
        public String subtitle;
    }
}
