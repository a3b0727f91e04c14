/*
 * Maps one Classmate from classTeacherInfo into header, and a list of Classmate entries from
 * tutorInfo into teacherList.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Classmate;

import java.util.List;

public class ContractTeacher {
    @SerializedName("classTeacherInfo")
    public Classmate header;

    @SerializedName("tutorInfo")
    public List<Classmate> teacherList;
}
