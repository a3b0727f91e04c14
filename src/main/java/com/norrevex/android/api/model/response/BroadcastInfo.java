/*
 * Broadcast summary shaped like BroadcastDetail, but without the jump object and vod list and with
 * app_object_img_url added. All its fields are Strings read by Gson, and its nested subscription
 * type is Serializable, so the whole object can be serialized.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BroadcastInfo implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("app_object_img_url")
    public String appObjectImgUrl;
    @SerializedName("type")
    public String type;
    @SerializedName("cover")
    public String cover;
    @SerializedName("message_subscribe")
    public MessageSubscribeItem messageSubscribe;
    /**
     * Server, start and end times arrive both as timestamp keys and as time keys, and both are
     * kept as text.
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
    @SerializedName("app_object_id")
    public String appObjectId;
    /**
     * broadcast_module_time is stored in broadcastModuleName.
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
     * This class has its own copy of the subscription type; its keys match the one in
     * BroadcastDetail, but it is not the same Java type.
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
