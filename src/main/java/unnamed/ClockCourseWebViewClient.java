/*
 * WebView client for a course activity that keeps the activity's toolbar, JS-ready flag and goods
 * header in step with page loads. Page start clears the JS-ready flag and page finish sets it.
 * Page finish also requests chapter info once (guarded by a flag), switches to the goods header on
 * goods pages and replays a pending login action into the page. Every kind of load error refreshes
 * the course menu before the default handling runs. Goods links on the store host open as a new
 * web screen while this activity finishes.
 */
package unnamed;

import android.view.View;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrevex.android.R;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseWebViewClient extends WebViewClient {
    public final ClockCourseActivity activity;

    public ClockCourseWebViewClient(ClockCourseActivity clockCourseActivity) {
        this.activity = clockCourseActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Marked ready first, before the later steps of this callback run against the loaded page.
        ClockCourseActivity.setJsReady(activity, true);
        // The back arrow shows only when the WebView has history and the URL lacks
        // close_bar=close_bar. The first page of a session, or any URL with that marker, gets no
        // icon and a disabled toolbar.
        if (url.contains("close_bar=close_bar") || !activity.mWebView.canGoBack()) {
            activity.toolbar.setNavigationIcon(null);
            activity.toolbar.setEnabled(false);
        } else {
            activity.toolbar.setNavigationIcon(R.drawable.go_back);
            activity.toolbar.setEnabled(true);
        }
        // The request runs only while the flag is false, and setting the flag straight after keeps
        // later page finishes from repeating it.
        if (!ClockCourseActivity.isDownloadInProgress(activity)) {
            ClockCourseActivity.accessRequestChapterInfo(activity);
            ClockCourseActivity.setDownloadInProgress(activity, true);
        }
        if (url.contains("pages/goods.html")) {
            activity.mToolbarLayout.setVisibility(View.GONE);
            activity.mGoodsTitle.setVisibility(View.VISIBLE);
            // New listeners are attached on every goods-page finish, replacing any set earlier on
            // these views.
            activity.mImgBack.setOnClickListener(new CloseClickListener2(this));
            activity.mImgShare.setOnClickListener(new GoodsShareListener(this));
        }
        // A stored login action runs as javascript:action('param'). For example, action showPay
        // with param 12 becomes javascript:showPay('12'). The data is then cleared so it fires
        // only once.
        if (activity.isLogin() && ClockCourseActivity.getLoginData(activity) != null && !CommonUtils.isEmpty(ClockCourseActivity.getLoginData(activity).action)) {
            String invokeCmd = "javascript:" + ClockCourseActivity.getLoginData(activity).action + "('" + ClockCourseActivity.getLoginData(activity).param + "')";
            activity.evaluateJavascript(invokeCmd);
            ClockCourseActivity.setLoginData(activity, (JSData.ShowLoginData) null);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.contains("close_bar=close_bar") || !activity.mWebView.canGoBack()) {
            activity.toolbar.setNavigationIcon(null);
            activity.toolbar.setEnabled(false);
        } else {
            activity.toolbar.setNavigationIcon(R.drawable.go_back);
            activity.toolbar.setEnabled(true);
        }
        // Cleared at each start, so the page counts as not ready until onPageFinished sets the
        // flag again.
        ClockCourseActivity.setJsReady(activity, false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // All three error callbacks do the same menu refresh and then defer to WebViewClient. For
        // SSL errors that default cancels the load.
        ClockCourseActivity.accessUpdateCourseMenu(activity, view);
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        ClockCourseActivity.accessUpdateCourseMenu(activity, view);
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        ClockCourseActivity.accessUpdateCourseMenu(activity, view);
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView loading the goods URL itself; the URL is opened through
        // startWeb and this activity closes.
        if (url.contains("store.site.example/pages/goods.html")) {
            ClockCourseActivity.startWeb(activity, url);
            activity.finish();
            return true;
        }
        // Any other URL is recorded on the activity first. The activity's own handler then
        // decides, and its answer goes straight back to the WebView.
        ClockCourseActivity.setOriginalUrl(activity, url);
        return ClockCourseActivity.accessHandleUrlLoading(activity, view, url);
    }
}
