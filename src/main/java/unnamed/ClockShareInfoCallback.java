package unnamed;

import android.webkit.ValueCallback;

import com.norrevex.android.ui.WebViewActivityV2;

/**
 * Receives the result of getClockShareInfo() in a check-in page; the share itself is started by
 * doShareClock with the data the page handed in, so the result is only logged.
 */
public class ClockShareInfoCallback implements ValueCallback<String> {
    public final WebViewActivityV2 activity;

    public ClockShareInfoCallback(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        Logger2.log("javascript:getClockShareInfo() " + value);
    }
}
