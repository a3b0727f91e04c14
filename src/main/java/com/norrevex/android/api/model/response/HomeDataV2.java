/*
 * Reads the same five keys as HomeData, but parses modules into HomeModuleV2. The element type
 * chosen therefore decides which module fields get filled.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.norrevex.android.model.Banner;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.model.HomeModuleV2;

import java.util.List;

/**
 * v2版本首页
 */
public class HomeDataV2 {

    @SerializedName("banner")
    public List<Banner> banners;

    @SerializedName("guides")
    public List<HomeMenu> menus;

    @SerializedName("modules")
    public List<HomeModuleV2> modules;

    @SerializedName("article")
    public Article article;

    @SerializedName("art_list")
    public List<Article> articleList;
}
