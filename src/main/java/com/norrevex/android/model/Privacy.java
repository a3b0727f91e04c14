/*
 * One privacy setting from the server. code picks the profile field from the CODE_ constants, and
 * state holds STATE_PUBLIC or STATE_PRIVATE.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Privacy implements Serializable {
    public static final String CODE_NICKNAME = "100";//昵称
    public static final String CODE_JOB = "200";//职位
    public static final String CODE_COMPANY = "300";//公司
    public static final String CODE_WORK_YEARS = "400";//从业年限
    public static final String CODE_INDUSTRY = "500";//行业
    public static final String CODE_CITY = "600";//城市
    public static final String CODE_WECHAT = "700";//微信
    public static final String STATE_PUBLIC = "public";
    public static final String STATE_PRIVATE = "private";

    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
    @SerializedName("openTag")
    public String state;

    /**
     * equals is called on the constant, so a null state returns false instead of throwing. Any
     * value other than exactly "public", including "Public", counts as not public.
     */
    public boolean isPublic() {
        return STATE_PUBLIC.equals(state);
    }
}
