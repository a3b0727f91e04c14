/*
 * Holds one home-feed module, a titled section whose objects decode into a list of HomeCard, and
 * acts as a multi-type list entity whose view type is parsed from layout. jumpType starts at NONE,
 * and the header and random-view helpers treat only 1 as true. jumpExtra and jumpText go with the
 * jump type.
 */
package com.norrevex.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeModule implements Serializable, MultiItemEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("style")
    public String layout;
    /**
     * Null when the JSON has no objects array.
     */
    @SerializedName("objects")
    public List<HomeCard> cards;
    /* * 跳转类型0无任何操作1系统类别覆盖页2URL跳转页面 * */
    @SerializedName("jump_type")
    public int jumpType = HOME_MODULE_JUMPTYPE.NONE;
    @SerializedName("jump_object")
    public String jumpExtra;
    @SerializedName("jump_text")
    public String jumpText;
    @SerializedName("label")
    public String label;


    @SerializedName("object_count")
    public int randomCount;
    @SerializedName("random_text")
    public String randomText;
    @SerializedName("show_name")
    public int showHeaderView;

    @SerializedName("is_random")
    public int showRandomView;

    /**
     * Parses layout as a decimal int, e.g. "5" gives 5; a null or non-numeric layout throws
     * NumberFormatException.
     */
    @Override
    public int getItemType() {
        return Integer.valueOf(layout);
    }

    //跳转类型0无任何操作1系统类别覆盖页2URL跳转页面
    public static class HOME_MODULE_JUMPTYPE {
        /**
         * The values 3 and 4 extend the 0 to 2 range described in the comment above.
         */
        public static final int NONE = 0;
        public static final int CATEGORIES = 1;
        public static final int URL = 2;
        public static final int FREEGOODS = 3;
        public static final int SPECIAL_EVENT = 4;
    }

    /**
     * True only at 1; a missing key leaves the field at 0, which gives false.
     */
    public boolean isShowHeaderView() {
        return showHeaderView == 1;
    }

    public boolean isShowRandomView() {
        return showRandomView == 1;
    }
}
