/*
 * Maps the latest bullet message: recentDate as a long, the text, a total count, and a show flag
 * that is false when absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 最近弹幕消息
 */

public class RecentMessage {

    @SerializedName("recentDate")
    public long time;

    @SerializedName("recentMsg")
    public String content;

    @SerializedName("total")
    public int total;

    @SerializedName("show")
    public boolean isShow;
}
