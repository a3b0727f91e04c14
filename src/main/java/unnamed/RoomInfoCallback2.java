/*
 * Single-method callback that receives a RoomInfo.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

public interface RoomInfoCallback2
{

    public abstract void onRoomInfoReceived(RoomInfo roominfo);
}
