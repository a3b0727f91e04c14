/*
 * Runnable that, when run, makes the view from RTCControlLayout.a visible, sets the views from d
 * and e to GONE, and finally hides the layout itself.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;

public class HideControlsTask implements Runnable {
    public final RTCControlLayout layout;

    public HideControlsTask(RTCControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        RTCControlLayout.a(layout).setVisibility(View.VISIBLE);
        RTCControlLayout.d(layout).setVisibility(View.GONE);
        RTCControlLayout.e(layout).setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }
}
