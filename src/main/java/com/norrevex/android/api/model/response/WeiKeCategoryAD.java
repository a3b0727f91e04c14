/*
 * Banner text for a category: vip_link maps to jumpUrl, button to jumpButtonDesc and describe to
 * subtitle, while title keeps its key.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

public class WeiKeCategoryAD {

    @SerializedName("vip_link")
    public String jumpUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("button")
    public String jumpButtonDesc;

    @SerializedName("describe")
    public String subtitle;

}
