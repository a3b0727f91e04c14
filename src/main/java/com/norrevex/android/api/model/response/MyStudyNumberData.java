/*
 * Maps three study totals as ints from studyTimeTotel, studyCourseTotel and persevereDay, each 0
 * when absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class MyStudyNumberData {

    @SerializedName("studyTimeTotel")
    public int seconds;

    @SerializedName("studyCourseTotel")
    public int courses;

    @SerializedName("persevereDay")
    public int days;

}
