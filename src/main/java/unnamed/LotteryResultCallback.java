/*
 * Parses a lottery socket message and reports it to the live listener. A positive remaining count
 * first announces a lottery start. Then the current viewer is told whether they won.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryResultCallback implements Py.a {

    public final SocketEventHandler handler;
    public final DWLiveListener listener;
    public final Viewer viewer;

    public LotteryResultCallback(SocketEventHandler handler, DWLiveListener listener, Viewer viewer) {
        this.handler = handler;
        this.listener = listener;
        this.viewer = viewer;
    }

    @Override
    public void call(Object... args) {
        try {
            // All five keys must be present. A missing key or bad JSON throws JSONException, which
            // is logged, and then neither listener call happens.
            JSONObject jsonObject = new JSONObject(args[0].toString());
            int remainNum = jsonObject.getInt("remainNum");
            String lotteryCode = jsonObject.getString("lotteryCode");
            String viewerId = jsonObject.getString("viewerId");
            String viewerName = jsonObject.getString("viewerName");
            String lotteryId = jsonObject.getString("lotteryId");

            // Example: remainNum 2 calls onStartLottery and then onLotteryResult; remainNum 0 goes
            // straight to the result.
            if (remainNum > 0) {
                listener.onStartLottery(lotteryId);
            }

            // Winning needs both id and name to match. Other viewers get a null code but still
            // receive the lottery id and the winner's name.
            if (viewer.getId().equals(viewerId)
                    && viewer.getName().equals(viewerName)) {
                listener.onLotteryResult(true, lotteryCode, lotteryId, viewerName);
            } else {
                listener.onLotteryResult(false, null, lotteryId, viewerName);
            }
        } catch (JSONException e) {
            Log.e("SocketEventHandler", e.getLocalizedMessage());
        }
    }
}
