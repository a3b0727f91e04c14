/*
 * Groups entries of type T under one date string, read from the date and objects keys.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleCourseDataWithDate<T> {

    @SerializedName("date")
    public String date;

    @SerializedName("objects")
    public List<T> list;

}
