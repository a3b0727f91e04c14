/*
 * Same fields as NowPlay but no shared type, so a value of one cannot be used where the other is
 * expected.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NowPlays implements Serializable {

    @SerializedName("mp3")
    public String mp3;

    @SerializedName("vod_url")
    public String vod_url;

    @SerializedName("currentPoint")
    public float currentPoint;

}
