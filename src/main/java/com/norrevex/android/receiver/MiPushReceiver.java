/*
 * Receives MiPush callbacks: arrival, pass-through, command and registration callbacks only log,
 * and a notification click is the one that routes. The click path hands the message content to
 * PushNotificationRouter.routePushPayload as the payload. It passes null when the message is null,
 * the content is empty or it is "{}", which is the same rule JPushReceiver applies.
 */
package com.norrevex.android.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import unnamed.Logger2;
import unnamed.PushNotificationRouter;

/**
 * 小米推
 */
public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger2.info("MiPushReceiver onReceivePassThroughMessage()");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger2.info("MiPushReceiver onNotificationMessageArrived()");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger2.info("MiPushReceiver onNotificationMessageClicked()");
        // 应用消息被点击
        try {
            if(null == message) {
                PushNotificationRouter.routePushPayload(context, null);
            } else {
                String payload = message.getContent();
                Logger2.info("MiPushReceiver onNotificationMessageClicked() content= " + payload);
                // Content is passed on only when it is non-empty and not "{}".
                if (!TextUtils.isEmpty(payload) && !"{}".equals(payload)) PushNotificationRouter.routePushPayload(context, payload);
                else PushNotificationRouter.routePushPayload(context, null);
            }
        } catch (Exception e){}
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger2.info("MiPushReceiver onCommandResult()");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger2.info("MiPushReceiver onReceiveRegisterResult()");
    }

}
