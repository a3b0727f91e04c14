/*
 * Share card fields from share_img, share_title, share_desc and goods_id, plus preset strings.
 * Both prefixes end with id= and shareInfo starts with &, so prefix plus goods_id plus shareInfo
 * forms one query.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfos implements Serializable {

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
    public String testUrl = "http://test.m.mall.example/pages/goods.html?id=";

}
