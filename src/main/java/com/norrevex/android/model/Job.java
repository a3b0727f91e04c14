/*
 * Gson-mapped job leaf, reading treeId as an int id and treeName as its name.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Job implements Serializable {

    @SerializedName("treeId")
    public int id;
    @SerializedName("treeName")
    public String name;
}
