/*
 * Holds one banner as Gson maps it. Its type is matched against the TYPE_ constants to decide how
 * the type_content text in data is used.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_TOPIC = 2;
    // H5 内容
    public static final int TYPE_WEB = 3;
    public static final int TYPE_GOODS_CATEGORY = 4;
    // 直播课
    public static final int TYPE_CCLIVE = 7;

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("cover_img_url")
    public String cover;
    @SerializedName("type_content")
    public String data;

    @SerializedName("vip_link")
    public String coursePackageLink;//套餐购买链接

    @SerializedName("miniprogram_name")
    public String miniProgramName;//跳转小程序的UserName
    @SerializedName("miniprogram_path")
    public String miniProgramPath;//跳转小程序的页面路径
    @SerializedName("course_id")
    public String courseId;//课程id

    @SerializedName("signUp")
    public int signUpTag; //0表示未购买 1表示购买

    @SerializedName("jump_target")
    public String jumpTarget;
    /**
     * True only for a signUp value of 1; 0 or any other value counts as not bought.
     */
    public boolean isSignUp(){
        return signUpTag == 1;
    }
}
