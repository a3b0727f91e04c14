/*
 * Click handler for a live room's RTC control layout that hangs up the co-mic (voice chat)
 * connection when tapped.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;
import com.bokecc.sdk.mobile.live.DWLive;

public class DisconnectSpeakClickListener implements View.OnClickListener {
    public final RTCControlLayout layout;

    public DisconnectSpeakClickListener(RTCControlLayout rTCControlLayout) {
        this.layout = rTCControlLayout;
    }

    @Override
    public void onClick(View view) {
        // Runs before the disconnect, so the layout gets this label first.
        this.layout.b("挂断连麦");
        // The disconnect goes through the shared DWLive instance.
        DWLive.getInstance().disConnectSpeak();
    }
}
