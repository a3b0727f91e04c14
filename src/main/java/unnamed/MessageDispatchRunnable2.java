/*
 * Delivers a delayed animation message for a room. In normal document mode it runs the
 * animationChange script in the web view and makes the view visible. In every mode it then passes
 * the same script string to SocketRoomHandler.a and null to SocketRoomHandler.b.
 */
package unnamed;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

public class MessageDispatchRunnable2 implements Runnable {
    public MessageDispatchRunnable2(DelayedRoomMessageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (SocketRoomHandler.c(task.handler.roomHandler) == DWLive.DocModeType.NORMAL_MODE) {
            ELog.e("SocketRoomHandler", "收到动画：javascript:animationChange(" + task.json.toString() + ")");
            task.handler.webView.loadUrl("javascript:animationChange(" + task.json.toString() + ")");
            task.handler.webView.setVisibility(View.VISIBLE);
        }
        // Runs whatever the mode is, so the room handler receives the script string even when the
        // web view was not updated.
        SocketRoomHandler.a(task.handler.roomHandler, "javascript:animationChange(" + task.json.toString() + ")");
        SocketRoomHandler.b(task.handler.roomHandler, null);
    }

    public final DelayedRoomMessageTask task;
}
