/*
 * Catalog response for a course, grouping a UserInfo, a NowPlay, the course's CataLogInfo, access
 * flags and authorization times. The nested types must all be Serializable for Java serialization
 * of this object to succeed.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CataLogData implements Serializable {

    @SerializedName("userInfo")
    public UserInfo userInfo;

    @SerializedName("nowPlay")
    public NowPlay nowPlay;
    /**
     * Filled from the assignments key.
     */
    @SerializedName("assignments")
    public CataLogInfo cataLogInfo;
    @SerializedName("chapterId")
    public String chapterId;
    /**
     * signUp and authorization_listen are ints, so each reads 0 when its key is missing, the same
     * as an explicit 0.
     */
    @SerializedName("signUp")
    public int signUp;
    // 是否可以展示毕业证高头tag
    @SerializedName("diploma_tag")
    public String diplomaTag;
    // 是否可以展示毕业证地址
    @SerializedName("showDiploma")
    public String showDiploma;
    @SerializedName("intro_url")
    public String intro_url;
    //    授权时间
    @SerializedName("authorize_start_time")
    public String authorize_start_time;
    @SerializedName("authorize_end_time")
    public String authorize_end_time;
    @SerializedName("authorization_listen")
    public int authorization_listen;
}
