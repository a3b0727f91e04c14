// Stand-in for the MobService of MobTech's MobPush SDK, which no registry serves: the push service of the
// app's process. It keeps no connection (no network); a() tells whether it is running.
package com.mob.pushsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MobService extends Service {
    private static volatile boolean running;

    /** Whether the service is running in this process. */
    public static boolean a() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
