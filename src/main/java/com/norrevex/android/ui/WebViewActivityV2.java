/*
 * Shows mall and course web pages in a WebView, links them to native login, payment and sharing,
 * and forwards results back to the page. Startup reads the launch intent, registers the WeChat
 * APIs and the result receiver, configures the WebView, then loads the URL with a login cookie and
 * a fresh timestamp parameter. Pages call in through the JavaScript bridge to request login,
 * payment, sharing, image saving and toolbar changes. While smsLoginPending is set, API callbacks
 * for the SMS login, registration and user-info chain are handled here before they reach the base
 * class. The login chain keeps its progress in fields (phone2, captcha, countryCode3, pendingId),
 * and the share flow keeps its own (shareImagePath, shareInProgress).
 */
package com.norrevex.android.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.base.BaseLoginActivity;
import com.norrevex.android.user.ui.AccountDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.DateUtils;
import unnamed.CoverPathHelper;
import unnamed.ApiManager;
import unnamed.Logger2;
import unnamed.ClockShareInfoCallback;
import unnamed.ToastUtils;
import unnamed.WebViewValueCallback;
import unnamed.ShareHost;
import unnamed.ShareInfoSubscriber;
import org.greenrobot.eventbus.EventBus;
import unnamed.ShareImageLoader;
import unnamed.WechatPayReceiver;
import unnamed.ShowKeyboardRunnable2;
import unnamed.ShowKeyboardRunnable3;
import unnamed.DialogDismissListener4;
import unnamed.LicenceClickListener;
import unnamed.BackClickListener;
import unnamed.DialogUtils2;
import unnamed.CommonUtils;
import unnamed.ButtonEnableWatcher2;
import unnamed.PhoneSubmitClickListener;
import unnamed.CountrySelectClickListener2;
import unnamed.PermissionRequest;
import unnamed.FinishClickListener;
import unnamed.WebShareClickListener;
import unnamed.WebChromeClientImpl;
import unnamed.WebViewCallback;
import rx.schedulers.Schedulers;
import unnamed.PayCallback;
import unnamed.SaveImgAction;
import unnamed.ImageSaveSubscriber2;
import unnamed.WeChatShareHelper;
import unnamed.SaveImageOnSubscribe;
import unnamed.CanvasShareHelper;
import unnamed.BottomDialog;
import rx.Observable;
import unnamed.JsBridgeHandler;
import unnamed.ImageSaver;
import unnamed.BaseChromeClient;

public class WebViewActivityV2 extends BaseLoginActivity {
    public static final int REQUESTCODE_CHAPTER_DETAIL = 3;
    public static final int REQUEST_CODE_GIFT = 1988;

    /**
     * URL from the launch intent, copied before syncCookiesAndLoad adds its timestamp parameter to
     * webUrl.
     */
    public String originalUrl;
    /**
     * Gate for requestShareInfo; while false, the share menu action does nothing.
     */
    public boolean shareReady;
    @Nullable
    @BindView(R.id.toolbar_close)
    public Toolbar toolbarClose;
    @Nullable
    @BindView(R.id.toolbar_share)
    public Toolbar toolbarShare;
    public BottomDialog phoneDialog;

    public JSData.ShowLoginData loginData;
    @BindView(R.id.layout_toolbar)
    public View mToolbarLayout;
    /**
     * Static, so a channel set by startWebForChannel is shared by every instance and stays set
     * after this page closes.
     */
    public static String channel;
    public String analyticsChannel;
    public String title;
    @BindView(R.id.toolbar_back)
    public Toolbar toolbarBack;
    /**
     * Login request id saved by clickWithLoginForBuy and passed to onCourseLoginSuccess3 once the
     * user record arrives.
     */
    public int pendingId;
    public MenuItem shareMenuItem;
    public BottomDialog captchaDialog;
    public BottomDialog progressDialog;

    public BaseChromeClient chromeClient;
    public String webUrl;
    public WeChatShareHelper shareHelper;
    public JsBridgeHandler bridge;
    public CanvasShareHelper imageHelper;
    public String shareImagePath;
    public IWXAPI wxPayApi;
    public IWXAPI wxShareApi;

    /**
     * Built when the field is initialised, registered in initWeChat and unregistered in onDestroy,
     * so each register has a matching unregister.
     */
    public BroadcastReceiver payResultReceiver = new WechatPayReceiver(this);

    /**
     * When true, onValueSet, onIntValueSet and onApiMessage first try the local SMS-login handlers
     * before the base class sees the callback.
     */
    public boolean smsLoginPending = false;
    /**
     * Set at startup from whether the Alipay app is installed; when true, overrideUrlLoading sends
     * every URL through the Alipay interceptor.
     */
    public boolean payInterceptEnabled = false;
    public String payRedirectUrl;

    public EditText phoneInput;
    public TextView countryCodeView3;
    /**
     * Phone, captcha and country code used by loginBySms and registerV3; the country code starts
     * as "+86" until the country picker returns another.
     */
    public String phone2;
    public String captcha;
    public String countryCode3 = "+86";

    public Context mContext;

    @BindView(R.id.bottom_sheet)
    public BottomSheetLayout mBottomSheet;
    @BindView(R.id.webview)
    public WebView mWebView;

    public boolean isLoginRequired() {
        return false;
    }

    private void initWeChat() {
        // Payment and share use separate API objects with separate app ids, and isWXAppInstalled
        // asks the payment one, so it only works after this method has run.
        wxPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxPayApi.registerApp("YOUR_WECHAT_APP_ID");

        IntentFilter filter = new IntentFilter();
        // The receiver is registered for both the payment-success and the share-success actions.
        filter.addAction("com.norrevex.android.social.wechat_pay_success");
        filter.addAction("com.norrevex.android.social.wechat_share_success");
        registerReceiver(payResultReceiver, filter);

        wxShareApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_SHARE_APP_ID", true);
        wxShareApi.registerApp("YOUR_WECHAT_SHARE_APP_ID");
    }

    /**
     * Unlike the other launchers, this one opens ClockCourseActivity with the gift page and a
     * fixed analytics channel, and returns its result under REQUEST_CODE_GIFT.
     */
    public static void startGiftForResult(Activity activity) {
        Intent intent = new Intent(activity, ClockCourseActivity.class);
        intent.putExtra("web_url", "https://m-mall.learning.example/v2000/giftbag.html");
        intent.putExtra("analytics_channel", "from_newbie");
        activity.startActivityForResult(intent, REQUEST_CODE_GIFT);
    }

    // A positive request code starts the page for a result; the context must then be an Activity
    public static void startMyCoupon(Context context, int requestCode) {
        Intent intent = new Intent(context, WebViewActivityV2.class);
        intent.putExtra("web_url", ApiManager.getInstance().getMallH5Url() + "pages/my-coupon.html");
        if (requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startMyOrderList(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivityV2.class);
        intent.putExtra("web_url", ApiManager.getInstance().getMallH5Url() + "pages/my-order.html");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWebWithNewTask(Context context, String url) {
        startWebInternal(context, url, true);
    }

    public static void startWebview(Context context, String url) {
        startWebInternal(context, url, false);
    }

    public static void startWebForChannel(Context context, String url, String channelParam) {
        channel = channelParam;
        startWebInternal(context, url, false);
    }

    /**
     * With newTask set, the launch also works from a non-Activity context, and CLEAR_TOP brings
     * back an existing instance in the task instead of stacking another.
     */
    public static void startWebInternal(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, WebViewActivityV2.class);
        intent.putExtra("web_url", url);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void setupWebView() {
        // The cache is cleared and LOAD_NO_CACHE is set in configureWebSettings, so each visit
        // fetches the pages again.
        mWebView.clearCache(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        chromeClient = new WebChromeClientImpl(this, this);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new WebViewCallback(this));
        // The page reaches native code through the "androidApp" object; bridge must already be
        // built, because the JSInterface is handed the current field value.
        mWebView.addJavascriptInterface(new JSInterface(this, bridge), "androidApp");
    }

    @Override
    public void onLoginSuccess2(int request) {
        super.onLoginSuccess2(request);
        // Only request id 1, the one the login methods here pass, reloads the page; other ids only
        // run the base handling.
        if (request == 1) {
            syncCookiesAndLoad();
            Logger2.info("WebViewActivityV2 onLoginSuccess() loadUrl() " + webUrl);
        }
    }

    public final void onCourseLoginSuccess3(int request) {
        if (request == 1) {
            syncCookiesAndLoad();
            Logger2.info("WebViewActivityV2 onCourseLoginSuccess() loadUrl() " + webUrl);
        }
    }

    /**
     * The mt_uid cookie always gets set, with an empty value when logged out, so a logout also
     * clears the page's user id.
     */
    public final void syncCookiesAndLoad() {
        CookieSyncManager.createInstance(WebViewActivityV2.this);
        String cookie = "mt_uid=";
        if (isLogin()) {
            cookie += MTApp.getInstance().getEncryptId();
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(".learning.example", cookie);
        // The cookie is also set on the page's own site: the URL up to and including the first
        // ".com", i.e. the scheme and host when the host ends in ".com". Failures there are
        // ignored so the load still goes ahead.
        if (webUrl.contains(".com")) {
            String c = webUrl.substring(0, webUrl.indexOf(".com") + 4);
            try {
                cookieManager.setCookie(c, cookie);
            } catch (Exception ignore) {
            }
        }

        // The check is "greater than", so flush runs on API 22 and later and the older
        // CookieSyncManager path runs on API 21 and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        // Append (or replace) a timestamp parameter so the page is not served from cache
        String tag = "app_t=" + System.currentTimeMillis() / 1000;
        // An existing app_t parameter is cut off together with everything after it and replaced:
        // "...?x=1&app_t=1000" becomes "...?x=1&app_t=" plus the current seconds. Otherwise the
        // tag goes after "&" if the URL already has a query, or after "?" if it has none.
        if(webUrl.contains("app_t=")) {
            int ttt = webUrl.indexOf("app_t=");
            String p1 = webUrl.substring(0, ttt);
            webUrl = p1 + tag;
        } else if(webUrl.contains("?")) {
            webUrl += "&" + tag;
        } else {
            webUrl += "?" + tag;
        }

        mWebView.loadUrl(webUrl);
    }

    public final void configureWebSettings() {
        WebSettings webSetting = mWebView.getSettings();
        // Text zoom fixed at 100% so the system font-size setting does not rescale the page
        // layout.
        webSetting.setTextZoom(100);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportZoom(true);

        webSetting.setJavaScriptEnabled(true);
        // 是否可使用Javascript打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置插件状态
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 是否使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(false);
        webSetting.setDomStorageEnabled(false);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // 是否本地存储
        webSetting.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some HTTP resources, which API 21 and later
            // would otherwise block.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        try {
            // From Android P, WebView data directories cannot be shared between processes, so any
            // process other than the main package process gets a suffix named after it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = DateUtils.getProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setTextZoom(100);
        // Appends the app version name and code to the default user agent so pages can tell they
        // run inside this app and which version.
        String userAgent = webSetting.getUserAgentString();
        webSetting.setUserAgentString(userAgent + " norrevexApp/"
                + getMTApp().versionName + " norrevexAppVersionCode/"
                + getMTApp().versionCode);
    }

    /**
     * Fire-and-forget: from KitKat the script runs with no result callback; older versions run it
     * through loadUrl, which needs the script to start with "javascript:".
     */
    public void evaluateJavascript(final String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mWebView.loadUrl(script);
        }

        Logger2.debug("evaluateJavascript() " + script);
    }

    public String pendingUrl = null;

    public boolean saveInProgress = false;
    public boolean shareInProgress = false;

    /**
     * Only acts on KitKat and later. It asks the page to hide its canvas mark and steps back in
     * history only when the current page is the task-submit page, so other pages stay where they
     * are.
     */
    public void hideCanvasMark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:hideCanvasMark()", new WebViewValueCallback(this));
            mBottomSheet.b();
            if (mWebView.canGoBack()) {
                Logger2.info("hideCanvasMark() mWebView.getUrl()=" + mWebView.getUrl());
                if (mWebView.getUrl().contains("m-mall.learning.example/daka/task-submit.html")) {
                    mWebView.goBack();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.share_course) {
            requestShareInfo();
            return true;
        } else if (item.getItemId() == R.id.refresh) {
            // Same cookie sync as syncCookiesAndLoad, but the current webUrl is reloaded as is,
            // without a new timestamp parameter.
            CookieSyncManager.createInstance(WebViewActivityV2.this);
            String cookie = "mt_uid=";
            if (isLogin()) {
                cookie += MTApp.getInstance().getEncryptId();
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(".learning.example", cookie);
            if (webUrl.contains(".com")) {
                String c = webUrl.substring(0, webUrl.indexOf(".com") + 4);
                try {
                    cookieManager.setCookie(c, cookie);
                } catch (Exception ignore) {
                }
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }

            mWebView.loadUrl(webUrl);
            return true;
        } else if (item.getItemId() == R.id.my_coupon) {
            Intent intent = new Intent(this, AccountDetailActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.close) {
            navigateBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back walks the WebView history first and only leaves the activity when there is no earlier
     * page.
     */
    public final void navigateBack() {
        if(mBottomSheet != null) {
            mBottomSheet.b();
        }
        if (mWebView.canGoBack()) {
            Logger2.info("onBackPressed() mWebView.getUrl()=" + mWebView.getUrl());
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With no WebView yet, this opens a new instance of this activity; otherwise it reuses the
     * current WebView and reloads with cookies and a timestamp.
     */
    public void startWeb(Context context, String url) {
        if (mWebView == null) {
            Intent intent = new Intent(context, WebViewActivityV2.class);
            intent.putExtra("web_url", url);
            context.startActivity(intent);
        } else {
            webUrl = url;
            syncCookiesAndLoad();
        }
    }

    public static void shareViaInfo(WebViewActivityV2 activity, JSData.SharedInfo info) {
        activity.prepareShareImage(info);
    }

    /**
     * Asks the page for its share data; ShareHost receives the script's result. Does nothing below
     * KitKat.
     */
    public final void requestShareInfo() {
        if (!shareReady) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:getShareInfo()", new ShareHost(this));
        }
    }

    public final void showPhoneDialog3() {
        // The dialog is kept in phoneDialog so the login callbacks can dismiss it later. Touching
        // outside does not close it, so only the close button ends it.
        final BottomDialog dialog = DialogUtils2.createBottomDialog(this,
                R.layout.dialog_phone_login);
        dialog.setCanceledOnTouchOutside(false);

        countryCodeView3 = (TextView) dialog.findViewById(R.id.region_number);
        phoneInput = (EditText) dialog.findViewById(R.id.phone);
        Button okButton = (Button) dialog.findViewById(R.id.ok);

        dialog.findViewById(R.id.close).setOnClickListener(
                new DialogDismissListener4(this, dialog));
        dialog.findViewById(R.id.captcha).setOnClickListener(
                new LicenceClickListener(this));
        phoneInput.addTextChangedListener(new ButtonEnableWatcher2(this, okButton));
        okButton.setOnClickListener(new PhoneSubmitClickListener(this));
        dialog.findViewById(R.id.ll_region_number).setOnClickListener(
                new CountrySelectClickListener2(this));

        // Skipped while the activity is finishing, since showing a dialog on a finishing activity
        // can fail.
        if (!isFinishing()) {
            dialog.show();
        }

        phoneDialog = dialog;

        // Delayed by 200 ms so the keyboard request comes after the dialog is on screen.
        phoneInput.postDelayed(new ShowKeyboardRunnable2(this),
                200);
    }

    /**
     * Uses the same cached image as shareWithImage but hands it to the canvas share helper; if
     * decoding throws, the default course cover is used.
     */
    public final void saveShareImage() {
        Bitmap b = null;
        try {
            b = ImageSaver.decodeBitmap(shareImagePath, 200, 200);
        } catch (Exception e) {
            b = BitmapFactory.decodeResource(getResources(), R.drawable.course_cover_default);
        }
        imageHelper.shareImage(shareImagePath, b);
    }

    public final void updateToolbarTitle(WebView view, String title) {
        if (!CommonUtils.isEmpty(title)) {
            // Titles longer than 10 characters keep their first 10 and get "...", so a
            // 15-character title shows as 13 characters. Empty or null titles leave the toolbar
            // unchanged.
            if (title.length() > 10) {
                title = title.substring(0, 10) + "...";
            }
            setToolbarTitle(title);
        }
    }

    public final boolean overrideUrlLoading(WebView view, String url) {
        // With Alipay installed, every URL goes to the Alipay interceptor first; URLs it does not
        // take are loaded in the app, and true is returned either way.
        if (payInterceptEnabled) {
            if (!new PayTask(this).payInterceptorWithUrl(url, true, new PayCallback(this, view))) {
                CommonUtils.loadInApp(view, url);
            }
            return true;
        }
        // Non-HTTP schemes return false and are left to the WebView's default handling; HTTP and
        // HTTPS loads are taken over here.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            return false;
        }
        CommonUtils.loadInApp(view, url);
        Logger2.info("WebViewActivityV2 shouldOverrideUrlLoading()" + url);
        return true;
    }

    /**
     * Only the SMS login interface matches; the body is not read. A match stops the base class
     * from showing that interface's message while SMS login is pending.
     */
    public final boolean isSmsLoginRequest(String interfaceName, String body) {
        if (interfaceName.equals("v3/user/login/sms")) {
            return true;
        }

        return false;
    }

    /**
     * Returns true for the three listed interfaces whatever the code, so any result for them stops
     * here while SMS login is pending. The names must match exactly, including whether they have a
     * leading slash.
     */
    public final boolean handleApiErrorCode(String interfaceName, int code) {
        if (interfaceName.equals("/v3/user/register/check")) {
            if (code == 6) {
                ToastUtils.showToast(R.string.invite_reached_limit);
            }
            return true;
        } else if (interfaceName.equals("/captcha/check")) {
            // Code 1 means the captcha passed: the keyboard and both dialogs are closed before the
            // SMS login request is sent with the stored phone, captcha and country code.
            if (code == 1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                dismissCaptchaDialog();
                dismissPhoneDialog();
                apiRequest(ApiManager.getInstance().loginBySms(phone2, captcha, countryCode3));
            } else if (code == 0) {
                ToastUtils.showToast(R.string.captcha_error);
            }
            return true;
        } else if (interfaceName.equals("v3/user/login/sms")) {
            // Code -1 from SMS login starts registration with a random six-digit password; "%06d"
            // zero-pads, so 42 becomes "000042".
            if (code == -1) {
                String generatedPassword = String.format("%06d", new SecureRandom().nextInt(1000000));
                apiRequest(ApiManager.getInstance().registerV3(phone2, generatedPassword, countryCode3, captcha, pendingChannel));
            }
            return true;
        }
        return false;
    }

    /**
     * Every login route ends by fetching the user by id; the "/v3/user" result then saves the
     * user, reloads the page through onCourseLoginSuccess3 when pendingId is 1, and broadcasts
     * login success.
     */
    public final boolean handleUserApiResult(String interfaceName, Object result) {
        if (interfaceName.equals("/v4/user/login")) {
            String id = (String) result;
            apiRequest(ApiManager.getInstance().getUserInfo(id));
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            dismissProgressDialog();
            dismissPhoneDialog();
            return true;
        } else if (interfaceName.equals("/v3/user")) {
            UserV3 userObj = (UserV3) result;
            saveUser(userObj);
            updateStudyStatisticsTime();
            uploadAppInfo();
            onCourseLoginSuccess3(pendingId);
            Intent intent = new Intent("com.norrevex.android.user_login_success");
            sendBroadcast(intent);
            return true;
        } else if (interfaceName.equals("v3/user/login/sms")) {
            String id = (String) result;
            apiRequest(ApiManager.getInstance().getUserInfo(id));
            return true;
        } else if (interfaceName.equals("/register/app/user")) {
            String id = (String) result;
            apiRequest(ApiManager.getInstance().getUserInfo(id));
            return true;
        }

        return false;
    }

    @Override
    public void onValueSet(String interfaceName, Object result) {
        // Results claimed by the SMS-login chain do not reach the base class or the page; all
        // other results go to both, the base class first.
        if (smsLoginPending && handleUserApiResult(interfaceName, result)) {
            return;
        }

        super.onValueSet(interfaceName, result);
        bridge.onApiResponse(interfaceName, result);
    }

    @Override
    public void onIntValueSet(String interfaceName, int result) {
        if (smsLoginPending && handleApiErrorCode(interfaceName, result)) {
            return;
        }

        super.onIntValueSet(interfaceName, result);
    }

    @Override
    public void onApiMessage(String interfaceName, String result) {
        if (smsLoginPending && isSmsLoginRequest(interfaceName, result)) {
            return;
        }

        super.onApiMessage(interfaceName, result);
    }

    /**
     * saveInProgress blocks a second save while one is running. The save itself runs in
     * SaveImgAction once the storage permission request has answered.
     */
    public void saveImg(JSData.SaveImgData imgData) {
        if (saveInProgress) {
            return;
        }

        PermissionRequest rxPermission = new PermissionRequest(this);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SaveImgAction(this, imgData));
    }

    /**
     * The image is fetched and written on the IO scheduler, and the result is delivered on the
     * main thread, where UI updates are allowed.
     */
    public final void downloadImage(JSData.SaveImgData imgData) {
        Observable.create(new SaveImageOnSubscribe(this, imgData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageSaveSubscriber2(this));
    }

    /**
     * The null and isShowing checks let these be called from any callback, even when the dialog
     * was never created or is already closed.
     */
    public final void dismissPhoneDialog() {
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void dismissCaptchaDialog() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
    }

    public void showLogin(JSData.ShowLoginData data) {
        loginData = data;
        // Both branches start the same login; they differ only in that an action equal to "buy"
        // makes the SMS-login handlers here take the API callbacks. A null or empty action counts
        // as not buying.
        if (CommonUtils.isEmpty(data.action) || !data.action.equals("buy")) {
            smsLoginPending = false;
            clickWithLogin(1, "android-gmy", analyticsChannel);
        } else {
            smsLoginPending = true;
            clickWithLogin(1, "android-gmy", analyticsChannel);
        }
    }

    public void showSMSLogin(JSData.ShowLoginData data) {
        loginData = data;
        smsLoginPending = true;
        clickWithLogin(1, "android-gmy", analyticsChannel);
    }

    /**
     * A logged-in user goes straight to the success path and the event is posted to other
     * listeners; otherwise the id is kept for after login and the phone dialog opens.
     */
    public void clickWithLoginForBuy(int id, String sheetVisible) {
        if (isLogin()) {
            onLoginSuccess2(id);
            EventBus.getDefault().post(new LoginSuccessEvent(id));
        } else {
            pendingId = id;
            showPhoneDialog3();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up, but navigateBack runs only on up, so one press
        // steps back once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                navigateBack();
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public void setToolbarVisibility(JSData.ToolbarVisibilityData data) {
        if (data.isShow) {
            showToolbar();
        } else {
            hideToolbar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Each result goes to the bridge and the chrome client (for example file choosers) before
        // the local dialog handling.
        super.onActivityResult(requestCode, resultCode, intent);
        bridge.onActivityResult(requestCode, resultCode, intent);
        chromeClient.onActivityResult(requestCode, resultCode, intent);

        handleSubActivityResult(requestCode, resultCode, intent);
    }

    public final void handleSubActivityResult(int requestCode, int resultCode, Intent intent) {
        // 2: country code picker, 1: captcha page
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                countryCode3 = intent.getStringExtra("country_code");
                countryCodeView3.setText(countryCode3);
            }
            phoneInput.postDelayed(new ShowKeyboardRunnable2(this), 200);
        } else if (requestCode == 1) {
            phoneInput.postDelayed(new ShowKeyboardRunnable3(this), 200);
        }
    }

    public boolean isWXAppInstalled() {
        return wxPayApi.isWXAppInstalled();
    }

    public final void onPageLoaded(WebView view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = this;

        // A null web_url would make the contains checks below throw, so every launcher must put
        // this extra.
        webUrl = getIntent().getStringExtra("web_url");
        String tt = getIntent().getStringExtra("title");
        if (!CommonUtils.isEmpty(tt)) {
            title = tt;
        }

        analyticsChannel = getIntent().getStringExtra("analytics_channel");
        if (CommonUtils.isEmpty(analyticsChannel)) {
            // Used as the analytics channel for login clicks when the intent gives none.
            analyticsChannel = "from_pruchase";
        }
        originalUrl = webUrl;

        initWeChat();
        setContentLayout(R.layout.activity_web_v2);

        payInterceptEnabled = CommonUtils.isAlipayInstalled(this);

        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new BackClickListener(this));
        }
        if (toolbarClose != null) {
            toolbarClose.setOnClickListener(new FinishClickListener(this));
        }
        if (toolbarShare != null) {
            toolbarShare.setOnClickListener(new WebShareClickListener(this));
        }

        String hidden = getIntent().getStringExtra("hidden_share");
        // The share button is hidden on these fixed pages and whenever the intent passes the
        // "hidden_share" marker.
        if (webUrl.contains("vip-year/vip-homepage.html") || webUrl.contains("maimai/auth.html") || webUrl
                .contains("m.mall.learning.example/pages/order.html")
                || webUrl.contains("m.mall.learning.example/pages/sign-success.html")
                || webUrl.contains("help-center/question-home.html")
                || CommonUtils.isEqual(hidden, "hidden_share")) {
            hideShareButton();
        } else {
            showShareButton();
        }

        shareHelper = new WeChatShareHelper(this, mBottomSheet);
        imageHelper = new CanvasShareHelper(this, mBottomSheet);
        // Built before setupWebView, which passes it to the JavaScript interface.
        bridge = new JsBridgeHandler(this);

        // Settings and clients are set before syncCookiesAndLoad so the first load already uses
        // them.
        configureWebSettings();
        setupWebView();
        syncCookiesAndLoad();

        Logger2.info("WebViewActivityV2 onCreated() loadUrl() " + webUrl);
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so a failure in one does not skip the next.
        try {
            mWebView.destroy();
        } catch (Exception ignore) {

        }
        try {
            deleteShareImage();
        } catch (Exception ignore) {

        }
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    /**
     * Only the last prepared share image is removed; its path is rebuilt by prepareShareImage on
     * each share.
     */
    public final void deleteShareImage() {
        try {
            if (!CommonUtils.isEmpty(shareImagePath)) {
                File f = new File(shareImagePath);
                f.delete();
            }
        } catch (Exception ignore) {

        }
    }

    public void showShareButton() {
        // 显示分享按钮
        toolbarShare.setVisibility(View.VISIBLE);
        toolbarShare.setEnabled(true);
        toolbarShare.setNavigationIcon(R.drawable.ic_share_white);
    }

    /**
     * The button stays visible but is disabled and shows a blank icon, so it takes up the same
     * space.
     */
    public void hideShareButton() {
        toolbarShare.setEnabled(false);
        toolbarShare
                .setNavigationIcon(R.drawable.blank);
    }

    public void callWXPay(JSData.CallWXPayData value) {
        // The redirect URL is kept for after the payment result. The prepay id, nonce, timestamp
        // and signature come from the page's nested data, and the package value is the fixed
        // "Sign=WXPay".
        payRedirectUrl = value.redirectUrl;
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = value.data.data.prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = value.data.data.nonceStr;
        req.timeStamp = value.data.data.timeStamp;
        req.sign = value.data.data.sign;
        wxPayApi.sendReq(req);
    }

    public void doShareClock(JSData.SharedInfo value) {
        // The share menu item is hidden while the page supplies the clock share data through
        // ClockShareInfoCallback; the script call happens only on KitKat and later.
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:getClockShareInfo()", new ClockShareInfoCallback(this));
        }

        if (value != null && value.shareImg.startsWith("http")) {
            prepareShareImage(value);
        }
    }

    public void doShare(JSData.SharedInfo value) {
        if (value != null) {
            // Sharing needs all four fields; if any is null or empty nothing happens, and an image
            // not starting with "http" is also skipped.
            if (CommonUtils.isEmpty(value.shareTitle)
                    || CommonUtils.isEmpty(value.shareContent)
                    || CommonUtils.isEmpty(value.shareUrl)
                    || CommonUtils.isEmpty(value.shareImg)) {
                return;
            }

            if (value.shareImg.startsWith("http")) {
                prepareShareImage(value);
            }
        }
    }

    public final void prepareShareImage(JSData.SharedInfo value) {
        // shareInProgress stops overlapping shares and the menu item is disabled meanwhile; the
        // cached-file path clears both right away.
        if (shareInProgress) {
            return;
        }

        shareInProgress = true;
        if (shareMenuItem != null) {
            shareMenuItem.setEnabled(false);
        }

        // The cache file name comes from the image URL plus "_share", so the same image maps to
        // the same file and later shares reuse it.
        shareImagePath = getMTApp().imageDir + CoverPathHelper.toFileName(value.shareImg + "_share");
        if (new File(shareImagePath).exists()) {
            shareInProgress = false;
            shareWithImage(value);
            if (shareMenuItem != null) {
                shareMenuItem.setEnabled(true);
            }
            return;
        }

        try {
            // The empty file is created before the download starts; failure to create it is
            // ignored.
            new File(shareImagePath).createNewFile();
        } catch (IOException ignore) {
        }

        // ShareImageLoader downloads on the IO scheduler, and ShareInfoSubscriber gets the result
        // on the main thread.
        Observable.create(new ShareImageLoader(this, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareInfoSubscriber(this, value));
    }

    public final void shareWithImage(JSData.SharedInfo value) {
        Bitmap b = null;
        try {
            // The cached image is decoded with 200 passed for both size arguments; if decoding
            // throws, the default course cover is used so the share still has a thumbnail.
            b = ImageSaver.decodeBitmap(shareImagePath, 200, 200);
        } catch (Exception ignore) {
            b = BitmapFactory.decodeResource(getResources(), R.drawable.course_cover_default);
        }
        // Title, text, thumbnail and link go to the WeChat share menu.
        shareHelper.shareWithMenu(value.shareTitle, value.shareContent, b, value.shareUrl, "");
    }
}
