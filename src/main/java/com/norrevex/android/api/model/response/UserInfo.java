/*
 * Basic user profile from userId, avatar and nickname; userId is parsed as an int, so a
 * non-numeric value makes Gson parsing fail.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询用户信息
 */
public class UserInfo implements Serializable {
    @SerializedName("userId")
    public int userId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

}
