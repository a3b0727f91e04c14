/*
 * Response grouping a banner list, a Product read from limitedTime and a CheckInCard read from
 * punchCard.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Banner;
import com.norrevex.android.model.CheckInCard;
import com.norrevex.android.model.Product;

import java.util.List;

public class BannerData {
    @SerializedName("banner")
    public List<Banner> bannerList;
    @SerializedName("limitedTime")
    public Product product;
    @SerializedName("punchCard")
    public CheckInCard checkInCard;
}
