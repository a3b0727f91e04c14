/*
 * Paged list that also carries a detail object. totalPage and totalCount are ints that read 0 when
 * missing, and ListDetail is an inner class holding two strings.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 带分页，带二级单位的列表解析类
 */
public class NewListData<T> {

    @SerializedName("detail")
    public ListDetail detail;

    @SerializedName("list")
    public List<T> list;

    @SerializedName("totalPage")
    public int totalPage;

    @SerializedName("totalCount")
    public int totalCount;

    public class ListDetail {
        @SerializedName("index_jump_text")
        public String index_jump_text;
        @SerializedName("server_timestamp")
        public String server_timestamp;
    }

}
