/*
 * Holds the mp3 and vod_url links together with a float playback position, which reads 0.0 when
 * currentPoint is absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NowPlay implements Serializable {

    @SerializedName("mp3")
    public String mp3;

    @SerializedName("vod_url")
    public String vod_url;

    @SerializedName("currentPoint")
    public float currentPoint;

}
