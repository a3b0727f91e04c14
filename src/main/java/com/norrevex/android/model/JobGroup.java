/*
 * Gson-mapped job group whose leafNodes decode into a list of Job entries under the group's int id
 * and name.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobGroup implements Serializable {

    @SerializedName("treeId")
    public int id;
    @SerializedName("treeName")
    public String name;
    @SerializedName("leafNodes")
    public List<Job> list;
}
