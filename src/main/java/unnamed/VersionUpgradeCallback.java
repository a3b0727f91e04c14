/*
 * Lifecycle hook that, on start, shows the upgrade dialog for the given version through
 * BaseActivity.showUpgradeDialog, but only from Build.VERSION_CODES.O upward; stop does nothing.
 */
package unnamed;

import android.os.Build;

import com.norrevex.android.model.Version;
import com.norrevex.android.ui.base.BaseActivity;

public class VersionUpgradeCallback implements Lifecycle {
    public final BaseActivity activity;
    public final Version version;

    public VersionUpgradeCallback(BaseActivity baseActivity, Version version) {
        this.activity = baseActivity;
        this.version = version;
    }

    @Override
    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseActivity.showUpgradeDialog(this.activity, this.version);
        }
    }

    @Override
    public void stop() {
    }
}
