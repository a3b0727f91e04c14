// Stand-in for a data class of CC's live SDK, which no registry serves: the live now on ("yyyy-MM-dd HH:mm:ss" start).
package com.bokecc.sdk.mobile.live.pojo;

public class LiveInfo {
    private final String liveStartTime;

    public LiveInfo(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }
}
