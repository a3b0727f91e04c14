/*
 * Logs in with a phone number and SMS code. The source is fixed to "android" and the caller's
 * channel is sent as channelType.
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class LoginBySmsCodeData {

    @SerializedName("userName")
    public String userName;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("code")
    public String code;

    @SerializedName("source")
    public String source;

    @SerializedName("channelType")
    public String channel;

    public LoginBySmsCodeData(String userName, String countryCode, String code, String channel) {
        // Set before the other fields and never taken from the caller, so every login from here
        // reports the same source.
        this.source = "android";
        this.userName = userName;
        this.countryCode = countryCode;
        this.code = code;
        this.channel = channel;
    }
}
