/*
 * Gson-mapped holder for a single count, kept as a String.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageData implements Serializable {

    @SerializedName("count")
    public String count;
}
