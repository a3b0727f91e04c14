/*
 * Callback interface that receives a RoomInfo object.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

public interface RoomInfoCallback {
        void onRoomInfo(RoomInfo info);
    }
