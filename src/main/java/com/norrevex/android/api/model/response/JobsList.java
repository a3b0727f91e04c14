/*
 * Gson needs the full parameterized type, for example from a TypeToken, to build the T entries.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobsList<T> {

    @SerializedName("data")
    public List<T> data;

}
