/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the code input from
 * BaseLoginActivity.getCodeInput, with no extra flags.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.ui.base.BaseLoginActivity;

public class ShowKeyboardTask implements Runnable {
    public final BaseLoginActivity activity;

    public ShowKeyboardTask(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(BaseLoginActivity.getCodeInput(activity), 0);
    }
}
