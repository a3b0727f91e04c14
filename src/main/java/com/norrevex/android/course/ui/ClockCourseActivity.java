/*
 * Hosts course and mall pages in a WebView and acts as the native side of their JavaScript bridge:
 * the page calls public methods such as saveImg, doShare, callWXPay, showLogin and showYQK, and
 * the activity answers by running page functions like checkDownloadState or getShareInfo. Startup
 * reads the target URL from the intent, writes an mt_uid cookie and loads the page. Login for
 * purchases runs through native phone, SMS-code and edit dialogs, and the API callbacks
 * onValueSet, onIntValueSet and onApiMessage take those responses first while loginForPurchase is
 * set. An invite card is built from a cover and an avatar downloaded in parallel, stamped with a
 * QR code once both ready flags are true, and then offered for WeChat sharing. Chapter video cache
 * states are parsed from the chapter-info response, kept in sections and pushed back to the page
 * as JSON.
 */
package com.norrevex.android.course.ui;

import com.norrevex.android.R;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiManager;
import unnamed.BaseChromeClient;
import unnamed.BottomDialog;
import unnamed.ButtonEnableWatcher3;
import unnamed.CacheDialogHelper;
import unnamed.CacheVideoCallback;
import unnamed.CacheVideoManager;
import unnamed.ChapterInfoCallback;
import unnamed.ClockCardRunnable;
import unnamed.ClockCodeClickListener;
import unnamed.ClockCountDownTimer;
import unnamed.ClockCourseCallback;
import unnamed.ClockCourseClickListener;
import unnamed.ClockCourseClickListener2;
import unnamed.ClockCourseConfirmClickListener;
import unnamed.ClockCourseDismissListener;
import unnamed.ClockCourseHost;
import unnamed.ClockCourseKeyboardRunnable;
import unnamed.ClockCourseLicenceClickListener;
import unnamed.ClockCoursePayCallback;
import unnamed.ClockCourseRunnable;
import unnamed.ClockCourseRunnable2;
import unnamed.ClockCourseWebViewClient;
import unnamed.ClockDismissListener;
import unnamed.ClockDismissListener2;
import unnamed.ClockShareCallback;
import unnamed.ClockWebChromeClient;
import unnamed.CommonUtils;
import unnamed.CoverPathHelper;
import unnamed.DateUtils;
import unnamed.DeleteFileCallback;
import unnamed.DialogDismissListener3;
import unnamed.DialogUtils2;
import unnamed.DownloadCallback2;
import unnamed.EditKeyboardRunnable;
import org.greenrobot.eventbus.EventBus;
import unnamed.HttpUtils;
import unnamed.ImageCompressor;
import unnamed.ImageDownloadRequest;
import unnamed.ImageRequest2;
import unnamed.ImageSaver;
import unnamed.ImageShareHelper;
import unnamed.InputDialogConfirmListener2;
import unnamed.InputSubmitClickListener;
import unnamed.InviteCardDelayedTask;
import rx.schedulers.Schedulers;
import unnamed.JsBridgeHandler;
import unnamed.JsEvalCallback;
import com.google.gson.Gson;
import unnamed.Logger2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PermissionRequest;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import unnamed.SaveImageOnSubscribe;
import unnamed.SaveImagePermissionAction;
import unnamed.SavedImageSubscriber;
import unnamed.SelectCountryClickListener;
import unnamed.ShareImageOnSubscribe;
import unnamed.ShareInfoCallback;
import unnamed.ShareResultAction;
import unnamed.SheetStateListener;
import unnamed.ShowKeyboardTask;
import unnamed.ShowKeyboardTask2;
import unnamed.SmsCodeClickListener2;
import unnamed.SmsCodeCompleteListener;
import unnamed.SmsKeyboardRunnable;
import rx.Observable;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;
import unnamed.WechatShareReceiver;

/**
 * Extends BaseLoginActivity for login, API request and analytics helpers. onActivityCreated sets
 * everything up and onDestroy tears it down, including the broadcast receiver that registerWeChat2
 * registers.
 */
public class ClockCourseActivity extends BaseLoginActivity {

    /**
     * Set to this in onActivityCreated, so it is null before that callback runs.
     */
    public Context mContext;
    /**
     * onActivityResult reads the download_status_list extra only when this code returns with
     * RESULT_OK.
     */
    public static final int REQUESTCODE_CHAPTER_DETAIL = 3;
    /**
     * Request code used by startGiftForResult, so the caller can recognise the result of the gift
     * page.
     */
    public static final int REQUEST_CODE_GIFT = 1988;
    /**
     * Static, so one value is shared by every instance; requestChapterInfo puts whatever was
     * stored last into its query string.
     */
    public static int assignmentId;
    @BindView(com.norrevex.android.model.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.course_back)
    public Toolbar toolbarBack;
    @BindView(R.id.course_topbar)
    public View mToolbarLayout;
    @BindView(R.id.imgBack)
    public ImageView mImgBack;
    @BindView(R.id.imgShare)
    public ImageView mImgShare;
    @BindView(R.id.goodsTitle)
    public FrameLayout mGoodsTitle;
    @BindView(R.id.mBottomSheet)
    public BottomSheetLayout mBottomSheet;
    @BindView(R.id.webview)
    public WebView mWebView;

    /**
     * Set by callWXPay before the payment request goes out and read through getRedirectUrl once
     * payment finishes.
     */
    public String redirectUrl;
    /**
     * Only one of these is filled: accountMenuItem on a recharge page, refreshMenuItem on any
     * other page, which is why every use checks for null.
     */
    public MenuItem accountMenuItem, refreshMenuItem;
    public JSData.ShowLoginData loginData;
    public MenuItem shareMenuItem;
    /**
     * Written through setJsReady; fetchShareInfo does nothing until it is true.
     */
    public boolean jsReady;
    /**
     * Created with all three flags true by startInviteCardFlow and set back to null by
     * showShareImageDialog; while it is non-null with a flag still set, showYQK ignores taps.
     */
    public ClockCourseActivity.ShareFlags shareFlags;
    // 产品id
    public int productId;
    // 登录场景
    public int pendingLoginType;
    // 邀请卡
    public InviteCard inviteCard;
    public BottomDialog phoneDialog;
    public BottomDialog editDialog;
    public BottomDialog smsCodeDialog;

    public boolean downloadInProgress = false;

    public JsBridgeHandler jsHandler;
    public BaseChromeClient chromeClient;

    /**
     * Holds a checkDownloadState call built by onActivityResult from the updated sections; it is
     * stored here rather than run there.
     */
    public String pendingScript = null;
    /**
     * Maps a cached video id to a page cache state: downloadStatus 2 becomes 1 and downloadStatus
     * 1 becomes 2. Other statuses are left out, so those chapters read as 0.
     */
    public Map<Integer, Integer> videoCacheStates = new HashMap<>();

    /**
     * webUrl is what setCookieAndLoad and the refresh item load. originalUrl keeps the first URL
     * and can be replaced through setOriginalUrl. analyticsChannel defaults to "from_pruchase"
     * when the intent gives none.
     */
    public String webUrl, originalUrl, analyticsChannel;

    /**
     * Counts every chapter across all sections and becomes task.videoCount.
     */
    public int chapterCount = 0;
    /**
     * Sent to the page as JSON by notifyDownloadState; onActivityResult and
     * removeChapterVideoCache update its cacheState values.
     */
    public List<JsonSection> sections = new ArrayList<>();
    /**
     * Holds only chapters whose type is 1; openCacheManager turns each one into a pending cache
     * video.
     */
    public List<DownloadChapter> downloadChapters = new ArrayList<>();
    public Task task;
    /**
     * While true, openCacheManager shows a toast instead of opening the cache dialog.
     */
    public boolean cacheBusy = false;

    /**
     * Path of the composed invite card, set through setImagePath; showShareImageDialog and
     * shareImageToWeChat need it to be non-null.
     */
    public String imagePath;
    // 邀请卡图片
    public File cardBaseFile, avatarFile;
    public Bitmap thumbBitmap;
    /**
     * Cache file named after the share image URL plus "_share", so a repeat share of the same
     * image reuses it; onDestroy deletes it.
     */
    public String shareImagePath;
    public WeChatShareHelper shareHelper;
    public ImageShareHelper imageShareHelper;
    /**
     * Set through setImageSaving; saveImg returns at once while it is true, so a second save can't
     * start.
     */
    public boolean imageSaving = false;
    /**
     * Guards prepareShare against overlapping shares; the cached-file path clears it and the async
     * path clears it through setShareInProgress.
     */
    public boolean shareInProgress = false;

    /**
     * Two separate WeChat API registrations: wxPayApi sends payment requests and answers
     * isWXAppInstalled, wxShareApi sends timeline image shares.
     */
    public IWXAPI wxPayApi, wxShareApi;
    /**
     * Registered in registerWeChat2 for the pay-success and share-success broadcasts and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver payShareReceiver = new WechatShareReceiver(this);
    /**
     * composeInviteCard draws only when cardImageReady and avatarReady are both true; qrGenerating
     * is cleared by shareWebPage and shareImage.
     */
    public boolean cardImageReady = false, avatarReady = false, qrGenerating = false;
    /**
     * Both views belong to the phone dialog and are replaced each time showPhoneDialog runs;
     * handleCountryCodeResult writes to them.
     */
    public TextView countryCodeView2;
    public EditText phoneInput;
    public int pendingFlag;
    public int pendingValue;

    public String phoneNumber;
    public boolean useAlipayInterceptor;
    public String currentUrl;
    public boolean loginForPurchase = false;
    public String captchaCode;
    /**
     * Default calling code, replaced by the country picker result in handleCountryCodeResult and
     * sent with every captcha, SMS login and register request.
     */
    public String countryCode = "+86";
    /**
     * Replaced on each startCountdown; the earlier timer object is not stopped here.
     */
    public CountDownTimer countdownTimer;
    /**
     * The SMS dialog's send button; startCountdown disables it while the countdown runs.
     */
    public TextView sendCodeButton;

    /**
     * The static access, get and set helpers give the listener, callback and runnable classes
     * built with this activity a way to call its methods and read or write its fields; each setter
     * returns the value it stored.
     */
    public static void accessRequestChapterInfo(ClockCourseActivity activity) {
        activity.requestChapterInfo();
    }

    public static void accessGoBack(ClockCourseActivity activity) {
        activity.goBack();
    }

    public static String getWebUrl(ClockCourseActivity activity) {
        return activity.webUrl;
    }

    public static void accessFetchShareInfo(ClockCourseActivity activity) {
        activity.fetchShareInfo();
    }

    public static JSData.ShowLoginData getLoginData(ClockCourseActivity activity) {
        return activity.loginData;
    }

    public static void accessNotifyDownloadState(ClockCourseActivity activity) {
        activity.notifyDownloadState();
    }

    public static List<JsonSection> getSections(ClockCourseActivity activity) {
        return activity.sections;
    }

    public static boolean isQrGenerating(ClockCourseActivity activity) {
        return activity.qrGenerating;
    }

    public static MenuItem getShareMenuItem(ClockCourseActivity activity) {
        return activity.shareMenuItem;
    }

    public static WeChatShareHelper getShareHelper(ClockCourseActivity activity) {
        return activity.shareHelper;
    }

    public static void accessShareImage(ClockCourseActivity activity) {
        activity.shareImage();
    }

    public static String getRedirectUrl(ClockCourseActivity activity) {
        return activity.redirectUrl;
    }

    public static void accessShowInfoDialog(ClockCourseActivity activity) {
        activity.showInfoDialog();
    }

    public static String getCurrentUrl(ClockCourseActivity activity) {
        return activity.currentUrl;
    }

    public static ClockCourseActivity.ShareFlags getShareFlags(ClockCourseActivity activity) {
        return activity.shareFlags;
    }

    public static void accessComposeInviteCard(ClockCourseActivity activity) {
        activity.composeInviteCard();
    }

    public static File getAvatarFile(ClockCourseActivity activity) {
        return activity.avatarFile;
    }

    public static void accessShowShareImageDialog(ClockCourseActivity activity) {
        activity.showShareImageDialog();
    }

    public static void accessShareImageToWeChat(ClockCourseActivity activity) {
        activity.shareImageToWeChat();
    }

    public static EditText getPhoneInput(ClockCourseActivity activity) {
        return activity.phoneInput;
    }

    public static TextView getSendCodeButton(ClockCourseActivity activity) {
        return activity.sendCodeButton;
    }

    public static String getPhoneNumber(ClockCourseActivity activity) {
        return activity.phoneNumber;
    }

    public static String getCountryCode(ClockCourseActivity activity) {
        return activity.countryCode;
    }

    public static void accessStartCountdown(ClockCourseActivity activity) {
        activity.startCountdown();
    }

    public static void accessShowEditDialog(ClockCourseActivity activity) {
        activity.showEditDialog();
    }

    public static CountDownTimer getCountdownTimer(ClockCourseActivity activity) {
        return activity.countdownTimer;
    }

    public static boolean isDownloadInProgress(ClockCourseActivity activity) {
        return activity.downloadInProgress;
    }

    public static JSData.ShowLoginData setLoginData(ClockCourseActivity activity, JSData.ShowLoginData loginData) {
        activity.loginData = loginData;
        return loginData;
    }

    public static boolean setQrGenerating(ClockCourseActivity activity, boolean qrGenerating) {
        activity.qrGenerating = qrGenerating;
        return qrGenerating;
    }

    public static boolean setShareInProgress(ClockCourseActivity activity, boolean shareInProgress) {
        activity.shareInProgress = shareInProgress;
        return shareInProgress;
    }

    public static boolean setCardImageReady(ClockCourseActivity activity, boolean cardImageReady) {
        activity.cardImageReady = cardImageReady;
        return cardImageReady;
    }

    public static boolean setAvatarReady(ClockCourseActivity activity, boolean avatarReady) {
        activity.avatarReady = avatarReady;
        return avatarReady;
    }

    public static String setCaptchaCode(ClockCourseActivity activity, String captchaCode) {
        activity.captchaCode = captchaCode;
        return captchaCode;
    }

    public static String setOriginalUrl(ClockCourseActivity activity, String originalUrl) {
        activity.originalUrl = originalUrl;
        return originalUrl;
    }

    public static void accessUpdateCourseMenu(ClockCourseActivity activity, WebView web) {
        activity.updateCourseMenu(web);
    }

    public static void accessShareWebPage(ClockCourseActivity activity, JSData.SharedInfo shareInfo) {
        activity.shareWebPage(shareInfo);
    }

    public static void accessLoadThumbnail(ClockCourseActivity activity, String url) {
        activity.loadThumbnail(url);
    }

    public static String setImagePath(ClockCourseActivity activity, String imagePath) {
        activity.imagePath = imagePath;
        return imagePath;
    }

    public static String setPhoneNumber(ClockCourseActivity activity, String phoneNumber) {
        activity.phoneNumber = phoneNumber;
        return phoneNumber;
    }

    public static boolean setJsReady(ClockCourseActivity activity, boolean jsReady) {
        activity.jsReady = jsReady;
        return jsReady;
    }

    public static boolean setDownloadInProgress(ClockCourseActivity activity, boolean downloadInProgress) {
        activity.downloadInProgress = downloadInProgress;
        return downloadInProgress;
    }

    public static void accessSaveImage(ClockCourseActivity activity, JSData.SaveImgData data) {
        activity.saveImage(data);
    }

    public static void accessDownloadAvatar(ClockCourseActivity activity, InviteCard card) {
        activity.downloadAvatar(card);
    }

    public static boolean setImageSaving(ClockCourseActivity activity, boolean imageSaving) {
        activity.imageSaving = imageSaving;
        return imageSaving;
    }

    public static int setPendingValue(ClockCourseActivity activity, int pendingValue) {
        activity.pendingValue = pendingValue;
        return pendingValue;
    }

    public static void accessPrepareShare(ClockCourseActivity activity, JSData.SharedInfo shareInfo) {
        activity.prepareShare(shareInfo);
    }

    public static void accessDownloadImage(ClockCourseActivity activity, String url) {
        activity.downloadImage(url);
    }

    public static void accessDownloadCardCover(ClockCourseActivity activity, InviteCard card) {
        activity.downloadCardCover(card);
    }

    public static boolean accessHandleUrlLoading(ClockCourseActivity activity, WebView web, String url) {
        return activity.handleUrlLoading(web, url);
    }

    public static String setCurrentUrl(ClockCourseActivity activity, String currentUrl) {
        activity.currentUrl = currentUrl;
        return currentUrl;
    }

    public static File setAvatarFile(ClockCourseActivity activity, File avatarFile) {
        activity.avatarFile = avatarFile;
        return avatarFile;
    }

    public static int setPendingFlag(ClockCourseActivity activity, int pendingFlag) {
        activity.pendingFlag = pendingFlag;
        return pendingFlag;
    }

    public static Bitmap setThumbBitmap(ClockCourseActivity activity, Bitmap thumbBitmap) {
        activity.thumbBitmap = thumbBitmap;
        return thumbBitmap;
    }

    public static void accessUpdateToolbarTitle(ClockCourseActivity activity, WebView web, String title) {
        activity.updateToolbarTitle(web, title);
    }

    /**
     * Opens the gift page with the "from_newbie" channel; the result comes back to the caller
     * under REQUEST_CODE_GIFT.
     */
    public static void startGiftForResult(Activity activity) {
        Intent intent = new Intent(activity, ClockCourseActivity.class);
        intent.putExtra("web_url", "https://m-mall.learning.example/v2000/giftbag.html");
        intent.putExtra("analytics_channel", "from_newbie");
        activity.startActivityForResult(intent, REQUEST_CODE_GIFT);
    }

    /**
     * Builds the check-in URL from the course H5 base and sets hide_tool_bar, so onActivityCreated
     * hides the toolbar.
     */
    public static void startMyCheckIn(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ClockCourseActivity.class);
        intent.putExtra("web_url", ApiManager.getInstance().getCourseH5Url() + "bonus/myPunch.html?id=1&source=profile");
        intent.putExtra("hide_tool_bar", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWeb(Context context, String url) {
        startWebActivity(context, url, false);
    }

    public static void startWebWithNewTask(Context context, String url) {
        startWebActivity(context, url, true);
    }

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an
     * Activity, together with CLEAR_TOP so an instance already in the task is reused.
     */
    public static void startWebActivity(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, ClockCourseActivity.class);
        intent.putExtra("web_url", url);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Needs task to have been set by onGetChapterInfoSuccess first. Each download chapter becomes
     * a PendingCacheVideo that carries the course cover URL and the flag start != 1; the
     * CacheVideoCallback gets the same list.
     */
    public void openCacheManager() {
        if (cacheBusy) {
            ToastUtils.showToast(R.string.toast_clock_course);
            return;
        }
        List<PendingCacheVideo> videos = new ArrayList<PendingCacheVideo>();
        for (DownloadChapter chapter : downloadChapters) {
            PendingCacheVideo video = new PendingCacheVideo(chapter.id, chapter.name, task.coverUrl,
                    chapter.url, false, chapter.start != 1, true, 0L);
            videos.add(video);
        }

        CacheDialogHelper.getInstance().show(this, videos, task, new CacheVideoCallback(this, videos));
    }

    /**
     * Runs with the chapter-info JSON from ChapterInfoCallback. It counts the chapters, builds the
     * Task, maps cached videos to page states, then rebuilds sections and downloadChapters before
     * asking the UI to refresh.
     */
    public void onGetChapterInfoSuccess(String json) {
        Logger2.info("onGetChapterInfoSuccess() json:" + json);
        try {
            JSONObject jo = new JSONObject(json);
            // Compares the string form, so both a boolean false and the string "false" end parsing
            // early with nothing changed.
            if ("false".equals(String.valueOf(jo.get("success"))))
                return;
            JSONObject assignmentsJA = jo.getJSONObject("data").getJSONObject("assignments");
            JSONArray sectionJA = assignmentsJA.getJSONArray("sections");
            // First pass only counts chapters; the count is needed for task.videoCount before the
            // Task is built.
            for (int i = 0; i < sectionJA.length(); i++) {
                JSONArray chaptersJA = sectionJA.getJSONObject(i).getJSONArray("chapters");
                for (int j = 0; j < chaptersJA.length(); ++j) {
                    chapterCount++;
                }
            }
            task = new Task();
            task.id = assignmentsJA.getInt("id");
            task.title = assignmentsJA.getString("title");
            task.coverUrl = assignmentsJA.getString("cover");
            task.videoCount = chapterCount;
            List<CacheVideo> videos = CacheVideoManager.getInstance().getAll();
            // Reads every locally cached video once, so the chapter loop below only needs a map
            // lookup to find each chapter's state.
            if (!CommonUtils.isCollectionEmpty(videos)) {
                for (CacheVideo video : videos) {
                    if (video.downloadStatus == 2) {
                        videoCacheStates.put(video.videoId, 1);
                    } else if (video.downloadStatus == 1) {
                        videoCacheStates.put(video.videoId, 2);
                    }
                }
            }

            // Only downloadChapters is cleared here before refilling; sections is added to as it
            // stands.
            downloadChapters.clear();
            // 先生成缓存状态
            for (int i = 0; i < sectionJA.length(); i++) {
                JSONArray chaptersJA = sectionJA.getJSONObject(i).getJSONArray("chapters");
                JsonSection section = new JsonSection();
                section.id = sectionJA.getJSONObject(i).optString("id");
                section.task_id = sectionJA.getJSONObject(i).optString("task_id");
                section.assignmentId = sectionJA.getJSONObject(i).optString("assignmentId");
                section.name = sectionJA.getJSONObject(i).optString("name");
                section.status = sectionJA.getJSONObject(i).optString("status");

                sections.add(section);
                section.chapters = new ArrayList<JsonChapter>();
                for (int j = 0; j < chaptersJA.length(); ++j) {
                    JSONObject chapterJO = chaptersJA.getJSONObject(j);
                    int chId = chapterJO.optInt("id");

                    JsonChapter chapter = new JsonChapter();
                    chapter.id = chId;
                    // Chapters with no cached video get state 0; for example a chapter whose video
                    // has downloadStatus 2 gets 1.
                    if (videoCacheStates.containsKey(chId)) {
                        chapter.cacheState = videoCacheStates.get(chId);
                    } else {
                        chapter.cacheState = 0;
                    }
                    section.chapters.add(chapter);

                    DownloadChapter downloadChapter = new DownloadChapter();
                    downloadChapter.id = chId;
                    downloadChapter.courseId = chapterJO.optInt("assignmentId");
                    downloadChapter.name = chapterJO.optString("name");
                    downloadChapter.url = chapterJO.optString("vod_url");
                    downloadChapter.start = chapterJO.optInt("isStart");
                    downloadChapter.type = chapterJO.optInt("type");

                    // Only type 1 chapters go into the download list; other types still appear in
                    // sections for the page.
                    if (downloadChapter.type == 1) {
                        downloadChapters.add(downloadChapter);
                    }
                }

            }

            // 更新页面状态
            runOnUiThread(new ClockCourseRunnable(this));
        } catch (Exception e) {
            // Any JSON or cast error is only logged, so fields filled before the failure keep
            // their partial values.
            Logger2.info("onGetChapterInfoSuccess() Exception:" + e.getMessage());
        }
    }

    /**
     * Gson turns this into the JSON sent with checkDownloadState, using the field names as keys,
     * task_id included.
     */
    public class JsonSection implements Serializable {
        public String assignmentId;
        public List<JsonChapter> chapters;
        public String id;
        public String name;
        public String status;
        public String task_id;
    }

    /**
     * cacheState is 0 for no cache, 1 or 2 as mapped from videoCacheStates, or the status copied
     * from a DownloadStatus returned to onActivityResult.
     */
    public class JsonChapter implements Serializable {
        public int cacheState;
        public int id;
    }

    /**
     * The SerializedName keys match the JSON keys that onGetChapterInfoSuccess reads by hand, so
     * Gson can write or read this class under the same names.
     */
    public class DownloadChapter implements Serializable {
        @SerializedName("assignmentId")
        public int courseId;
        public int id;
        public String name;
        @SerializedName("isStart")
        public int start;
        @SerializedName("type")
        public int type;
        @SerializedName("vod_url")
        public String url;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE first; SaveImagePermissionAction gets the result along with
     * the data and continues from there.
     */
    public void saveImg(JSData.SaveImgData data) {
        if (imageSaving) {
            return;
        }

        new PermissionRequest(this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new SaveImagePermissionAction(this, data));
    }

    /**
     * SaveImageOnSubscribe runs on the io scheduler and SavedImageSubscriber gets its result on
     * the main thread, so file work stays off the UI thread.
     */
    public final void saveImage(JSData.SaveImgData data) {
        Observable.create(new SaveImageOnSubscribe(this, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedImageSubscriber(this));
    }

    /**
     * Called by the page to show or hide the toolbar through showToolbar and hideToolbar.
     */
    public void setToolbarVisibility(JSData.ToolbarVisibilityData data) {
        if (data.isShow) {
            showToolbar();
        } else {
            hideToolbar();
        }
    }

    /**
     * The menu item exists only after onCreateOptionsMenu on a non-recharge page, hence the null
     * checks before toggling the menu share and the image share button.
     */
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
        if (mImgShare != null) {
            mImgShare.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar navigation icon is changed only when shareMenuItem exists, and the menu share
     * item is hidden in both this method and hideTopButtons.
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

    /**
     * Does all its work only on KitKat or later because evaluateJavascript needs it. It runs the
     * page's hideCanvasMark, calls b() on the bottom sheet, and goes back only when there is
     * history and the current page is the task-submit page.
     */
    public void hideCanvasMark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:hideCanvasMark()", new JsEvalCallback(this));
            mBottomSheet.b();
            if (mWebView.canGoBack()) {
                Logger2.debug("hideCanvasMark() mWebView.getUrl()=" + mWebView.getUrl());
                if (mWebView.getUrl().contains("m-mall.learning.example/daka/task-submit.html")) {
                    mWebView.goBack();
                }
            }
        }
    }

    /**
     * The menu calls this with null, so then only the page's getClockShareInfo answer, sent to
     * ClockCourseHost, leads on. A page call that carries an http share image starts prepareShare
     * directly.
     */
    public void doShareClock(JSData.SharedInfo data) {
        shareMenuItem.setVisible(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:getClockShareInfo()", new ClockCourseHost(this));
        }
        //分享
        if (data != null && data.shareImg.startsWith("http")) {
            prepareShare(data);
        }
    }

   public boolean isWXAppInstalled(){return wxPayApi.isWXAppInstalled();}

    /**
     * Decodes the cached share image to at most 200 by 200 for the WeChat thumbnail; if decoding
     * throws, the bundled img_thumb drawable is used instead.
     */
    public final void shareWebPage(JSData.SharedInfo shareInfo) {
        Bitmap thumb = null;
        try {
            thumb = ImageSaver.decodeBitmap(shareImagePath, 200, 200);
        } catch (Exception e) {
            thumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_thumb);
        }
        qrGenerating = false;

        // 分享
        shareHelper.shareWithMenu(shareInfo.shareTitle, shareInfo.shareContent, thumb, shareInfo.shareUrl, "");
    }

    /**
     * Same thumbnail rule as shareWebPage, but shares the cached image file itself rather than a
     * link.
     */
    public final void shareImage() {
        Bitmap thumb;
        try {
            thumb = ImageSaver.decodeBitmap(shareImagePath, 200, 200);
        } catch (Exception e) {
            thumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_thumb);
        }
        qrGenerating = false;
        imageShareHelper.shareImage(shareImagePath, thumb);
    }

    /**
     * Before KitKat the script goes through loadUrl, so scripts passed here must carry the
     * javascript: prefix that the callers in this class add; the script's return value is
     * discarded.
     */
    public void evaluateJavascript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, null);
        } else {
            mWebView.loadUrl(script);
        }

        Logger2.info("evaluateJavascript() " + script);
    }

    /**
     * Reuses a cached copy of the share image when one exists; otherwise it creates the file and
     * downloads the image on an io thread. The share menu item stays disabled until the share
     * starts.
     */
    public final void prepareShare(JSData.SharedInfo shareInfo) {
        if (shareInProgress) {
            return;
        }
        // 使用缓存图片去分享，没有则重新下载
        shareInProgress = true;
        if (shareMenuItem != null) {
            shareMenuItem.setEnabled(false);
        }
        shareImagePath = getMTApp().imageDir + CoverPathHelper.toFileName(shareInfo.shareImg + "_share");
        File shareImageFile = new File(shareImagePath);
        // With a cached file, the share is image-only when title, content and URL are all empty
        // and an image is present; any other mix shares a web page.
        if (shareImageFile.exists()) {
            shareInProgress = false;
            if (TextUtils.isEmpty(shareInfo.shareContent) && TextUtils.isEmpty(shareInfo.shareTitle)
                    && TextUtils.isEmpty(shareInfo.shareUrl) && !TextUtils.isEmpty(shareInfo.shareImg)) {
                shareImage();
            } else {
                // 分享
                shareWebPage(shareInfo);
            }

            if (shareMenuItem != null) {
                shareMenuItem.setEnabled(true);
            }
            return;
        } else {
            // Creates the empty file at the path before the download starts; an IOException here
            // is ignored.
            try {
                shareImageFile.createNewFile();
            } catch (IOException e) {
            }
        }

        // ShareImageOnSubscribe does the download on the io scheduler and ShareResultAction
        // handles the outcome on the main thread with the same share info.
        Observable.create(new ShareImageOnSubscribe(this, shareInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareResultAction(this, shareInfo));
    }

    /**
     * Requests the image as a bitmap resized to 30 by 30; ClockShareCallback receives it.
     */
    public final void loadThumbnail(String url) {
        ImageCompressor.ResizeOptions options = new ImageCompressor.ResizeOptions();
        options.width = 30;
        options.height = 30;
        ImageRequest2 request = ImageCompressor.getInstance().load(url).bitmapRequest();
        request.setResizeOptions(options);
        request.execute(new ClockShareCallback(this));
    }

    /**
     * Saves the image at quality 60 with no resizing to a file named from the current time in
     * milliseconds; DeleteFileCallback gets the source URL with the result.
     */
    public final void downloadImage(String url) {
        ImageCompressor.SaveOptions options = new ImageCompressor.SaveOptions();
        options.resizeEnabled = false;
        options.quality = 60;
        options.savePath = getMTApp().imageDir + CoverPathHelper.toFileName("" + System.currentTimeMillis());
        ImageDownloadRequest request = ImageCompressor.getInstance().load(url).fileRequest();
        request.setSaveOptions(options);
        request.execute(new DeleteFileCallback(this, url));
    }

    /**
     * Hides both the custom top bar and the goods title; showStatusbar makes both visible again.
     */
    public void hideStatusbar() {
        mToolbarLayout.setVisibility(View.GONE);
        mGoodsTitle.setVisibility(View.GONE);
    }

    public void showStatusbar() {
        mToolbarLayout.setVisibility(View.VISIBLE);
        mGoodsTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the yqk_share event, then ignores the tap while an invite card from the last tap is
     * still pending. Login case 2 is the one that onLoginSuccess2 and onCourseLoginSuccess2 turn
     * into requestProduct.
     */
    public void showYQK(JSData.InviteCodeData data) {
        // 埋点
        onMTEvent("yqk_share", null);
        // 避免多次点击
        if (shareFlags != null && (shareFlags.cardPending || shareFlags.avatarPending || shareFlags.imagePending)) {
            return;
        }

        productId = data.productId;
        clickWithLogin(2, CommonUtils.isEmpty(analyticsChannel) ? "from_pruchase" : analyticsChannel);
    }


    /**
     * Titles longer than 10 characters are cut; for example a 14-character title shows its first
     * 10 characters followed by "...". Empty titles leave the toolbar unchanged.
     */
    public final void updateToolbarTitle(WebView web, String title) {
        if (!CommonUtils.isEmpty(title)) {
            setToolbarTitle(title.length() > 10 ? title.substring(0, 10) + "..." : title);
        }
    }

    // 登录成功
    public final void onCourseLoginSuccess2(int eventType) {
        if (eventType == 1) {
            setCookieAndLoad();
            Logger2.debug("SystemCourseActivity onCourseLoginSuccess() loadUrl() " + webUrl);
        } else if (eventType == 2) {
            requestProduct();
        }
    }

    /**
     * Same dispatch as onCourseLoginSuccess2, but runs after the base class has handled the login.
     */
    @Override
    public void onLoginSuccess2(int eventType) {
        super.onLoginSuccess2(eventType);
        if (eventType == 1) {
            setCookieAndLoad();
            Logger2.debug("SystemCourseActivity onLoginSuccess() loadUrl() " + webUrl);
        } else if (eventType == 2) {
            requestProduct();
        }
    }

    /**
     * Shares only when title, content, URL and an http image are all present; otherwise the call
     * is silently dropped.
     */
    public void doShare(JSData.SharedInfo data) {
        if (data == null || CommonUtils.isEmpty(data.shareTitle) || CommonUtils.isEmpty(data.shareContent)
                || CommonUtils.isEmpty(data.shareUrl) || CommonUtils.isEmpty(data.shareImg)
                || !data.shareImg.startsWith("http")) {
            return;
        }

        prepareShare(data);
    }

    /**
     * Stores the redirect URL for after payment, copies prepay id, nonce, timestamp and signature
     * from the nested order data into a PayReq with the fixed Sign=WXPay package value, and sends
     * it through wxPayApi.
     */
    public void callWXPay(JSData.CallWXPayData data) {
        redirectUrl = data.redirectUrl;
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_PAY_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        JSData.WeChatOrderData orderData = data.data.data;
        req.prepayId = orderData.prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = orderData.nonceStr;
        req.timeStamp = orderData.timeStamp;
        req.sign = orderData.sign;
        wxPayApi.sendReq(req);
    }

    /**
     * When already logged in, runs the success path at once and also posts LoginSuccessEvent for
     * other listeners; otherwise it remembers the type and opens the phone dialog.
     */
    public void clickWithLoginForBuy(int type, String buttonId) {
        if (super.isLogin()) {
            onLoginSuccess2(type);
            EventBus.getDefault().post(new LoginSuccessEvent(type));
        } else {
            pendingLoginType = type;
            showPhoneDialog();
        }
    }

    /**
     * Registers the pay and share apps with WeChat and listens for the app's pay-success and
     * share-success broadcasts. onDestroy unregisters the receiver unconditionally, so this
     * registration has to run first.
     */
    private void registerWeChat2() {
        wxPayApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
        wxPayApi.registerApp("YOUR_WECHAT_PAY_APP_ID");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrevex.android.social.wechat_pay_success");
        filter.addAction("com.norrevex.android.social.wechat_share_success");
        registerReceiver(payShareReceiver, filter);
        wxShareApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_SHARE_APP_ID", true);
        wxShareApi.registerApp("YOUR_WECHAT_SHARE_APP_ID");
    }

    /**
     * Sets zoom, JavaScript, mixed-content, cache, layout and user-agent options on the WebView;
     * it must run before the first load for them to apply.
     */
    public final void configureWebSettings() {
        WebView mWebView2 = mWebView;
        WebSettings settings = mWebView2.getSettings();
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setPluginState(WebSettings.PluginState.ON);
        // Pages always come from the network, not the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, https pages can load some http content in compatibility mode.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 不同进程使用不同的缓存目录
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                String processName = DateUtils.getProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 设置字体缩放倍数，百分比默认是100
        settings.setTextZoom(100);
        // User-Agent
        settings.setUserAgentString(settings.getUserAgentString() + " norrevexApp/" + getMTApp().versionName + " norrevexAppVersionCode/" + getMTApp().versionCode);
    }

    /**
     * Decides which menu onCreateOptionsMenu inflates.
     */
    public final boolean isRechargePage(String url) {
        if (url.contains("/pages/recharge.html")) {
            return true;
        }
        return false;
    }

    /**
     * Returns false in every case.
     */
    public boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Clears the WebView cache and disables scroll bars. The chrome client is kept in a field so
     * onActivityResult can forward results to it, and JSInterface is exposed to page scripts as
     * androidApp with jsHandler, which must already exist.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void initWebView() {
        mWebView.clearCache(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        chromeClient = new ClockWebChromeClient(this, this);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new ClockCourseWebViewClient(this));// 设置WebView
        mWebView.addJavascriptInterface(new JSInterface(this, jsHandler), "androidApp");
    }

    public final void setCookieAndLoad() {
        CookieSyncManager.createInstance(this);
        String cookieVal = "mt_uid=";
        // A logged-out user still gets an mt_uid cookie, but with an empty value.
        if (isLogin()) {
            cookieVal = "mt_uid=" + MTApp.getInstance().getEncryptId();
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(".learning.example", cookieVal);
        if (webUrl.contains(".com")) {
            try {
                cookieManager.setCookie(webUrl.substring(0, webUrl.indexOf(".com") + 4), cookieVal);
            } catch (Exception e) {
            }
        }
        // Uses flush above Lollipop and the older CookieSyncManager sync otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        mWebView.loadUrl(webUrl);
    }


    /**
     * Sends the composed card image to the WeChat timeline with thumbBitmap as its thumbnail; the
     * current time in milliseconds serves as the transaction id.
     */
    public final void shareImageToWeChat() {
        WXImageObject imgObject = new WXImageObject();
        imgObject.imagePath = imagePath;

        WXMediaMessage mediaMsg = new WXMediaMessage(imgObject);
        mediaMsg.setThumbImage(thumbBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMsg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxShareApi.sendReq(req);
    }

    /**
     * All three flags start true. composeInviteCard clears imagePending, and showShareImageDialog
     * drops the whole object.
     */
    public static class ShareFlags {
        public boolean cardPending = true;
        public boolean avatarPending = true;
        public boolean imagePending = true;
    }

    /**
     * Shows the SMS code dialog for phoneNumber, starts the 60-second countdown and asks the
     * server to send a code in one step. registering shows the extra view used during sign-up.
     */
    public final void showSmsDialog(boolean registering) {
        BottomDialog dialog = DialogUtils2.createBottomDialog(this, R.layout.clock_course_activity_dialog_clock_course_dialog_2);

        ((TextView) dialog.findViewById(R.id.clock_course_activity_clock_course_view_3)).setText(phoneNumber);
        TextView sendButton = (TextView) dialog.findViewById(R.id.get_sms_code_button);
        dialog.findViewById(R.id.clock_course_activity_clock_course_view_2).setVisibility(registering ? View.VISIBLE : View.GONE);
        SmsCodeView smsView = (SmsCodeView) dialog.findViewById(R.id.sms_view);
        dialog.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(new ClockCourseDismissListener(this, dialog));
        smsView.setOnCodeChangedListener(new SmsCodeCompleteListener(this));
        sendButton.setOnClickListener(new SmsCodeClickListener2(this));
        dialog.findViewById(R.id.clock_course_activity_clock_course_view).setOnClickListener(new ClockDismissListener(this, dialog));
        dialog.setOnDismissListener(new ClockDismissListener2(this));

        // The dialog is not shown if the activity is finishing, but the method still stores the
        // dialog, starts the countdown and sends the request.
        if (!isFinishing()) {
            dialog.show();
        }
        smsCodeDialog = dialog;
        // The 200 ms delay gives the dialog time to lay out before SmsKeyboardRunnable runs.
        smsView.postDelayed(new SmsKeyboardRunnable(this, smsView), 200);

        sendCodeButton = sendButton;
        startCountdown();
        apiRequestNoLoading(ApiManager.getInstance().sendCaptcha(new SendSmsCodeV3Data(phoneNumber, countryCode).sms()));
    }

    /**
     * Disables the send button and starts a 60 000 ms countdown that ticks every 1000 ms.
     */
    public final void startCountdown() {
        if (sendCodeButton != null) {
            sendCodeButton.setEnabled(false);
        }
        //开始获取验证码
        countdownTimer = new ClockCountDownTimer(this, 60 * 1000, 1000);
        countdownTimer.start();
    }

    /**
     * 获取邀请卡界面信息
     */
    public final void requestProduct() {
        apiRequest(ApiManager.getInstance().createInvitationCard(getAuthorization(), productId));
    }

    /**
     * While loginForPurchase is set, login responses are consumed here and reach neither the base
     * class nor jsHandler. All other responses go to the base class, then jsHandler, and an invite
     * card response also starts the card flow.
     */
    @Override
    public void onValueSet(String url, Object value) {
        if (loginForPurchase && handleLoginResponse(url, value)) {
            return;
        }

        super.onValueSet(url, value);
        jsHandler.onApiResponse(url, value);
        if (url.equals("v5/invitation-card/create")) {
            InviteCard card = (InviteCard) value;
            startInviteCardFlow(card);
        }
    }

    /**
     * Every login route ends in a user-info request: the password, SMS and register responses each
     * carry a token. The /v3/user answer saves the user, replays pendingLoginType and broadcasts
     * the login. Returns false for any other URL.
     */
    public final boolean handleLoginResponse(String url, Object value) {
        if (url.equals("/v4/user/login")) {
            String token = (String) value;
            apiRequest(ApiManager.getInstance().getUserInfo(token));
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's visibility.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            dismissEditDialog();
            dismissPhoneDialog();
            return true;
        } else if (url.equals("/v3/user")) {
            UserV3 user = (UserV3) value;
            saveUser(user);
            updateStudyStatisticsTime();
            uploadAppInfo();
            onCourseLoginSuccess2(pendingLoginType);
            sendBroadcast(new Intent("com.norrevex.android.user_login_success"));
            return true;
        } else if (url.equals("v3/user/login/sms")) {
            String token = (String) value;
            apiRequest(ApiManager.getInstance().getUserInfo(token));
            return true;
        } else if (url.equals("/register/app/user")) {
            String token = (String) value;
            apiRequest(ApiManager.getInstance().getUserInfo(token));
            return true;
        }

        return false;
    }

    /**
     * These dismiss helpers do nothing when their dialog was never created or is no longer
     * showing.
     */
    public final void dismissEditDialog() {
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
    }

    public final void dismissPhoneDialog() {
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
    }

    public final void dismissSmsDialog() {
        if (smsCodeDialog != null && smsCodeDialog.isShowing()) {
            smsCodeDialog.dismiss();
        }
    }

    /**
     * Only the URL is checked; value is not used.
     */
    public final boolean isSmsLoginCheck(String url, String value) {
        if (url.equals("v3/user/login/sms")) {
            return true;
        }
        return false;
    }

    /**
     * In purchase-login mode, messages for the SMS login URL are swallowed instead of reaching the
     * base class.
     */
    @Override
    public void onApiMessage(String url, String value) {
        if (loginForPurchase && isSmsLoginCheck(url, value)) {
            return;
        }

        super.onApiMessage(url, value);
    }

    /**
     * register/check: code 4 opens the SMS dialog for sign-up, 7 for login, 6 shows a toast.
     * captcha/check: 1 closes the dialogs and logs in by SMS, 0 shows a toast. Other codes for
     * these URLs are still consumed.
     */
    public final boolean handleSmsCheckResult(String url, int code) {
        if (url.equals("/v3/user/register/check")) {
            if (code == 4) {
                showSmsDialog(true);
            } else if (code == 7) {
                showSmsDialog(false);
            } else if (code == 6) {
                ToastUtils.showToast(R.string.clock_course_activity_toast_clock_course);
            }
            return true;
        } else if (url.equals("/captcha/check")) {
            if (code == 1) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                dismissSmsDialog();
                dismissPhoneDialog();

                apiRequest(ApiManager.getInstance().loginBySms(phoneNumber, captchaCode, countryCode));
            } else if (code == 0) {
                ToastUtils.showToast(R.string.clock_course_activity_toast_clock_course_2);
            }
            return true;
        } else if (url.equals("v3/user/login/sms")) {
            // For example nextInt returning 4821 gives the password "004821", because %06d pads to
            // six digits.
            if (code == -1) {
                // 调用自动注册接口，code=-1时才需要注册
                apiRequest(ApiManager.getInstance().registerV3(phoneNumber, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)), countryCode, captchaCode, pendingChannel));
            }
            return true;
        }

        return false;
    }

    /**
     * In purchase-login mode the SMS result handler gets the codes first; unmatched URLs fall
     * through to the base class.
     */
    @Override
    public void onIntValueSet(String url, int code) {
        if (loginForPurchase && handleSmsCheckResult(url, code)) {
            return;
        }

        super.onIntValueSet(url, code);
    }

    /**
     * Order matters: the intent is read first, the content layout is set before bound views are
     * used, and jsHandler is built before initWebView hands it to JSInterface. Settings and
     * clients are in place before setCookieAndLoad loads the page. webUrl must be non-null because
     * contains is called on it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = this;
        webUrl = getIntent().getStringExtra("web_url");
        String channel = getIntent().getStringExtra("analytics_channel");
        analyticsChannel = CommonUtils.isEmpty(channel) ? "from_pruchase" : channel;

        originalUrl = webUrl;
        registerWeChat2();

        setContentLayout(R.layout.activity_clock_course);
        useAlipayInterceptor = CommonUtils.isAlipayInstalled(this);
        toolbarBack.setOnClickListener(new ClockCourseClickListener(this));
        // The toolbar is hidden when the intent asks for it or the URL is a bonus-active or goods
        // page.
        if (getIntent().getBooleanExtra("hide_tool_bar", false) || webUrl.contains("/bonus/bonusActive.html") || webUrl.contains("pages/goods.html") ) {
            hideToolbar();
        } else {
            showToolbar();
        }
        mBottomSheet.a(new SheetStateListener(this));

        shareHelper = new WeChatShareHelper(this, mBottomSheet);
        imageShareHelper = new ImageShareHelper(this, mBottomSheet);
        jsHandler = new JsBridgeHandler(this, mBottomSheet);
        // 配置WebSettings
        configureWebSettings();
        // 初始化WebView
        initWebView();
        // 加载URL
        setCookieAndLoad();
        Logger2.debug("ClockCourseActivity onCreated() loadUrl() " + webUrl);
    }

    /**
     * Back is consumed on both key down and key up but acted on only on key up, so one press
     * causes exactly one goBack.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                goBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Calls b() on the bottom sheet first, then steps back in WebView history. With no history
     * left, the default back behaviour finishes the activity.
     */
    public final void goBack() {
        if (mBottomSheet != null) {
            mBottomSheet.b();
        }
        if (mWebView.canGoBack()) {
            Logger2.debug("onBackPressed() mWebView.getUrl()=" + mWebView.getUrl());
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }



    /**
     * A recharge page gets the menu with the account item. Other pages get the refresh item, which
     * starts hidden, and a share item that shows when webUrl is non-empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isRechargePage(webUrl)) {
            getMenuInflater().inflate(R.menu.menu_clock_course, menu);
            accountMenuItem = menu.findItem(R.id.agreement);
        } else {
            getMenuInflater().inflate(R.menu.clock_course_activity_menu_clock_course, menu);
            refreshMenuItem = menu.findItem(R.id.refresh);
            refreshMenuItem.setVisible(false);
            shareMenuItem = menu.findItem(R.id.share);
            if (!CommonUtils.isEmpty(webUrl)) {
                shareMenuItem.setVisible(true);
            } else {
                shareMenuItem.setVisible(false);
            }
        }
        return true;
    }

    /**
     * Home finishes the activity at once and skips WebView history, unlike the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            if (item.getItemId() == R.id.share) {
                doShareClock(null);
                return true;
            } else if (item.getItemId() == R.id.refresh) {
                // Set cookie and load
                CookieSyncManager.createInstance(this);
                String cookieVal = "mt_uid=";
                if (isLogin()) {
                    cookieVal = "mt_uid=" + MTApp.getInstance().getEncryptId();
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setCookie(".learning.example", cookieVal);
                if (webUrl.contains(".com")) {
                    try {
                        cookieManager.setCookie(webUrl.substring(0, webUrl.indexOf(".com") + 4), cookieVal);
                    } catch (Exception e) {
                    }
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
                mWebView.loadUrl(webUrl);
                return true;
            } else if (item.getItemId() == R.id.agreement) {
                startActivity(new Intent(ClockCourseActivity.this, AccountDetailActivity.class));
            } else if (item.getItemId() == R.id.action_clock_course_activity) {
                goBack();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 信息
     */
    public final void showInfoDialog() {
        BottomDialog dialog = new BottomDialog(this, com.norrevex.android.model.R.style.no_title_dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.clock_course_activity_layout_clock_course_dialog, null);
        dialogView.findViewById(com.norrevex.android.model.R.id.ok).setOnClickListener(new ClockCourseDismissListener(this, dialog));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 回调时刷新菜单选项
     *
     * @param web
     */
    public final void updateCourseMenu(WebView web) {
        String url = web.getUrl();
        if (!CommonUtils.isEmpty(url) && url.contains("/pages/course") && refreshMenuItem != null) {
            refreshMenuItem.setVisible(true);
        }
    }

    /**
     * When Alipay is installed, every URL first goes to the Alipay interceptor and the rest load
     * in the app, so the http menu logic below is skipped. Otherwise http and https pages load in
     * the app after the menu items are adjusted. Other schemes return false and the WebView
     * handles them itself.
     */
    public final boolean handleUrlLoading(WebView web, String url) {
        if (useAlipayInterceptor) {
            PayTask alipay = new PayTask(ClockCourseActivity.this);
            boolean handled = alipay.payInterceptorWithUrl(url, true, new ClockCoursePayCallback(this, web));
            if (!handled) {
                CommonUtils.loadInApp(web, url);
            }
            return true;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            if (url.contains("pay.learning.example") || url.contains("m-mall.learning.example/pages/order.html")
                    || url.contains("m-mall.learning.example/pages/sign-success.html")) {
                // 支付状态下隐藏分享菜单
                if (shareMenuItem != null) {
                    shareMenuItem.setVisible(false);
                }
            } else if (url.contains("pages/recharge-agreement.html")) {
                if (accountMenuItem != null) {
                    accountMenuItem.setVisible(false);
                }
            } else {
                if (shareMenuItem != null) {
                    shareMenuItem.setVisible(true);
                }
            }
            CommonUtils.loadInApp(web, url);
            Logger2.debug("SystemCourseActivity shouldOverrideUrlLoading() loadUrl() " + url);
            return true;
        }
        return false;
    }

    /**
     * Both branches make the same clickWithLogin call; the only difference is loginForPurchase,
     * which decides whether this activity's handlers take the login API responses.
     */
    public void showLogin(JSData.ShowLoginData showLoginData) {
        loginData = showLoginData;

        if (!CommonUtils.isEmpty(loginData.action) && loginData.action.equals("buy")) {
            loginForPurchase = true;
            clickWithLogin(1, "android-gmy", analyticsChannel);
        } else {
            loginForPurchase = false;
            clickWithLogin(1, "android-gmy", analyticsChannel);
        }
    }

    /**
     * Always uses purchase mode, so the native SMS handlers run the login.
     */
    public void showSMSLogin(JSData.ShowLoginData showLoginData) {
        loginData = showLoginData;
        loginForPurchase = true;
        clickWithLogin(1, "android-gmy", analyticsChannel);
    }

    /**
     * The OK button's enabled state follows the text through ButtonEnableWatcher3. The keyboard is
     * requested 200 ms later, once the dialog is on screen.
     */
    public final void showEditDialog() {
        BottomDialog dialog = DialogUtils2.createBottomDialog(this, R.layout.clock_course_activity_dialog_clock_course_dialog);
        final EditText input = (EditText) dialog.findViewById(R.id.clock_course_activity_input);
        Button ok = (Button) dialog.findViewById(com.norrevex.android.model.R.id.ok);

        dialog.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(new InputDialogConfirmListener2(this, input, dialog));
        input.addTextChangedListener(new ButtonEnableWatcher3(this, ok));
        ok.setOnClickListener(new InputSubmitClickListener(this, input));

        if (!isFinishing()) {
            dialog.show();
        }

        editDialog = dialog;
        input.postDelayed(new EditKeyboardRunnable(this, input), 200);
    }

    /**
     * Does nothing until both the composed image path and the thumbnail exist. The dialog can't be
     * cancelled by back or an outside touch, and clearing shareFlags lets showYQK accept the next
     * tap.
     */
    public final void showShareImageDialog() {
        if (imagePath == null || thumbBitmap == null) {
            return;
        }

        final int screenWidth = getResources().getDimensionPixelSize(R.dimen.screen_width);
        final int screenHeight = getResources().getDimensionPixelSize(R.dimen.screen_height);
        final int dialogPadding = getResources().getDimensionPixelSize(R.dimen.dialog_padding);

        final BottomDialog dialog = new BottomDialog(ClockCourseActivity.this, com.norrevex.android.model.R.style.no_title_dialog);

        LayoutInflater inflater = LayoutInflater.from(ClockCourseActivity.this);
        View dialogView = inflater.inflate(R.layout.layout_clock_course_dialog, null);
        DraweeImageView cardCover = (DraweeImageView) dialogView.findViewById(com.yanzhenjie.album.R.id.image);
        ViewGroup.LayoutParams params = cardCover.getLayoutParams();
        // The card preview uses the screen_width and screen_height dimensions, and the dialog is
        // that width plus dialog_padding on each side.
        params.width = screenWidth;
        params.height = screenHeight;
        cardCover.setLayoutParams(params);
        cardCover.setImageFile(imagePath);

        dialogView.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(new DialogDismissListener3(this, dialog));
        dialogView.findViewById(R.id.share).setOnClickListener(new ClockCourseConfirmClickListener(this, dialog));
        ViewGroup.LayoutParams dialogViewParams = new ViewGroup.LayoutParams(screenWidth + dialogPadding * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, dialogViewParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (!isFinishing()) {
            dialog.show();
        }

        shareFlags = null;
        hideLoading();
    }

    /**
     * 邀请卡的流程
     *
     * @param card
     */
    public final void startInviteCardFlow(InviteCard card) {
        inviteCard = card;
        cardImageReady = false;
        avatarReady = false;
        imagePath = null;
        thumbBitmap = null;
        shareFlags = new ShareFlags();

        new Handler().postDelayed(new InviteCardDelayedTask(this), 500);
        new Thread(new ClockCardRunnable(this, card)).start();
    }

    /**
     * Both download callbacks call this; only the second to finish passes the ready check, so the
     * card is drawn once. The margins set where the parts go: a 750 px wide cover with codeLeft
     * 500 and codeRight 100 gets a 150 px wide QR code drawn at x 500.
     */
    public final void composeInviteCard() {
        if (cardImageReady && avatarReady) {
            Bitmap cover = BitmapFactory.decodeFile(cardBaseFile.getAbsolutePath());
            int width = cover.getWidth();
            int height = cover.getHeight();
            InviteCard card = inviteCard;
            int codeWidth = width - card.codeLeft - card.codeRight;
            int codeHeight = height - card.codeTop - card.codeBottom;
            Bitmap qrCode = createQrCode(card.link, codeWidth, codeHeight);
            Bitmap result = Bitmap.createBitmap(width, height, cover.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(cover, new Matrix(), null);
            canvas.drawBitmap(qrCode, inviteCard.codeLeft, inviteCard.codeTop, null);
            if (inviteCard.isShowAvatar()) {
                Bitmap avatar = avatarFile != null ? BitmapFactory.decodeFile(avatarFile.getAbsolutePath())
                        : BitmapFactory.decodeResource(getResources(),
                        com.norrevex.android.model.R.drawable.avatar_default);
                int avatarWidth = avatar.getWidth();
                int avatarHeight = avatar.getHeight();
                int targetWidth = width - inviteCard.avatarLeft - inviteCard.avatarRight;
                int targetHeight = height - inviteCard.avatarTop - inviteCard.avatarBottom;
                Matrix matrix = new Matrix();
                // Scales the avatar on each axis separately to fill its margin box exactly, so its
                // aspect ratio can change.
                matrix.postScale((float) targetWidth / avatarWidth, (float) targetHeight / avatarHeight);
                Bitmap scaledAvatar = Bitmap.createBitmap(avatar, 0, 0, avatarWidth, avatarHeight, matrix, true);
                canvas.drawBitmap(scaledAvatar, inviteCard.avatarLeft, inviteCard.avatarTop, null);
                if (!CommonUtils.isEmpty(inviteCard.nickname)) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(ContextCompat.getColor(this, R.color.clock_course_color));
                    paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.clock_course_set_text_size));
                    Rect bounds = new Rect();
                    String nickname = inviteCard.nickname;
                    paint.getTextBounds(nickname, 0, nickname.length(), bounds);
                    // drawText places text by its baseline, so adding the text height keeps the
                    // nickname below nicknameTop.
                    canvas.drawText(inviteCard.nickname, inviteCard.nicknameLeft, inviteCard.nicknameTop + bounds.height(), paint);
                }
            }
            // Writes the card as a JPEG at quality 100 to a file named from the current time; a
            // write failure is ignored and the path is still passed on.
            String path = getMTApp().imageDir + CoverPathHelper.toFileName("" + System.currentTimeMillis());
            try {
                FileOutputStream stream = new FileOutputStream(path);
                result.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (Exception e) {
            }
            try {
                if (cardBaseFile != null) {
                    cardBaseFile.delete();
                    cardBaseFile = null;
                }
            } catch (Exception e) {
            }
            try {
                if (avatarFile != null) {
                    avatarFile.delete();
                    avatarFile = null;
                }
            } catch (Exception e) {
            }
            // Clears only imagePending; ClockCourseRunnable2 then carries the size and path to the
            // main thread.
            shareFlags.imagePending = false;
            runOnUiThread(new ClockCourseRunnable2(this, width, height, path));
        }
    }

    /**
     * Encodes content as UTF-8 into a width by height matrix and copies it row by row, with index
     * y * width + x. Set modules are 0 and the rest are -1 (all bits set); in RGB_565 they come
     * out black and white. Returns null when encoding fails.
     */
    public final Bitmap createQrCode(String content, int width, int height) {
        QRCodeWriter encoder = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = encoder.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = -1;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Every result is first forwarded to jsHandler, the chrome client and the country-code
     * handler. A chapter-detail result then copies each returned status onto every chapter with
     * that id in all sections.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        jsHandler.onActivityResult(requestCode, resultCode, data);
        chromeClient.onActivityResult(requestCode, resultCode, data);
        handleCountryCodeResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_CHAPTER_DETAIL && resultCode == RESULT_OK) {
            List<DownloadStatus> states = (List<DownloadStatus>) data.getSerializableExtra("download_status_list");
            for (DownloadStatus ds : states) {
                for (JsonSection section : sections) {
                    for (JsonChapter ch : section.chapters) {
                        if (ch.id == ds.chapterId) {
                            ch.cacheState = ds.status;
                        }
                    }
                }
            }
            String jsonStr = new Gson().toJson(sections);
            pendingScript = "javascript:checkDownloadState('" + jsonStr + "')";
        }
    }

    /**
     * Request code 2 is the country picker: a RESULT_OK answer updates the code and its label.
     * Codes 1 and 2 both bring the keyboard back after 200 ms; the phone dialog must already have
     * set phoneInput.
     */
    public final void handleCountryCodeResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                countryCode = data.getStringExtra("country_code");
                countryCodeView2.setText(countryCode);
            }
            // Show soft input method.
            phoneInput.postDelayed(new ShowKeyboardTask2(this), 200);
        } else if (requestCode == 1) {
            // Show soft input method.
            phoneInput.postDelayed(new ShowKeyboardTask(this), 200);
        }
    }

    /**
     * Uses the static assignmentId and the user's authorization header; ChapterInfoCallback
     * receives the response text.
     */
    public final void requestChapterInfo() {
        String url = ApiManager.getInstance().getAppApiUrl() + "v2/assignment/chapterinfo?id=" + assignmentId;
        Logger2.info(url);

        HttpUtils.getStringSafely(url, "Authorization", getAuthorization(), new ChapterInfoCallback(this));
    }

    /**
     * Each cleanup step catches its own exceptions, so a failure in WebView destroy or file
     * deletion still lets the receiver be unregistered and super.onDestroy run.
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
        unregisterReceiver(payShareReceiver);

        super.onDestroy();
    }

    /**
     * Does nothing before the page reports ready or below KitKat; otherwise ShareInfoCallback gets
     * the result of getShareInfo.
     */
    public final void fetchShareInfo() {
        if (!jsReady) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("javascript:getShareInfo()", new ShareInfoCallback(this));
        }
    }

    /**
     * Deletes the cached share image if a path was ever set; any error is ignored.
     */
    public final void deleteShareFile() {
        try {
            // 删除分享缓存
            if (!CommonUtils.isEmpty(shareImagePath)) {
                File shareImage = new File(shareImagePath);
                shareImage.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检查下载状态
     */
    public final void notifyDownloadState() {
        String jsonStr = new Gson().toJson(sections);
        evaluateJavascript("javascript:checkDownloadState('" + jsonStr + "')");
    }

    /**
     * Deletes the chapter's video file, named task_<userId>_<chapterId>.mp4 in the video directory
     * (user 7, chapter 42 gives task_7_42.mp4), drops its cache entry, resets its state to 0 and
     * tells the page.
     */
    public void removeChapterVideoCache(JSData.ChapterIdData data) {
        int chapterId = data.chapterId;
        // 删除文件
        String path = MTApp.getInstance().videoDir + "task_" + MTApp.getInstance().getUserId() + "_"
                + chapterId + ".mp4";
        new File(path).delete();
        // 取消缓存
        CacheVideoManager.getInstance().delete(chapterId);
        for (JsonSection section : sections) {
            // The break leaves only the inner loop, so a matching chapter in each section is
            // reset.
            for (JsonChapter ch : section.chapters) {
                if (ch.id == data.chapterId) {
                    ch.cacheState = 0;
                    break;
                }
            }
        }

        // 更新界面状态
        notifyDownloadState();
    }

    /**
     * 弹出phone dialog
     */
    public final void showPhoneDialog() {
        final BottomDialog dialog = DialogUtils2.createBottomDialog(ClockCourseActivity.this, R.layout.dialog_clock_course_dialog);
        dialog.setCanceledOnTouchOutside(false);
        countryCodeView2 = (TextView) dialog.findViewById(R.id.country_code_text);
        phoneInput = (EditText) dialog.findViewById(R.id.clock_course_activity_input);
        Button ok = (Button) dialog.findViewById(com.norrevex.android.model.R.id.ok);

        dialog.findViewById(com.norrevex.android.model.R.id.close).setOnClickListener(new ClockCourseClickListener2(this, dialog));
        dialog.findViewById(R.id.clock_course_view).setOnClickListener(new SelectCountryClickListener(this));
        phoneInput.addTextChangedListener(new ButtonEnableWatcher3(this, ok));
        ok.setOnClickListener(new ClockCodeClickListener(this));
        dialog.findViewById(R.id.base_in_activity_view_3).setOnClickListener(new ClockCourseLicenceClickListener(this));

        if (!isFinishing()) {
            dialog.show();
        }
        phoneDialog = dialog;

        // Show soft input method.
        phoneInput.postDelayed(new ClockCourseKeyboardRunnable(this), 200);
    }

    /**
     * 下载封面图
     *
     * @param card
     */
    public final void downloadCardCover(InviteCard card) {
        cardBaseFile = new File(getMTApp().imageDir + CoverPathHelper.toFileName("" + System.currentTimeMillis()));
        HttpUtils.downloadFile2(card.cover, cardBaseFile, new ClockCourseCallback(this));
    }

    /**
     * When the card hides the avatar, no download happens: the avatar counts as ready at once and
     * composeInviteCard is tried. Otherwise the avatar goes to a timestamped file and
     * DownloadCallback2 handles completion.
     */
    public final void downloadAvatar(InviteCard card) {
        if (!card.isShowAvatar()) {
            avatarFile = null;
            avatarReady = true;
            composeInviteCard();
            return;
        }
        avatarFile = new File(getMTApp().imageDir + CoverPathHelper.toFileName("" + System.currentTimeMillis()));
        HttpUtils.downloadFile2(card.avatar, avatarFile, new DownloadCallback2(this));
    }
}
