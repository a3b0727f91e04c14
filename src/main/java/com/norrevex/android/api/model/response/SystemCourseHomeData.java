/*
 * Home data wrapper: the assignments object is parsed into info, and signUp carries the enrolment
 * flag noted inline, staying 0 when the key is absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.SystemCourseHomeInfo;

import java.io.Serializable;

public class SystemCourseHomeData implements Serializable {

    @SerializedName("assignments")
    public SystemCourseHomeInfo info;

    @SerializedName("signUp")
    public /**0=无招生 、1=招生*/ int signUp;

}
