/*
 * Gson-mapped slide entry that pairs a time point string with a slide image URL.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PPT implements Serializable {

    @SerializedName("point")
    public String timePoint;
    @SerializedName("ppt")
    public String imageUrl;
}
