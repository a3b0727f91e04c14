package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Push payload naming a target type, one of the TYPE_ constants, and an id string for that target.
 */
public class PushExtra implements Serializable {
    public static final String TYPE_MESSAGE = "message";//消息
    public static final String TYPE_COURSE = "assignment";//作业(系统课)
    public static final String TYPE_TOPIC = "subject";//话题
    public static final String TYPE_WEB = "webview";//网页
    public static final String TYPE_STUDY = "my_study";//我的学习
    public static final String TYPE_GOOD = "goods";//商品
    public static final String TYPE_COUPON = "coupon";//优惠券

    @SerializedName("object_type")
    public String type;

    @SerializedName("object_id")
    public String data;

    /**
     * Needs both strings to be non-null and non-empty; a payload carrying only a type, such as
     * "my_study" with no object_id, returns false.
     */
    public boolean hasData() {
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(data);
    }
}
