/*
 * Socket event handler: parses the first argument's string form as JSON, reads practiceId and
 * passes it to the live listener's onPracticeStop.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketPracticeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeStopListener implements SocketEmitter.Listener {
    public final SocketPracticeHandler handler;
    public final DWLiveListener listener;

    public PracticeStopListener(SocketPracticeHandler socketPracticeHandler, DWLiveListener dWLiveListener) {
        handler = socketPracticeHandler;
        listener = dWLiveListener;
    }

    @Override
    public void call(Object... objArr) {
        try {
            // Invalid JSON or a missing practiceId throws JSONException, which is printed and
            // skips the listener; an empty argument array throws an uncaught
            // ArrayIndexOutOfBoundsException.
            String string = new JSONObject(objArr[0].toString()).getString("practiceId");
            listener.onPracticeStop(string);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

    }
}
