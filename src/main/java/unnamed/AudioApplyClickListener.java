/*
 * Handles a click by checking layout.e(). If that check is false, it shows a no-network message
 * and stops. Otherwise it calls startRtc(false) and switches the layout's views to an
 * audio-request-pending state.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;

public class AudioApplyClickListener implements View.OnClickListener {
    public final RTCControlLayout layout;

    public AudioApplyClickListener(RTCControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (!layout.e()) {
            layout.b("没有网络，请检查");
            return;
        }
        // The views change only after the request is started, so a failed check leaves the layout
        // as it was.
        LiveEventHandlers.getInstance().startRtc(false);
        RTCControlLayout.a(layout).setVisibility(View.GONE);
        RTCControlLayout.b(layout).setText("音频连麦申请中...");
        RTCControlLayout.d(layout).setVisibility(View.VISIBLE);
    }
}
