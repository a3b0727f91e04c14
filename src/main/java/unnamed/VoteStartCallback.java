/*
 * Handles a vote-start socket event: it reads the vote count, type, id and publisher from the
 * first argument's JSON, passes the id and publisher to SocketEventHandler's static helpers, and
 * calls onVoteStart.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.socket.SocketEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投票开始回调类
 */
public class VoteStartCallback implements EventBus2.Listener {
	public final SocketEventHandler handler;
	public final DWLiveListener listener;

	public VoteStartCallback(SocketEventHandler handler, DWLiveListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void call(Object... args) {
		try {
			// All four keys are required. A missing publisherId still leaves c already called with
			// voteId, but onVoteStart is skipped, and the JSONException is only logged.
			JSONObject jsonObject = new JSONObject(args[0].toString());
			int voteCount = jsonObject.getInt("voteCount");
			int voteType = jsonObject.getInt("voteType");
			SocketEventHandler.c(handler, jsonObject.getString("voteId"));
			SocketEventHandler.d(handler, jsonObject.getString("publisherId"));
			listener.onVoteStart(voteCount, voteType);
		} catch (JSONException e) {
			Log.e("SocketEventHandler", e.getLocalizedMessage());
		}
	}
}
