/*
 * Reads the "title" and "web_url" extras, creates and registers the WeChat API, turns on
 * JavaScript and DOM storage, attaches WebActivityClient and the WxJsBridge under "androidApp",
 * then loads the URL. shouldOverrideUrl takes Alipay payment URLs and http(s) links. Pay calls
 * from the page go through WxJsBridge.callWXPay, which parses the JSON and posts a WxPayTask to
 * the UI thread; payWithWeChat builds the PayReq from the parsed data. Back steps through the page
 * history before closing the screen.
 */
package com.norrevex.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.CommonUtils;
import unnamed.JsBridgeHandler;
import unnamed.Logger2;
import unnamed.WebActivityClient;
import unnamed.WebPayResultCallback;
import unnamed.WxPayTask;

/**
 * The plain web screen: the page of "web_url" under the "title" extra, with the page's JS bridge
 * (app jumps and WeChat Pay) and Alipay inside the page.
 */
public class WebViewActivity extends BaseActivity {
    public WebView mWebView;
    public String webUrl;
    /**
     * Checked once at creation, and gates the Alipay interception in shouldOverrideUrl.
     */
    public boolean alipayInstalled;
    public IWXAPI wxPayApi;

    /**
     * Passes no title, so the toolbar keeps its default.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    public static WebView getWebView(WebViewActivity activity) {
        return activity.mWebView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_web_view);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the toolbar title alone.
        if (!CommonUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        webUrl = getIntent().getStringExtra("web_url");
        alipayInstalled = CommonUtils.isAlipayInstalled(this);
        wxPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
        // The app is registered before payWithWeChat sends any request through this API.
        wxPayApi.registerApp("YOUR_WECHAT_PAY_APP_ID");

        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebActivityClient(this));
        // The page reaches the bridge's methods through a JavaScript global named androidApp.
        mWebView.addJavascriptInterface(new WxJsBridge(this), "androidApp");
        mWebView.loadUrl(webUrl);
    }

    /**
     * Records the new URL in webUrl and loads it in the same WebView.
     */
    public void startWeb(Context context, String url) {
        webUrl = url;
        mWebView.loadUrl(url);
    }

    /** Alipay's pay pages are handed to its SDK when Alipay is installed; other links of the app's sites stay here. */
    public static boolean shouldOverrideUrl(WebViewActivity activity, WebView view, String url) {
        // payInterceptorWithUrl returns true when it takes the URL as an Alipay payment and passes
        // the result to WebPayResultCallback.
        if (activity.alipayInstalled
                && new PayTask(activity).payInterceptorWithUrl(url, true, new WebPayResultCallback(activity, view))) {
            return true;
        }
        // http and https links go to CommonUtils.loadInApp and count as handled. Other schemes
        // return false.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            CommonUtils.loadInApp(view, url);
            return true;
        }
        return false;
    }

    /**
     * The prepay id, nonce, timestamp and sign come from the page's JSON, two data levels deep.
     * packageValue is the fixed value that WeChat's app payment expects.
     */
    public static void payWithWeChat(WebViewActivity activity, JSData.CallWXPayData payInfo) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_PAY_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = payInfo.data.data.prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payInfo.data.data.nonceStr;
        request.timeStamp = payInfo.data.data.timeStamp;
        request.sign = payInfo.data.data.sign;
        activity.wxPayApi.sendReq(request);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has history.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /** The page's bridge ("androidApp"): the shared JS interface, with WeChat Pay for this screen. */
    public static class WxJsBridge extends JSInterface {
        public final WebViewActivity activity;

        public WxJsBridge(WebViewActivity activity) {
            // The shared JS interface receives a JsBridgeHandler for this activity.
            super(activity, new JsBridgeHandler(activity));
            this.activity = activity;
        }

        @Override
        @JavascriptInterface
        public void callWXPay(String json) {
            Logger2.log("JavascriptInterface callWXPay() " + json);
            try {
                // JavaScript interface methods run off the UI thread, so the payment is posted to
                // it. JSON that fails to parse is caught, and the call does nothing.
                JSData.CallWXPayData data = new Gson().fromJson(json, JSData.CallWXPayData.class);
                activity.runOnUiThread(new WxPayTask(this, data));
            } catch (Exception e) {
            }
        }
    }
}
