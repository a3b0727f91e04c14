/*
 * Parses a phone-number check; isBind and isNewUser each return true only when their flag equals
 * 1, so 0, 2 or a missing key gives false.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class MobileIsBindWeixinData {

    @SerializedName("newUserTag")
    public int newUserTag;   // 该手机号码是否为第一次登陆0、否1、是

    @SerializedName("bindTag")
    public int bindTag;   // 该手机号码是否绑定主账号0、否1、是

    public boolean isBind() {
        return bindTag == 1;
    }

    public boolean isNewUser() {

        return newUserTag == 1;
    }

}
