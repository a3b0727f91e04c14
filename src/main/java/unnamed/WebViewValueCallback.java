/*
 * Logs each value it receives through Logger2.log, prefixed with the javascript:hideCanvasMark()
 * text; any exception thrown while logging is swallowed.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.norrevex.android.ui.WebViewActivityV2;

public class WebViewValueCallback implements ValueCallback<String> {
    public final WebViewActivityV2 act;

    public WebViewValueCallback(WebViewActivityV2 webViewActivityV2) {
        this.act = webViewActivityV2;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            Logger2.log("javascript:hideCanvasMark() " + value);
        } catch (Exception e) {
        }
    }
}
