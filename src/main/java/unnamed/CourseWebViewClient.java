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

/**
 * Web view client for the system course page. It keeps the loading flag, toolbar, back and share
 * buttons, and share menu in step with the current URL.
 */
public class CourseWebViewClient extends WebViewClient {

    private final SystemCourseActivity activity;

    public CourseWebViewClient(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Set to true when a page finishes, and reset to false in onPageStarted.
        SystemCourseActivity.setPageLoading(activity, true);
        // Chapter info and share state are refreshed only while no custom view is shown.
        if (!SystemCourseActivity.isCustomViewShown(activity)) {
            SystemCourseActivity.loadChapterInfoNow(activity);
            SystemCourseActivity.setShareInProgress(activity, true);
        }

        // Goods pages swap the toolbar for the goods title and rewire back and share. The
        // listeners are replaced on every finished load.
        if (url.contains("pages/goods.html") || url.contains("mall.store.example/vip")) {
            activity.mToolbarLayout.setVisibility(View.GONE);
            activity.mGoodsTitle.setVisibility(View.VISIBLE);
            activity.mImgBack.setOnClickListener(new ExitClickListener(this));
            activity.mImgShare.setOnClickListener(new SystemCourseClickListener(this));
        } else {
            activity.mImgBack.setOnClickListener(new WebBackClickListener(this));
        }

        // A pending login action runs once: it is evaluated, then the stored data is cleared.
        // JSONObject.quote makes the param a JS string literal, e.g. a"b becomes "a\"b".
        if (activity.isLogin() && SystemCourseActivity.getLoginData(activity) != null && !CommonUtils.isEmpty(SystemCourseActivity.getLoginData(activity).action)) {
            String actionUrl = "javascript:" + SystemCourseActivity.getLoginData(activity).action + "(" + JSONObject.quote(String.valueOf(SystemCourseActivity.getLoginData(activity).param)) + ")";
            activity.evaluateJavascript(actionUrl);
            SystemCourseActivity.setLoginData(activity, (JSData.ShowLoginData) null);
        }

        // Skipped while no share menu item is set.
        if (SystemCourseActivity.getShareMenuItem(activity) != null) {
            if (!CommonUtils.isEmpty(url) && SystemCourseActivity.isShareablePage(activity, url)) {
                SystemCourseActivity.getShareMenuItem(activity).setVisible(true);
            } else {
                SystemCourseActivity.getShareMenuItem(activity).setVisible(false);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SystemCourseActivity.setPageLoading(activity, false);//未加载完毕
    }

    /**
     * All three error callbacks report through the same handler before the default processing. For
     * SSL errors, the default cancels the load.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        SystemCourseActivity.handleLoadError(activity, webView);
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        SystemCourseActivity.handleLoadError(activity, webView);
        super.onReceivedHttpError(webView, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        SystemCourseActivity.handleLoadError(activity, webView);
        super.onReceivedSslError(webView, handler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url1) {
        // Goods links open in a new web screen and close this one. Returning true keeps this view
        // from loading them.
        if (url1.contains("mall.store.example/pages/goods.html")) {
            SystemCourseActivity.startWeb(activity, url1);
            activity.finish();
            return true;
        } else {
            // Other URLs are recorded before handleUrlLoading decides.
            SystemCourseActivity.setWebUrl(activity, url1);
            return SystemCourseActivity.handleUrlLoading(activity, view, url1);
        }
    }
}
