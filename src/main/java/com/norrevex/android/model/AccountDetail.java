/*
 * Holds one account entry as Gson maps it: an id, a description, an amount and a creation time,
 * with amount and time kept as strings.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountDetail implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("type_desc")
    public String title;
    @SerializedName("money")
    public String money;
    @SerializedName("create_time")
    public String time;// 时间
}
