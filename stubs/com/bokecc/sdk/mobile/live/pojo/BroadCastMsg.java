// Stand-in for a data class of CC's live SDK, which no registry serves: a broadcast of the room.
package com.bokecc.sdk.mobile.live.pojo;

public class BroadCastMsg {
    private String content;

    public String getContent() {
        return content;
    }
}
