/*
 * Paged list wrapper: page goes into currentPage and content into data, and T must be given
 * through a full generic type when parsing.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListData<T> {

    @SerializedName("page")
    public int currentPage;

    @SerializedName("size")
    public int size;

    @SerializedName("totalPage")
    public int totalPage;

    @SerializedName("content")
    public List<T> data;
}
