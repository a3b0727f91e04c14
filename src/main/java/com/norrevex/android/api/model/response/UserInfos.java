/*
 * Same shape as UserInfo, with an int userId, avatar and nickname, but the two types share no
 * parent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询用户信息
 */
public class UserInfos implements Serializable {
    @SerializedName("userId")
    public int userId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;
}
