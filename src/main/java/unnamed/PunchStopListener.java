/*
 * Event-bus listener that turns a stop-punch socket payload into a PunchAction of type STOP_PUNCH.
 * It delivers that action to onSuccess on the object returned by DWLive.v. When v returns null,
 * the payload is not parsed at all.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.PunchAction;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchStopListener implements EventBus2.Listener {

    public final DWLive live;

    public PunchStopListener(DWLive live) {
        super();
        this.live = live;
    }

    @Override
    public void call(Object... obj) {
        if (null != DWLive.v(live)) {
            try {
                // The first argument's toString() must be JSON object text; malformed text throws
                // JSONException, which is printed, and the action is not delivered.
                JSONObject jo = new JSONObject(obj[0].toString());
                ELog.e(DWLive.m(), "on receive stop punch action:" + obj[0].toString());
                PunchAction action = new PunchAction();
                // Each key is optional, and an absent key leaves that field at its default. A
                // present key of the wrong type, e.g. a non-numeric remainDuration, throws
                // JSONException and aborts the whole delivery.
                if (jo.has("punchId")) {
                    action.setId(jo.getString("punchId"));
                }
                if (jo.has("expireTime")) {
                    action.setExpireTime(jo.getString("expireTime"));
                }
                // The remaining duration is read from its own key, separate from expireTime.
                if (jo.has("remainDuration")) {
                    action.setRemainDuration(jo.getInt("remainDuration"));
                }
                action.setType(PunchAction.Action.STOP_PUNCH);

                DWLive.v(live).onSuccess(action);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
