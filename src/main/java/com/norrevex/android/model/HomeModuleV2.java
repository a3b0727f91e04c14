/*
 * Holds one module of the second home-feed layout, whose objects decode into HomeCardV2 cards, and
 * acts as a multi-type list entity whose view type is parsed from layout. Apart from the card
 * type, it matches the first module model with four added label-jump fields, all kept as strings.
 * These tell whether the module label jumps, and where to. jumpType defaults to NONE, and the
 * header and random-view helpers treat only 1 as true.
 */
package com.norrevex.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeModuleV2 implements Serializable, MultiItemEntity {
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
    public List<HomeCardV2> cards;
    /* * 跳转类型0无任何操作1系统类别覆盖页2URL跳转页面 * */
    @SerializedName("jump_type")
    public int jumpType = HOME_MODULE_JUMPTYPE.NONE;
    @SerializedName("jump_object")
    public String jumpExtra;
    @SerializedName("jump_text")
    public String jumpText;
    @SerializedName("label")
    public String label;

    /**
     * The label fields stay as raw strings; nothing here parses them, so callers compare the text
     * themselves.
     */
    @SerializedName("label_jump_type") // 依传此值判断label是否有跳转，为0的话是无
    public String label_jump_type;
    @SerializedName("label_jump_object") // 跳转内容，jump_type为1：跳转路由，jump_type为2时，place里拼接data，跳转到H5
    public String label_jump_object;
    @SerializedName("label_course_id") // 跳转课程ID时用到，替换place的id
    public String label_course_id;
    @SerializedName("label_sign_up") // 1是1v1或私教，0是开放课程
    public String label_sign_up;


    @SerializedName("object_count")
    public int randomCount;
    @SerializedName("random_text")
    public String randomText;
    @SerializedName("show_name")
    public int showHeaderView;

    @SerializedName("is_random")
    public int showRandomView;

    /**
     * Parses layout as a decimal int for the view type; a null or non-numeric layout throws
     * NumberFormatException.
     */
    @Override
    public int getItemType() {
        return Integer.valueOf(layout);
    }

    //跳转类型0无任何操作1系统类别覆盖页2URL跳转页面
    public static class HOME_MODULE_JUMPTYPE {
        /**
         * Same jump codes as the first module model; the values 3 and 4 extend the 0 to 2 range in
         * the comment above.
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
