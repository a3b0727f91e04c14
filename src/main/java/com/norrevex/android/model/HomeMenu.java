/*
 * Gson-mapped home menu entry: name, icon, an int type code whose named values are in
 * HOME_MENU_TYPE, a jump target with its extra string, course and mini-program fields, and a
 * sign-up flag.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeMenu implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("img")
    public String icon;
    @SerializedName("type")
    public int type;
    @SerializedName("jump_target")
    public String jumpTarget;
    @SerializedName("type_target")
    public String extra;

    @SerializedName("course_id")
    public String courseId;
    @SerializedName("vip_link")
    public String coursePackageLink;//课程礼包链接
    @SerializedName("signUp")
    public int signUpTag;

    @SerializedName("miniprogram_name")
    public String miniProgramName;//跳转小程序名字
    @SerializedName("miniprogram_path")
    public String miniProgramPath;//跳转小程序地址

    /**
     * True only when signUpTag is exactly 1; a missing key leaves it at 0.
     */
    public boolean isSignUp() {
        return signUpTag == 1;
    }

    /**
     * Named menu type codes from 1 to 9, grouped so they can be compared with the type field.
     */
    public static class HOME_MENU_TYPE {
        public static final int SPECIAL_EVENT = 1;
        public static final int NEW_COMER_PACKAGE = 2;
        public static final int ALL_COURSES = 3;
        public static final int URL = 4;
        public static final int GOODS = 5;
        public static final int MINIPROGRAM = 6;
        public static final int LIVE = 7;
        public static final int LABEL = 8;
        public static final int COURSE_TAB = 9;
    }
}
