/*
 * Keeps the button enabled only while the watched text has a non-whitespace character, checking
 * again after every edit.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.norrevex.android.ui.WebViewActivityV2;

/**
 * 输入内容为空时禁用按钮
 */
public class ButtonEnableWatcher2 extends TextWatcherAdapter {
    public final WebViewActivityV2 activity;
    public final Button button;

    public ButtonEnableWatcher2(WebViewActivityV2 webViewActivityV2, Button button) {
        activity = webViewActivityV2;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim() drops leading and trailing whitespace, so "   " disables the button and " a "
        // enables it.
        button.setEnabled(s.toString().trim().length() > 0);
    }
}
