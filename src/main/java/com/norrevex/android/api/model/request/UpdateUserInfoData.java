/*
 * Request body for a user's profile fields, all held as strings and filled by a single constructor
 * call.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserInfoData {

    /**
     * The encrypted user id is written under the key userId; the other fields carry no annotation,
     * so under Gson's default naming their keys are the field names.
     */
    @SerializedName("userId")
    public String encryptUserId;
    public String nickname;
    public String gender;
    public String city;
    public String company;
    public String jobId;
    public String jobTitle;
    public String workYears;
    public String introduction;
    public String wechatId;
    public String industryId;
    public String industryName;

    /**
     * Arguments are assigned by position and are all of type String, so swapping two of them still
     * compiles but sends each value under the other's key.
     */
    public UpdateUserInfoData(String encryptUserId, String nickname, String gender, String city, String company, String jobId, String jobTitle, String workYears, String introduction, String wechatId, String industryId, String industryName) {
        this.encryptUserId = encryptUserId;
        this.nickname = nickname;
        this.gender = gender;
        this.city = city;
        this.company = company;
        this.jobId = jobId;
        this.jobTitle = jobTitle;
        this.workYears = workYears;
        this.introduction = introduction;
        this.wechatId = wechatId;
        this.industryId = industryId;
        this.industryName = industryName;
    }
}
