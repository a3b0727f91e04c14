/*
 * Hosts a WebView tab that loads a page with the user's login state passed as a cookie and a fresh
 * timestamp parameter. createView reads the URL from the fragment arguments, configures settings
 * and clients, loads the page and registers a receiver for login and logout broadcasts. Showing
 * the tab through onTabFragmentShow switches to the mall's VIP homepage instead.
 * loadUrlWithCookies is the single load path and is reused after login events and by setUrl. Pages
 * call back through AppJsBridge, which opens app screens or requests chapter data.
 */
package com.norrevex.android.study.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.R;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.BaseChromeClient;
import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.JsBridgeHandler;
import com.google.gson.Gson;
import unnamed.Logger2;
import unnamed.LoginStateReceiver2;
import unnamed.TabFragmentShowListener;
import unnamed.WebChromeClientImpl2;
import unnamed.WebViewClientImpl;

public class WebViewFragment extends BaseFragment implements TabFragmentShowListener {

    @BindView(R.id.bottom_sheet)
    public BottomSheetLayout mBottomSheet;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.toolbar_layout)
    public View mToolbarLayout;
    @Nullable
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_back)
    public View toolbarBack;
    public View mView = null;

    public BroadcastReceiver loginReceiver = new LoginStateReceiver2(this);
    public String url;
    public String loadedUrl;
    public JsBridgeHandler webHelper;
    public BaseChromeClient chromeClient;

    /**
     * This only takes effect once the view exists; before that the URL is dropped, not stored.
     */
    public void setUrl(String url) {
        if (mWebView != null) {
            this.url = url;
            loadUrlWithCookies();
        }
    }

    @SuppressWarnings("deprecation")
    public final void configureWebSettings() {
        WebSettings ws = mWebView.getSettings();

        // Text zoom is pinned at 100 percent so the system font size setting does not rescale page
        // text.
        ws.setTextZoom(100);

        // 启用缩放
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ws.setAppCacheEnabled(false);
        ws.setDomStorageEnabled(false);

        ws.setMediaPlaybackRequiresUserGesture(false);
        // This later call leaves DOM storage enabled.
        ws.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some HTTP content; the setting only exists
            // from API 21.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);

        ws.setTextZoom(100);

        // 在 User-Agent 中标记应用版本号
        String userAgent = ws.getUserAgentString();
        String appTag = " norrevexApp/" + MTApp.getInstance().versionName + " norrevexAppVersionCode/" + MTApp.getInstance().versionCode;
        // The contains check stops repeated configuration from appending the tag a second time.
        if (userAgent == null || !userAgent.contains(appTag)) {
            ws.setUserAgentString(userAgent + appTag);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws when the receiver was never registered, which happens if
            // createView did not reach registerLoginReceiver.
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            //ignore
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Reloads the current url so that the new login cookie reaches the page.
        loadUrlWithCookies();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void setupWebView() {
        // Drops cached content, disk files included, each time the view is set up, in line with
        // the no-cache mode.
        mWebView.clearCache(true);

        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = DateUtils.getProcessName(getContext());
                String packageName = getContext().getPackageName();
                // From Android P, WebView data directories cannot be shared between processes, so
                // a non-default process gets its own suffix; any failure here is only logged.
                if (!packageName.equals(processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        chromeClient = new WebChromeClientImpl2(this, getActivity());
        mWebView.setWebChromeClient(chromeClient);

        mWebView.setWebViewClient(new WebViewClientImpl(this));
        // Pages reach AppJsBridge as window.androidApp, for example androidApp.appJump(json).
        mWebView.addJavascriptInterface(new AppJsBridge(), "androidApp");
    }

    public final void onPageReady(WebView webView) {
    }

    public void showLogin(JSData.ShowLoginData data) {
    }

    @SuppressWarnings("ConstantConditions")
    public final void loadUrlWithCookies() {

        CookieSyncManager.createInstance(getContext());
        // Logged-in users get their encrypted id in mt_uid; otherwise the cookie is written with
        // an empty value, which replaces any earlier id.
        String mt_cookie = isLogin2() ? "mt_uid=" + MTApp.getInstance().getEncryptId() : "mt_uid=";
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(".studyapp.example", mt_cookie);

        if (url.contains(".com")) {
            try {
                String subH5Host = url.substring(0, url.indexOf(".com") + 4);
                cookieManager.setCookie(subH5Host, mt_cookie);
            } catch (Exception e) {
                //ignore
            }
        }

        // flush persists cookies on newer versions, and older ones sync through CookieSyncManager,
        // which needs the createInstance call made above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        String paramHead = "app_t=";
        String param = paramHead + System.currentTimeMillis() / 1000;

        // Everything from app_t= to the end is replaced, so "p?x=1&app_t=5&y=2" becomes
        // "p?x=1&app_t=<seconds>". Without an existing app_t, the parameter is appended after ? or
        // &.
        if (url.contains("app_t=")) {
            url = url.substring(0, url.indexOf(paramHead)) + param;
        } else if (url.contains("?")) {
            url = url + "&" + param;
        } else {
            url = url + "?" + param;
        }

        mWebView.loadUrl(url);
    }

    /**
     * Runs on every tab show, rebuilding the clients and reloading from scratch; it needs mView,
     * which createView sets.
     */
    public final void loadHomepage() {
        mToolbarLayout.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.myerror).setVisibility(View.GONE);
        url = ApiManager.getInstance().getMallH5Url() + "vip-year/vip-homepage.html";
        webHelper = new JsBridgeHandler(new WebViewActivityV2());
        configureWebSettings();
        setupWebView();
        loadUrlWithCookies();
        if (mWebView != null) mWebView.setVisibility(View.VISIBLE);
    }


    @Override
    public View createView(LayoutInflater inflater) {
        mView = inflateAndBind(inflater, R.layout.fragment_webview_v2);
        mToolbarLayout.setVisibility(View.VISIBLE);

        url = getArguments().getString("webview_url");

        webHelper = new JsBridgeHandler(new WebViewActivityV2());
        configureWebSettings();
        setupWebView();

        loadUrlWithCookies();
        // This is checked right after loadUrl is issued, before the page has finished loading.
        if (mWebView.canGoBack()) toolbarBack.setVisibility(View.VISIBLE);
        else toolbarBack.setVisibility(View.GONE);

        if (mWebView != null) mWebView.setVisibility(View.VISIBLE);
        registerLoginReceiver();
        return mView;
    }


    public static void updateTitle(WebViewFragment fragment, String title) {
        fragment.updateTitle(fragment.mWebView, title);
    }

    /**
     * The title is ignored; this only forwards to onPageReady.
     */
    public static void handleReceivedTitle(WebViewFragment fragment, WebView webView, String title) {
        fragment.onPageReady(webView);
    }

    public final void updateTitle(WebView webView, String title) {
        if (!CommonUtils.isEmpty(title)) {
            // Titles over 10 characters are cut to 10 plus "...", so a 14-character title shows as
            // 13 characters.
            if (title.length() > 10) {
                title = title.substring(0, 10) + "...";
            }
            mToolbarTitle.setText(title);
        }
    }


    @Override
    public void onData(String reqName, Object data) {
        super.onData(reqName, data);
        if (reqName.equals("/v1/census/my-study-info")) {
        }
    }

    @Override
    public void onTabFragmentShow() {
        loadHomepage();
    }

    public final void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norrevex.android.user_login_success");
        intentFilter.addAction("com.norrevex.android.user_logout_success");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * WEB页面跳转到APP页面的JSBridge
     */
    public class AppJsBridge {

        /**
         * Runs on a WebView background thread, which is why the chapter request is posted with
         * runOnUiThread.
         */
        @JavascriptInterface
        public void appJump(String json) {
            Logger2.debug("JavascriptInterface appJump() " + json);

            // Malformed JSON or missing params throw and are silently ignored by the catch below.
            try {
                Gson jsonConverter = new Gson();
                JSData.AppJumpData data = jsonConverter.fromJson(json, JSData.AppJumpData.class);

                if (CommonUtils.isEmpty(data.type)) {
                    return;
                }

                if ("webView".equals(data.type)) {
                    WebViewActivityV2.startWebview(getActivity(), data.params.url);
                } else if ("assignmentCourse".equals(data.type)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBaseActivity().apiRequest(ApiManager.getInstance().getChapterInfo(getAuthHeader(), data.params.assignmentId, MTApp.getInstance().versionCode, "1", "0"));
                        }
                    });
                }

                // This is checked separately from the branches above, so it does not depend on
                // their outcome.
                if ("goods_detail".equals(data.type)) {
                    SystemCourseActivity.startProduct(getActivity(), data.params.goods_id, data.params.channel, data.params.extra);
                }

            } catch (Exception e) {
            }
        }
    }
}
