/*
 * Chrome client for a WebViewFragment that passes each page title to the fragment and does nothing
 * when a custom view is requested.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norrevex.android.study.ui.WebViewFragment;

public class WebChromeClientImpl2 extends BaseChromeClient {

    public final WebViewFragment fragment;

    public WebChromeClientImpl2(WebViewFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The fragment's title is updated first, and then handleReceivedTitle gets both the
        // WebView and the title. BaseChromeClient's own version of this method is not called.
        WebViewFragment.updateTitle(fragment, title);
        WebViewFragment.handleReceivedTitle(fragment, view, title);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public void onHideCustomView() {

    }
}
