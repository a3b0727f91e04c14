/*
 * Maps one series-course description with its subject id, name and description text; being
 * Serializable, it can go through Java serialization as a whole.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 系列课程简介
 */
public class DescList implements Serializable {
    @SerializedName("subject_id")
    public String subject_id;

    @SerializedName("name")
    public String name;

    @SerializedName("subject_desc")
    public String subject_desc;
}
