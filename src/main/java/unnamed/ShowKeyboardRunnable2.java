/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the activity's
 * phoneInput view, with no extra flags.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.ui.WebViewActivityV2;

public class ShowKeyboardRunnable2 implements Runnable {
    public final WebViewActivityV2 activity;

    public ShowKeyboardRunnable2(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.phoneInput, 0);
    }
}
