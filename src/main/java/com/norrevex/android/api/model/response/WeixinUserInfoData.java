/*
 * Profile fields named exactly as their JSON keys, plus the members of ApiError; source starts as
 * "3" unless a source key overwrites it.
 */
package com.norrevex.android.api.model.response;

import unnamed.ApiError;

public class WeixinUserInfoData extends ApiError {
    public String openid;

    public String nickname;

    public int sex;

    public String province;

    public String city;

    public String country;

    public String headimgurl;

    public String unionid;

    public String language;

    public String source = "3";
}
