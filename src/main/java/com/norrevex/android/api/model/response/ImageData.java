/*
 * Holds five image source strings for the bottom tab, one per annotated key; each is null when its
 * key is absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 底部tab图片
 */
public class ImageData {
    @SerializedName("img_src")
    public String img_src;

    @SerializedName("sl_one_img_src")
    public String sl_one_img_src;

    @SerializedName("sl_two_img_src")
    public String sl_two_img_src;

    @SerializedName("sl_three_img_src")
    public String sl_three_img_src;

    @SerializedName("xt_one_img_src")
    public String xt_one_img_src;
}
