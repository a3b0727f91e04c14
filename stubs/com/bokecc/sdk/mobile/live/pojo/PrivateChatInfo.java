// Stand-in for a data class of CC's live SDK, which no registry serves: a private chat message.
package com.bokecc.sdk.mobile.live.pojo;

public class PrivateChatInfo {
    private final String fromUserId;
    private final String fromUserName;
    private final String toUserId;
    private final String msg;
    private final String time;

    public PrivateChatInfo(String fromUserId, String fromUserName, String toUserId, String msg, String time) {
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.toUserId = toUserId;
        this.msg = msg;
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
