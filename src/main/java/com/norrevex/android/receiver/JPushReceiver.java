/*
 * Reacts to JPush broadcasts, and only the notification-opened action does anything. Its extra
 * payload goes to PushNotificationRouter.routePushPayload, and null is passed instead when there
 * are no extras, the payload is empty or it is "{}".
 */
package com.norrevex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import unnamed.CommonUtils;
import unnamed.Logger2;
import unnamed.PushNotificationRouter;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An exception from handling, such as one thrown by the router, is caught and dropped, so
        // it does not escape onReceive.
        try {
            handleIntent(context, intent);
        } catch (Exception e) {
        }
    }

    public final void handleIntent(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        Logger2.info("JPushReceiver onReceive() action=" + action);

        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            if(null == bundle){
                PushNotificationRouter.routePushPayload(context, null);
            } else {
                String payload = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Logger2.info("JPushReceiver onReceive() ACTION_NOTIFICATION_OPENED extra=" + payload);
                // An empty JSON object counts the same as no payload.
                if (CommonUtils.isEmpty((CharSequence) payload) || "{}".equals(payload)) PushNotificationRouter.routePushPayload(context, null);
                else PushNotificationRouter.routePushPayload(context, payload);
            }

        }
    }

}
