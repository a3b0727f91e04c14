/*
 * Ad response for the user: cache_equal_id to compare with a stored value, and my_ad_show as a
 * "0"/"1" string flag. detail is parsed into the inner UserAdsDetailData, which holds link targets
 * per platform, ad_type, image, and start and end times, all as strings.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class UserAdsData {

    @SerializedName("cache_equal_id")
    public String cache_equal_id; //返回缓存id,值不同为不同则需要及时更新。

    @SerializedName("my_ad_show")
    public String my_ad_show; //是否展示广告（0：无广告要显示，1：有广告要显示）

    @SerializedName("detail")
    public UserAdsDetailData detail; //广告详情对象: ，json（根据下面字段为0时，空就意味着无广告。）

    /**
     * An inner, non-static class, so code that creates one directly needs an enclosing
     * UserAdsData, as in ads.new UserAdsDetailData().
     */
    public class UserAdsDetailData{

        @SerializedName("id")
        public String id; //广告id

        @SerializedName("ad_target")
        public String ad_target; //广告跳转链接：小程序跳转小程序、H5跳转H5、app跳转需要0=行内页跳转；1=非行内页跳转

        @SerializedName("ad_target_android")
        public String ad_target_android; //安卓跳转标示

        @SerializedName("ad_target_h5")
        public String ad_target_h5; //H5跳转标示

        @SerializedName("ad_type")
        public String ad_type; //跳转类型,1：小程序；2：H5；3：app

        @SerializedName("category_id")
        public String category_id; //课程分类id

        @SerializedName("title")
        public String title; //广告描述

        @SerializedName("img_url")
        public String img_url; //广告图片

        @SerializedName("start_time")
        public String startTime; //开始时间

        @SerializedName("end_time")
        public String endTime; //结束时间

    }


}
