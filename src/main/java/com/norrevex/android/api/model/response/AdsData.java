/*
 * Response holding the open_screen_show value, the cache_equal_id value kept as cacheEqualTag, and
 * one nested AdsDetailData.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class AdsData {
    @SerializedName("open_screen_show")
    public String openScreenShow;
    @SerializedName("cache_equal_id")
    public String cacheEqualTag;
    @SerializedName("detail")
    public AdsDetailData detail;
}
