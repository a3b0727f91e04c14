/*
 * Gson model pairing a subject id with its description, read from subject_id and subject_desc.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 科目数据
 */
public class SubjectDetail implements Serializable {
    @SerializedName("subject_desc")
    public String subject_desc;
    @SerializedName("subject_id")
    public String subject_id;
}
