package unnamed;

import com.norrevex.android.user.ui.UserInfoActivity;

/**
 * The leave-without-saving dialog of UserInfoActivity: "确定" drops the edits and closes the screen.
 */
public class ExitConfirmListener implements Lifecycle {
    public final UserInfoActivity activity;

    public ExitConfirmListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.finish();
    }

    @Override
    public void stop() {
    }
}
