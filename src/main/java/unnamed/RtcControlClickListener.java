/*
 * Click handler that calls closeRtc on the LiveManager singleton, then shows the view returned by
 * the layout's a accessor, hides the one returned by d, and hides the layout itself.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;

public class RtcControlClickListener implements View.OnClickListener {
    public final RTCControlLayout layout;

    public RtcControlClickListener(RTCControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // closeRtc runs before any of the view changes.
        LiveManager.getInstance().closeRtc();
        RTCControlLayout.a(layout).setVisibility(View.VISIBLE);
        RTCControlLayout.d(layout).setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }
}
