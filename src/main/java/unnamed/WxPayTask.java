/*
 * When run, hands the captured JSData pay data and the activity held by the JS bridge to the
 * static WebViewActivity.payWithWeChat.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.ui.WebViewActivity;

public class WxPayTask implements Runnable {
    public final WebViewActivity.WxJsBridge wrapper;
    public final JSData.CallWXPayData data;

    public WxPayTask(WebViewActivity.WxJsBridge wrapper, JSData.CallWXPayData data) {
        this.wrapper = wrapper;
        this.data = data;
    }

    @Override
    public void run() {
        WebViewActivity.payWithWeChat(wrapper.activity, data);
    }
}
