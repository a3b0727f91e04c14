/*
 * Gson-mapped data for a shareable check-in card: activity name, the user's streak and rate,
 * totals across participants and a QR code string.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareCheckInCard implements Serializable {
    @SerializedName("activityName")
    public String title;
    @SerializedName("joinActivity")
    public int joined;//是否参与训练营
    @SerializedName("dljRate")
    public float rate;//我的裂变能力

    /**
     * Unlike the int userId fields in other models, this key is kept as a String.
     */
    @SerializedName("userId")
    public String userEncryptId;
    @SerializedName("avatar")
    public String userAvatar;
    @SerializedName("nickName")
    public String userNickName;
    @SerializedName("continuedDays")
    public int days;//连续学习天数

    @SerializedName("totalPeople")
    public int userCount;//总的参与人数
    @SerializedName("totalDLMoney")
    public float totalAmount;//总的累计微课学费
    @SerializedName("qrcode")
    public String qrCode;//小程序二维码

    /**
     * True only when joinActivity is exactly 1; a missing key deserializes to 0 and reads as not
     * joined.
     */
    public boolean isJoined() {
        return joined == 1;
    }
}
