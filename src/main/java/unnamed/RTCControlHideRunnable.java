/*
 * Deferred UI switch on an RTCControlLayout: it hides the views returned by a and d, shows the one
 * from e, then calls f on the layout, in that order.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;

/**
 * <连麦控制布局切换显示的Runnable>
 */
public class RTCControlHideRunnable implements Runnable {

    public RTCControlHideRunnable(RTCControlLayout rtcControlLayout) {
        layout = rtcControlLayout;
    }

    @Override
    public void run() {
        RTCControlLayout.a(layout).setVisibility(View.GONE);
        RTCControlLayout.d(layout).setVisibility(View.GONE);
        RTCControlLayout.e(layout).setVisibility(View.VISIBLE);
        RTCControlLayout.f(layout);
    }

    public final RTCControlLayout layout;

}
