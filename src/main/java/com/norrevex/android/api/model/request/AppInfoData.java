/*
 * Reports a user id and device description, with the channel fixed to "android".
 */
package com.norrevex.android.api.model.request;

public class AppInfoData {

    public String userId;

    public String deviceInfo;

    public String channelType;

    public AppInfoData(String userId, String deviceInfo) {
        // Set in the constructor, so every instance reports the same channel.
        channelType = "android";
        this.userId = userId;
        this.deviceInfo = deviceInfo;
    }
}
