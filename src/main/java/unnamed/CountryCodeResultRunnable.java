package unnamed;

import com.norrevex.android.ui.base.BaseLoginActivity;

/**
 * Back from the country list: the keyboard comes up again on the number field.
 */
public class CountryCodeResultRunnable implements Runnable {
    public final BaseLoginActivity activity;

    public CountryCodeResultRunnable(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NetworkUtils2.showKeyboard(activity, BaseLoginActivity.getCodeInput(activity));
    }
}
