/*
 * Holds one card of the second home-feed layout as Gson decodes it, used as a multi-type list
 * entity whose view type is parsed from style. Besides the pricing, jump and mini-program fields
 * it shares with the first card model, it carries image text, new-user price fields and an
 * optional nested teacher object. The int flags count as true only at 1, through the is...
 * helpers, while user_is_vip and the new-user flags stay as strings that nothing here interprets.
 */
package com.norrevex.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCardV2 implements Serializable, MultiItemEntity {

    @SerializedName("object_type")
    public int type;
    @SerializedName("object_id")
    public String id;
    @SerializedName("style")
    public String style;
    @SerializedName("img_url")
    public String cover;
    @SerializedName("img_text")
    public String imgText;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("object_target")
    public String extra;
    @SerializedName("jump_target")
    public String jumpTarget;
    @SerializedName("signUp")
    public int signUpTag;
    @SerializedName("is_wk")
    public int weiKeTag;
    /**
     * Kept as a String, unlike the int flags below, so it has no is... helper and callers must
     * compare the text themselves.
     */
    @SerializedName("user_is_vip")
    public String user_is_vip;
    @SerializedName("is_vip")
    public int supportVipPriceTag;// 0: 不支持vip 1-正常支持vip
    @SerializedName("sales_amount")
    public float discountPrice;//优惠
    @SerializedName("sales_name")
    public String salesDesc;//优惠描述
    @SerializedName("real_price")
    public float sellingPrice;//底部味课价格
    @SerializedName("vip_price")
    public float vipPrice;//底部VIP价格
    @SerializedName("btn_text")
    public String jumpButtonText;//跳转按钮文字，服务端文案
    @SerializedName("link_price_text")
    public String linkPriceText;//跳转图标显示价格文案（实时价格）
    @SerializedName("icon")
    public String icon;//消息cell图标
    @SerializedName("name")
    public String name;//应用描述
    @SerializedName("subtitle")
    public String subtitle;//应用副标题
    @SerializedName("miniprogram_name")
    public String miniProgramName;//跳转小程序名字
    @SerializedName("miniprogram_path")
    public String miniProgramPath;//跳转小程序地址

    @SerializedName("sales_volume")
    public String salesVolumeDesc;//更新进度

    /**
     * All three new-user fields are Strings; none of them is checked or parsed in this class.
     */
    @SerializedName("is_new_user_price")
    public String newUserPriceTag;//是否显示新人专享价
    @SerializedName("new_user_price")
    public String newUserPrice;//显示新人专享文案（举例：已优惠 500.00 ）
    @SerializedName("is_new_user")
    public String newUserTag;//是否新人商品

    /**
     * Null when the JSON has no teacherinfo object.
     */
    @SerializedName("teacherinfo")
    public Teacherinfo teacherinfo;

    /**
     * Each is... helper returns true only when its int field is exactly 1; a missing key leaves
     * the field at 0, which gives false.
     */
    public boolean isSignUp() {
        return signUpTag == 1;
    }

    public boolean isWeiKe() {
        return weiKeTag == 1;
    }

    public boolean isSupportVipPriceTag() {
        return supportVipPriceTag == 1;
    }

    /**
     * Nested teacher details decoded from the teacherinfo object, with all five fields kept as
     * plain strings.
     */
    public class Teacherinfo implements Serializable {
        @SerializedName("name")
        public String name;//教师名字

        @SerializedName("avatar")
        public String avatar;//教师头像

        @SerializedName("actor")
        public String actor;//教师头衔

        @SerializedName("company")
        public String company;//教师公司

        @SerializedName("jobtitle")
        public String jobtitle;//教师岗位
    }

    /**
     * Parses style as a decimal int for the view type; a null or non-numeric style throws
     * NumberFormatException.
     */
    @Override
    public int getItemType() {
        return Integer.valueOf(style);
    }

    /**
     * Integer card-type codes collected as named constants.
     */
    public static class HOME_CARD_TYPE {
        public static final int POST = 1;
        public static final int VIDEO = 2;
        public static final int GOODS = 3;
        public static final int URL = 4;
    }
}
