/*
 * On each timer run, passes a new SpeakDisconnectRunnable built from this task to the control
 * layout's method a.
 */
package unnamed;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;

import java.util.TimerTask;

public class RtcControlTimerTask extends TimerTask {
    public final RTCControlLayout layout;

    public RtcControlTimerTask(RTCControlLayout layout2) {
        this.layout = layout2;
    }

    @Override
    public void run() {
        this.layout.a(new SpeakDisconnectRunnable(this));
    }
}
