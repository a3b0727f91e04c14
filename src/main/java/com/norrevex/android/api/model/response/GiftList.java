/*
 * Maps goods_list into Product entries, and coupon into a float that stays 0.0 when the key is
 * absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Product;

import java.util.List;

public class GiftList {

    @SerializedName("goods_list")
    public List<Product> data;

    @SerializedName("coupon")
    public float couponAmount;

}
