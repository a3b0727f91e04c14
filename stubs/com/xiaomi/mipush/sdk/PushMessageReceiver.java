// Stand-in for the PushMessageReceiver of the Xiaomi push SDK, which no registry serves: the broadcast
// receiver that the app extends and its manifest lists. It turns each broadcast into one callback:
// - com.xiaomi.mipush.MESSAGE_ARRIVED with the extra "message_content": a notification arrived;
// - com.xiaomi.mipush.RECEIVE_MESSAGE with "message_content": a pass-through message, or, with the
//   boolean extra "message_clicked" true, a tap on a notification;
// - com.xiaomi.mipush.RECEIVE_MESSAGE with "command" and "command_arguments": the result of a command
//   that MiPushClient sends (register, set-alias, unset-alias).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_CONTENT = "message_content";
    public static final String EXTRA_CLICKED = "message_clicked";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_COMMAND_ARGUMENTS = "command_arguments";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT)));
        } else if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            String command = intent.getStringExtra(EXTRA_COMMAND);
            if (command != null) {
                MiPushCommandMessage result =
                        new MiPushCommandMessage(command, intent.getStringArrayExtra(EXTRA_COMMAND_ARGUMENTS));
                if (MiPushClient.COMMAND_REGISTER.equals(command)) {
                    onReceiveRegisterResult(context, result);
                } else {
                    onCommandResult(context, result);
                }
            } else if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                onNotificationMessageClicked(context, new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT)));
            } else {
                onReceivePassThroughMessage(context, new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT)));
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
