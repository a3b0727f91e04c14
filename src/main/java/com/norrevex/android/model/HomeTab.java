/*
 * Gson-mapped home tab, holding an int id and a display name.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTab implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
