/*
 * WebViewClient for WebViewActivityV2 that tracks whether the current page finished loading, shows
 * the toolbar close button only when the web view can go back, and reports load, HTTP and SSL
 * errors to the activity through onPageLoaded. Each URL load either opens a separate course screen
 * or goes to the activity's own override logic.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.ui.WebViewActivityV2;

public class WebViewCallback extends WebViewClient {
    public final WebViewActivityV2 activity;

    public WebViewCallback(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Cleared in onPageStarted and set here, so shareReady is true only between a finished
        // load and the next start.
        activity.shareReady = true;
        if (activity.mWebView.canGoBack()) {
            activity.toolbarClose.setVisibility(View.VISIBLE);
        } else {
            activity.toolbarClose.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.shareReady = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        activity.onPageLoaded(view);
        super.onReceivedError(view, request, error);
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        activity.onPageLoaded(view);
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.onPageLoaded(view);
        // super runs after notifying the activity; the base WebViewClient cancels the load on SSL
        // errors.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // process url before move to webview
        if (url.contains("shop.example/pages/goods.html")) {
            ClockCourseActivity.startWeb(activity, url);
            activity.finish();
            return true;
        } else {
            // Other URLs are recorded as originalUrl before the activity decides whether to handle
            // them.
            activity.originalUrl = url;
            return activity.overrideUrlLoading(view, url);
        }
    }
}
