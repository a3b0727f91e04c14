/*
 * Hosts the course, mall and other in-app web pages in one WebView screen and carries out the
 * native actions those pages ask for: login, WeChat and Alipay payment, sharing, invite-card
 * posters, chapter video caching and image saving. The static start helpers build a page address,
 * put it in the "web_url" extra and open this activity. onActivityCreated then registers the
 * WeChat APIs, sets up the WebView and loads the page with a login cookie and a fresh "app_t"
 * timestamp. Page scripts reach native code through the "androidApp" JavaScript interface. Native
 * code reports back by running JavaScript through evaluateJavascript, or by storing a script in
 * pendingScript that onResume runs once webReady is true. Login and API results pass through the
 * on*ValueSet overrides, which the page's own handlers intercept while awaitingLogin is set.
 */
package com.norrevex.android.course.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.annotations.SerializedName;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.gridpassword.SmsCodeView;
import com.norrevex.android.model.DownloadStatus;
import com.norrevex.android.model.InviteCard;
import com.norrevex.android.model.PendingCacheVideo;
import com.norrevex.android.model.Task;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.base.BaseLoginActivity;
import com.norrevex.android.user.ui.AccountDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CodeInputConfirmListener;
import unnamed.LicenceClickListener;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ShowCodeKeyboardRunnable;
import unnamed.SmsCloseClickListener;
import unnamed.HttpUtils;
import unnamed.DateUtils;
import unnamed.SmsCodeSubmitListener;
import unnamed.WeChatShareHelper;
import unnamed.SendSmsClickListener;
import unnamed.CourseDialogConfirmListener;
import unnamed.CoverPathHelper;
import unnamed.ApiManager;
import unnamed.SmsDialogDismissListener;
import unnamed.Logger2;
import unnamed.ShowSmsKeyboardRunnable;
import unnamed.ImageCompressor;
import unnamed.InputDialogConfirmListener;
import unnamed.ToastUtils;
import unnamed.PayCallback;
import unnamed.ButtonEnableWatcher;
import unnamed.CodeSubmitListener;
import unnamed.ShowKeyboardRunnable;
import org.greenrobot.eventbus.EventBus;
import unnamed.RefreshCourseTask;
import unnamed.ChapterInfoCallback2;
import unnamed.CacheStateUpdateCallback;
import unnamed.SaveImageConsumer;
import unnamed.SaveImageResultAction;
import unnamed.SaveImageOnSubscribe;
import unnamed.DialogUtils2;
import unnamed.CommonUtils;
import unnamed.SharedInfoCallback;
import unnamed.PermissionRequest;
import unnamed.ShareInfoSubscriber;
import unnamed.ShareImageSubscribe;
import unnamed.SystemCourseShareReceiver;
import com.google.gson.Gson;
import unnamed.ShowLoadingRunnable;
import unnamed.InviteCardSubmitTask;
import rx.schedulers.Schedulers;
import unnamed.SystemCourseCallback;
import unnamed.DownloadResultListener;
import unnamed.InviteCardRenderRunnable;
import unnamed.CacheVideoManager;
import unnamed.CourseScreenshotCallback;
import unnamed.ImageRequest2;
import unnamed.SystemCourseWebChromeClient;
import com.google.zxing.common.BitMatrix;
import unnamed.AnalyticsEvents;
import unnamed.BottomDialog;
import unnamed.CourseFileDownloadCallback;
import com.google.zxing.qrcode.QRCodeWriter;
import unnamed.SystemCourseDismissListener;
import unnamed.CourseDialogClickListener2;
import unnamed.CacheDialogHelper;
import unnamed.DialogDismissListener4;
import unnamed.ShowKeyboardRunnable5;
import rx.Observable;
import unnamed.ShowKeyboardRunnable6;
import unnamed.SmsCountdownTimer;
import unnamed.JsBridgeHandler;
import unnamed.SystemCourseClickListener3;
import unnamed.CountrySelectClickListener2;
import unnamed.ImagePickerRequest;
import unnamed.CodeInputWatcher;
import unnamed.BaseChromeClient;
import unnamed.CourseWebViewClient;

public class SystemCourseActivity extends BaseLoginActivity {
    /**
     * Request code for a result that carries a "download_status_list" extra; onActivityResult
     * merges those statuses into sections and queues a page refresh script.
     */
    public static final int REQUESTCODE_CHAPTER_DETAIL = 3;
    /**
     * -1 is MATCH_PARENT for both width and height, so the fullscreen holder fills the decor view
     * and the video view fills the holder.
     */
    public static final FrameLayout.LayoutParams fullscreenParams =
            new FrameLayout.LayoutParams(-1, -1);

    @BindView(com.norrevex.android.model.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    public View mToolbarLayout;
    @BindView(R.id.goods_title_layout)
    public FrameLayout mGoodsTitle;
    @BindView(R.id.video_layout)
    public FrameLayout mVideoLayout;
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.img_share)
    public ImageView mImgShare;
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.bottomSheetLayout)
    public BottomSheetLayout mBottomSheet;

    /**
     * Holds the most recent data passed to showLogin or showSMSLogin.
     */
    public JSData.ShowLoginData loginData;
    public Context mContext;
    public String webUrl;
    /**
     * Chooses which branch handleUrlOverride takes for every navigation; it is checked once, in
     * onActivityCreated.
     */
    public boolean alipayInstalled;
    /**
     * Keeps the address from the intent before loadWebUrl appends its "app_t" timestamp to webUrl.
     */
    public String originalUrl;
    public boolean customViewShown = false;
    public MenuItem refreshMenuItem;
    public IWXAPI payApi;
    public MenuItem agreementMenuItem;
    public MenuItem shareMenuItem;

    public BottomDialog buyDialog;
    public BottomDialog rechargeDialog;
    public TextView codeTitleView;
    /**
     * Phone number read by the SMS code dialog, the loginBySms request and the registerV3 request.
     */
    public String smsPhone;
    /**
     * Product id stored by showYQK and sent by requestAssignment to create the invitation card.
     */
    public int productId;
    /**
     * Login code stored by clickWithLoginForBuy when the user is not logged in; handleValueSet
     * passes it to onCourseLoginSuccess after the user record arrives.
     */
    public int pendingCourseId;
    public EditText codeInput;

    /**
     * Built by onGetChapterInfoSuccess. openCacheManager reads its coverUrl, so chapter info must
     * have loaded before the cache manager opens.
     */
    public Task task;
    /**
     * Verification code sent with the loginBySms and registerV3 requests.
     */
    public String captchaCode;
    /**
     * Despite its name, this holds the SMS code dialog created by showSmsCodeDialog.
     */
    public BottomDialog sharePosterDialog;
    /**
     * Null when no invite card is being produced; a non-null value with any flag still true makes
     * showYQK ignore new requests.
     */
    public RenderState renderState;
    public File coverFile;
    public File avatarFile;
    public InviteCard inviteCard;
    /**
     * Poster file path; showSharePosterDialog shows nothing until both it and thumbBitmap are set,
     * and sharePosterToTimeline sends it as the image.
     */
    public String posterImagePath;
    public Bitmap thumbBitmap;
    public TextView countdownView;
    public CountDownTimer countdownTimer;
    public JsBridgeHandler jsBridgeHandler;
    public WeChatShareHelper shareHelper;
    public String redirectUrl;
    public String currentUrl;
    public int imageWidth;
    public int imageHeight;
    /**
     * Gates the scripts run in onResume and requestShareInfo, so nothing is evaluated on a page
     * that has not signalled it is ready.
     */
    public boolean webReady;
    /**
     * Dialling prefix sent with SMS login and registration; handleCountryResult replaces it with
     * the country picker's result.
     */
    public String countryCode = "+86";

    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Maps a cached video id to the cacheState the page expects: a stored downloadStatus of 2
     * becomes 1, and 1 becomes 2.
     */
    public Map<Integer, Integer> chapterCacheStates = new HashMap<>();
    /**
     * Running chapter total filled by onGetChapterInfoSuccess and copied into task.videoCount.
     */
    public int chapterCount = 0;
    /**
     * Section and chapter tree serialized with Gson and handed to the page's checkDownloadState
     * script.
     */
    public List<JsonSection> sections = new ArrayList<>();
    /**
     * Only chapters whose type is 1 end up here; openCacheManager turns each one into a
     * PendingCacheVideo.
     */
    public List<DownloadChapter> downloadChapters = new ArrayList<>();
    /**
     * Analytics channel from the intent, or "from_pruchase" when the extra is missing or empty.
     */
    public String analyticsChannel;
    /**
     * Static, so it keeps the id of the last course opened through openCourse; startHomeworkList
     * and loadChapterInfo both read it.
     */
    public static int courseId;
    public BaseChromeClient webChromeClient;
    public FrameLayout fullscreenHolder;
    public View customView;

    /**
     * While true, openCacheManager only shows a toast instead of opening the cache dialog.
     */
    public boolean cacheBusy = false;
    /**
     * While true, saveImg returns at once, so a second save cannot start.
     */
    public boolean saveInProgress = false;

    /**
     * When true, setupWebView gives the WebView a separate data directory suffix.
     */
    public Boolean introWeb = false;

    public static final int REQUEST_CODE_GIFT = 1988;
    /**
     * Guard that keeps shareInfo from starting a second share while an image is still being
     * fetched.
     */
    public boolean shareLoading = false;
    /**
     * Local copy of the share image; onDestroy deletes it through deleteShareFile.
     */
    public String shareImagePath;
    /**
     * Registered in registerWxApis for the WeChat pay and share success actions, and unregistered
     * in onDestroy.
     */
    public BroadcastReceiver shareReceiver = new SystemCourseShareReceiver(this);
    /**
     * coverReady and avatarDone together act as a join: renderInviteCard draws only when both are
     * true.
     */
    public boolean coverReady = false;
    public boolean avatarDone = false;
    public boolean shareInProgress = false;
    public IWXAPI shareApi;
    /**
     * When true, handleStringValueSet, handleIntValueSet and handleValueSet get first pick of API
     * results before the base class sees them.
     */
    public boolean awaitingLogin = false;
    /**
     * Script queued while the activity is in the background; onResume runs it once and clears it.
     */
    public String pendingScript = null;

    /**
     * Static, so the value is shared by all instances and outlives any one activity.
     * startWebForChannel and the three-argument startProduct set it, and the home button compares
     * it.
     */
    public static String channel = null;
    /**
     * Set to the newest instance in onActivityCreated.
     */
    public static SystemCourseActivity instance = null;

    public static void startCourse(Context context, int courseId) {
        openCourse(context, courseId, false);
    }

    public static void startCourseWithNewTask(Context context, int courseId) {
        openCourse(context, courseId, true);
    }

    public static void startWeb(Context ctx, String url) {
        openWeb(ctx, url, false);
    }

    public static void startWebWithNewTask(Context ctx, String url) {
        openWeb(ctx, url, true);
    }

    /**
     * Stores the channel statically before opening, so onOptionsItemSelected can compare it when
     * the user presses home.
     */
    public static void startWebForChannel(Context ctx, String url, String channel) {
        SystemCourseActivity.channel = channel;
        openWeb(ctx, url, false);
    }

    /**
     * The "hide_tool_bar" extra makes onActivityCreated call hideToolbar instead of showToolbar.
     */
    public static void startWebWithCloseTopBar(Context ctx, String url) {
        Intent intent = new Intent(ctx, SystemCourseActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("hide_tool_bar", true);
        ctx.startActivity(intent);
    }

    /**
     * Opened for a result with REQUEST_CODE_GIFT and tagged with the "from_newbie" analytics
     * channel.
     */
    public static void startGiftForResult(Activity activity) {
        Intent intent = new Intent(activity, SystemCourseActivity.class);
        intent.putExtra("web_url",
                "https://m-mall.learning.example/v2000/giftbag.html");
        intent.putExtra("analytics_channel", "from_newbie");
        activity.startActivityForResult(intent, REQUEST_CODE_GIFT);
    }

    public static void startHomeChapter(Activity activity, String url) {
        Intent intent = new Intent(activity, SystemCourseActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("analytics_channel", "from_home_chapter");
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Uses the static courseId from the last openCourse call; if none has run, the id in the
     * address is 0.
     */
    public static void startHomeworkList(Context context) {
        Intent intent = new Intent(context, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getCourseH5Url() + "assignment/community/" +
                courseId + "?android=1";
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * The caller's request code comes back through onActivityResult, and the toolbar is hidden for
     * this page.
     */
    public static void startMyCheckIn(Activity activity, int request_code) {
        Intent intent = new Intent(activity, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getCourseH5Url() +
                "bonus/myPunch.html?id=1&source=profile";
        intent.putExtra("web_url", url);
        intent.putExtra("hide_tool_bar", true);
        activity.startActivityForResult(intent, request_code);
    }

    public static void startMyCoupon(Activity activity, int request_code) {
        openMyCoupon(activity, request_code, false);
    }

    public static void startMyCouponWithNewTask(Context context) {
        openMyCoupon(context, 0, true);
    }

    public static void startMyOrderList(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getMallH5Url() + "pages/my-order.html";
        intent.putExtra("web_url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A request code above zero casts the context to Activity, so callers that pass a code must
     * pass an Activity; zero or less starts the page without a result.
     */
    public static void startMyTempAuthCoupon(Context context, int request_code) {
        Intent intent = new Intent(context, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getMallH5Url() + "vip/my-changting.html" +
                "?f=bc81cee409fd4577";
        intent.putExtra("web_url", url);

        if (request_code > 0) {
            ((Activity) context).startActivityForResult(intent, request_code);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startProduct(Context ctx, int productId, String channel) {
        SystemCourseActivity.channel = channel;
        openProduct(ctx, productId, channel, false);
    }

    /**
     * Unlike startProduct, this variant leaves the static channel as it is.
     */
    public static void startProductWithNewTask(Context context,
            int productId, String channel
    ) {
        openProduct(context, productId, channel, true);
    }

    public static void startProduct(Context ctx, int productId, String channel,
            String extraParams
    ) {
        openProduct(ctx, productId, channel, false, extraParams);
    }

    public static void startRecharge(Context context, String channel) {
        startRecharge(context, channel, null);
    }

    /**
     * The address is the mall recharge page plus "?f=" and the channel, followed by any extra
     * parameters.
     */
    public static void startRecharge(Context context, String channel, String params) {
        Intent intent = new Intent(context, SystemCourseActivity.class);
        StringBuffer sb = new StringBuffer();
        sb.append(ApiManager.getInstance().getMallH5Url()
                + "pages/recharge.html");
        sb.append("?f=" + channel);
        // Parameters are URL-decoded and added after "&", so "a%3D1" becomes "&a=1".
        if (!CommonUtils.isEmpty((CharSequence) params)) {
            sb.append("&" + URLDecoder.decode(params));
        }
        intent.putExtra("web_url", sb.toString());
        context.startActivity(intent);
    }

    public static void startVideoWeb(Context ctx, String chapterId) {
        Intent intent = new Intent(ctx, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getMallH5Url()
                + "pages/course-video.html?chapter_id=" + chapterId;
        intent.putExtra("web_url", url);
        ctx.startActivity(intent);
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Records courseId statically before starting, so later calls to loadChapterInfo and
     * startHomeworkList use this course.
     */
    public static void openCourse(Context context, int courseId, boolean newTask) {
        SystemCourseActivity.courseId = courseId;
        Intent intent = new Intent(context, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getCourseH5Url()
                + "pages/course-v-1-12.html?course_id=" + courseId;
        intent.putExtra("web_url", url);
        if (newTask) {
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP reuses an
            // existing instance by closing whatever sits above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void openWeb(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, SystemCourseActivity.class);
        intent.putExtra("web_url", url);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void openProduct(Context context, int productId,
            String channel, boolean newTask
    ) {
        openProduct(context, productId, channel, newTask, "");
    }

    /**
     * Builds the goods page address with the product id and channel, adds any extra query, starts
     * the screen and then logs a product view.
     */
    public static void openProduct(Context context, int productId,
            String channel, boolean newTask, String extraParams
    ) {
        Logger2.debug("startProduct() " + productId + " " + extraParams);
        Intent intent = new Intent(context, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getMallH5Url() +
                "pages/goods.html?id=" + productId + "&f=" + channel;
        // A leading "&" or "?" is dropped before "&" is added, so both "?a=1" and "a=1" end up as
        // "&a=1"; null or empty extras add nothing.
        if (extraParams != null && !extraParams.isEmpty()) {
            if (extraParams.startsWith("&") || extraParams.startsWith("?")) {
                url = url + "&" + extraParams.substring(1);
            } else {
                url = url + "&" + extraParams;
            }
        }
        intent.putExtra("web_url", url);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
        AnalyticsEvents.trackViewProduct(context, productId);
    }

    /**
     * Shared by startMyCoupon and startMyCouponWithNewTask; a request code above zero needs an
     * Activity context because of the cast below.
     */
    public static void openMyCoupon(Context context, int request_code, boolean newTask) {
        Intent intent = new Intent(context, SystemCourseActivity.class);
        String url = ApiManager.getInstance().getMallH5Url() + "pages/my-coupon.html";
        intent.putExtra("web_url", url);

        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if (request_code > 0) {
            ((Activity) context).startActivityForResult(intent, request_code);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // instance is set before super runs, so code that super triggers can already reach this
        // activity through the static field.
        instance = this;
        super.onActivityCreated(savedInstanceState);
        mContext = this;
        webUrl = getIntent().getStringExtra("web_url");
        String curChannel = getIntent().getStringExtra("analytics_channel");
        // Falls back to "from_pruchase" when no channel extra was passed.
        analyticsChannel = CommonUtils.isEmpty((CharSequence) curChannel) ? "from_pruchase" : curChannel;
        originalUrl = webUrl;

        // Registers the WeChat APIs and the result receiver before any page loads, so pay and
        // share results can arrive while the first page is still loading.
        registerWxApis();
        setContentLayout(R.layout.activity_system_course);
        // webUrl is read without a null check, so every launch must carry a "web_url" extra; the
        // goods and bonus-activity pages always open without the toolbar.
        if (getIntent().getBooleanExtra("hide_tool_bar", false)
                || webUrl.contains("/bonus/bonusActive.html")
                || webUrl.contains("pages/goods.html")) {
            hideToolbar();
        } else {
            showToolbar();
        }

        introWeb = getIntent().getBooleanExtra("is_intro_web", false);

        alipayInstalled = CommonUtils.isAlipayInstalled(this);
        // Both helpers must exist before setupWebView, because the JavaScript interface is built
        // around jsBridgeHandler.
        shareHelper = new WeChatShareHelper(this, mBottomSheet);
        jsBridgeHandler = new JsBridgeHandler(this, mBottomSheet);
        configureWebSettings();
        setupWebView();
        loadWebUrl();
        Logger2.debug("SystemCourseActivity onCreated() loadUrl() " + webUrl);

        uploadPlayRecordList();
    }

    /**
     * Creates one WeChat API object for payment and one for sharing, each under its own app id,
     * and registers the receiver that listens for their success broadcasts.
     */
    private void registerWxApis() {
        payApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
        payApi.registerApp("YOUR_WECHAT_PAY_APP_ID");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrevex.android.social.wechat_pay_success");
        filter.addAction("com.norrevex.android.social.wechat_share_success");
        registerReceiver(shareReceiver, filter);

        shareApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_SHARE_APP_ID", true);
        shareApi.registerApp("YOUR_WECHAT_SHARE_APP_ID");
    }

    /**
     * Applies the WebView options the pages rely on: JavaScript, zoom without on-screen controls,
     * autoplay without a gesture, no HTTP cache, DOM storage and a user agent marked with the app
     * version.
     */
    public final void configureWebSettings() {
        WebSettings webSettings = mWebView.getSettings();

        // A fixed text zoom of 100 keeps the system font scale from resizing page text.
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        // DOM storage is set to false here and then to true below; the later call is the one that
        // stays in effect.
        webSettings.setDomStorageEnabled(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets secure pages load some insecure sub-resources on Lollipop
            // and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setTextZoom(100);

        // Appending the app version name and version code lets the pages tell that they run inside
        // the app, and which build it is.
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent +
                " norrevexApp/" + getMTApp().versionName +
                " norrevexAppVersionCode/" + getMTApp().versionCode);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void setupWebView() {
        mWebView.clearCache(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        try {
            // Separate processes and the intro web get their own data directory suffix; if setting
            // it throws, the exception is printed and setup goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String process = DateUtils.getProcessName(this);
                if (!getPackageName().equals(process)) {
                    WebView.setDataDirectorySuffix(process);
                }
                if (introWeb) {
                    WebView.setDataDirectorySuffix("INTRO_WEB");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webChromeClient = new SystemCourseWebChromeClient(this, this);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new CourseWebViewClient(this));
        // Page scripts call native code through the object registered under the name "androidApp".
        mWebView.addJavascriptInterface(
                new JSInterface(this, jsBridgeHandler), "androidApp");
    }

    /**
     * Writes the mt_uid login cookie, flushes cookies, stamps webUrl with the current time in
     * seconds as "app_t" and loads it. It runs on creation, after login and from startWebOnlyLoad.
     */
    public final void loadWebUrl() {
        CookieSyncManager.createInstance(this);
        // A logged-out user still gets the cookie, but with an empty value, which overwrites any
        // earlier id.
        String cookieUid = isLogin() ? "mt_uid=" + MTApp.getInstance().getEncryptId() : "mt_uid=";
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(".learning.example", cookieUid);
        if (webUrl.contains(".com")) {
            try {
                // The cookie is also set for the page's own host: everything up to and including
                // the first ".com" in webUrl.
                manager.setCookie(webUrl.substring(0, webUrl.indexOf(".com") + ".com".length()),
                        cookieUid);
            } catch (Exception e) {
                // ignore
            }
        }

        // On versions above Lollipop, CookieManager.flush persists cookies; older versions use
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            manager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        StringBuilder appTimestamp = new StringBuilder().append("app_t=")
                .append(System.currentTimeMillis() / 1000);
        // An existing "app_t=" is replaced together with everything after it, so
        // "p?x=1&app_t=5&y=2" becomes "p?x=1&app_t=<now>"; otherwise the stamp goes after "&" or
        // "?".
        if (webUrl.contains("app_t=")) {
            webUrl = webUrl.substring(0, webUrl.indexOf("app_t=")) + appTimestamp.toString();
        } else if (webUrl.contains("?")) {
            webUrl += "&" + appTimestamp.toString();
        } else {
            webUrl += "?" + appTimestamp.toString();
        }

        mWebView.loadUrl(webUrl);
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Chooses the menu from the starting address: recharge pages get the agreement item, and all
     * others get refresh (hidden until updateRefreshMenu) and share.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isRechargeUrl(webUrl)) {
            getMenuInflater().inflate(R.menu.menu_clock_course, menu);
            agreementMenuItem = menu.findItem(R.id.agreement);
        } else {
            getMenuInflater().inflate(R.menu.clock_course_activity_menu_clock_course, menu);
            refreshMenuItem = menu.findItem(R.id.action_refresh);
            refreshMenuItem.setVisible(false);
            shareMenuItem = menu.findItem(R.id.share);
            // Share starts visible only for a non-empty address that isNotPayUrl accepts.
            if (!CommonUtils.isEmpty((CharSequence) webUrl) && isNotPayUrl(webUrl)) {
                shareMenuItem.setVisible(true);
            } else {
                shareMenuItem.setVisible(false);
            }
        }
        return true;
    }

    /**
     * Passes every result to the JS bridge, the chrome client and the country handler first, then
     * handles the chapter detail result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        jsBridgeHandler.onActivityResult(requestCode, resultCode, data);
        webChromeClient.onActivityResult(requestCode, resultCode, data);
        handleCountryResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_CHAPTER_DETAIL && resultCode == RESULT_OK) {
            // The result must include the "download_status_list" extra; every chapter whose id
            // matches a returned status takes that status as its cacheState.
            List<DownloadStatus> changedStatusList =
                    (List<DownloadStatus>) data.getSerializableExtra("download_status_list");

            for (DownloadStatus status : changedStatusList) {
                for (JsonSection jsonSection : sections) {
                    for (JsonChapter jsonChapter : jsonSection.chapters) {
                        if (jsonChapter.id == status.chapterId) {
                            jsonChapter.cacheState = status.status;
                        }
                    }
                }
            }

            String jsonString = new Gson().toJson(sections);
            // Queued instead of run now, because the activity is not yet resumed; onResume
            // evaluates it once webReady is true.
            pendingScript = "javascript:checkDownloadState('" + jsonString + "')";
        }
    }

    /**
     * Request code 2 carries the picked country code, which goes into countryCode and the buy
     * dialog's label. Codes 1 and 2 both bring the keyboard back after 200 ms. It relies on
     * showBuyDialog having set codeTitleView and codeInput.
     */
    public final void handleCountryResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                countryCode = data.getStringExtra("country_code");
                codeTitleView.setText(countryCode);
            }
            codeInput.postDelayed(new ShowKeyboardRunnable5(this), 200L);
        } else if (requestCode == 1) {
            codeInput.postDelayed(new ShowKeyboardRunnable6(this), 200L);
        }
    }

    @Override
    public void onBackPressed() {
        handleWebBack();
    }

    /**
     * Back first walks the WebView history and closes the activity only when there is none left.
     */
    public final void handleWebBack() {
        if (mWebView.canGoBack()) {
            Logger2.debug("onBackPressed() mWebView.getUrl()=" + mWebView.getUrl());
            // Leaving the recharge agreement page shows the agreement item again, since
            // handleUrlOverride hid it when that page opened.
            if (mWebView.getUrl().contains("pages/recharge-agreement.html")) {
                if (agreementMenuItem != null) {
                    agreementMenuItem.setVisible(true);
                }
            }
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // For one fixed channel value, home also opens MainActivity before this screen
            // finishes.
            if (TextUtils.equals(channel, "e3e5b33112381715")) {
                Intent startIntent = new Intent(mContext, MainActivity.class);
                startActivity(startIntent);
            }
            finish();
            return true;
        }
        if (item.getItemId() == R.id.share) {
            requestShareInfo();
            return true;
        }

        // Refresh rewrites the login cookie as loadWebUrl does, but reloads webUrl as it stands,
        // without a new "app_t" stamp.
        if (item.getItemId() == R.id.action_refresh) {
            CookieSyncManager.createInstance(this);
            String cookieUid = isLogin() ? "mt_uid=" + MTApp.getInstance().getEncryptId() : "mt_uid=";
            CookieManager manager = CookieManager.getInstance();
            manager.setCookie(".learning.example", cookieUid);
            if (webUrl.contains(".com")) {
                try {
                    manager.setCookie(webUrl.substring(0, webUrl.indexOf(".com") + ".com".length()),
                            cookieUid);
                } catch (Exception e) {
                    // ignore
                }
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                manager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
            mWebView.loadUrl(webUrl);
            return true;
        }

        if (item.getItemId() == R.id.agreement) {
            startActivity(new Intent(this, AccountDetailActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Landscape orientation means a fullscreen video is showing, so it is closed before
        // pausing.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            hideCustomView();
        }
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A queued script takes the place of the usual "update()" call, and it runs only once
        // because it is cleared straight after.
        if (webReady) {
            if (!CommonUtils.isEmpty((CharSequence) pendingScript)) {
                evaluateJavascript(pendingScript);
                pendingScript = null;
            } else {
                evaluateJavascript("javascript:update()");
            }
        }
        mWebView.onResume();
    }

    public final void dismissRechargeDialog() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    /**
     * WebView destruction and share file removal are each wrapped so that a failure cannot skip
     * unregistering the receiver or cancelling the SMS countdown.
     */
    @Override
    public void onDestroy() {
        try {
            mWebView.destroy();
        } catch (Exception e) {
        }

        try {
            deleteShareFile();
        } catch (Exception e) {
        }

        unregisterReceiver(shareReceiver);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void deleteShareFile() {
        try {
            if (!CommonUtils.isEmpty((CharSequence) shareImagePath)) {
                new File(shareImagePath).delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scripts passed here carry the "javascript:" prefix, so the same string also works on the
     * loadUrl path used before KitKat.
     */
    public void evaluateJavascript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mWebView.loadUrl(script);
        }
        Logger2.info("evaluateJavascript() " + script);
    }

    @Override
    public void onLoginSuccess2(int pendingCode) {
        super.onLoginSuccess2(pendingCode);
        if (pendingCode == 1) {
            loadWebUrl();
            Logger2.debug("SystemCourseActivity onLoginSuccess() loadUrl() " + webUrl);
        } else if (pendingCode == 2) {
            requestAssignment();
        }
    }

    public final boolean isRechargeUrl(String url) {
        return url.contains("/pages/recharge.html");
    }

    /**
     * True only when the address contains none of the listed payment, order, sign-up or membership
     * fragments; it decides whether share starts visible.
     */
    public final boolean isNotPayUrl(String url) {
        return !url.contains("pay.learning.example")
                && !url.contains("m-mall.learning.example/pages/order.html")
                && !url.contains("m-mall.learning.example/pages/sign-success.html")
                && !url.contains("m.course.learning.example/pages/enter-school-new.html")
                && !url.contains("vip-year/vip-homepage.html");
    }

    /**
     * Same dispatch as onLoginSuccess2 without calling super; handleValueSet calls it once the
     * user record is saved.
     */
    public final void onCourseLoginSuccess(int pendingCode) {
        if (pendingCode == 1) {
            loadWebUrl();
            Logger2.debug("SystemCourseActivity onCourseLoginSuccess() loadUrl() " + webUrl);
        } else if (pendingCode == 2) {
            requestAssignment();
        }
    }

    /**
     * Shows a code entry dialog. A text watcher enables its OK button, and the dialog is kept in
     * rechargeDialog so dismissRechargeDialog can close it later. The keyboard opens after 200 ms,
     * once the dialog is on screen.
     */
    public final void showRechargeDialog() {
        BottomDialog dialog = DialogUtils2.createBottomDialog(this, R.layout.clock_course_activity_dialog_clock_course_dialog);
        EditText input = (EditText) dialog.findViewById(R.id.input);
        Button ok = (Button) dialog.findViewById(com.norrevex.android.model.R.id.ok);

        dialog.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(
                new InputDialogConfirmListener(this, input, dialog));

        input.addTextChangedListener(new ButtonEnableWatcher(this, ok));

        ok.setOnClickListener(new CodeSubmitListener(this, input));

        if (!isFinishing()) {
            dialog.show();
        }
        rechargeDialog = dialog;
        input.postDelayed(new ShowKeyboardRunnable(this, input),
                200L);
    }

    public final void dismissBuyDialog() {
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
    }

    /**
     * Shows the phone entry dialog that can't be closed by touching outside it, and keeps its
     * country label and input in fields that handleCountryResult updates.
     */
    public final void showBuyDialog() {
        BottomDialog dialog = DialogUtils2.createBottomDialog(this, R.layout.dialog_clock_course_dialog);
        dialog.setCanceledOnTouchOutside(false);
        codeTitleView = (TextView) dialog.findViewById(R.id.country_code_text);
        codeInput = (EditText) dialog.findViewById(R.id.input);
        Button ok = (Button) dialog.findViewById(com.norrevex.android.model.R.id.ok);

        dialog.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(
                new SystemCourseClickListener3(this, dialog));

        dialog.findViewById(R.id.country_code).setOnClickListener(
                new CountrySelectClickListener2(this));
        codeInput.addTextChangedListener(new CodeInputWatcher(this, ok));
        ok.setOnClickListener(new CodeInputConfirmListener(this));
        dialog.findViewById(R.id.license).setOnClickListener(new LicenceClickListener(this));

        if (!isFinishing()) {
            dialog.show();
        }
        buyDialog = dialog;
        codeInput.postDelayed(new ShowCodeKeyboardRunnable(this), 200L);
    }

    /**
     * Runs only for a positive courseId; the response goes to ChapterInfoCallback2, which hands it
     * on to onGetChapterInfoSuccess.
     */
    public final void loadChapterInfo() {
        if (courseId > 0) {
            String url = ApiManager.getInstance().getAppApiUrl() + "v2/assignment/chapterinfo?id=" + courseId;
            Logger2.info(url);
            HttpUtils.getStringSafely(url, "Authorization", getAuthorization(),
                    new ChapterInfoCallback2(this));
        }
    }

    /**
     * Parses the chapter info into task, sections and downloadChapters, merging the cache state of
     * stored videos, then refreshes the course on the UI thread. Any parse error is logged and the
     * rest is skipped.
     */
    public void onGetChapterInfoSuccess(String json) {
        Logger2.info("onGetChapterInfoSuccess() json:" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Comparing String.valueOf means both a boolean false and the string "false" stop
            // parsing.
            if ("false".equals(String.valueOf(jsonObject.get("success")))) {
                return;
            }
            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
            JSONObject course = dataJsonObject.getJSONObject("assignments");
            JSONArray sectionJsonArray = course.getJSONArray("sections");
            // 统计 章节总数
            for (int i = 0; i < sectionJsonArray.length(); i++) {
                JSONArray chapterJsonArray = sectionJsonArray.getJSONObject(i).getJSONArray("chapters");
                for (int j = 0; j < chapterJsonArray.length(); j++) {
                    chapterCount++;
                }
            }

            task = new Task();
            task.id = course.getInt("id");
            task.title = course.getString("title");
            task.coverUrl = course.getString("cover");
            task.videoCount = this.chapterCount;

            List<CacheVideo> downloadedVideoList = CacheVideoManager.getInstance().getAll();
            if (!CommonUtils.isCollectionEmpty(downloadedVideoList)) {
                // Stored statuses are swapped on the way in: downloadStatus 2 maps to cacheState
                // 1, 1 maps to 2, and any other status adds no entry.
                for (CacheVideo downloadedVideo : downloadedVideoList) {
                    if (downloadedVideo.downloadStatus == 2) {
                        chapterCacheStates.put(downloadedVideo.videoId, 1);
                    } else if (downloadedVideo.downloadStatus == 1) {
                        chapterCacheStates.put(downloadedVideo.videoId, 2);
                    }
                }
            }

            downloadChapters.clear();

            for (int i = 0; i < sectionJsonArray.length(); i++) {
                JSONArray chapterJsonArray = sectionJsonArray.getJSONObject(i)
                        .getJSONArray("chapters");
                JsonSection jsonSection = new JsonSection();
                jsonSection.id = sectionJsonArray.getJSONObject(i).optString("id");
                jsonSection.task_id = sectionJsonArray.getJSONObject(i).optString("task_id");
                jsonSection.assignmentId = sectionJsonArray.getJSONObject(i).optString("assignmentId");
                jsonSection.name = sectionJsonArray.getJSONObject(i).optString("name");
                jsonSection.status = sectionJsonArray.getJSONObject(i).optString("status");

                sections.add(jsonSection);

                jsonSection.chapters = new ArrayList<>();
                for (int j = 0; j < chapterJsonArray.length(); j++) {
                    JSONObject chapterObject = chapterJsonArray.getJSONObject(j);
                    int id = chapterObject.optInt("id");
                    JsonChapter jsonChapter = new JsonChapter();
                    jsonChapter.id = id;
                    // Chapters with no stored video get cacheState 0.
                    if (chapterCacheStates.containsKey(id)) {
                        jsonChapter.cacheState = chapterCacheStates.get(id);
                    } else {
                        jsonChapter.cacheState = 0;
                    }
                    jsonSection.chapters.add(jsonChapter);

                    DownloadChapter downloadChapter = new DownloadChapter();
                    downloadChapter.id = id;
                    downloadChapter.courseId = chapterObject.optInt("assignmentId");
                    downloadChapter.name = chapterObject.optString("name");
                    downloadChapter.url = chapterObject.optString("vod_url");
                    downloadChapter.start = chapterObject.optInt("isStart");
                    downloadChapter.type = chapterObject.optInt("type");
                    // Only chapters of type 1 become download candidates; every chapter still
                    // appears in sections.
                    if (downloadChapter.type == 1) {
                        downloadChapters.add(downloadChapter);
                    }
                }
            }

            // runOnUiThread posts the refresh when the callback runs off the main thread.
            runOnUiThread(new RefreshCourseTask(this));
        } catch (Exception e) {
            Logger2.info("onGetChapterInfoSuccess() Exception:" + e.getMessage());
        }
    }

    /**
     * The sections JSON is placed inside single quotes in the script, so the page receives it as a
     * string argument.
     */
    public final void syncDownloadState() {
        Gson gsonHelper = new Gson();
        String jsonString = gsonHelper.toJson(sections);
        evaluateJavascript("javascript:checkDownloadState('" + jsonString + "')");
    }

    public static List<JsonSection> getChapterList(SystemCourseActivity activity) {
        return activity.sections;
    }

    public static void refreshDownloadState(SystemCourseActivity activity) {
        activity.syncDownloadState();
    }

    /**
     * Reuses a cached share image named after the image address plus "_share" when the file
     * exists; otherwise it creates the file and fetches the image on the IO scheduler, with the
     * result handled on the main thread. Share stays disabled while a fetch is running.
     */
    public final void shareInfo(JSData.SharedInfo shareInfo) {
        if (shareLoading) {
            return;
        }
        shareLoading = true;
        if (shareMenuItem != null) {
            shareMenuItem.setEnabled(false);
        }

        shareImagePath = getMTApp().imageDir + CoverPathHelper.toFileName(shareInfo.shareImg + "_share");
        File file = new File(shareImagePath);
        if (file.exists()) {
            shareLoading = false;
            shareWithImage(shareInfo);
            if (shareMenuItem != null) {
                shareMenuItem.setEnabled(true);
            }
        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
            }

            Observable.create(new ShareImageSubscribe(this, shareInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareInfoSubscriber(this, shareInfo));
        }
    }

    /**
     * Falls back to the bundled thumbnail when decoding throws, then opens the share menu with the
     * page's title, text, link and headline.
     */
    public final void shareWithImage(JSData.SharedInfo shareInfo) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(shareImagePath);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_thumb);
        }

        shareInProgress = false;
        shareHelper.shareWithMenu(shareInfo.shareTitle, shareInfo.shareContent,
                bitmap, shareInfo.shareUrl, shareInfo.shareHeadline);
    }

    /**
     * Asks the page for its share data; the callback receives the script's return value, and
     * nothing happens before KitKat or before the page is ready.
     */
    public final void requestShareInfo() {
        if (!webReady) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:getShareInfo()",
                    new SharedInfoCallback(this));
        }
    }

    /**
     * Resets every poster input, marks work in progress with a fresh RenderState (all flags true),
     * shows loading after 500 ms and submits the card on a background thread.
     */
    public final void createInviteCard(InviteCard card) {
        inviteCard = card;
        coverReady = false;
        avatarDone = false;
        posterImagePath = null;
        thumbBitmap = null;
        renderState = new RenderState();
        new Handler().postDelayed(new ShowLoadingRunnable(this), 500L);
        new Thread(new InviteCardSubmitTask(this, card)).start();
    }

    /**
     * Without an avatar, avatarDone is set at once and rendering is tried; with one, the avatar is
     * downloaded to a file named from the current time.
     */
    public final void prepareInviteCard(InviteCard card) {
        if (!card.isShowAvatar()) {
            avatarFile = null;
            avatarDone = true;
            renderInviteCard();
            return;
        }
        avatarFile = new File(getMTApp().imageDir +
                CoverPathHelper.toFileName("" + System.currentTimeMillis()));
        HttpUtils.downloadFile2(card.avatar, avatarFile,
                new DownloadResultListener(this));
    }

    /**
     * Downloads the card background to a file named from the current time; SystemCourseCallback
     * handles the result.
     */
    public final void downloadCover(InviteCard inviteCard) {
        coverFile = new File(getMTApp().imageDir +
                CoverPathHelper.toFileName("" + System.currentTimeMillis()));
        HttpUtils.downloadFile2(inviteCard.cover, coverFile,
                new SystemCourseCallback(this));
    }

    /**
     * Writes a recompressed copy at JPEG quality 60 to a file named from the current time, without
     * keeping the sampling.
     */
    public final void compressPosterImage(String imagePath) {
        ImageCompressor.FileOptions options = new ImageCompressor.FileOptions();
        options.keepSampling = false;
        options.quality = 60;
        options.outputPath = getMTApp().imageDir + CoverPathHelper.toFileName("" + System.currentTimeMillis());
        ImagePickerRequest request = ImageCompressor.getInstance().load(imagePath).asFile();
        request.apply(options);
        request.compress(new CourseFileDownloadCallback(this, imagePath));
    }

    /**
     * Makes a 30 by 30 bitmap from the image for use as the share thumbnail.
     */
    public final void createThumbnail(String imagePath) {
        ImageCompressor.BitmapOptions options = new ImageCompressor.BitmapOptions();
        options.width = 30;
        options.height = 30;
        ImageRequest2 request = ImageCompressor.getInstance().load(imagePath).asBitmap();
        request.apply(options);
        request.compress(new CourseScreenshotCallback(this));
    }

    /**
     * Requests an invitation card for productId; onValueSet gets the reply under
     * "v5/invitation-card/create".
     */
    public final void requestAssignment() {
        apiRequest(ApiManager.getInstance()
                .createInvitationCard(getAuthorization(), productId));
    }

    public final void showInviteCardDialog() {
        BottomDialog dialog = new BottomDialog(this,
                com.norrevex.android.model.R.style.no_title_dialog);

        View view = LayoutInflater.from(this).inflate(R.layout.clock_course_activity_layout_clock_course_dialog, null);

        view.findViewById(com.norrevex.android.model.R.id.ok)
                .setOnClickListener(new DialogDismissListener4(this, dialog));

        // The dialog is four fifths of the screen width, for example 864 pixels on a 1080 pixel
        // screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(view,
                new ViewGroup.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends the poster file with its thumbnail to the WeChat timeline; the current time in
     * milliseconds makes each transaction id distinct.
     */
    public final void sharePosterToTimeline() {
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = posterImagePath;
        WXMediaMessage message = new WXMediaMessage(imageObject);
        message.setThumbImage(thumbBitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        shareApi.sendReq(req);
    }

    @Override
    public void onApiMessage(String key, String value) {
        // handleStringValueSet consumes only "v3/user/login/sms", and only while awaitingLogin;
        // every other message goes to the base class.
        if (awaitingLogin && handleStringValueSet(key, value)) {
            return;
        }
        super.onApiMessage(key, value);
    }

    public final boolean handleStringValueSet(String key, String value) {
        if (key.equals("v3/user/login/sms")) {
            return true;
        }
        return false;
    }

    @Override
    public void onIntValueSet(String key, int value) {
        if (awaitingLogin && handleIntValueSet(key, value)) {
            return;
        }
        super.onIntValueSet(key, value);
    }

    /**
     * Drives the SMS login flow while awaitingLogin. Each handled key returns true even when the
     * value matches no branch, so the base class never sees those keys.
     */
    public final boolean handleIntValueSet(String key, int value) {
        if (key.equals("/v3/user/register/check")) {
            // Value 4 opens the SMS dialog with its extra view visible, 7 opens it with that view
            // hidden, and 6 only shows a toast.
            if (value == 4) {
                showSmsCodeDialog(true);
            } else if (value == 7) {
                showSmsCodeDialog(false);
            } else if (value == 6) {
                ToastUtils.showToast(R.string.clock_course_activity_toast_clock_course);
            }
            return true;
        } else if (key.equals("/captcha/check")) {

            // A value of 1 closes the keyboard and both dialogs, then logs in with the phone, code
            // and country code; 0 only shows a toast.
            if (value == 1) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                dismissSharePosterDialog();
                dismissBuyDialog();
                apiRequest(ApiManager.getInstance()
                        .loginBySms(smsPhone, captchaCode, countryCode));
            } else if (value == 0) {
                ToastUtils.showToast(R.string.clock_course_activity_toast_clock_course_2);
            }
            return true;
        } else if (key.equals("v3/user/login/sms")) {
            if (value == -1) {
                apiRequest(ApiManager.getInstance()
                        .registerV3(smsPhone, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)), countryCode,
                                captchaCode, super.pendingChannel));
            }
            return true;
        }


        return false;
    }

    @Override
    public void onValueSet(String key, Object value) {
        // Intercepted keys stop here; everything else goes to the base class first, then to the JS
        // bridge, and an invitation card result starts the poster build.
        if (awaitingLogin && handleValueSet(key, value)) {
            return;
        }
        super.onValueSet(key, value);
        jsBridgeHandler.onApiResponse(key, value);
        if (key.equals("v5/invitation-card/create")) {
            createInviteCard((InviteCard) value);
        }
    }

    /**
     * Each login reply leads to a user info request, and the "/v3/user" reply completes the flow:
     * save the user, replay pendingCourseId and broadcast the login.
     */
    public final boolean handleValueSet(String key, Object value) {
        if (key.equals("/v4/user/login")) {
            String userName = (String) value;
            apiRequest(ApiManager.getInstance().getUserInfo(userName));
            ((InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE))
                    .toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
            dismissRechargeDialog();
            dismissBuyDialog();
            return true;
        } else if (key.equals("/v3/user")) {
            saveUser((UserV3) value);
            updateStudyStatisticsTime();
            uploadAppInfo();
            onCourseLoginSuccess(pendingCourseId);
            Intent intent = new Intent("com.norrevex.android.user_login_success");
            sendBroadcast(intent);
            return true;
        } else if (key.equals("v3/user/login/sms")) {
            String usernName = (String) value;
            apiRequest(ApiManager.getInstance().getUserInfo(usernName));
            return true;
        } else if (key.equals("/register/app/user")) {
            String userName = (String) value;
            apiRequest(ApiManager.getInstance().getUserInfo(userName));
            return true;
        }
        return false;
    }

    /**
     * Opens the SMS code dialog, starts the 60 second resend countdown and sends a code without a
     * loading indicator. The dialog is kept in sharePosterDialog.
     */
    public final void showSmsCodeDialog(boolean showInput) {
        BottomDialog dialog = DialogUtils2.createBottomDialog(this, R.layout.clock_course_activity_dialog_clock_course_dialog_2);

        ((TextView) dialog.findViewById(R.id.phone)).setText(smsPhone);
        TextView timer = (TextView) dialog.findViewById(R.id.timer);
        // showInput controls whether this extra view is shown, following the register check value
        // that led here.
        dialog.findViewById(R.id.clock_course_activity_clock_course_view_2).setVisibility(showInput ? View.VISIBLE : View.GONE);
        SmsCodeView smsCodeView = (SmsCodeView) dialog.findViewById(R.id.sms_code_view);

        dialog.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(
                new SmsCloseClickListener(this, dialog));
        smsCodeView.setOnCodeChangedListener(new SmsCodeSubmitListener(this));
        timer.setOnClickListener(new SendSmsClickListener(this));
        dialog.findViewById(R.id.clock_course_activity_clock_course_view).setOnClickListener(
                new CourseDialogConfirmListener(this, dialog));
        dialog.setOnDismissListener(new SmsDialogDismissListener(this));

        if (!isFinishing()) {
            dialog.show();
        }
        sharePosterDialog = dialog;
        smsCodeView.postDelayed(
                new ShowSmsKeyboardRunnable(this, smsCodeView), 200L);
        countdownView = timer;
        startCountdown();
        apiRequestNoLoading(ApiManager.getInstance()
                .sendCaptcha(new SendSmsCodeV3Data(smsPhone, countryCode).sms()));
    }

    public final void dismissSharePosterDialog() {
        if (sharePosterDialog != null && sharePosterDialog.isShowing()) {
            sharePosterDialog.dismiss();
        }
    }

    /**
     * Shows the finished poster in a fixed-size dialog the user can't cancel, then clears
     * renderState and hides loading so showYQK accepts new requests.
     */
    public final void showSharePosterDialog() {
        if (posterImagePath == null || thumbBitmap == null) {
            return;
        }

        int posterWidth = getResources().getDimensionPixelSize(R.dimen.screen_width);
        int posterHeight = getResources().getDimensionPixelSize(R.dimen.screen_height);
        int margin = getResources().getDimensionPixelSize(R.dimen.dialog_padding);

        BottomDialog dialog = new BottomDialog(this,
                com.norrevex.android.model.R.style.no_title_dialog);

        View view = LayoutInflater.from(this).inflate(R.layout.layout_clock_course_dialog, null);
        DraweeImageView imageView =
                (DraweeImageView) view.findViewById(com.yanzhenjie.album.R.id.image);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = posterWidth;
        params.height = posterHeight;
        imageView.setLayoutParams(params);
        imageView.setImageFile(posterImagePath).setDefaultPlaceholderColor();

        view.findViewById(com.norrevex.android.model.R.id.close)
                .setOnClickListener(new SystemCourseDismissListener(this, dialog));

        view.findViewById(R.id.share).setOnClickListener(new CourseDialogClickListener2(this, dialog));

        // The dialog is the poster width plus a margin on each side, for example 600 + 2 * 20 =
        // 640 pixels.
        dialog.setContentView(view,
                new ViewGroup.LayoutParams(posterWidth + margin * 2,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (!isFinishing()) {
            dialog.show();
        }

        renderState = null;
        hideLoading();
    }

    /**
     * Draws the poster once both the cover and the avatar step are done: cover, QR code, optional
     * avatar and nickname. It saves the result as a JPEG, deletes the downloaded files and hands
     * the size and path to the UI thread.
     */
    public final void renderInviteCard() {
        if (!coverReady || !avatarDone) {
            return;
        }

        Bitmap cover = BitmapFactory.decodeFile(coverFile.getAbsolutePath());
        int width = cover.getWidth();
        int height = cover.getHeight();

        // The QR box is set by insets from each edge, so a 750 pixel cover with codeLeft 500 and
        // codeRight 50 gives a 200 pixel wide code.
        int qrWidth = width - inviteCard.codeLeft - inviteCard.codeRight;
        int qrHeight = height - inviteCard.codeTop - inviteCard.codeBottom;
        Bitmap qrCode = createQrBitmap(inviteCard.link, qrWidth, qrHeight);

        Bitmap result = Bitmap.createBitmap(width, height, cover.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(cover, new Matrix(), null);
        canvas.drawBitmap(qrCode, inviteCard.codeLeft, inviteCard.codeTop, null);

        if (inviteCard.isShowAvatar()) {
            Bitmap avatar;
            if (avatarFile != null) {
                avatar = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
            } else {
                avatar = BitmapFactory.decodeResource(
                        getResources(), com.norrevex.android.model.R.drawable.avatar_default);
            }

            int avatarWidth = avatar.getWidth();
            int avatarHeight = avatar.getHeight();

            int w = width - inviteCard.avatarLeft - inviteCard.avatarRight;
            int h = height - inviteCard.avatarTop - inviteCard.avatarBottom;

            Matrix matrix = new Matrix();
            // The avatar is stretched to its inset box on each axis separately; a 200 pixel avatar
            // in a 100 pixel box is scaled by 0.5.
            matrix.postScale((float) w / avatarWidth, (float) h / avatarHeight);

            Bitmap scaledAvatar =
                    Bitmap.createBitmap(avatar, 0, 0, avatarWidth, avatarHeight, matrix, true);

            canvas.drawBitmap(scaledAvatar, inviteCard.avatarLeft, inviteCard.avatarTop, null);

            if (!CommonUtils.isEmpty((CharSequence) inviteCard.nickname)) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(
                        ContextCompat.getColor(this, R.color.clock_course_color));
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.clock_course_set_text_size));
                Rect bounds = new Rect();
                paint.getTextBounds(inviteCard.nickname, 0, inviteCard.nickname.length(), bounds);
                // Adding the text bounds height moves the baseline down, so the top of the
                // nickname sits close to nicknameTop.
                canvas.drawText(inviteCard.nickname, inviteCard.nicknameLeft,
                        inviteCard.nicknameTop + bounds.height(), paint);
            }
        }

        String fileName = CoverPathHelper.toFileName("" + System.currentTimeMillis());
        String path = getMTApp().imageDir + fileName;

        // Try-with-resources closes the stream even when compress throws; write errors are
        // ignored.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            result.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            // ignore
        }

        try {
            if (coverFile != null) {
                coverFile.delete();
                coverFile = null;
            }
        } catch (Exception e) {
            // ignore
        }

        try {
            if (avatarFile != null) {
                avatarFile.delete();
                avatarFile = null;
            }
        } catch (Exception e) {
            // ignore
        }

        // Clearing rendering here, and clearing renderState in showSharePosterDialog, is what lets
        // showYQK start a new card.
        renderState.rendering = false;
        runOnUiThread(new InviteCardRenderRunnable(this, width, height, path));
    }

    /**
     * Encodes the address as a UTF-8 QR code of exactly the given size and turns the bit matrix
     * into an RGB_565 bitmap; an encoding error returns null.
     */
    public final Bitmap createQrBitmap(String url, int width, int height) {
        QRCodeWriter codeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bitMatrix = codeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row, so x 3 and y 2 in a 200 pixel wide image
                        // go to index 403; RGB_565 drops alpha, so 0 draws black.
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Disables the resend view and starts a 60 000 ms countdown with a 1 000 ms tick, which is 60
     * ticks.
     */
    public final void startCountdown() {
        if (countdownView != null) {
            countdownView.setEnabled(false);
        }

        countdownTimer = new SmsCountdownTimer(this, 60000L, 1000L);
        countdownTimer.start();
    }

    /**
     * 调微信支付接口
     */
    public void callWXPay(JSData.CallWXPayData payInfo) {
        // The redirect address is kept so it can be used after the payment result comes back.
        redirectUrl = payInfo.redirectUrl;

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_PAY_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = payInfo.data.data.prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payInfo.data.data.nonceStr;
        request.timeStamp = payInfo.data.data.timeStamp;
        request.sign = payInfo.data.data.sign;
        payApi.sendReq(request);
    }

    public boolean isWXAppInstalled() {
        return payApi.isWXAppInstalled();
    }

    /**
     * A logged-in user gets the success path at once, and the event is also posted on EventBus;
     * otherwise the code is stored and the phone login dialog opens.
     */
    public void clickWithLoginForBuy(int pendingCode, String xxx) {
        if (isLogin()) {
            onLoginSuccess2(pendingCode);
            EventBus.getDefault().post(new LoginSuccessEvent(pendingCode));
        } else {
            pendingCourseId = pendingCode;
            showBuyDialog();
        }
    }

    public void showShareButton() {
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(true);
        }

        if (mImgShare != null) {
            mImgShare.setVisibility(View.VISIBLE);
        }
    }

    public void hideShareButton() {
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
        }

        mImgShare.setVisibility(View.GONE);
    }

    /**
     * The navigation icon changes only when the share item exists, that is, after the menu has
     * been created.
     */
    public void showTopButtons() {
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
            toolbar.setNavigationIcon(R.drawable.ic_nav_clock_course);
        }

        if (mImgBack != null) {
            mImgBack.setVisibility(View.VISIBLE);
        }

        if (mImgShare != null) {
            mImgShare.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopButtons() {
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(false);
            toolbar.setNavigationIcon(null);
        }

        if (mImgBack != null) {
            mImgBack.setVisibility(View.GONE);
        }

        if (mImgShare != null) {
            mImgShare.setVisibility(View.GONE);
        }
    }

    public void showStatusbar() {
        mToolbarLayout.setVisibility(View.VISIBLE);
        mGoodsTitle.setVisibility(View.VISIBLE);
    }

    public void hideStatusbar() {
        mToolbarLayout.setVisibility(View.GONE);
        mGoodsTitle.setVisibility(View.GONE);
    }

    /**
     * Only one custom view can show at a time; a second request is told at once that it is hidden.
     * The view goes into a black holder on the decor view and the screen turns landscape.
     */
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        this.fullscreenHolder = new FullscreenHolder(this);
        this.fullscreenHolder.addView(view, fullscreenParams);
        decor.addView(this.fullscreenHolder, fullscreenParams);
        customView = view;
        customViewCallback = callback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Removes the holder, tells the page the view is gone, goes back to portrait and resumes the
     * WebView; failures in the first two steps are ignored so the rest still runs.
     */
    public void hideCustomView() {
        if (this.customView == null) {
            return;
        }

        try {
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            if (decor != null && this.fullscreenHolder != null) {
                decor.removeView(this.fullscreenHolder);
            }
        } catch (Exception e) {

        }

        try {
            customViewCallback.onCustomViewHidden();
        } catch (Exception e) {

        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mWebView != null) {
            mWebView.onResume();
        }
        this.fullscreenHolder = null;
        this.customView = null;
    }

    /**
     * Titles longer than 10 characters are cut to 10 plus "...", so a 14 character title shows as
     * 13 characters.
     */
    public final void updateToolbarTitle(WebView view, String title) {
        if (!CommonUtils.isEmpty((CharSequence) title)) {
            setToolbarTitle(
                    title.length() > 10 ? title.substring(0, 10) + "..." : title);
        }
    }

    /**
     * Shows refresh once the current page is a course page; it is never hidden again here.
     */
    public final void updateRefreshMenu(WebView view) {
        String curUrl = view.getUrl();
        if (!CommonUtils.isEmpty((CharSequence)curUrl) && curUrl.contains("/pages/course")){
            refreshMenuItem.setVisible(true);
        }
    }

    /**
     * With Alipay installed, every address goes to the Alipay interceptor first, then loads in the
     * app if not handled, and the method always returns true. Otherwise only http and https
     * addresses are loaded in the app and change the menu; other schemes return false.
     */
    public final boolean handleUrlOverride(WebView view, String url) {
        if (alipayInstalled) {
            PayTask task = new PayTask(this);
            boolean handled = task.payInterceptorWithUrl(url, true,
                    new PayCallback(this, view));
            if (!handled) {
                CommonUtils.loadInApp(view, url);
            }
            return true;
        } else {
            String scheme = "http:";
            String scheme2 = "https:";

            if (url.startsWith(scheme) || url.startsWith(scheme2)) {
                if (url.contains("pay.learning.example")
                        || url.contains("m-mall.learning.example/pages/order.html")
                        || url.contains("m-mall.learning.example/pages/sign-success.html")) {
                    if (shareMenuItem != null) {
                        shareMenuItem.setVisible(false);
                    }
                } else if (url.contains("pages/recharge-agreement.html")) {
                    if (agreementMenuItem != null) {
                        agreementMenuItem.setVisible(false);
                    }
                } else {
                    if (shareMenuItem != null) {
                        shareMenuItem.setVisible(true);
                    }
                }

                CommonUtils.loadInApp(view, url);
                Logger2.debug("SystemCourseActivity shouldOverrideUrlLoading() loadUrl() " + url);

                return true;
            }
        }
        return false;
    }

    /**
     * Replaces webUrl and reloads through loadWebUrl, so the new page gets the current cookie and
     * timestamp.
     */
    public void startWebOnlyLoad(Context ctx, String url) {
        webUrl = url;
        loadWebUrl();
    }

    public void showLogin(JSData.ShowLoginData data) {
        loginData = data;

        // Only the "buy" action sets awaitingLogin, which lets this activity's SMS login handlers
        // take over; any other action, or none, leaves login to the base class.
        if (CommonUtils.isEmpty((CharSequence) data.action)
                || !data.action.equals("buy")) {
            awaitingLogin = false;
            clickWithLogin(1,
                    "android-gmy", analyticsChannel);
        } else {
            awaitingLogin = true;
            clickWithLogin(1,
                    "android-gmy", analyticsChannel);
        }
    }

    public void showSMSLogin(JSData.ShowLoginData data) {
        loginData = data;
        awaitingLogin = true;
        clickWithLogin(1,
                "android-gmy", analyticsChannel);
    }

    /**
     * Ignored while an invite card is in progress, meaning renderState is non-null with any flag
     * still true; otherwise it stores the product and logs in with code 2, which ends in
     * requestAssignment.
     */
    public void showYQK(JSData.InviteCodeData data) {
        onMTEvent("yqk_share", null);
        if (renderState != null) {
            if (renderState.ready || renderState.avatarReady || renderState.rendering) {
                return;
            }
        }
        productId = data.productId;
        clickWithLogin(2,
                CommonUtils.isEmpty((CharSequence) analyticsChannel) ? "from_pruchase" : analyticsChannel);
    }

    public void doShare(JSData.SharedInfo sharedInfo) {
        // Shares only when title, content, link and image are all present and the image address
        // starts with "http".
        if (sharedInfo != null
                && !CommonUtils.isEmpty((CharSequence) sharedInfo.shareTitle)
                && !CommonUtils.isEmpty((CharSequence) sharedInfo.shareContent)
                && !CommonUtils.isEmpty((CharSequence) sharedInfo.shareUrl)
                && !CommonUtils.isEmpty((CharSequence) sharedInfo.shareImg)
                && sharedInfo.shareImg.startsWith("http")) {
            shareInfo(sharedInfo);
        }
    }

    public void setToolbarVisibility(JSData.ToolbarVisibilityData data) {
        if (data.isShow) {
            showToolbar();
        } else {
            hideToolbar();
        }
    }

    /**
     * Builds one cache task per downloadable chapter; chapters with isStart equal to 1 are listed
     * without download permission. It needs task from onGetChapterInfoSuccess.
     */
    public void openCacheManager() {
        if (cacheBusy) {
            ToastUtils.showToast(R.string.toast_clock_course);
        } else {
            List downloadTasks = new ArrayList<>();
            for (DownloadChapter downloadChapter : downloadChapters) {
                boolean allowDownload = downloadChapter.start != 1;
                PendingCacheVideo downloadTask = new PendingCacheVideo(downloadChapter.id,
                        downloadChapter.name, task.coverUrl,
                        downloadChapter.url, false, allowDownload, true, 0L);
                downloadTasks.add(downloadTask);
            }

            CacheDialogHelper.getInstance().show(this, downloadTasks, task,
                    new CacheStateUpdateCallback(this, downloadTasks));
        }
    }

    public void removeChapterVideoCache(JSData.ChapterIdData data) {
        int chapterId = data.chapterId;
        // The cache file is named after the user and chapter, for example "task_7_12.mp4" for user
        // 7 and chapter 12.
        String fileName = "task_" + MTApp.getInstance().getUserId() + "_" + chapterId + ".mp4";
        String filePath = MTApp.getInstance().videoDir + fileName;
        new File(filePath).delete();
        CacheVideoManager.getInstance().delete(chapterId);

        for (JsonSection jsonSection : sections) {
            for (JsonChapter jsonChapter : jsonSection.chapters) {
                if (jsonChapter.id == data.chapterId) {
                    jsonChapter.cacheState = 0;
                    // break leaves only the inner loop, so the first matching chapter in each
                    // section is reset before the page is updated.
                    break;
                }
            }
        }
        syncDownloadState();
    }

    /**
     * Asks for storage permission first; SaveImageConsumer handles the result.
     */
    public void saveImg(JSData.SaveImgData data) {
        if (saveInProgress) {
            return;
        }

        PermissionRequest request = new PermissionRequest(this);
        request.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new SaveImageConsumer(this, data));
    }

    /**
     * The image is saved on the IO scheduler and the result is reported on the main thread.
     */
    public final void saveImageToGallery(JSData.SaveImgData data) {
        Observable.create(new SaveImageOnSubscribe(this, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveImageResultAction(this));
    }

    /**
     * Section entry serialized by Gson for the page's checkDownloadState script.
     */
    public class JsonSection implements Serializable {
        public String id;
        public String assignmentId;
        public String task_id;
        public String name;
        public String status;
        public List<JsonChapter> chapters;
    }

    /**
     * cacheState uses the page's codes: 0 when not cached, otherwise the mapped value from
     * chapterCacheStates or a value returned by chapter detail.
     */
    public class JsonChapter implements Serializable {
        public int id;
        public int cacheState;
    }

    /**
     * The SerializedName keys match the chapter JSON fields, while onGetChapterInfoSuccess fills
     * them by hand.
     */
    public class DownloadChapter implements Serializable {
        public int id;
        @SerializedName("assignmentId")
        public int courseId;
        public String name;
        @SerializedName("vod_url")
        public String url;
        @SerializedName("isStart")
        public int start;
        @SerializedName("type")
        public int type;
    }

    /**
     * Black fullscreen container that consumes every touch, so taps never reach the page
     * underneath the video.
     */
    class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            this.setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * All flags start true when createInviteCard creates it; renderInviteCard clears rendering,
     * and showSharePosterDialog drops the whole object.
     */
    public static class RenderState {
        public boolean ready = true;
        public boolean avatarReady = true;
        public boolean rendering = true;
    }
}
