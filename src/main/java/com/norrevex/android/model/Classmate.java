/*
 * Holds one classmate profile as Gson maps it, identified by encryptUserId.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Classmate implements Serializable {
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("uid")
    public String encryptUserId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("company")
    public String company;
    @SerializedName("jobtitle")
    public String job;
    @SerializedName("city")
    public String city;

    /**
     * An entry with a null or empty uid counts as invalid.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(encryptUserId);
    }

    /**
     * Overwrites the five profile fields from a UserV3 but keeps encryptUserId, so the identity
     * survives the refresh.
     */
    public void replaceDataFromV3(UserV3 user) {
        nickname = user.nickname;
        avatar = user.avatar;
        company = user.company;
        job = user.job;
        city = user.city;
    }
}
