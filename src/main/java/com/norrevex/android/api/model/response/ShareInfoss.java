/*
 * Same Gson share model and presets as ShareInfos, differing only in the testUrl host; goods_id
 * fits between a prefix ending in id= and shareInfo, which starts with &.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfoss implements Serializable {

    @SerializedName("share_img")
    public String image;
    @SerializedName("share_title")
    public String title;
    @SerializedName("share_desc")
    public String content;
    @SerializedName("goods_id")
    public String goods_id;

    public String url = "https://m-mall.example/pages/goods.html?id=";
    public String shareInfo = "&f=315df0c314d01381";
    public String testUrl = "http://test.mall.example/pages/goods.html?id=";

}
