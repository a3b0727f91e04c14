/*
 * Holds three JSON objects, order, balance and coupon, as untyped maps, so callers look entries up
 * by key and cast the values themselves.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class UserAccountInfoItem implements Serializable {
    @SerializedName("order")
    public Map<String, Object> order;

    @SerializedName("balance")
    public Map<String, Object> balance;

    @SerializedName("coupon")
    public Map<String, Object> coupon;
}
