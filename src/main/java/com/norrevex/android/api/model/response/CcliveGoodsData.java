/*
 * Holds a goods listing response: Gson reads the goods_list array into GoodsDetail objects, and
 * each may carry a teacherinfo object bound to the nested TeacherInfo. Every scalar, including
 * prices, flags and timestamps, is kept as a String, so any comparison or arithmetic needs parsing
 * by the caller. No field in this file refers to GoodsSalesInfo.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CcliveGoodsData {
    /**
     * Null when the goods_list key is absent, and an empty list when the array is present but
     * empty; callers should handle both cases.
     */
    @SerializedName("goods_list")
    public List<GoodsDetail> goodsList;

    /**
     * One entry of goods_list; it is an inner, non-static class, so code that creates one needs an
     * enclosing CcliveGoodsData instance.
     */
    public class GoodsDetail {
        @SerializedName("goods_id")
        public String goods_id;
        @SerializedName("name")
        public String name;
        @SerializedName("first_cat_id")
        public String first_cat_id;
        @SerializedName("real_price")
        public String real_price;
        @SerializedName("create_time")
        public String create_time;
        @SerializedName("goods_type_id")
        public String goods_type_id;
        @SerializedName("teacherinfo")
        public TeacherInfo teacherInfo;
        @SerializedName("sort_id")
        public String sort_id;
        @SerializedName("goods_cover")
        public String goods_cover;
        @SerializedName("modality_class")
        public String modality_class;
        @SerializedName("signUp")
        public String signUp;
        @SerializedName("user_is_vip")
        public String user_is_vip;
        @SerializedName("vip_end_time")
        public String vip_end_time;
        @SerializedName("user_is_company_account")
        public String user_is_company_account;
        @SerializedName("operation_mode")
        public String operation_mode;
        @SerializedName("is_vip")
        public String is_vip;
        @SerializedName("vip_price")
        public String vip_price;
        @SerializedName("pc_cover_img")
        public String pc_cover_img;
        /**
         * The JSON key is label but the field is labels; Gson fills this list only when each array
         * element is a string.
         */
        @SerializedName("label")
        public List<String> labels;
        @SerializedName("sales_volume")
        public String sales_volume;
        @SerializedName("r_sales_volume")
        public String r_sales_volume;
        @SerializedName("course_id")
        public String course_id;
        @SerializedName("sales_custom_name")
        public String sales_custom_name;
        @SerializedName("jump_type")
        public String jump_type;
        @SerializedName("is_wk")
        public String is_wk;
        @SerializedName("sales_id")
        public String sales_id;
        @SerializedName("sales_name")
        public String sales_name;
        @SerializedName("sales_amount")
        public String sales_amount;
        @SerializedName("tw_v")
        public String tw_v;
        //新用户标签（非接口字段）
        public String newUserTag;
    }

    /**
     * An inner class like GoodsDetail; values such as sales_value and sales_end_time stay raw
     * strings.
     */
    public class GoodsSalesInfo {
        @SerializedName("id")
        public String id;
        @SerializedName("sales_id")
        public String sales_id;
        @SerializedName("sales_name")
        public String sales_name;
        @SerializedName("goods_id")
        public String goods_id;
        @SerializedName("sales_value")
        public String sales_value;
        @SerializedName("sales_end_time")
        public String sales_end_time;
        @SerializedName("sales_user_type")
        public String sales_user_type;
        @SerializedName("sales_discount_type")
        public String sales_discount_type;
    }

    /**
     * Static, unlike its sibling classes; it maps the teacherinfo object of each goods entry and,
     * unlike CcliveData.TeacherInfo, has no actor field.
     */
    public static class TeacherInfo {
        @SerializedName("name")
        public String name;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("jobtitle")
        public String jobtitle;
        @SerializedName("company")
        public String company;
        @SerializedName("id")
        public String id;
    }
}
