/*
 * Wraps a response's chapterInfo object as a ChapterV1180.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterInfoV1180 implements Serializable {
    @SerializedName("chapterInfo")
    public ChapterV1180 chapter;
}
