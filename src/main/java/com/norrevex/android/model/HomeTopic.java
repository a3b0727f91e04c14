/*
 * Gson-mapped discussion subject for the home page, holding its id, title, picture URL, view and
 * comment counts, and the id and name of the community it belongs to.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTopic implements Serializable {

    @SerializedName("subject_id")
    public int id;
    @SerializedName("subject_title")
    public String title;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("view_count")
    public int viewCount;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("community_id")
    public int communityId;
    @SerializedName("community_name")
    public String communityName;
}
