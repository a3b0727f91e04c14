/*
 * Wraps a chapter with its study count and access flags as Gson maps them. course_auth and signUp
 * default to 1 and authorization_listen to 0 when the response leaves them out, because Gson
 * builds the object through its no-argument constructor.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterInfo implements Serializable {
    @SerializedName("chapterInfo")
    public Chapter chapter;
    @SerializedName("studyCounts")
    public int userCount;
    @SerializedName("authorization_listen")
    public int authorizationListen = 0;

    /**
     * 课程的续费链接
     */
    @SerializedName("renewal_url")
    public String renewalUrl;

    // 详情是否可见。默认1
    @SerializedName("course_auth")
    public int courseAuth = 1;

    /**
     * 用户是否报名。默认1
     */
    @SerializedName("signUp")
    public int signUp = 1;
}
