/*
 * Gson-mapped tag pairing an int id with a display name.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;
}
