/*
 * Recommended-course card read by Gson: an id, the target goods and course ids, a cover image and
 * a sign-up value, all kept as strings with no helper to interpret them.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseRecommendInfo implements Serializable {

    @SerializedName("id")
    public String id;

    //跳转课程id
    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("course_id")
    public String course_id;

    // 封面图
    @SerializedName("img")
    public String coverImage;

    @SerializedName("sign_up")
    public String sign_up;
}
