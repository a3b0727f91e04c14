/*
 * TimerTask that calls disConnectSpeak on the held RtcClient when the timer fires.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.rtc.RtcClient;

import java.util.TimerTask;

/**
 * 定时断开连麦的任务
 */
public class RtcDisconnectTask extends TimerTask {
    public final RtcClient client;

    public RtcDisconnectTask(RtcClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.disConnectSpeak();
    }
}
