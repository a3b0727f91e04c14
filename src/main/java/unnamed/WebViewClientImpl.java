package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.study.ui.WebViewFragment;

/**
 * Keeps the community tab's pages in its own WebView and shows the back button once the WebView
 * has a page to go back to.
 */
public class WebViewClientImpl extends WebViewClient {
    public final WebViewFragment fragment;

    public WebViewClientImpl(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.toolbarBack.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    }
}
