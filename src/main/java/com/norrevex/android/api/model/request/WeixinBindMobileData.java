/*
 * Request body that binds a phone number to a WeChat identity, copying unionId, nickName and
 * avatar from a WeixinV2 response.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.api.model.response.WeixinV2;

public class WeixinBindMobileData {

    public static final int KEEP_MOBILE = 1;
    public static final int KEEP_WEIXIN = 2;

    public String unionId;
    public String nickName;
    public String avatar;
    public String phone;
    public String code;
    public int remain;
    public String countryCode;
    @SerializedName("source")
    public String source = "android";
    public String password;
    @SerializedName("channelType")
    public String channel;

    /**
     * Shorter form that forwards to the full constructor with an empty password.
     */
    public WeixinBindMobileData(WeixinV2 weixin, String phone, String code, int remain, String countrycode, String channel) {
        this(weixin, phone, "", code, remain, countrycode, channel);
    }

    /**
     * weixin is dereferenced at once, so passing null throws NullPointerException; channel is
     * written under channelType, and source starts as android.
     */
    public WeixinBindMobileData(WeixinV2 weixin, String phone, String pass,String code, int remain, String countrycode, String channel) {
        this.unionId = weixin.unionId;
        this.nickName = weixin.nickName;
        this.avatar = weixin.avatar;
        this.phone = phone;
        this.password = pass;
        this.code = code;
        this.remain = remain;
        this.countryCode = countrycode;
        this.channel = channel;
    }
}
