/*
 * Details of a single ad; every field is a String, including ids and times, so callers parse them
 * themselves.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class AdsDetailData {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("ad_target")
    public String adTarget;
    /**
     * Three target keys are held separately, ad_target, ad_target_android and ad_target_h5, and
     * each one stays null when its key is absent.
     */
    @SerializedName("ad_target_android")
    public String adTargetAndroid;
    @SerializedName("ad_target_h5")
    public String adTargetH5;
}
