package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * Hears the state of the live room's stream: playing or not, ended, banned, unbanned.
 */
public interface LiveEventListener2 {
    void onLiveStatus(DWLive.PlayStatus status);

    void onStreamEnd(boolean isNormal);

    void onBanStream(String reason);

    void onUnbanStream();
}
