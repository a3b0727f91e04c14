package unnamed;

import android.support.v4.app.NotificationManagerCompat;

import com.norrevex.android.MTApp;

/**
 * Whether the user turned the app's notifications off in the system settings.
 */
public class PushSettings {

    public static boolean isPushDisabled() {
        return !NotificationManagerCompat.from(MTApp.getInstance()).areNotificationsEnabled();
    }
}
