/*
 * Parses a binding check result; isBind is true only when bindTag equals 1, so 0, a missing key or
 * any other number gives false.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class CheckBindWeixinData {

    @SerializedName("masterUserTag")
    public int masterUserTag;   // 该用户是否为主账号0、否1、是

    @SerializedName("bindTag")
    public int bindTag;  // 标识该微信是否已绑定他人账号0、否1、是

    public boolean isBind() {
        return bindTag == 1;
    }
}
