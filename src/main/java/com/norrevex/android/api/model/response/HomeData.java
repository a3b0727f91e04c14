/*
 * Holds the home page response: banners, guide menu entries, modules, a single article and an
 * article list. Each is bound from the key in its annotation and is null when that key is missing.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Banner;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.model.HomeModule;

import java.util.List;

public class HomeData {

    @SerializedName("banner")
    public List<Banner> banners;

    @SerializedName("guides")
    public List<HomeMenu> menus;

    @SerializedName("modules")
    public List<HomeModule> modules;

    @SerializedName("article")
    public Article article;

    @SerializedName("art_list")
    public List<Article> articleList;
}
