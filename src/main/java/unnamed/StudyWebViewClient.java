/*
 * WebView client for the study fragment. Page start and finish callbacks do nothing. Resource,
 * HTTP and SSL errors each call StudyFragment.onPageFinished before the default handling runs. Any
 * URL the page tries to load through this callback opens in WebViewActivityV2 instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.study.ui.StudyFragment;
import com.norrevex.android.ui.WebViewActivityV2;

public class StudyWebViewClient extends WebViewClient {
    public final StudyFragment fragment;

    public StudyWebViewClient(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The fragment is told the page has finished first, so any loading state it tracks ends
        // even when the load fails.
        StudyFragment.onPageFinished(fragment, view);
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        StudyFragment.onPageFinished(fragment, view);
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        StudyFragment.onPageFinished(fragment, view);
        // The default SSL handling runs after the fragment is notified, and by WebView's default
        // the load is cancelled.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A new screen is started for each URL, using the fragment's host activity as the context.
        WebViewActivityV2.startWebview(fragment.getActivity(), url);
        // Returning true stops this WebView from loading the URL itself.
        return true;
    }
}
