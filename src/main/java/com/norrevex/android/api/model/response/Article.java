/*
 * One article record; it is Serializable and holds only String fields, so Java serialization needs
 * nothing more from it.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Article implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("author")
    public String author;
    @SerializedName("wechatname")
    public String wechatName;
    @SerializedName("title")
    public String title;
    @SerializedName("digest")
    public String digest;
    /**
     * There are two separate links: article_url goes into detailUrl and url into url. cid_data
     * fills category, while cid is kept as its own field.
     */
    @SerializedName("article_url")
    public String detailUrl;
    @SerializedName("url")
    public String url;
    @SerializedName("cid_data")
    public String category;
    @SerializedName("code")
    public String code;
    @SerializedName("cid")
    public String cid;
}
