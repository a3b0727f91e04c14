/*
 * Holds one audio answer as Gson maps it, with its audio URL, its length and the answering user.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Answer implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("audio_url")
    public String voiceUrl;
    @SerializedName("audio_length")
    public int voiceLength;

    @SerializedName("user_info")
    public User user;

    /**
     * Has no SerializedName, so Gson matches it by its field name; it defaults to false.
     */
    @Expose
    public boolean isPlaying;
}
