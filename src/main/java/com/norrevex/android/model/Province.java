/*
 * Gson-mapped province holding its name and the names of its cities as plain strings.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("cities")
    public List<String> cities;
}
