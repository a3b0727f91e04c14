/*
 * Holds one community as Gson reads it, with @SerializedName mapping JSON keys to Java names; for
 * example, logo becomes iconUrl and communityType becomes type. It is Serializable and also
 * appears nested inside Course and CommunityGroup.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Community implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("parentId")
    public long parentId;

    @SerializedName("orderId")
    public int orderId;

    @SerializedName("name")
    public String name;

    @SerializedName("introduction")
    public String introduction;

    /**
     * The JSON key logo lands in iconUrl, so a search for logo in Java code finds only this
     * annotation.
     */
    @SerializedName("logo")
    public String iconUrl;

    @SerializedName("memberTotal")
    public int memberCount;

    @SerializedName("subjectTotal")
    public int subjectCount;

    @SerializedName("todaySubjectTotal")
    public int todaySubjectCount;

    @SerializedName("communityType")
    public int type;

    @SerializedName("courseStatus")
    public int status;

    @SerializedName("userId")
    public int userId;//创建者id

    @SerializedName("autoAudit") // 新用户进来是否需要审核
    public int autoAudit;

    @SerializedName("strength") // 圈子等级
    public int strength;

    @SerializedName("customData") // 是否自定义
    public int customData;

    @SerializedName("pay") // 是否付费
    public int pay;

    @SerializedName("payTotal") // 价格
    public long payTotal;
}
