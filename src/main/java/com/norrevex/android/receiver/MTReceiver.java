/*
 * Starts MTService when the device finishes booting, and other actions are only logged.
 */
package com.norrevex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norrevex.android.service.MTService;

import unnamed.Logger2;

/**
 * App 广播接收
 */
public class MTReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.debug("MTReceiver onReceive() action=" + action);

        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // Above N_MR1, that is API 26 and later, background apps may not start services with
            // startService, so startForegroundService is used. The service must then call
            // startForeground.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                context.startForegroundService(new Intent(context, MTService.class));
            } else {
                try {
                    context.startService(new Intent(context, MTService.class));
                } catch (Exception e) {
                }
            }
        }
    }
}
