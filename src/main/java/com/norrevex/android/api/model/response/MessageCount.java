/*
 * Reads likeTotal into praiseNumber and commentTotal into commentNumber, each 0 when absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class MessageCount {

    @SerializedName("likeTotal")
    public int praiseNumber;

    @SerializedName("commentTotal")
    public int commentNumber;
}
