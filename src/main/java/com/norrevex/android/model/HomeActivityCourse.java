/*
 * One home-feed card read by Gson. It holds int codes for card kind, image layout and jump target,
 * strings for jump data, timing and picture, and lists of related HomeCourse, HomeTopic and
 * Product entries. The class has no methods; the constants at the top name some of the int codes.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeActivityCourse {

    /**
     * Card kinds 0, 1, 3 and 4; no constant here takes the value 2.
     */
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_SYSTEM_COURSE = 4;

    //1小图,2大图
    public static final int SIZE_TYPE_LARGE_SMALL = 1;
    //1小图,2大图
    public static final int SIZE_TYPE_LARGE = 2;
    //1小图
    public static final int SIZE_TYPE_SMALL = 3;

    //学习心得
    public static final int ACTIVITY_TYPE_TOPIC = 4;

    //网页链接
    public static final int ACTIVITY_TYPE_WEB_LINK = 2;

    //小程序链接
    public static final int ACTIVITY_TYPE_PRODUCT = 5;

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;

    @SerializedName("card_type")
    public int type;
    //1：大小图，2：全图，3：全小图
    @SerializedName("share_type")
    public int sizeType;
    //跳转类型 100：圈子主页 101:某个圈子 102:话题 2：课程
    @SerializedName("jump_type")
    public int courseType;
    //跳转链接
    @SerializedName("jump_object")
    public String courseJumpData;
    //跳转类型
    @SerializedName("object_type")
    public int activityType;
    //跳转链接
    @SerializedName("object")
    public String activityJumpData;
    //活动时间
    @SerializedName("start_time")
    public String startTime;
    //参与人数
    @SerializedName("user_count")
    public int userCount;
    //图片url
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("community_name")
    public String communityName;
    /**
     * The JSON key reserve lands in courseStatus as an int.
     */
    @SerializedName("reserve")
    public int courseStatus;
    //相关课程
    @SerializedName("courses")
    public List<HomeCourse> courses;
    //相关话题
    @SerializedName("subjects")
    public List<HomeTopic> topics;
    //相关打卡
    @SerializedName("joincard")
    public List<Product> tasks;
}
