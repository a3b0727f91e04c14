/*
 * WebView client that hands every URL load decision to WebViewActivity.shouldOverrideUrl with the
 * activity, view and URL, and returns its answer unchanged. Page start and finish are overridden
 * to do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.ui.WebViewActivity;

public class WebActivityClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebActivityClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return WebViewActivity.shouldOverrideUrl(this.activity, webView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
