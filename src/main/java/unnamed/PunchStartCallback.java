/*
 * Handles a start-punch socket event. When DWLive.v(live) is non-null, the first argument's JSON
 * becomes a PunchAction of type START_PUNCH that is passed to its onSuccess.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchAction;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchStartCallback implements EventBus2.Listener {
    public final DWLive live;

    public PunchStartCallback(DWLive live) {
        this.live = live;
    }

    @Override
    public void call(Object... params) {
        // When this is null, nothing is parsed or logged.
        if (DWLive.v(live) != null) {
            try {
                // An empty argument array throws ArrayIndexOutOfBoundsException here, and the
                // catch below does not handle it.
                JSONObject jsonObject = new JSONObject(params[0].toString());
                ELog.e(DWLive.m(), "on receive start punch action:" + params[0].toString());
                PunchAction punchAction = new PunchAction();
                // Each field is optional: a missing punchId, expireTime or remainDuration leaves
                // the PunchAction's default value for it.
                if (jsonObject.has("punchId")) {
                    punchAction.setId(jsonObject.getString("punchId"));
                }
                if (jsonObject.has("expireTime")) {
                    punchAction.setExpireTime(jsonObject.getString("expireTime"));
                }
                if (jsonObject.has("remainDuration")) {
                    punchAction.setRemainDuration(jsonObject.getInt("remainDuration"));
                }
                punchAction.setType(PunchAction.Action.START_PUNCH);
                DWLive.v(live).onSuccess(punchAction);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
