/*
 * Link target of a system message: url, url_type choosing inline or standalone page as noted, and
 * url_content, all kept as strings.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemMessageUrl implements Serializable {

    @SerializedName("url")
    public String url;//url
    @SerializedName("url_type")
    public String urlType;//url类型：1=行内部分跳转；2=独立页面
    @SerializedName("url_content")
    public String urlContent;//url内容
}
