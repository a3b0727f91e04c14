/*
 * Holds a certificate page response as Gson maps it: a title and goods link, the user's name and
 * avatar, the diploma record, a coupon and a list of recommended courses. Each nested object has
 * its own inner class. Most nested values arrive as strings, numbers included, so callers parse
 * them where needed. Only the prices and a few flags are numeric.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CertificateV2 implements Serializable {

    @SerializedName("title")
    public String title;//证书标题
    @SerializedName("goods_url")
    public String goods_url;
    @SerializedName("userInfo")
    public UserInfoItem userInfoItem;
    @SerializedName("diplomaData")
    public DiplomaDataItem diplomaData;
    @SerializedName("couponData")
    public CouponDataItem couponData;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("recommendData")
    public List<RecommendDataItem> recommendDataList;

    /**
     * Like the other nested types, this is an inner rather than a static class, so building one
     * outside Gson needs a CertificateV2 instance.
     */
    public class UserInfoItem {

        @SerializedName("nickName")
        public String nickName;
        @SerializedName("avatar")
        public String avatar;
    }

    /**
     * Diploma record fields, all strings, including counts and times such as total_days, so a
     * value like "30" must be parsed before arithmetic.
     */
    public class DiplomaDataItem {

        @SerializedName("id")
        public String id;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("course_id")
        public String courseId;
        @SerializedName("total_skill")
        public String totalSkill;
        @SerializedName("total_days")
        public String totalDays;
        @SerializedName("percent_beyond")
        public String percentBeyond;
        /**
         * The JSON key is spelled diploma_mumber, and SerializedName must keep matching that
         * spelling.
         */
        @SerializedName("diploma_mumber")
        public String diplomaMumber;
        @SerializedName("graduation_time")
        public String graduationTime;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("is_close")
        public String isClose;
    }

    /**
     * Coupon record fields, all strings; the amount sits in couponValue under the JSON key
     * "value".
     */
    public class CouponDataItem {

        @SerializedName("id")
        public String id;
        @SerializedName("uid")
        public String uid;
        @SerializedName("coupon_id")
        public String couponId;
        @SerializedName("name")
        public String name;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("status")
        public String status;
        @SerializedName("coupon_status")
        public String couponStatus;
        @SerializedName("limit")
        public String limit;
        @SerializedName("value")
        public String couponValue;
        @SerializedName("goods_ids")
        public String goodsIds;
        @SerializedName("remark")
        public String remark;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("get_time")
        public String getTime;
        @SerializedName("use_time")
        public String useTime;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("old_member")
        public String oldMember;
    }

    /**
     * One recommended course. Prices are floats, while sales volumes and ids stay strings.
     */
    public class RecommendDataItem {

        @SerializedName("sales_custom_name")
        public String salesCustomName;
        @SerializedName("id")
        public String id;
        @SerializedName("goods_id")
        public String goodsId;
        @SerializedName("sales_id")
        public String salesId;
        @SerializedName("goods_type_id")
        public String goodsTypeId;
        @SerializedName("name")
        public String name;
        @SerializedName("sort_id")
        public String sort_id;
        @SerializedName("r_sales_volume")
        public String rSalesVolume;
        @SerializedName("sales_volume")
        public String salesVolumeDesc;
        /**
         * sales_amount maps to discountPrice and real_price maps to sellingPrice, so these field
         * names differ from their keys.
         */
        @SerializedName("sales_amount")
        public float discountPrice;
        @SerializedName("real_price")
        public float sellingPrice;
        @SerializedName("sales_name")
        public String salesDesc;
        @SerializedName("operation_mode")
        public String operation_mode;
        /**
         * Kept as an int, unlike most string fields around it.
         */
        @SerializedName("is_wk")
        public int weiKeTag;
        @SerializedName("modality_class")
        public String modalityClass;
        @SerializedName("teacherinfo")
        public CourseTeacherInfo courseTeacherInfo;
        @SerializedName("label")
        public List<String> labels;
        @SerializedName("goods_cover")
        public String cover;
        @SerializedName("pc_cover_img")
        public String pcCoverImg;
        @SerializedName("create_time")
        public String createTime;

        /**
         * 课程是否支持VIP价购买
         */
        @SerializedName("is_vip")
        public int supportVipPriceTag;

        /**
         * VIP价格
         */
        @SerializedName("vip_price")
        public float vipPrice;

        /**
         * Arrives as a string while is_vip is an int, so the two VIP flags are compared
         * differently.
         */
        @SerializedName("user_is_vip")
        public String userIsVip;

        /**
         * vip到期时间
         */
        @SerializedName("vip_end_time")
        public String vipEndTime;
        /**
         * Uses the same signUp key as Banner, also read as an int.
         */
        @SerializedName("signUp")
        public int signUpTag;

    }

}
