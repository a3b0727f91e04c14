/*
 * Completes delivery of push messages parked in a PushManager2. A broadcast names a message id and
 * type, and the matching pending message is taken out. The message is handled by type and sent on
 * to the shared messenger in a Message whose bundle holds it under "msg".
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;

public class PushMessageReceiver2 extends BroadcastReceiver {
    public final PushManager2 pushManager;

    public PushMessageReceiver2(PushManager2 manager) {
        this.pushManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Missing extras default to 0, so a broadcast without pushType is ignored, as is any
            // type other than 1 or 2.
            int pushType = intent.getIntExtra("pushType", 0);
            int showTemplate = intent.getIntExtra("showTemplate", 0);
            String msgId = intent.getStringExtra("msgId");
            if (pushType == 1 || pushType == 2) {
                Object obj = PushManager2.findPendingMessage(this.pushManager, msgId);
                if (obj != null) {
                    // The message is removed before handling, so a repeated broadcast with the
                    // same msgId finds nothing and does no more.
                    PushManager2.removePendingMessage(this.pushManager, msgId);
                    Bundle bundle = new Bundle();
                    Message msg = new Message();
                    // Type 1 is sent as what 1002 with a MobPushNotifyMessage, and type 2 as what
                    // 1001 with a MobPushCustomMessage. A pending object of another class makes
                    // the cast throw, which the outer catch logs.
                    if (pushType == 1) {
                        msg.what = 1002;
                        MobPushNotifyMessage notifyMsg = (MobPushNotifyMessage) obj;
                        // Silent notifications go to the manager's handler with what 4 and return
                        // early, so nothing is sent to the messenger for them.
                        if (PushUtil.isSilent(notifyMsg)) {
                            Message tMsg = new Message();
                            tMsg.obj = notifyMsg;
                            tMsg.what = 4;
                            PushManager2.getHandler(this.pushManager).sendMessage(tMsg);
                            return;
                        }
                        PushManager2.handleNotifyMessage(notifyMsg);
                        bundle.putSerializable("msg", notifyMsg);
                    } else if (pushType == 2) {
                        msg.what = 1001;
                        MobPushCustomMessage msgCustom = (MobPushCustomMessage) obj;
                        bundle.putSerializable("msg", msgCustom);
                        // The template is applied only for a positive showTemplate.
                        if (showTemplate > 0) {
                            PushManager2.handleTemplate(msgCustom, showTemplate);
                        }
                    }
                    msg.setData(bundle);
                    // Sent only when the singleton's messenger exists and is open; otherwise the
                    // message is dropped after handling.
                    if (!(PushManager2.getInstance().getMessenger() == null || PushManager2.getInstance().getMessenger().isClosed())) {
                        PushManager2.getInstance().getMessenger().send(msg);
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable is printed and logged, so a failure never escapes onReceive.
            t.printStackTrace();
            LogHelper.getInstance().logError(t);
        }
    }
}
