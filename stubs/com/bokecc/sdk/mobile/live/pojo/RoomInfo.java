// Stand-in for a data class of CC's live SDK, which no registry serves: the room.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id;
    private final String name;
    private final String desc;

    public RoomInfo(String id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /** The room plays its stream without delay. */
    public int getDelayTime() {
        return 0;
    }
}
