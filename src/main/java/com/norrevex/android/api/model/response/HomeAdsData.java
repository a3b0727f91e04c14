/*
 * Maps one category-page ad, binding snake_case keys such as img_url and ad_target_android to
 * camelCase fields. start_time and end_time stay raw strings, so any check of whether the ad is
 * active must parse them first.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分类页广告
 */

public class HomeAdsData implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("ad_target")
    public String adTarget;
    @SerializedName("ad_target_android")
    public String adTargetAndroid;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
}
