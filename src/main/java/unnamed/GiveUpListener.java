package unnamed;

import com.norrevex.android.user.ui.InputUserInfoActivity;

/**
 * Confirming the give-up dialog of InputUserInfoActivity closes the form without saving.
 */
public class GiveUpListener implements ConfirmCallback {
    public final InputUserInfoActivity activity;

    public GiveUpListener(InputUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
