/*
 * Carries out requests that a web page raises through the JS bridge, on behalf of whichever screen
 * hosts the page. Each constructor fills exactly one host field and the others stay null, so every
 * method picks its target by testing the host fields in a fixed order: system course first, then
 * the V2 web view, then the clock screen. Navigation goes through handleJump, which may also
 * schedule the host to close. Chapter-info requests made there come back through onApiResponse.
 * The audio methods drive the app-wide player held by MTApp and report back to the page by
 * evaluating appAudioCallback with Gson JSON escaped by escapeJsString.
 */
package unnamed;

import com.norrevex.android.R;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunLocalSource.AliyunLocalSourceBuilder;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSData.AddLocalNotificationData;
import com.norrevex.android.course.interact.JSData.AppAudioCallbackData;
import com.norrevex.android.course.interact.JSData.AppAudioData;
import com.norrevex.android.course.interact.JSData.AppJumpData;
import com.norrevex.android.course.interact.JSData.AppWxMiniProgramData;
import com.norrevex.android.course.interact.JSData.CallTelData;
import com.norrevex.android.course.interact.JSData.CopyTextData;
import com.norrevex.android.course.interact.JSData.RemoveLocalNotificationData;
import com.norrevex.android.course.interact.JSData.ShareBonusData;
import com.norrevex.android.course.interact.JSData.ShowCertificateData;
import com.norrevex.android.course.interact.JSData.ShowHomeworkData;
import com.norrevex.android.course.interact.JSData.ShowTipData;
import com.norrevex.android.course.ui.CertificateActivity;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.ClassmateListActivity;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.ShareInfo;
import com.norrevex.android.service.MTService;
import com.norrevex.android.study.ui.WebViewFragment;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivity;
import com.norrevex.android.ui.WebViewActivityV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class JsBridgeHandler {

    /**
     * Host references. A constructor sets at most one of them. No constructor sets
     * webViewFragment; it is used by handleJump only when it has been assigned from outside and no
     * other host is set.
     */
    public SystemCourseActivity systemCourseActivity;
    public ClockCourseActivity clockActivity;
    public WebViewActivity webViewActivity;
    public WebViewActivityV2 webViewActivityV2;
    public WebViewFragment webViewFragment;

    /**
     * These two are created only by the two course-activity constructors and stay null for the
     * web-view hosts. For that reason onApiResponse null-checks them before forwarding.
     */
    public WechatShareHelper2 bottomSheetHelper;
    public CertificateSharer eventForwarder;
    /**
     * Holds the last v2100/assignment/chapterinfo response. It is stored even when that response
     * has no cataLogInfo.
     */
    public CataLogData catalogData;

    /**
     * Refreshed from MTApp.getInstance().videoPlayer at the start of each audio method. It
     * therefore always points at the shared app player and never at a player owned by this
     * handler.
     */
    public AliyunVodPlayer vodPlayer;

    /**
     * Course-page hosts also get a share bottom sheet helper and a certificate sharer, both built
     * around the same activity.
     */
    public JsBridgeHandler(SystemCourseActivity activity, BottomSheetLayout bottomSheetLayout) {
        systemCourseActivity = activity;
        bottomSheetHelper = new WechatShareHelper2(activity, bottomSheetLayout);
        eventForwarder = new CertificateSharer(activity);
    }

    public JsBridgeHandler(ClockCourseActivity activity, BottomSheetLayout bottomSheetLayout) {
        clockActivity = activity;
        bottomSheetHelper = new WechatShareHelper2(activity, bottomSheetLayout);
        eventForwarder = new CertificateSharer(activity);
    }

    /**
     * Web-view hosts get no share helpers, so shareBonus depends on a course-page host.
     */
    public JsBridgeHandler(WebViewActivity activity) {
        webViewActivity = activity;
    }

    public JsBridgeHandler(WebViewActivityV2 activity) {
        webViewActivityV2 = activity;
    }

    /**
     * Static readers of one host field of the given handler. They return null when that handler
     * was built for a different host.
     */
    public static SystemCourseActivity getSystemCourseActivity(JsBridgeHandler handler) {
        return handler.systemCourseActivity;
    }

    public static WebViewActivityV2 getWebViewActivityV2(JsBridgeHandler handler) {
        return handler.webViewActivityV2;
    }

    public static ClockCourseActivity getClockActivity(JsBridgeHandler handler) {
        return handler.clockActivity;
    }

    /**
     * Static forwarders to the instance builders of the same name, taking the handler as their
     * first argument.
     */
    public static AppAudioCallbackData createAudioCallback(JsBridgeHandler handler, String type, String msg, AppAudioData data) {
        return handler.buildAudioCallback(type, msg, data);
    }

    public static AppAudioData buildAudioErrorData(JsBridgeHandler handler, int errorCode, int errorEvent, String errorMsg) {
        return handler.buildAudioErrorData(errorCode, errorEvent, errorMsg);
    }

    /**
     * Status bar and top buttons exist only on the system course host. The methods do nothing for
     * other hosts.
     */
    public void hideStatusBar() {
        if (systemCourseActivity != null) {
            systemCourseActivity.hideStatusbar();
        }
    }

    public void showStatusBar() {
        if (systemCourseActivity != null) {
            systemCourseActivity.showStatusbar();
        }
    }

    public void showTopButtons() {
        if (systemCourseActivity != null) {
            systemCourseActivity.showTopButtons();
        }
    }

    public void hideTopButtons() {
        if (systemCourseActivity != null) {
            systemCourseActivity.hideTopButtons();
        }
    }

    /**
     * Toolbar calls reach the system course host or the V2 web view. The clock host has no toolbar
     * branch.
     */
    public void hideToolbar() {
        if (systemCourseActivity != null) {
            systemCourseActivity.hideToolbar();
        } else if (webViewActivityV2 != null) {
            webViewActivityV2.hideToolbar();
        }
    }

    public void showToolbar() {
        if (systemCourseActivity != null) {
            systemCourseActivity.showToolbar();
        } else if (webViewActivityV2 != null) {
            webViewActivityV2.showToolbar();
        }
    }

    /**
     * This covers all three activity hosts, checked in the usual priority order.
     */
    public void showShareButton() {
        if (systemCourseActivity != null) {
            systemCourseActivity.showShareButton();
        } else if (webViewActivityV2 != null) {
            webViewActivityV2.showShareButton();
        } else if (clockActivity != null) {
            clockActivity.showShareButton();
        }
    }

    public void hideShareButton() {
        if (systemCourseActivity != null) {
            systemCourseActivity.hideShareButton();
        } else if (webViewActivityV2 != null) {
            webViewActivityV2.hideShareButton();
        } else if (clockActivity != null) {
            clockActivity.hideShareButton();
        }
    }

    /**
     * Unlike showShareButton there is no fallback chain. It expects a handler built with a
     * ClockCourseActivity.
     */
    public void showClockShareButton() {
        clockActivity.showShareButton();
    }

    // 打开系统页面，失败时提示
    public void openSystemPage() {
        // An exception thrown by NetworkUtils2.openSettings becomes a toast. With no host set,
        // nothing happens and no toast appears.
        try {
            if (systemCourseActivity != null) {
                NetworkUtils2.openSettings(systemCourseActivity);
            } else if (webViewActivityV2 != null) {
                NetworkUtils2.openSettings(webViewActivityV2);
            } else if (clockActivity != null) {
                NetworkUtils2.openSettings(clockActivity);
            }
        } catch (Exception e) {
            ToastUtils.showToast(R.string.security_activity_toast_security_4);
        }
    }

    /**
     * Only the system course host has a homework list, so other hosts are ignored.
     */
    public void openHomeworkList() {
        if (systemCourseActivity != null) {
            SystemCourseActivity.startHomeworkList(systemCourseActivity);
        }
    }

    public void openTopicDetail(ShowHomeworkData data) {
        // Uses systemCourseActivity directly, so it expects a system-course handler. jobId and
        // scrollToComment are passed through unchanged.
        TopicDetailActivity.start(systemCourseActivity, data.jobId, data.scrollToComment);
    }

    /**
     * Same host choice as copyTextWithToast, but without the confirmation toast.
     */
    public void copyText(CopyTextData data) {
        if (systemCourseActivity != null) {
            NetworkUtils2.copyToClipboard(systemCourseActivity, data.text);
        } else if (webViewActivityV2 != null) {
            NetworkUtils2.copyToClipboard(webViewActivityV2, data.text);
        } else if (clockActivity != null) {
            NetworkUtils2.copyToClipboard(clockActivity, data.text);
        }
    }

    /**
     * Dispatches on data.type. An unrecognised type opens nothing, but is_close is still honoured
     * at the end. Most branches serve only the system course and V2 hosts. webView serves all five
     * hosts, and goods_categories and ccLive also serve the clock host.
     */
    public void handleJump(AppJumpData data) {
        if ("webView".equals(data.type)) { // type = webView, 跳转webView，param = url
            if (systemCourseActivity != null) {
                // When the system course page was opened with analytics_channel equal to
                // from_home_chapter, the instance method startWebOnlyLoad handles the url. Any
                // other channel, or no intent at all, takes the static startWeb path.
                if (systemCourseActivity.getIntent() != null
                        && TextUtils.equals(systemCourseActivity.getIntent().getStringExtra("analytics_channel"), "from_home_chapter")) {
                    systemCourseActivity.startWebOnlyLoad(systemCourseActivity, data.params.url);
                } else {
                    SystemCourseActivity.startWeb(systemCourseActivity, data.params.url); // 直接加载这个链接
                }
            } else if (webViewActivity != null) {
                webViewActivity.startWeb(webViewActivity, data.params.url);
            } else if (webViewActivityV2 != null) {
                webViewActivityV2.startWeb(webViewActivityV2, data.params.url);
            } else if (clockActivity != null) {
                ClockCourseActivity.startWeb(clockActivity, data.params.url);
            } else if (webViewFragment != null) {
                // The fragment host loads the url in place instead of starting a new screen.
                webViewFragment.setUrl(data.params.url);
            }

        } else if ("subject".equals(data.type)) { // type = subject, 进入课程话题详情页，param= { subjectId：xxx }
            if (systemCourseActivity != null) {
                TopicDetailActivity.start(systemCourseActivity, data.params.subjectId);
            } else if (webViewActivityV2 != null) {
                TopicDetailActivity.start(webViewActivityV2, data.params.subjectId);
            }
        } else if ("userProfile".equals(data.type)) {
            try {
                // userId arrives encrypted. It is decrypted with the default AesCrypto key and
                // then parsed as an int. If decryption fails or the result is not numeric, the
                // catch below swallows the exception and no profile opens.
                int userId = Integer.valueOf(AesCrypto.decryptWithDefaultKey(data.params.userId));
                if (systemCourseActivity != null) {
                    PersonalInfoActivity.start(systemCourseActivity, userId);
                } else if (webViewActivityV2 != null) {
                    PersonalInfoActivity.start(webViewActivityV2, userId);
                }
            } catch (Exception e) {

            }
        } else if ("buyCourse".equals(data.type)) {
            if (systemCourseActivity != null) {
                // buyCourse always lands on MainActivity with selected_study_tab set to true.
                Intent intent = new Intent(systemCourseActivity, MainActivity.class);
                intent.putExtra("selected_study_tab", true);
                systemCourseActivity.startActivity(intent);
            } else if (webViewActivityV2 != null) {
                Intent intent = new Intent(webViewActivityV2, MainActivity.class);
                intent.putExtra("selected_study_tab", true);
                webViewActivityV2.startActivity(intent);
            }
        } else if ("assignment_play".equals(data.type)) {
            // The share card is built from the params fields ending in 2.
            ShareInfo shareInfo = new ShareInfo(data.params.shareTitle2, data.params.shareContent2, data.params.shareUrl2,
                    data.params.shareImage2);
            // skipAuth is true only for exactly 1, so 0, 2 or -1 all give false. This differs from
            // onApiResponse, where any nonzero value counts.
            boolean skipAuth = (1 == data.params.skipAuth) ? true : false;
            if (systemCourseActivity != null) {
                // A mediaType of "2" opens ChapterDetailV2Activity. Any other value, including
                // null, opens ChapterDetailActivity. The trailing 3 is forwarded unchanged.
                if (TextUtils.equals(data.params.mediaType, "2")) {
                    ChapterDetailV2Activity.start(systemCourseActivity, data.params.systemCourseId, data.params.chapterId, shareInfo, skipAuth, 3);
                } else {
                    ChapterDetailActivity.start(systemCourseActivity, data.params.systemCourseId, data.params.chapterId, shareInfo, skipAuth, 3);
                }
            } else if (webViewActivityV2 != null) {
                if (TextUtils.equals(data.params.mediaType, "2")) {
                    ChapterDetailV2Activity.start(webViewActivityV2, data.params.systemCourseId, data.params.chapterId, shareInfo, skipAuth, 3);
                } else {
                    ChapterDetailActivity.start(webViewActivityV2, data.params.systemCourseId, data.params.chapterId, shareInfo, skipAuth, 3);
                }
            }
        } else if ("goods_detail".equals(data.type)) {
            if (systemCourseActivity != null) {
                SystemCourseActivity.startProduct(systemCourseActivity, data.params.goods_id, data.params.channel, data.params.extra);
            } else if (webViewActivityV2 != null) {
                SystemCourseActivity.startProduct(webViewActivityV2, data.params.goods_id, data.params.channel, data.params.extra);
            }
        } else if ("assignmentSign".equals(data.type)) { // h5 小结  jump to app 商品详情
            if (systemCourseActivity != null) {
                // assignmentSign reuses the product page, passing assignmentId in the slot that
                // goods_detail fills with goods_id.
                SystemCourseActivity.startProduct(systemCourseActivity, data.params.assignmentId, data.params.channel, data.params.extra);
            } else if (webViewActivityV2 != null) {
                SystemCourseActivity.startProduct(webViewActivityV2, data.params.assignmentId, data.params.channel, data.params.extra);
            }
        } else if ("assignmentCourse".equals(data.type)) { // h5 小结 jump to app 课程
            if (systemCourseActivity != null) {
                // Nothing opens here; the host only issues a chapter-info request through
                // apiRequest. The chapter page is opened by onApiResponse when a
                // v2100/assignment/chapterinfo response arrives.
                systemCourseActivity.apiRequest(ApiManager.getInstance().getChapterInfo(systemCourseActivity.getAuthorization(), data.params.assignmentId, MTApp.getInstance()
                        .versionCode, "1", "0"));
            } else if (webViewActivityV2 != null) {
                webViewActivityV2.apiRequest(ApiManager.getInstance().getChapterInfo(webViewActivityV2.getAuthorization(), data.params.assignmentId, MTApp.getInstance()
                        .versionCode, "1", "0"));
            }
        } else if ("addressBook".equals(data.type)) {
            if (systemCourseActivity != null) {
                ClassmateListActivity.start(systemCourseActivity, data.params.course_id);
            } else if (webViewActivityV2 != null) {
                ClassmateListActivity.start(webViewActivityV2, data.params.course_id);
            }
        } else if ("home".equals(data.type)) {
            // 回到首页
            if (systemCourseActivity != null) {
                MainActivity.backToHome(systemCourseActivity);
            } else if (webViewActivityV2 != null) {
                MainActivity.backToHome(webViewActivityV2);
            }
        } else if ("charge".equals(data.type)) {
            // 打开支付页
            if (systemCourseActivity != null) {
                SystemCourseActivity.startRecharge(systemCourseActivity, data.params.channel, data.params.urlParams);
            } else if (webViewActivityV2 != null) {
                SystemCourseActivity.startRecharge(webViewActivityV2, data.params.channel, data.params.urlParams);
            }
        } else if ("goods_categories".equals(data.type)) {
            // 课程中介页 goodsCategories
            if (systemCourseActivity != null) {
                GoodsCategoriesV2Activity.start(systemCourseActivity);
            } else if (webViewActivityV2 != null) {
                GoodsCategoriesV2Activity.start(webViewActivityV2);
            } else if (clockActivity != null) {
                GoodsCategoriesV2Activity.start(clockActivity);
            }
        } else if ("ccLive".equals(data.type)) {
            // 打开直播详情
            LiveEntryController controller = null;
            // The controller is built on the first available host. With none set it stays null and
            // the live branch does nothing.
            if (systemCourseActivity != null) {
                controller = new LiveEntryController(systemCourseActivity);
            } else if (webViewActivityV2 != null) {
                controller = new LiveEntryController(webViewActivityV2);
            } else if (clockActivity != null) {
                controller = new LiveEntryController(clockActivity);
            }
            if (controller != null) {
                int goodsId = CommonUtils.parseIntSafe(data.params.goodsId);
                int courseId = CommonUtils.parseIntSafe(data.params.courseId);
                // Both ids must be positive after parseIntSafe. For example, goodsId 12 with
                // courseId 0 loads nothing.
                if (goodsId > 0 && courseId > 0) {
                    controller.loadLiveDetail(goodsId, courseId);
                }
            }
        }

        // Closing is scheduled one second after the jump above has been requested. new Handler()
        // binds to the calling thread's Looper, so this must run on a thread that has one,
        // normally the main thread. Each runnable receives only this handler.
        if (data.is_close) {
            if (systemCourseActivity != null) {
                new Handler().postDelayed(new HideSystemCourseRunnable(this), 1000);
            } else if (webViewActivityV2 != null) {
                new Handler().postDelayed(new ActivityFinisher(this), 1000);
            } else if (clockActivity != null) {
                new Handler().postDelayed(new FinishActivityRunnable2(this), 1000);
            }
        }
    }

    /**
     * The message is shown as-is in a tip dialog on the first available host.
     */
    public void showTip(ShowTipData data) {
        if (systemCourseActivity != null) {
            DialogUtils2.showTipDialog(systemCourseActivity, data.message);
        } else if (webViewActivityV2 != null) {
            DialogUtils2.showTipDialog(webViewActivityV2, data.message);
        } else if (clockActivity != null) {
            DialogUtils2.showTipDialog(clockActivity, data.message);
        }
    }

    /**
     * Only the system course and V2 hosts can place a call; the clock host is ignored.
     */
    public void callTel(CallTelData data) {
        if (systemCourseActivity != null) {
            NetworkUtils2.callPhone(systemCourseActivity, data.tel);
        } else if (webViewActivityV2 != null) {
            NetworkUtils2.callPhone(webViewActivityV2, data.tel);
        }
    }

    public void copyTextWithToast(CopyTextData data) {
        if (systemCourseActivity != null) {
            NetworkUtils2.copyToClipboard(systemCourseActivity, data.text);
        } else if (webViewActivityV2 != null) {
            NetworkUtils2.copyToClipboard(webViewActivityV2, data.text);
        } else if (clockActivity != null) {
            NetworkUtils2.copyToClipboard(clockActivity, data.text);
        }
        // The toast appears even when no host is set and nothing was copied.
        ToastUtils.showToast(R.string.toast_js_bridge_handler);
    }

    public void showCertificate(ShowCertificateData data) {
        // A clock host leaves context null here, because only the system course and V2 hosts are
        // considered.
        Context context = (systemCourseActivity != null) ? systemCourseActivity : webViewActivityV2;
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra("system_course_id", data.course_id);
        CertificateActivity.start(context, intent);
    }

    public void shareBonus(ShareBonusData data) {
        // Only starts the request for share data. This class's onApiResponse forwards every
        // response to the same helper.
        bottomSheetHelper.requestShareData(data.id);
    }

    /**
     * Every response is offered first to the share helper and the certificate sharer, when
     * present. Only the chapter-info response is handled here.
     */
    public void onApiResponse(String api, Object data) {
        if (bottomSheetHelper != null) {
            bottomSheetHelper.onApiResponse(api, data);
        }

        if (eventForwarder != null) {
            eventForwarder.onEvent(api, data);
        }

        if (api.equals("v2100/assignment/chapterinfo")) {
            // The cast assumes that responses for this api name are always CataLogData. Any other
            // type throws ClassCastException.
            CataLogData cataLogData = (CataLogData) data;
            catalogData = cataLogData;
            if (cataLogData.cataLogInfo == null) {
                return;
            }
            // Any nonzero authorization_listen skips authorization: 1 or 2 give true and only 0
            // gives false.
            boolean skipAuth = (0 != cataLogData.authorization_listen);

            if (systemCourseActivity != null) {
                if (cataLogData.cataLogInfo != null && TextUtils.equals(cataLogData.cataLogInfo.media_type, "2")) {
                    // chapterId is a String parsed with Integer.parseInt. A non-numeric value
                    // throws NumberFormatException out of onApiResponse. media_type "2" picks the
                    // V2 chapter page, mirroring handleJump, but passes an empty string as the
                    // last argument instead of 3.
                    ChapterDetailV2Activity.start(systemCourseActivity, cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId),
                            cataLogData.cataLogInfo.share_info,
                            skipAuth, "");
                } else {
                    ChapterDetailActivity.start(systemCourseActivity, cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId),
                            cataLogData.cataLogInfo.share_info,
                            skipAuth, "");
                }
            } else if (webViewActivityV2 != null) {
                if (cataLogData.cataLogInfo != null && TextUtils.equals(cataLogData.cataLogInfo.media_type, "2")) {
                    ChapterDetailV2Activity.start(webViewActivityV2, cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId),
                            cataLogData.cataLogInfo.share_info,
                            skipAuth, "");
                } else {
                    ChapterDetailActivity.start(webViewActivityV2, cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId),
                            cataLogData.cataLogInfo.share_info,
                            skipAuth, "");
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Schedules one alarm per item; when it fires, MTService handles the check-in notification.
     * Each item has its own try, so one bad entry is logged and skipped while the rest are still
     * scheduled. The outer catch silently absorbs anything raised outside the loop body, as well
     * as a null list.
     */
    public void addLocalNotifications(List<AddLocalNotificationData> allData) {
        try {
            AlarmManager am=null;
            AppPreferences pref=null;
            if (systemCourseActivity != null) {
                am = (AlarmManager) systemCourseActivity.getSystemService(Context.ALARM_SERVICE);
                pref = new AppPreferences(systemCourseActivity);
            } else if (webViewActivityV2 != null) {
                am = (AlarmManager) webViewActivityV2.getSystemService(Context.ALARM_SERVICE);
                pref = new AppPreferences(webViewActivityV2);
            } else if (clockActivity != null) {
                am = (AlarmManager) clockActivity.getSystemService(Context.ALARM_SERVICE);
                pref = new AppPreferences(clockActivity);
            }

            for (AddLocalNotificationData data : allData) {
                try {
                // 先解析获取时间戳
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateNotify = sf.parse(data.date);
                long timeInMillis = dateNotify.getTime();

                // 向MTService服务申请，在指定时间时服务会发出通知
                Intent intent = new Intent(systemCourseActivity != null ? systemCourseActivity
                        : (webViewActivityV2 != null ? webViewActivityV2 : clockActivity), MTService.class);
                intent.setAction("com.norrevex.android.check_in_notification");
                // Every extra is forced to a String by concatenation, so a null field arrives as
                // the text "null" and numbers arrive as their decimal text.
                intent.putExtra("id", "" + data.realId);
                intent.putExtra("content", "" + data.content);
                intent.putExtra("type", "" + data.extraType);
                intent.putExtra("data", "" + data.extraData);
                PendingIntent pendingIntent = null;
                // PendingIntents are matched by component, action and request code, not by extras.
                // A fresh random code per item keeps FLAG_UPDATE_CURRENT from overwriting an
                // earlier item's extras. FLAG_IMMUTABLE states the mutability that newer Android
                // versions require.
                int requestCode = UUID.randomUUID().hashCode();
                if (systemCourseActivity != null) {
                    pendingIntent = PendingIntent.getService(systemCourseActivity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else if (webViewActivityV2 != null) {
                    pendingIntent = PendingIntent.getService(webViewActivityV2, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else if (clockActivity != null) {
                    pendingIntent = PendingIntent.getService(clockActivity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                // RTC_WAKEUP uses wall-clock time and wakes the device. Since Android 4.4, set()
                // is inexact, so delivery may be batched a little after timeInMillis.
                am.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);

                // 记录此次打卡通知
                pref.addCheckInNotify(data.realId + "");
                } catch (Exception e) {
                    Logger2.log("addLocalNotifications() Exception:" + e.getMessage());
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Strips the punch_card_ prefix and surrounding spaces before parsing, so "punch_card_42 "
     * becomes 42. A non-numeric remainder throws NumberFormatException before either try. Clearing
     * the notification and clearing the stored record each have their own try, so a failure in one
     * does not skip the other. The clock host is not handled.
     */
    public void removeLocalNotification(RemoveLocalNotificationData data) {
        String cleanId = data.id.replace("punch_card_", "").trim();
        int idInt =  Integer.valueOf(cleanId);

        if (systemCourseActivity != null) {
            try {
                NotificationManager nm = (NotificationManager) systemCourseActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(idInt);
            } catch (Exception e) {

            }
            try {
                AppPreferences pref=new AppPreferences(systemCourseActivity);
                pref.removeCheckInNotify(idInt + "");
            } catch (Exception e) {

            }
        } else if (webViewActivityV2 != null) {

            try {
                NotificationManager nm = (NotificationManager) webViewActivityV2.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(idInt);
            } catch (Exception e) {

            }

            try {
                AppPreferences pref=new AppPreferences(webViewActivityV2);
                pref.removeCheckInNotify(idInt + "");
            } catch (Exception e) {

            }
        }
    }

    public final AppAudioData buildAudioData(String dataUrl, int duration, long currentPosition, IAliyunVodPlayer.PlayerState playerState) {
        // AppAudioData is an inner class of JSData, so a fresh JSData instance is created to
        // enclose each object.
        AppAudioData audioData = new JSData().new AppAudioData();
        audioData.dataUrl = dataUrl;
        // reportAudioInfo passes duration in whole seconds and currentPosition unconverted from
        // the player.
        audioData.duration = duration;
        audioData.currentPosition = currentPosition;
        audioData.playerState = playerState;
        return audioData;
    }

    /**
     * Only the three error fields are filled. The url, duration, position and state keep their
     * defaults.
     */
    public final AppAudioData buildAudioErrorData(int errorCode, int errorEvent, String errorMsg) {
        AppAudioData audioData = new JSData().new AppAudioData();
        audioData.errorCode = errorCode;
        audioData.errorEvent = errorEvent;
        audioData.errorMsg = errorMsg;
        return audioData;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * data may be null, as in the onPlay and onPause callbacks, and Gson then omits that field
     * from the JSON by default.
     */
    public final AppAudioCallbackData buildAudioCallback(String type, String msg, AppAudioData data) {
        AppAudioCallbackData audioCallbackData = new JSData().new AppAudioCallbackData();
        audioCallbackData.type = type;
        audioCallbackData.msg = msg;
        audioCallbackData.data = data;
        return audioCallbackData;
    }

    /**
     * Resumes only when the requested url matches the chapter currently loaded in the app and the
     * player is Paused. In that case it reports onPlay and returns. In every other case, including
     * the same url while already playing, it rebuilds a one-chapter course and restarts playback
     * from the new source.
     */
    public void playAudio(AppAudioData reqData) {
        vodPlayer = MTApp.getInstance().videoPlayer;

        // playingCourse is app-wide state, null when nothing has been loaded.
        String currentPlayingId = MTApp.getInstance().playingCourse == null ? null
                : MTApp.getInstance().playingCourse.getPlayingChapter().videoUrl;
        if (!CommonUtils.isEmpty((CharSequence) currentPlayingId) && CommonUtils.isEqual(currentPlayingId, reqData.dataUrl)) {
            if (vodPlayer != null && vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
                vodPlayer.resume();
                AppAudioCallbackData callbackData = buildAudioCallback("onPlay", "onPlay", null);
                String dataStr = new Gson().toJson(callbackData);
                String urlStr = "javascript:appAudioCallback('" + escapeJsString(dataStr) + "')";

                if (systemCourseActivity != null) {
                    systemCourseActivity.evaluateJavascript(urlStr);
                } else if (webViewActivityV2 != null) {
                    webViewActivityV2.evaluateJavascript(urlStr);
                } else if (clockActivity != null) {
                    clockActivity.evaluateJavascript(urlStr);
                }
                return;
            }
        }


        // A synthetic course with ids 0 and a single chapter made from the request's name, cover
        // and url.
        PlayingCourse playingCourse = new PlayingCourse();
        playingCourse.courseId = 0;
        playingCourse.chapterId = 0;
        playingCourse.chapterList = new ArrayList<>();
        Chapter currentChapter = new Chapter().setPlayData(0, 0, reqData.name, reqData.cover, reqData.dataUrl, 0);
        currentChapter.initForAudio();
        playingCourse.chapterList.add(currentChapter);

        playingCourse.isLocal = false;
        playingCourse.isNoAuth = true;
        playingCourse.teacherCover = reqData.cover;

        // 来自于打卡
        playingCourse.isDkAudio = true;
        playingCourse.clockId = reqData.clockId;
        playingCourse.clockTaskId = reqData.clockTaskId;
        playingCourse.h5Url = reqData.h5Url;

        // Publishing the course app-wide is what lets the resume check above and reportAudioInfo
        // read this chapter's videoUrl later.
        MTApp.getInstance().playingCourse = playingCourse;
        MTApp.getInstance().playerController.setPlayingCourse(playingCourse);

        try {
            AliyunLocalSourceBuilder localSourceBuilder = new AliyunLocalSourceBuilder();
            localSourceBuilder.setSource(reqData.dataUrl);
            AliyunLocalSource localSource = localSourceBuilder.build();

            // A failure while building or preparing the source is only logged. setAutoPlay, start
            // and the onPlay callback below still run.
            vodPlayer.prepareAsync(localSource);
        } catch (Exception e) {
            Logger2.log("jsMethod() Exception:" + e.getMessage());
        }

        vodPlayer.setAutoPlay(true);
        vodPlayer.start();

        // onPlay is sent as soon as start is called, not when audio is actually heard.
        AppAudioCallbackData callbackData = buildAudioCallback("onPlay", "onPlay", null);
        String dataStr = new Gson().toJson(callbackData);
        String urlStr = "javascript:appAudioCallback('" + escapeJsString(dataStr) + "')";

        if (systemCourseActivity != null) {
            systemCourseActivity.evaluateJavascript(urlStr);
        } else if (webViewActivityV2 != null) {
            webViewActivityV2.evaluateJavascript(urlStr);
        } else if (clockActivity != null) {
            clockActivity.evaluateJavascript(urlStr);
        }

        // Listeners are attached after start on every full play request, each holding this
        // handler.
        vodPlayer.setOnCompletionListener(new PlayerCompletionListener3(this));
        vodPlayer.setOnLoadingListener(new AudioLoadingListener(this));
        vodPlayer.setOnErrorListener(new ErrorListener(this));
        vodPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
    }

    /**
     * The position is passed to seekTo unchanged. A seek while paused or stopped is ignored, and
     * exceptions are swallowed.
     */
    public void seekAudio(int reqData) {
        vodPlayer = MTApp.getInstance().videoPlayer;

        try {
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                vodPlayer.seekTo(reqData);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only a playing player is paused and reported as onPause. Calling this while paused does
     * nothing and sends no callback.
     */
    public void pauseAudio() {
        vodPlayer = MTApp.getInstance().videoPlayer;

        try {
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                vodPlayer.pause();
                AppAudioCallbackData callbackData = buildAudioCallback("onPause", "onPause", null);
                String dataStr = new Gson().toJson(callbackData);
                String urlStr = "javascript:appAudioCallback('" + escapeJsString(dataStr) + "')";

                if (systemCourseActivity != null) {
                    systemCourseActivity.evaluateJavascript(urlStr);
                } else if (webViewActivityV2 != null) {
                    webViewActivityV2.evaluateJavascript(urlStr);
                } else if (clockActivity != null) {
                    clockActivity.evaluateJavascript(urlStr);
                }
            }
        } catch (Exception e) {

        }
    }

    public void reportAudioInfo() {
        vodPlayer = MTApp.getInstance().videoPlayer;

        try {
            // With no playingCourse this throws NullPointerException, which the catch below
            // swallows, so no audioInfo is sent.
            String dataUrl = MTApp.getInstance().playingCourse.getPlayingChapter().videoUrl;

            if (vodPlayer != null && !CommonUtils.isEmpty((CharSequence) dataUrl)) {
                long currentPosition = vodPlayer.getCurrentPosition();
                // getDuration is divided by 1000 with integer division, so 125400 becomes 125.
                int durationSec = (int) (vodPlayer.getDuration() / 1000);
                IAliyunVodPlayer.PlayerState state = vodPlayer.getPlayerState();
                AppAudioData audioData = buildAudioData(dataUrl, durationSec, currentPosition, state);
                AppAudioCallbackData callbackData = buildAudioCallback("audioInfo", "audioInfo", audioData);
                String dataStr = new Gson().toJson(callbackData);
                String urlStr = "javascript:appAudioCallback('" + escapeJsString(dataStr) + "')";

                if (systemCourseActivity != null) {
                    systemCourseActivity.evaluateJavascript(urlStr);
                } else if (webViewActivityV2 != null) {
                    webViewActivityV2.evaluateJavascript(urlStr);
                } else if (clockActivity != null) {
                    clockActivity.evaluateJavascript(urlStr);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates a WeChat API object on the first available host, registers the app id and sends a
     * mini-program launch request built from the page's userName and path.
     */
    public void launchWxMiniProgram(AppWxMiniProgramData data) {
        IWXAPI api = null;
        if (systemCourseActivity != null) {
            api = WXAPIFactory.createWXAPI(systemCourseActivity, "YOUR_WECHAT_APP_ID");
        } else if (webViewActivityV2 != null) {
            api = WXAPIFactory.createWXAPI(webViewActivityV2, "YOUR_WECHAT_APP_ID");
        } else if (clockActivity != null) {
            api = WXAPIFactory.createWXAPI(clockActivity, "YOUR_WECHAT_APP_ID");
        }

        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = data.userName; // 填小程序原始id
        req.path = data.path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // The type value is sent unchanged to the WeChat SDK.
        req.miniprogramType = 0;
        api.sendReq(req);
    }
}
