/*
 * Socket event listener that parses the first argument's string form as JSON, reads lotteryId and
 * passes it to onStopLottery on the live listener.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryStopListener implements EventBus2.Listener {

    public final SocketEventHandler handler;
    public final DWLiveListener listener;

    public LotteryStopListener(SocketEventHandler handler, DWLiveListener listener) {
        this.handler = handler;
        this.listener = listener;

    }

    @Override
    public void call(Object... args) {
        try {
            // args must hold a non-null first element; bad JSON or a missing lotteryId is logged
            // under the SocketEventHandler tag and no callback is made.
            JSONObject jsonObject = new JSONObject(args[0].toString());
            String lotteryId = jsonObject.getString("lotteryId");
            listener.onStopLottery(lotteryId);
        } catch (JSONException e) {
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }

    }
}
