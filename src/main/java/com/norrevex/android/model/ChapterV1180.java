/*
 * Carries only the teacher slogan lines from a chapter response, as a string array.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterV1180 implements Serializable {
    @SerializedName("teacher_slogan")
    public String[] teacherSlogan;
}
