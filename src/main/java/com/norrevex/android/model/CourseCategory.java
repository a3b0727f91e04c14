/*
 * Gson-mapped catalog entry that can hold further entries of the same type through goods_list,
 * forming a tree. It implements MultiItemEntity, so a multi-type list adapter takes each item's
 * view type from getItemType, which parses the styleType string. Prices are floats and most ids
 * and flags stay strings; signUp, is_vip and is_wk are ints tested for exactly 1.
 */
package com.norrevex.android.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CommonUtils;

public class CourseCategory implements MultiItemEntity {
    @SerializedName("id")
    @Nullable
    public String id;
    @SerializedName("goods_list")
    @Nullable
    public List<CourseCategory> courseCategoryList;
    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("modality_class")
    public String modalityClass;

    @SerializedName("goods_type_id")
    public String goodsTypeId;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("name")
    public String name;
    @SerializedName("goods_cover")
    public String cover;
    @SerializedName("sort_id")
    public String sort_id;
    @SerializedName("title")
    @Nullable
    public String title;
    @SerializedName("title_desc")
    public String title_desc;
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

    @SerializedName("signUp")
    public int signUpTag;
    // 雄鹰限时折扣价格，当is_vip为1时有效
    @SerializedName("sales_amount")
    public float discountPrice;

    // 真实售卖价格
    @SerializedName("real_price")
    public float sellingPrice;

    @SerializedName("teacherinfo")
    public CourseTeacherInfo courseTeacherInfo;

    public String styleType;

    @SerializedName("jump_url")
    @Nullable
    public String jump_url;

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

    @SerializedName("vip_price")
    public float vipPrice;

    @SerializedName("vip_end_time")
    public String vipEndTime;

    // vip专享价格，当is_vip为1时有效
    @SerializedName("is_vip")
    public int supportVipPriceTag;

    @SerializedName("is_wk")
    public int weiKeTag;

    @SerializedName("pc_cover_img")
    public String pcCoverImg;

    public boolean isSignUp() {
        return 1 == signUpTag;
    }

    public boolean isSupportVipPriceTag() {
        return 1 == supportVipPriceTag;
    }

    @Override
    public int getItemType() {
        // CommonUtils.parseIntSafe turns the string into the view type, so "2" selects view type
        // 2.
        return CommonUtils.parseIntSafe(styleType);
    }

    public boolean isWeiKe() {
        return 1 == weiKeTag;
    }

    private int dp2px(Context context, float dp) {
        // Multiplies dp by the display density and adds 0.5 before the int cast, which rounds
        // non-negative results to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
