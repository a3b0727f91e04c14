/*
 * Submits a punch commit by fetching the URL with a 5000 ms timeout, parses the JSON reply, and
 * reports either an error message or a PunchCommitRespone to the callback.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.DWHttpRequest;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PunchCommitRespone;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchCommitRunnable implements Runnable {
    /**
     * The callback may be null; every branch checks it before calling.
     */
    public final BaseCallback callback;
    public final DWLive live;
    public final String url;

    public PunchCommitRunnable(DWLive live, String url, BaseCallback callback) {
        this.live = live;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String resultStr = DWHttpRequest.retrieve(this.url, 5000);
        // A null reply is reported as onError with an empty message.
        if (resultStr == null) {
            if (this.callback != null) {
                this.callback.onError("");
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            // A missing "success" flag counts as a failure
            boolean isFailed = jsonObject.has("success") ? !jsonObject.getBoolean("success") : true;
            if (isFailed) {
                String msg = "";
                // The error text comes from error.message when present and is otherwise empty. For
                // example, {"success":false,"error":{"message":"x"}} calls onError("x").
                if (jsonObject.has("error")) {
                    JSONObject error = jsonObject.getJSONObject("error");
                    if (error.has("message")) {
                        msg = error.getString("message");
                    }
                }
                if (this.callback != null) {
                    this.callback.onError(msg);
                }
            } else if (jsonObject.has("data")) {
                JSONObject data = jsonObject.getJSONObject("data");
                if (data.has("isRepeat")) {
                    boolean isRepeat = data.getBoolean("isRepeat");
                    if (this.callback != null) {
                        PunchCommitRespone punchCommitRespone = new PunchCommitRespone();
                        punchCommitRespone.setSuccess(true);
                        punchCommitRespone.setRepeat(isRepeat);
                        this.callback.onSuccess(punchCommitRespone);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a field of the wrong type ends up here, and the callback gets the
            // exception message, or an empty string if there is none.
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(e.getMessage() != null ? e.getMessage() : "");
            }
        }
    }
}
