/*
 * Runnable that fetches punch status from a URL and reports the result to DWLive's listener. It
 * parses success, data, isExists and punch in that order. The listener returned by DWLive.v is
 * checked for null before each callback, so without one the task only logs.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchAction;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchQueryTask implements Runnable {
	public final DWLive live;
	public final String url;

	public PunchQueryTask(DWLive live, String url) {
		this.live = live;
		this.url = url;
	}

	@Override
	public void run() {

		ELog.e(DWLive.m(), "start query punch");

		// Passes 5000 along with the URL, and a null result means nothing came back.
		String result = DWHttpRequest.retrieve(url, 5000);

		ELog.e(DWLive.m(), "end query punch:" + result);

		if (result == null) {
			if (DWLive.v(live) != null)
				DWLive.v(live).onError("result is null");
			return;
		}

		String msg = "";

		// Parse punch info json
		try {
			JSONObject json = new JSONObject(result);

			// A missing "success" key counts as a failure
			boolean success = json.has("success") ? json.getBoolean("success") : false;
			// A successful reply without data, with isExists false, or without punch ends without
			// any callback.
			if (success) {
				// Get punch info
				if (json.has("data")) {
					JSONObject data = json.getJSONObject("data");
					boolean isExists = data.has("isExists") ? data.getBoolean("isExists") : false;
					// For data {"isExists":true,"punch":{"id":"a","remainDuration":30}} the
					// listener gets START_PUNCH with id a, remaining 30 and expireTime unset.
					if (isExists) {
						// Have start punch
						if (data.has("punch")) {
							JSONObject punch = data.getJSONObject("punch");
							PunchAction punchpAction = new PunchAction();
							if (punch.has("id"))
								punchpAction.setId(punch.getString("id"));
							if (punch.has("expireTime")) {
								punchpAction.setExpireTime(punch.getString("expireTime"));
							}
							if (punch.has("remainDuration")) {
								punchpAction.setRemainDuration(punch.getInt("remainDuration"));
							}

							if (DWLive.v(live) != null) {
								punchpAction.setType(PunchAction.Action.START_PUNCH);
								DWLive.v(live).onSuccess(punchpAction);
							}
						}
					}
				}
			} else {
				// Get error type
				if (json.has("error")) {
					JSONObject error = json.getJSONObject("error");
					if (error.has("message"))
						msg = error.getString("message");
				}
				if (DWLive.v(live) != null) {
					DWLive.v(live).onError(msg);
				}
			}

		} catch (JSONException e) {
			// For malformed JSON the trace is printed and the error is reported.
			e.printStackTrace();
			if (DWLive.v(live) != null) {
				DWLive.v(live).onError("parse punch info failed: " + e.getMessage());
			}
		}
	}
}
