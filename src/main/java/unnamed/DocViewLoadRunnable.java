/*
 * When run, loads the string returned by SocketRoomHandler.a for the stored handler into the web
 * view of the stored doc view.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class DocViewLoadRunnable implements Runnable {

    public final SocketRoomHandler handler;
    public final DocView view;

    public DocViewLoadRunnable(SocketRoomHandler handler, DocView view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void run() {
        view.getWebView().loadUrl(SocketRoomHandler.a(handler));
    }
}
