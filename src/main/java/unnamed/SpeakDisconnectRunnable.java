/*
 * Runnable that ends the speak connection through the DWLive singleton, then calls g and then c on
 * the timer task's RTCControlLayout, in that order.
 */
package unnamed;

import com.bokecc.livemodule.live.morefunction.rtc.RTCControlLayout;
import com.bokecc.sdk.mobile.live.DWLive;

public class SpeakDisconnectRunnable implements Runnable {
    public final RtcControlTimerTask timerTask;

    public SpeakDisconnectRunnable(RtcControlTimerTask rtcControlTimerTask) {
        this.timerTask = rtcControlTimerTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        DWLive.getInstance().disConnectSpeak();
        RTCControlLayout.g(this.timerTask.layout);
        RTCControlLayout.c(this.timerTask.layout);
    }
}
