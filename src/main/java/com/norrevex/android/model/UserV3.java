/*
 * Maps a newer user JSON layout onto public fields through Gson keys and derives values from it.
 * getId decrypts encryptId, getDataFromV3 copies profile fields from another UserV3 into this one,
 * and getInfoPercent scores completeness over ten fields.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.AesCrypto;

public class UserV3 implements Serializable {
    /**
     * These are the string values for gender, but gender stays a free string and nothing here
     * checks it against them.
     */
    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";
    public static final String GENDER_SECRET = "secrecy";

    public int id;

    @SerializedName("userId")
    public String encryptId;

    @SerializedName("userName")
    public String username;

    @SerializedName("nickName")
    public String nickname;

    @SerializedName("gender")
    public String gender;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("wechatId")
    public String wechatId;

    @SerializedName("unionId")
    public String unionId;

    /**
     * vip and teacher are ints that isVip and isTeacher test for exactly 1, and any other value
     * reads as false.
     */
    @SerializedName("vipTag")
    public int vip;

    @SerializedName("entVipTag")
    public String entVipTag;

    @SerializedName("vipStartTime")
    public String vipStartTime;

    @SerializedName("vipEndTime")
    public String vipEndTime;

    @SerializedName("teacherTag")
    public int teacher;

    @SerializedName("city")
    public String city;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("industryName")
    public String industryName;

    @SerializedName("industryId")
    public String industryId;

    @SerializedName("company")
    public String company;

    @SerializedName("jobId")
    public String jobId;

    @SerializedName("jobTitle")
    public String job;

    @SerializedName("workYears")
    public String workYears;

    @SerializedName("introduction")
    public String introduction;

    @SerializedName("avatar")
    public String avatar;

    public UserV3() {
        this.id = TextUtils.isEmpty(encryptId) ? 0 : Integer.valueOf(AesCrypto.decryptWithDefaultKey(encryptId));
    }

    /**
     * Overwrites eleven fields of this object with those of result. Gender, wechatId, the industry
     * fields and the VIP time fields stay as they were, and a null result throws
     * NullPointerException.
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
     * Runs encryptId through AesCrypto.decryptWithDefaultKey and parses the result with
     * Integer.valueOf on every call, without storing it in id. A non-numeric result throws
     * NumberFormatException.
     */
    public int getId() {
        return Integer.valueOf(AesCrypto.decryptWithDefaultKey(encryptId));
    }

    /**
     * Counts the non-empty fields among ten, with null and empty treated alike, so percent * 100 /
     * 10 always gives whole tens: 7 filled yields 70 and none yields 0. The set differs from
     * User's seven by adding gender, wechatId and industryName.
     */
    public int getInfoPercent() {
        int percent = 0;
        if (!TextUtils.isEmpty(avatar)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(nickname)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(gender)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(wechatId)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(city)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(company)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(job)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(industryName)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(workYears)) {
            percent += 1;
        }
        if (!TextUtils.isEmpty(introduction)) {
            percent += 1;
        }
        return percent * 100 / 10;
    }

    public boolean isVip() {
        return vip == 1;
    }

    public boolean isTeacher() {
        return teacher == 1;
    }
}
