/*
 * Message body holding its text and a nested link; the url key maps to a SystemMessageUrl object,
 * not a string.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemMessageContent implements Serializable {

    @SerializedName("content")
    public String content;//系统消息的内容

    @SerializedName("url")
    public SystemMessageUrl systemMessageUrl;


}
