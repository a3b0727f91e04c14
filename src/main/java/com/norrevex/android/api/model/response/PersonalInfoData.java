/*
 * Groups a personal page response: userInfo into PersonalInfo, the diploma array into a
 * CompletedCourse list named courseList, and studyInfo into StudyInfo.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.CompletedCourse;
import com.norrevex.android.model.PersonalInfo;
import com.norrevex.android.model.StudyInfo;

import java.util.List;

public class PersonalInfoData {

    @SerializedName("userInfo")
    public PersonalInfo userInfo;

    @SerializedName("diploma")
    public List<CompletedCourse> courseList;

    @SerializedName("studyInfo")
    public StudyInfo studyInfo;
}
