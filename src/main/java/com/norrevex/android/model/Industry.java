/*
 * Gson-mapped industry node, reading treeId and treeName as a string id and a name.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Industry implements Serializable {

    @SerializedName("treeId")
    public String id;
    @SerializedName("treeName")
    public String name;
}
