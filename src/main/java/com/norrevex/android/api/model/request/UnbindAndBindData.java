/*
 * Links a WeChat identity to a phone account and takes the WeChat union id, nickname and avatar
 * from a WeixinV2 response. It adds the phone number, country code, SMS code, password and
 * channel, with the source fixed to "android".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.api.model.response.WeixinV2;

public class UnbindAndBindData {

    @SerializedName("unionId")
    public String unionId;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("avatarUrl")
    public String avatar;

    @SerializedName("userName")
    public String mobile;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("code")
    public String code;

    @SerializedName("password")
    public String password;

    @SerializedName("channelType")
    public String channel;

    @SerializedName("source")
    public String source;

    /**
     * weixinV2 must be non-null; the constructor reads its fields straight away and a null throws
     * NullPointerException before any field but source is set.
     */
    public UnbindAndBindData(WeixinV2 weixinV2, String mobile, String countryCode, String code, String password, String channel) {
        this.source = "android";
        // Copies three values out of the response, so later changes to weixinV2 do not reach this
        // request.
        this.unionId = weixinV2.unionId;
        this.nickName = weixinV2.nickName;
        this.avatar = weixinV2.avatar;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.code = code;
        this.password = password;
        this.channel = channel;
    }

}
