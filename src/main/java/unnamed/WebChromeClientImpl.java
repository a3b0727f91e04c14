package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.norrevex.android.ui.WebViewActivityV2;

/**
 * Chrome client of the general web screen: the page title goes to the toolbar.
 */
public class WebChromeClientImpl extends BaseChromeClient {
    public final WebViewActivityV2 webActivity;

    public WebChromeClientImpl(WebViewActivityV2 webActivity, Activity activity) {
        super(activity);
        this.webActivity = webActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        webActivity.updateToolbarTitle(view, title);
    }
}
