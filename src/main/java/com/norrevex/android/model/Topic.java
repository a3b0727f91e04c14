/*
 * Gson-mapped community topic post with author details, counts, the users who liked it and the
 * viewer's own flags. Favorite state arrives as an int compared against the COLLECT_ constants,
 * while liked arrives directly as a boolean.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {
    public static final int FOLLOW_NO = 0;
    public static final int FOLLOW_YES = 1;
    /**
     * COLLECT_NO is 3 rather than 0. A missing isFavorite key deserializes to 0, which matches
     * neither constant, and isCollect still returns false for it.
     */
    public static final int COLLECT_YES = 1;
    public static final int COLLECT_NO = 3;

    @SerializedName("id")
    public int id;

    @SerializedName("subject")
    public String title;//标题

    @SerializedName("headAudio")
    public String voiceUrl;//语音内容

    @SerializedName("headPic")
    public String headPictureUrl;//头部配图

    @SerializedName("content")
    public String content;//内容

    @SerializedName("coverImage")
    public String cover;//封面图

    @SerializedName("createDate")
    public long createDate;//发表时间

    @SerializedName("userId")
    public int authorUserId;

    @SerializedName("nickname")
    public String authorNickname;

    @SerializedName("company")
    public String authorCompany;

    @SerializedName("jobtitle")
    public String authorJob;

    @SerializedName("avatar")
    public String authorAvatar;

    @SerializedName("communityId")
    public int communityId;//话题Id

    @SerializedName("communityName")
    public String communityName;//话题名称

    @SerializedName("isFavorite")
    public int collect;

    @SerializedName("isWatchTeacher")
    public int authorIsFollow;

    @SerializedName("childCount")
    public int commentCount;//评论数

    @SerializedName("viewCount")
    public int readCount;//浏览数

    @SerializedName("likeCount")
    public int praiseCount;//点赞数

    /**
     * Holds UserV3 entries, unlike the User type used by other models.
     */
    @SerializedName("likeList")
    public List<UserV3> praiseUserList;

    @SerializedName("liked")
    public boolean isPraised;//是否点过赞

    @SerializedName("sintro")
    public String shareContent; // 简介

    //防止空指针
    public String getShowCompanyJob() {
        if (!TextUtils.isEmpty(authorCompany) && !TextUtils.isEmpty
            (authorJob)) {
            return authorCompany + authorJob;
        } else if (!TextUtils.isEmpty(authorCompany)) {
            return authorCompany;
        } else if (!TextUtils.isEmpty(authorJob)) {
            return authorJob;
        } else {
            return "";
        }
    }

    /**
     * True only for COLLECT_YES (1); 0, 3 or any other value gives false.
     */
    public boolean isCollect() {
        return collect == COLLECT_YES;
    }
}
