/*
 * Maps a user JSON record onto public fields via Gson @SerializedName keys and derives values from
 * them. getId decrypts encryptId instead of reading id, getDataFromV3 overwrites profile fields
 * from a UserV3, and getInfoPercent scores how complete the profile is.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.AesCrypto;

public class User implements Serializable {
    public static final int FOLLOW_NOT = 0;
    public static final int FOLLOWED = 1;

    @SerializedName("userId")
    public int id;

    @SerializedName("userId1")
    public String encryptId;

    @SerializedName("username")
    public String username;

    @SerializedName("realname")
    public String realName;

    @SerializedName("wxnickname")
    public String wechatNickname;

    @SerializedName("wxid")
    public int wechatId;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("email")
    public String email;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("introduction")
    public String introduction;

    /**
     * Two JSON keys feed two separate fields, so a response carrying only one of them leaves the
     * other at false or 0.
     */
    @SerializedName("is_focus")
    public boolean isFollowed;

    @SerializedName("isFocus")
    public int isFollowed2;

    @SerializedName("focus_count")
    public int followNumber;

    @SerializedName("fans_count")
    public int followerNumber;

    @SerializedName("isteacher")
    public int teacher;

    @SerializedName("vipTag")
    public int vip;

    @SerializedName("company")
    public String company;

    @SerializedName("jobtitle")
    public String job;

    @SerializedName("workYears")
    public String workYears;

    @SerializedName("city")
    public String city;

    @SerializedName("countryCode")
    public String countryCode;

    public int ustatus;

    public int bindingid;

    public int level;

    public String unionid;

    public int type;

    /**
     * Passes encryptId through AesCrypto.decryptWithDefaultKey and parses the result with
     * Integer.valueOf, so a returned string that is not a decimal int throws
     * NumberFormatException. The plain id field is not consulted.
     */
    public int getId() {
        return Integer.valueOf(AesCrypto.decryptWithDefaultKey(encryptId));
    }

    /**
     * Copies eleven fields by reference, and all other fields, including encryptId and id, keep
     * their values. A null result throws NullPointerException.
     */
    public void getDataFromV3(UserV3 result) {
        username = result.username;
        mobile = result.mobile;
        nickname = result.nickname;
        avatar = result.avatar;
        company = result.company;
        job = result.job;
        workYears = result.workYears;
        city = result.city;
        introduction = result.introduction;
        countryCode = result.countryCode;
        vip = result.vip;
    }

    /**
     * Counts the non-empty fields among seven, treating null and empty strings alike, then scales
     * with integer division: 3 filled gives 300 / 7 = 42, and all 7 give 100.
     */
    public int getInfoPercent() {
        int percent = 0;
        if (!TextUtils.isEmpty(avatar)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(nickname)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(company)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(job)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(workYears)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(city)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(introduction)) {
            percent += 1;
        }
        return percent * 100 / 7;
    }

    /**
     * Only vip == 1 counts, so 0, a missing key or any other value gives false.
     */
    public boolean isVip() {
        return vip == 1;
    }

    public boolean isTeacher() {
        return teacher == 1;
    }
}
