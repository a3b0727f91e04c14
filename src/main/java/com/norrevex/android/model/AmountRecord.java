/*
 * Holds one amount record as Gson maps it: an id plus date, operation and description, all text
 * except the id.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AmountRecord implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public String date;// 时间
    @SerializedName("operate")
    public String operate;// 操作
    @SerializedName("description")
    public String description;// 描述
}
