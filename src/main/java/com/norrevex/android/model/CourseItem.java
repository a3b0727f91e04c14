/*
 * Gson-mapped course card for lists, sharing most keys and price fields with CourseCategory but
 * with no nesting and no styleType. getItemType always returns 0, so a multi-type adapter shows
 * every CourseItem with the same layout. signUp, is_vip and is_wk arrive as ints that the helpers
 * test for exactly 1, while ids, dates and sales figures stay strings that callers must parse
 * themselves.
 */
package com.norrevex.android.model;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseItem implements Serializable, MultiItemEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("goods_type_id")
    public String goodsTypeId;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("name")
    public String name;
    @SerializedName("goods_cover")
    public String cover;
    @SerializedName("pc_cover_img")
    public String pcCoverImg;
    @SerializedName("sort_id")
    public String sort_id;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("sales_volume")
    public String salesVolumeDesc;

    @SerializedName("r_sales_volume")
    public String rSalesVolume;
    @SerializedName("operation_mode")
    public String operation_mode;
    @SerializedName("sales_name")
    public String salesDesc;

    @SerializedName("sales_custom_name")
    public String salesCustomName;

    @SerializedName("sales_id")
    public String salesId;

    @SerializedName("label")
    public List<String> labels;

    /**
     * isSignUp treats only 1 as signed up; 0 or a missing key means not signed up.
     */
    @SerializedName("signUp")
    public int signUpTag;
    // 雄鹰限时折扣价格，当is_vip为1时有效
    @SerializedName("sales_amount")
    public float discountPrice;

    // 真实售卖价格
    @SerializedName("real_price")
    public float sellingPrice;


    //1:isVip升级课程标识 0:首次购买 2:免费缓存
    @SerializedName("user_is_vip")
    public String userIsVip;

    // 课程推荐新用户标识
    @SerializedName("is_new_user")
    public String newUserTag;
    //课程推荐新用户价
    @SerializedName("new_user_price")
    public String newUserPrice;

    //是否新用户专享价标识
    @SerializedName("is_new_user_price")
    public String newUserPriceTag;

    /**
     * vipPrice is a float while vipEndTime stays a string, so no date parsing happens when the
     * JSON is loaded.
     */
    @SerializedName("vip_price")
    public float vipPrice;

    @SerializedName("vip_end_time")
    public String vipEndTime;

    // vip专享价格，当is_vip为1时有效
    @SerializedName("is_vip")
    public int supportVipPriceTag;

    @SerializedName("is_wk")
    public int weiKeTag;

    @SerializedName("modality_class")
    public String modalityClass;//直播:1 录播:2 面授:3 线上面授:4 线下面授:5

    @SerializedName("teacherinfo")
    public CourseTeacherInfo courseTeacherInfo;

    public boolean isSignUp() {
        return 1 == signUpTag;
    }

    public boolean isSupportVipPriceTag() {
        return 1 == supportVipPriceTag;
    }

    public boolean isWeiKe() {
        return 1 == weiKeTag;
    }

    /**
     * Card kinds numbered 1 to 4; getItemType does not use them and returns 0 for every item.
     */
    public static class HOME_CARD_TYPE {
        public static final int POST = 1;
        public static final int VIDEO = 2;
        public static final int GOODS = 3;
        public static final int URL = 4;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    private int dp2px(Context context, float dp) {
        // Uses the same density rounding as CourseCategory: 8 dp at density 1.5 gives 12 + 0.5 =
        // 12.5, which the cast truncates to 12.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
