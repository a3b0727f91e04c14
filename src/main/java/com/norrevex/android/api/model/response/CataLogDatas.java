/*
 * Parallel to CataLogData with the same keys except the two diploma ones, but built from the
 * separate types UserInfos, NowPlays and CataLogInfos.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CataLogDatas implements Serializable {

    @SerializedName("userInfo")
    public UserInfos userInfo;

    @SerializedName("nowPlay")
    public NowPlays nowPlay;
    /**
     * Filled from the assignments key as in CataLogData, but typed as CataLogInfos.
     */
    @SerializedName("assignments")
    public CataLogInfos cataLogInfo;
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("signUp")
    public int signUp;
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
