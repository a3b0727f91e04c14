package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission dialog's "open" button: the app's page in the system settings, where the
 * permission is turned on.
 */
public class OpenPermissionClickListener implements Lifecycle {
    public final Activity activity;

    public OpenPermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    @Override
    public void stop() {
    }
}
