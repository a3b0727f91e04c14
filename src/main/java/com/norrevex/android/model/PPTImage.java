/*
 * Gson-mapped slide image that holds a single URL string.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PPTImage implements Serializable {

    @SerializedName("url")
    public String url;
}
