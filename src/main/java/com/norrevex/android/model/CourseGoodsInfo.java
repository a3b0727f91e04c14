/*
 * Sale details for one goods entry as Gson reads them: discount type, value, end time, name and
 * ids, all kept as strings, so no parsing or range check happens when the JSON is loaded.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseGoodsInfo implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("sales_discount_type")
    public String salesDiscountType;

    @SerializedName("sales_value")
    public String salesValue;

    @SerializedName("sales_end_time")
    public String salesEndTime;

    @SerializedName("sales_name")
    public String salesName;

    @SerializedName("sales_id")
    public String salesId;
}
