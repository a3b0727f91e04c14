/*
 * Sleeps on the thread that runs it, then posts MessageDispatchRunnable2 to handler.docView, so
 * the follow-up work runs on that view's UI thread.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;

import org.json.JSONObject;

public class DelayedRoomMessageTask implements Runnable {

    private final PdfTemplateListener handler;
    private final JSONObject json;

    public DelayedRoomMessageTask(PdfTemplateListener handler, JSONObject json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Waits 1300 ms when the room delay time is 0, otherwise 3000 ms; an interruption is
            // only logged, and the post still happens.
            int time = DWLive.getInstance().getRoomInfo().getDelayTime() == 0 ? 1300 : 3000;
            Thread.sleep(time);
        } catch (InterruptedException e) {
            Log.e("SocketRoomHandler", e.getMessage());
        }
        handler.docView.post(new MessageDispatchRunnable2(this));
    }
}
