/*
 * Runnable that asks the system input method manager to show the soft keyboard for the activity's
 * phoneInput view, passing no flags.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.ui.WebViewActivityV2;

public class ShowKeyboardRunnable3 implements Runnable {
    public final WebViewActivityV2 activity;

    public ShowKeyboardRunnable3(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.phoneInput, 0);
    }
}
