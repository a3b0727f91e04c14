package unnamed;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * Back from the gift page: the keyboard comes up again on the number field.
 */
public class GiftResultRunnable implements Runnable {
    public final BaseLoginActivity activity;

    public GiftResultRunnable(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NetworkUtils2.showKeyboard(activity, BaseLoginActivity.getCodeInput(activity));
    }
}
