/*
 * Gson-mapped course or package granted temporary access. type is compared against
 * TEMPAUTHCOURSE_TYPE and status against TEMPAUTHCOURSE_STATUS, and the server also sends
 * ready-made text for the status and end time.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TempAuthCourse implements Serializable {


    /**
     * Holds int codes only; nothing here maps status to these names, so callers compare the int
     * directly. A missing status key gives 0, which matches DELETE.
     */
    public static class TEMPAUTHCOURSE_STATUS { //课程状态
        public static final int DELETE = 0; // 已下线
        public static final int AUTH = 1; //  已授权
        public static final int INVALID = 2;// 未生效
        public static final int EXPIRED = 3; //已过期

    }

    /**
     * A missing type key gives 0, which matches neither COURSE nor PACKAGE.
     */
    public static class TEMPAUTHCOURSE_TYPE { // 套餐课与单课
        public static final int COURSE = 1; // 单个课程
        public static final int PACKAGE = 2; // 套餐课程


    }


    @SerializedName("id")

    public int id; //授权编号

    @SerializedName("type")

    public int type; //类型  1为单个课程  2为套餐课程

    @SerializedName("name")

    public String name;

    /**
     * courseId and goodsId are Strings here, unlike the int course_id and goods_id fields in
     * PersonalCourse.
     */
    @SerializedName("course_id")

    public String courseId; // 课程id

    @SerializedName("goods_id")

    public String goodsId; // 商品id

    @SerializedName("cover")

    public String coverUrl; // 课程封面

    @SerializedName("status")

    public int status; //课程状态  0 已下线  1  已授权  2 未生效 3已过期

    @SerializedName("status_des")

    public String statusDesc; // 课程状态描述

    @SerializedName("package_id")

    public String coursePackageId; // 套餐课id

    @SerializedName("link")

    public String coursePackageLink; // 套餐课链接

    @SerializedName("end_time_des")

    public String endTimeDesc; //时间描述


}
