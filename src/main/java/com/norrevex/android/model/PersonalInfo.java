/*
 * Gson-mapped user profile made only of strings. Several JSON keys differ from the field names
 * (jobTitle feeds job, industryName feeds industry), so renaming a field leaves the wire format
 * unchanged.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfo implements Serializable {
    @SerializedName("nickName")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("company")
    public String company;
    @SerializedName("jobTitle")
    public String job;
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("city")
    public String city;
    @SerializedName("industryName")
    public String industry;
    @SerializedName("wechatId")
    public String wechat;
}
