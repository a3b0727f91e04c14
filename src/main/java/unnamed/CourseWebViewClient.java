/*
 * Web view client that keeps a SystemCourseActivity in step with page loading. onPageStarted
 * clears webReady and onPageFinished sets it, so webReady is true only between a finished load and
 * the next start. A finished page loads chapter info once, switches the toolbar and back-button
 * handling by URL, runs a pending login action and sets share-menu visibility. Load, HTTP and SSL
 * errors each refresh the activity's refresh menu before the default handling runs. Links to the
 * goods page open a new activity and finish this one.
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

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

import org.json.JSONObject;

public class CourseWebViewClient extends WebViewClient {

    public final SystemCourseActivity activity;

    public CourseWebViewClient(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        activity.webReady = true;
        // Chapter info is loaded once, when the first page has finished.
        if (!activity.customViewShown) {
            activity.loadChapterInfo();
            activity.customViewShown = true;
        }

        // Goods or vip pages hide the toolbar, show the goods title and give back and share new
        // listeners built on this client; any other page gets a back listener built on this client
        // instead.
        if (url.contains("pages/goods.html") || url.contains("mall.store.example/vip")) {
            activity.mToolbarLayout.setVisibility(View.GONE);
            activity.mGoodsTitle.setVisibility(View.VISIBLE);
            activity.mImgBack.setOnClickListener(new ExitClickListener(this));
            activity.mImgShare.setOnClickListener(new SystemCourseClickListener(this));
        } else {
            activity.mImgBack.setOnClickListener(new WebBackClickListener(this));
        }

        // The pending login action runs at most once: loginData is cleared after evaluation, so
        // later page finishes do not repeat it. The param goes through String.valueOf and
        // JSONObject.quote, so action "f" with param 5 becomes javascript:f("5"), and a null param
        // becomes the quoted text "null".
        if (activity.isLogin() && activity.loginData != null && !CommonUtils.isEmpty(activity.loginData.action)) {
            String actionUrl = "javascript:" + activity.loginData.action + "(" + JSONObject.quote(String.valueOf(activity.loginData.param)) + ")";
            activity.evaluateJavascript(actionUrl);
            activity.loginData = null;
        }

        if (activity.shareMenuItem != null) {
            // The share item is shown only for a non-empty URL that isNotPayUrl accepts, and
            // hidden otherwise.
            if (!CommonUtils.isEmpty(url) && activity.isNotPayUrl(url)) {
                activity.shareMenuItem.setVisible(true);
            } else {
                activity.shareMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.webReady = false;//未加载完毕
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        activity.updateRefreshMenu(webView);
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        activity.updateRefreshMenu(webView);
        super.onReceivedHttpError(webView, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // The refresh menu is updated first; the default WebViewClient handling then cancels the
        // load.
        activity.updateRefreshMenu(webView);
        super.onReceivedSslError(webView, handler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url1) {
        // Returning true stops this web view from loading the goods URL itself, because it is
        // opened in a new activity.
        if (url1.contains("mall.store.example/pages/goods.html")) {
            SystemCourseActivity.startWeb(activity, url1);
            activity.finish();
            return true;
        } else {
            // webUrl is recorded before delegating, so it holds the last requested URL even when
            // handleUrlOverride lets the web view load it.
            activity.webUrl = url1;
            return activity.handleUrlOverride(view, url1);
        }
    }
}
