/*
 * Handles the video call request button. If layout.e() is false, it passes a no-network message to
 * layout.b and stops. Otherwise it starts the request through LiveManager and changes three views.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;

public class RtcApplyClickListener implements View.OnClickListener {
    public final RTCControlLayout layout;

    public RtcApplyClickListener(RTCControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (!layout.e()) {
            layout.b("没有网络，请检查");
            return;
        }

        // 发送视频连麦申请
        LiveManager.getInstance().startRtc(true);

        // The views switch right after startRtc returns, without waiting for any reply.
        RTCControlLayout.a(layout).setVisibility(View.GONE);
        RTCControlLayout.b(layout).setText("视频连麦申请中...");
        RTCControlLayout.d(layout).setVisibility(View.VISIBLE);
    }
}
