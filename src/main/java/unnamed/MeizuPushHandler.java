/*
 * Turns events from the vendor push SDK into bundles for the inherited receiver. handleEvent
 * switches on the event type: type 2 stores a registration id and starts MeizuRegisterThread.
 * Types 4 and 5 report alias and tag results, and types 0, 1 and 6 turn an MzPushMessage into a
 * MobPushNotifyMessage. Other types are ignored, and any Throwable raised while handling an event
 * is logged instead of reaching the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.mob.pushsdk.MobPushNotifyMessage;

import java.util.HashMap;

public class MeizuPushHandler extends PushChannel {

    /**
     * Single shared instance, created when the class is initialised and returned by getInstance.
     */
    public static final MeizuPushHandler INSTANCE = new MeizuPushHandler();

    public static MeizuPushHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handleEvent(Context context, int type, Object obj) {
        try {
            switch (type) {
                case 2:
                    RegisterStatus registerStatus = (RegisterStatus) obj;
                    String pushId = registerStatus.getPushId();
                    PushLogger.getInstance().log("[MEIZU] channel regId: " + pushId);
                    String regId = pushId;

                    // If the status carries an empty id, the id from PushManager for this context
                    // is used instead. The registration is logged as failed, with the status code,
                    // only when both are empty.
                    if (TextUtils.isEmpty(pushId)) {
                        regId = PushManager.getPushId(context);
                    }

                    if (!TextUtils.isEmpty(regId)) {
                        saveRegistrationId("MEIZU", regId);
                        new MeizuRegisterThread(this).start();
                    } else {
                        PushLogger.getInstance().log("[MEIZU] channel register failure, errorcode:" + registerStatus.getCode());
                    }
                    break;
                case 4:
                    BasicPushStatus aliasStatus = (SubAliasStatus) obj;
                    Bundle aliasBundle = new Bundle();
                    aliasBundle.putString("operation", "alias");
                    // The result is true only when the code equals the string "200". A null code
                    // gives false without an exception, because equals is called on the literal.
                    aliasBundle.putBoolean("result", "200".equals(aliasStatus.getCode()));
                    receiver.onOperationResult(aliasBundle);
                    break;
                case 5:
                    BasicPushStatus tagsStatus = (SubTagsStatus) obj;
                    Bundle tagsBundle = new Bundle();
                    tagsBundle.putString("operation", "tags");
                    tagsBundle.putBoolean("result", "200".equals(tagsStatus.getCode()));
                    receiver.onOperationResult(tagsBundle);
                    break;
                case 0:
                case 1:
                case 6:
                    String title = ((MzPushMessage) obj).getTitle();
                    String content = ((MzPushMessage) obj).getContent();
                    String actionContent = null;
                    String messageId = String.valueOf(((MzPushMessage) obj).getNotifyId());
                    long date = System.currentTimeMillis();
                    // The three notification flags start as true and actionType as 0. They keep
                    // these values unless the JSON below supplies others.
                    boolean vibrate = true;
                    boolean sound = true;
                    boolean lights = true;
                    int actionType = 0;
                    // The content is read as JSON along data, extra, ns for the action and data,
                    // extra, as, nt for the flags. Example: {"data":{"extra":{"ns":{"et":"x"}}}}
                    // gives actionType 1 and actionContent "x".
                    try {

                        String jo = ((MzPushMessage) obj).getContent();
                        HashMap<String, Object> h = new JsonMapParser().fromJson(jo);

                        if (h.containsKey("data")) {
                            @SuppressWarnings("unchecked")
                            HashMap<String, Object> data = (HashMap<String, Object>) h.get("data");
                            if (data != null && !data.isEmpty() && data.containsKey("extra")) {
                                @SuppressWarnings("unchecked")
                                HashMap<String, Object> extra = (HashMap<String, Object>) data.get("extra");
                                if (extra != null && !extra.isEmpty()) {
                                    // ns中的et的值
                                    @SuppressWarnings("unchecked")
                                    HashMap<String, Object> ns = (HashMap<String, Object>) extra.get("ns");
                                    if (ns != null && !ns.isEmpty()) {
                                        boolean containsET = ns.containsKey("et");
                                        boolean containsEI = ns.containsKey("ei");
                                        // A non-empty "et" takes precedence over "ei", which gives
                                        // actionType 2. If neither holds a non-empty value,
                                        // actionType stays 0 and actionContent stays null.
                                        if (containsET && !TextUtils.isEmpty((String) ns.get("et"))) {
                                            actionContent = (String) ns.get("et");
                                            actionType = 1;
                                        } else if (containsEI && !TextUtils.isEmpty((String) ns.get("ei"))) {
                                            actionContent = (String) ns.get("ei");
                                            actionType = 2;
                                        }
                                    }

                                    HashMap<String, Object> as = (HashMap<String, Object>) extra.get("as");
                                    if (as != null && !as.isEmpty()) {
                                        // as中nt的各种值
                                        if (as.containsKey("nt") && as.get("nt") != null && !((HashMap<String, Object>) as.get("nt")).isEmpty()) {
                                            HashMap<String, Object> nt = (HashMap<String, Object>) as.get("nt");
                                            // A flag is true only when its Integer is 1. The keys
                                            // are read in order, so a missing "s" throws on
                                            // unboxing after vibrate is set, and sound and lights
                                            // stay true.
                                            vibrate = ((Integer) nt.get("v")).intValue() == 1;
                                            sound = ((Integer) nt.get("s")).intValue() == 1;
                                            lights = ((Integer) nt.get("l")).intValue() == 1;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // A payload that fails to parse loses only the extras. The message is
                        // still built with whatever values were set before the failure.
                        LogHelper.getInstance().log("MobPush-MEIZU: transfer meizu massage error:" + t.getMessage(), new Object[0]);
                    }

                    // This parse is outside the inner try. A failure here reaches the outer catch,
                    // and no bundle is delivered for the message.
                    HashMap selfDefine = jsonParser.fromJson(((MzPushMessage) obj).getSelfDefineContentString());

                    MobPushNotifyMessage msg = new MobPushNotifyMessage(actionType, title, content, actionContent,
                            null, selfDefine, messageId, date, lights, vibrate, sound);
                    msg.a(3);

                    Bundle bd = new Bundle();
                    bd.putSerializable("msg", msg);
                    // Type 6 goes to onNotificationArrived with action -1. Types 0 and 1 go to
                    // onMessage with the type as the action, and only type 0 also shows a
                    // notification through NotificationHelper.
                    if (type == 6) {
                        bd.putInt("action", -1);

                        receiver.onNotificationArrived(bd);
                    } else {
                        if(type == 0) {
                            NotificationHelper.show(msg);
                        }

                        bd.putInt("action", type);

                        receiver.onMessage(bd);
                    }
                    break;
            }
        } catch (Throwable t) {
            LogHelper.getInstance().log("MobPush-MEIZU: receiver message android handle error: " + t, new Object[0]);
        }
    }

}
