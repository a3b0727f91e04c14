/*
 * Gson-mapped store product with prices, three cover variants, teacher details and the courses it
 * contains. Flag fields arrive as ints and are read through the is methods, each of which treats
 * only 1 as true.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    /**
     * Gson accepts either the id or the goods_id key for this field, so the same class parses
     * payloads that use either name.
     */
    @SerializedName(value = "id", alternate = {"goods_id"})
    public int productId;

    @SerializedName("name")
    public String title;

    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("real_price")
    public float price;

    @SerializedName("course_info")
    public List<ProductCourseInfo> courseInfo;

    @SerializedName("sales_amount")
    public float discountPrice;//活动价格

    @SerializedName("vip_price")
    public float vipPrice;//vip价格

    @SerializedName("sales_volume")
    public int userCount;

    /**
     * Kept as a String here, while ProductCourseInfo.courseId and PersonalCourse.courseId are
     * ints.
     */
    @SerializedName("course_id")
    public String courseId;

    @SerializedName("one_course")
    public int oneCourse;//是否单课

    @SerializedName("is_vip")
    public int supportVipPriceTag;//是否支持VIP价格

    @SerializedName("signUp")
    public int signUpTag;//开班倒计时商品

    @SerializedName("is_wk")
    public int weiKeTag;//是否微课

    @SerializedName("sales_name")
    public String discountName;//活动名称

    @SerializedName("recommended_title")
    public String recommendTag;//推荐语

    @SerializedName("goods_cover")
    public String cover;// 课程封面

    @SerializedName("pc_cover_img")
    public String cover2;// 课程封面

    @SerializedName("picture_vertical")
    public String cover3;// 课程封面

    @SerializedName("teacherName")
    public String teacherName;//老师
    @SerializedName("teacherCompany")
    public String teacherCompany;//老师公司
    @SerializedName("teacherTitle")
    public String teacherJob;//老师职位
    @Expose
    public boolean isSelected;//是否选中
    @SerializedName("teacherinfo")
    public Teacher teacher;

    /**
     * True only when courseInfo holds exactly one entry; null, empty or two or more give false.
     * This is separate from isOneCourse, which reads the server's one_course flag.
     */
    public boolean hasOneSystemCourse() {
        return courseInfo != null && courseInfo.size() == 1;
    }

    /**
     * Each of these flag getters returns true only for the value 1; a missing key deserializes to
     * 0 and gives false.
     */
    public boolean isOneCourse() {
        return oneCourse == 1;
    }

    public boolean isWeiKe() {
        return weiKeTag == 1;
    }

    public boolean isSignUp() {
        return signUpTag == 1;
    }

    public boolean isSupportVipPriceTag() {
        return supportVipPriceTag == 1;
    }
}
