/*
 * Maps the backend-configured extras for a course. Each int *_show flag sits beside the content it
 * governs, such as ppt_images or teacher_slogan, and job_detail nests a full JobUrl. A missing
 * flag reads 0, and nothing here ties a flag to its content being present.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 后台配置详情
 */
public class Material implements Serializable {

    @SerializedName("material_show")
    public int material_show;

    @SerializedName("ppt_images_show")
    public int ppt_images_show;

    @SerializedName("ppt_images")
    public ArrayList<String> ppt_images;

    @SerializedName("subject_desc_show")
    public int subject_desc_show;

    @SerializedName("subject_detail")
    public SubjectDetail subject_detail;

    @SerializedName("job_detail")
    public JobUrl job_detail;

    @SerializedName("teacher_slogan_show")
    public int teacher_slogan_show;

    @SerializedName("teacher_slogan")
    public ArrayList<String> teacher_slogan;

}
