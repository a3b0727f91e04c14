/*
 * Hosts the app's bottom-tab shell: it builds up to five tab buttons from a stored server tab list
 * or a three-tab default, swaps one fragment per tab in and out of R.id.content, and routes launch
 * intents, deep links and push payloads to other screens. initData, which loads the tabs, starts
 * downloads, sends background API requests and registers the connectivity receiver, is called
 * directly only when the protocol flag is already set; otherwise the privacy dialog is shown and
 * its agree button is handed the saved state. API results come back through onValueSet,
 * onIntValueSet and onApiMessage, keyed by interface name. Several flows park values in fields
 * (targetCourseId, pendingBundle, bindingCheckPending) before a later callback reads them. Tab
 * state is shared through tabList and currentTabIndex, and every tab method indexes the five bound
 * view groups by list position.
 */
package com.norrevex.android.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.HomeAdsData;
import com.norrevex.android.api.model.response.HomeTabData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.CourseLiveActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.home.ui.SystemMessageActivity;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.Version;
import com.norrevex.android.study.ui.CourseCategoryFragment;
import com.norrevex.android.study.ui.StudyFragment;
import com.norrevex.android.study.ui.WebViewFragment;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseLoginActivity;
import com.norrevex.android.user.ui.UserFragment;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AesCrypto;
import unnamed.AppStatusManager;
import unnamed.AudioPlaybackController;
import unnamed.BindMailActivityStarter;
import unnamed.BottomDialog;
import unnamed.ConnectivityReceiver;
import unnamed.CourseLinkTask;
import unnamed.NetworkUtils2;
import com.liulishuo.filedownloader.FileDownloader;
import unnamed.DownloadManager2;
import unnamed.LicenceClickableSpan;
import unnamed.LiveEntryController;
import unnamed.Logger2;
import unnamed.LoginStartupTask;
import unnamed.MainPopupClickListener;
import unnamed.NotifyDialogConfirmListener;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.OpenScreenAdClickListener;
import unnamed.DismissDialogListener;
import unnamed.PlayerController;
import unnamed.CommonUtils;
import unnamed.DialogConfirmClickListener4;
import unnamed.PushNotificationRouter;
import unnamed.ApiManager;
import unnamed.RomUtils;
import unnamed.TabFragmentShowListener;
import unnamed.ToastUtils;
import unnamed.UpdateDialogHelper;
import unnamed.WebLinkSpan;

/**
 * 首页
 *
 */
public class MainActivity extends BaseLoginActivity {

    /**
     * Boolean extras read by onNewIntent: TAG_SELECTED_HOME forces tab 0, and TAG_SELECTED_STUDY
     * jumps to the first tab whose function_type is "2".
     */
    private static final String TAG_SELECTED_HOME = "selected_home_tab";
    private static final String TAG_SELECTED_STUDY = "selected_study_tab";
    /**
     * Static so other code can reach the float bar; onActivityCreated creates the controller, and
     * onResume may replace it with a new PlayerController bound to the same layout.
     */
    public static PlayerController mFloatBarHelper;
    public static LinearLayout floatBarLayout;
    /**
     * Assigned in onActivityCreated before super runs, so it points at the most recently created
     * MainActivity.
     */
    public static MainActivity instance;
    /**
     * Request code sent with storagePermissions in requestStoragePermission.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Tab content container, made visible again on every onResume.
     */
    @BindView(R.id.tab_content)
    public View mTabContent;

    @BindView(R.id.tab_1)
    public View mTab_1;

    @BindView(R.id.tab_2)
    public View mTab_2;

    @BindView(R.id.tab_3)
    public View mTab_3;

    @BindView(R.id.tab_4)
    public View mTab_4;

    @BindView(R.id.tab_5)
    public View mTab_5;

    @BindView(R.id.tab_home_image)
    public ImageView mTabHomeImage;

    @BindView(R.id.tab_home_text)
    public TextView mTabHomeText;

    @BindView(R.id.tab_study_image)
    public ImageView mTabStudyImage;

    @BindView(R.id.tab_study_text)
    public TextView mTabStudyText;

    @BindView(R.id.tab_user_image)
    public ImageView mTabUserImage;

    @BindView(R.id.tab_user_text)
    public TextView mTabUserText;

    @BindView(R.id.tab_icon_1)
    public ImageView mTabIcon_1;

    @BindView(R.id.tab_text_1)
    public TextView mTabText_1;

    @BindView(R.id.tab_icon_2)
    public ImageView mTabIcon_2;

    @BindView(R.id.tab_text_2)
    public TextView mTabText_2;

    @BindView(R.id.tab_icon_3)
    public ImageView mTabIcon_3;

    @BindView(R.id.tab_text_3)
    public TextView mTabText_3;

    @BindView(R.id.tab_icon_4)
    public ImageView mTabIcon_4;

    @BindView(R.id.tab_text_4)
    public TextView mTabText_4;

    @BindView(R.id.tab_icon_5)
    public ImageView mTabIcon_5;

    @BindView(R.id.tab_text_5)
    public TextView mTabText_5;

    /**
     * Colour of the selected tab's label; mTabNormalTextColor below is reapplied to every label
     * before the selected one is highlighted.
     */
    @BindColor(R.color.mt_blue)
    public int mTabCheckedTextColor;

    @BindColor(R.color.mt_normal_text_color)
    public int mTabNormalTextColor;

    /**
     * Tab fragments are created lazily by getTabFragment and looked up again by tag in
     * restoreFragments; a null field means that tab has not been shown in this instance.
     */
    public HomeNewFragmentV2 homeFragment; // 首页

    public StudyFragment studyFragment; // 学习

    /**
     * Shared by the community tab (jump_type "1", function_type "4") and any external-link tab
     * (jump_type "2"), so whichever path creates it first fixes its webview_url.
     */
    public WebViewFragment webViewFragment; // 社区

    public CourseCategoryFragment courseCategoryFragment;

    public UserFragment userFragment; // 我的

    /**
     * Position in tabList of the visible tab, -1 before the first switch. switchTab and
     * switchTabWithSelection compare against it to skip fragment work when the same tab is chosen
     * again, and onSaveInstanceState stores it.
     */
    public int currentTabIndex = -1;
    /**
     * Double-back-to-exit flag: set by the first back press on tab 0 and cleared by a timer 3000
     * ms later.
     */
    public boolean backPressedOnce = false;

    /**
     * Tab bar dot whose visibility setUserDotVisibility sets.
     */
    @BindView(R.id.pay_tab_flag)
    public View mTabUserDot;

    /**
     * True only between sending the binding check in initData and its integer result, so
     * onIntValueSet can tell that result apart and pass any other call to the base class.
     */
    public boolean bindingCheckPending = false;

    // push
    public MyReceiver pushReceiver;

    /**
     * Saved state kept while the user-info request from initData's restore path is in flight; the
     * "/v3/user" branch of onValueSet reads current_tab_index from it.
     */
    public Bundle pendingBundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        AppStatusManager.getInstance().appStatus = 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // Assigned before super.onActivityCreated, so code reached from the base class already
        // sees this activity.
        instance = MainActivity.this;

        super.onActivityCreated(savedInstanceState);

        setContentLayout(R.layout.activity_main);

        pushReceiver = new MyReceiver();

        IntentFilter filter = new IntentFilter();
        // Local broadcasts for this action carry the push token in the pushToken extra and go to
        // MyReceiver; onDestroy unregisters it.
        filter.addAction("com.huawei.codelabpush.action");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter);

        // Push service is started on every creation, before the privacy choice is known; initData
        // may start it again in its permission check.
        getMTApp().initPushService();

        // On a first run only the privacy dialog is shown here; the rest of startup in initData
        // does not run from this method in that case.
        if (getMTApp().dataManager.isProtocolWindowShown()) {
            initData(savedInstanceState);
        } else {
            showPrivacyDialog(savedInstanceState);
        }

        // Float bar setup runs whatever the privacy state; onResume later shows, hides or removes
        // the bar depending on the playing course and login state.
        floatBarLayout = findViewById(R.id.floatBarLayout);
        mFloatBarHelper = new PlayerController();
        mFloatBarHelper.init(this, MainActivity.this, floatBarLayout, getMTApp(),
                isLogin(), isFloatBallEnabled(), BaseActivity.floatBarRemoveTag);

        // Storage permission is requested on every creation, independent of the counter that
        // onWindowFocusChanged uses.
        requestStoragePermission();
    }

    public void showPrivacyDialog(Bundle savedInstanceState) {

        // Made non-cancelable below, so back presses and outside taps cannot close it; only its
        // two buttons do.
        final BottomDialog privacyDialog = new BottomDialog(MainActivity.this,
                R.style.no_title_dialog);
        // Re-checks the protocol flag, so a call after acceptance shows nothing.
        if (getMTApp().dataManager.isProtocolWindowShown()) {
        } else {
            View privacyDialogView = LayoutInflater.from(MainActivity.this)
                    .inflate(R.layout.views_modify_privacy_dialog, null);
            privacyDialog.setContentView(privacyDialogView);
            privacyDialog.setCancelable(false);
            TextView tvPrivacyContent = privacyDialogView.findViewById(R.id.tv_privacy_content);
            // LinkMovementMethod is needed for the clickable spans below to receive taps.
            tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
            // 富文本处理
            String privacyText = "感谢您使用星河课堂网！\n" +
                    "为了更好地保障您的个人权益，请您认真阅读《服务协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n" +
                    "若选择不同意，将无法使用我们的产品和服务，并退出应用。";
            SpannableString ss = new SpannableString(privacyText);
            int firstIndex = ss.length();
            // Offsets are fixed character positions in privacyText: 32 to 38 is a six-character
            // range, and the second link reuses it shifted by 7, giving 39 to 45. Any change to
            // the wording moves the text under these offsets, so both pairs must be recounted, and
            // an end past the text length makes setSpan throw.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#44c08c")), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Taps on the first range go to LicenceClickableSpan; the second range below uses
            // WebLinkSpan.
            ss.setSpan(new LicenceClickableSpan(MainActivity.this), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrivacyContent.setText(ss);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#44c08c")), 32 + 7, 38 + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), 32 + 7, 38 + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new WebLinkSpan(MainActivity.this), 32 + 7, 38 + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrivacyContent.setText(ss);
            View btnAgree = privacyDialogView
                    .findViewById(R.id.btn_agree);

            View btnUnAgree = privacyDialogView
                    .findViewById(R.id.btn_disagree);

            // The agree listener receives the dialog and the saved state.
            btnAgree.setOnClickListener(new DialogConfirmClickListener4(this, privacyDialog, savedInstanceState));
            btnUnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    privacyDialog.dismiss();
                    // Declining ends the process at once, so nothing else in startup runs.
                    System.exit(0);
                }
            });
            privacyDialog.show();
        }
    }

    /**
     * Passed to PlayerController.init as the float-ball switch in both onActivityCreated and
     * onResume.
     */
    @Override
    public boolean isFloatBallEnabled() {
        return true;
    }

    /**
     * 初始化数据
     */
    public void initData(Bundle savedInstanceState) {

        // Tabs are built first because switchTab, restoreFragments and handleIntent all index
        // tabList.
        loadTabs();

        getMTApp().dataManager.removeKey("change_tab_1");

        getMTApp().initVideoPlayer();

        // loadPlayingCourse fills playingCourse; a non-null course sets the inherited mPlayerFlag.
        getMTApp().loadPlayingCourse();

        if (getMTApp().playingCourse != null) {
            super.mPlayerFlag = true;
        }

        // A fresh start opens tab 0. A recreated activity restores fragments by tag and the saved
        // tab at once; for a stored user id above 0 with network, it also requests user info,
        // whose result switches to the saved tab again from pendingBundle.
        if (savedInstanceState == null) {
            switchTab(0);
        } else {

            int temp_user_id = getMTApp().dataManager.getUserId();

            if (temp_user_id > 0) {
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    pendingBundle = savedInstanceState;
                    // The user id is AES-encrypted with the default key before it is sent.
                    apiRequest(ApiManager.getInstance().getUserInfo(AesCrypto.encryptWithDefaultKey(temp_user_id + "")));
                }
            }
            restoreFragments(savedInstanceState);
        }

        // 获取app更新信息
        apiRequestNoLoading(ApiManager.getInstance().getAppUpgrade(getMTApp().versionCode));
        // Results of these two requests arrive in onValueSet under "v7/app-version/upgrade" and
        // "v2000/app-ads/open-screen".
        apiRequestNoLoading(ApiManager.getInstance().getOpenScreenAds(getAuthorization()));
        // Baseline for onNetworkChanged, which broadcasts a reconnect only when this flag was
        // false and the network becomes available.
        networkConnected = NetworkUtils2.isNetworkAvailable(MainActivity.this); // 记录下当前是否有网络可用
        // 监听网络变化
        try {
            IntentFilter filter = new IntentFilter();
            // Both the system connectivity action and an app action go to connectivityReceiver; a
            // registration failure is swallowed, and onDestroy ignores an unregister failure in
            // the same way.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("com.norrevex.android.home.tab.hidden");
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception ignored) {

        }

        // 下载视频
        DownloadManager2.getInstance().startAll();
        // Handles a deep link or push bundle carried by the launching intent; later intents arrive
        // through onNewIntent.
        handleIntent(getIntent());

        getMTApp().isAppStarted = true;

        // 是否新用户注册
        if (getIntent().getBooleanExtra("is_new_register_user", false)) {
            // Only when the launching intent marks a newly registered user.
            requestFirstGiftList();
        }

        if (getMTApp().isLoggedIn()) {
            // LoginStartupTask runs one second later on this thread's looper.
            new Handler().postDelayed(new LoginStartupTask(this), 1000);
        }

        if (getMTApp().isLoggedIn()) {
            // The flag is set before sending so onIntValueSet recognizes the result; a code of
            // 1006 there schedules BindMailActivityStarter.
            bindingCheckPending = true;
            apiRequest(ApiManager.getInstance().checkBindingV4(getEncryptUserId()));
        }

        // 登录且未开启通知时，弹窗次数未超过3次且距上次关闭满15天，提示开启通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The prompt shows only when logged in, notifications are off, the close count is 0, 1
            // or 2, and at least 15 days have passed since the stored close time. 15*24*60*60*1000
            // is 1,296,000,000 ms, which still fits in an int before being widened to long. With a
            // stored time of 0 the elapsed check passes at once.
            long currentTimeMillis = System.currentTimeMillis();
            // 上次关闭弹窗时间
            long intervalTime = getMTApp().dataManager.getLastNotifyTime();
            // 获取弹窗次数
            long closeCount = getMTApp().dataManager.getCloseNotifyCount();
            if ((getMTApp().isLoggedIn() && !isNotificationEnabledV2() && closeCount <= 2 && currentTimeMillis - intervalTime >= 15 * 24 * 60 * 60 * 1000)) {
                notifyDialog = new BottomDialog(MainActivity.this, R.style.no_title_dialog);
                final View notifyView = LayoutInflater.from(MainActivity.this)
                        .inflate(R.layout.views_modify_notify_dialog, null);
                notifyDialog.setContentView(notifyView);
                // Back cannot close it, but an outside touch still can.
                notifyDialog.setCancelable(false);
                notifyDialog.setCanceledOnTouchOutside(true);
                View btnConfirm = notifyView
                        .findViewById(R.id.btn_confirm);
                btnConfirm.setOnClickListener(new NotifyDialogConfirmListener(MainActivity.this));
                // 关闭
                notifyView.findViewById(R.id.iv_close).setOnClickListener(new MainPopupClickListener(MainActivity.this));

                try {
                    // Page-tracking failures are ignored so they cannot stop the dialog from
                    // showing.
                    onMTPage("notify-window-page");
                } catch (Exception ignored) {
                }
                notifyDialog.show();
            }
        }

        try {
            // Runs only while the tag flag is unset and both phone-state and storage permissions
            // are granted. When RomUtils.isEmui() is true the flag is never set here, so this push
            // init repeats on every start on such devices.
            if (getMTApp().dataManager.isMipushTagSet()) {
            } else {
                boolean hasPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                boolean hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (hasPhonePermission && hasStoragePermission) {
                    getMTApp().initPushService();
                    if (RomUtils.isEmui()) {

                    } else {
                        getMTApp().dataManager.enableMipushTag();
                    }
                }

            }
        } catch (Exception ignored) {

        }

    }

    /**
     * 重启Activity后还原Fragment的状态
     *
     * @param savedInstanceState
     */
    public final void restoreFragments(Bundle savedInstanceState) {

        // Tags match the ones getTabFragment uses when adding. The webview fragment is not looked
        // up, so after recreation webViewFragment starts null and a new one is added when that tab
        // is shown.
        homeFragment = (HomeNewFragmentV2) getSupportFragmentManager()
                .findFragmentByTag("home");
        studyFragment = (StudyFragment) getSupportFragmentManager()
                .findFragmentByTag("study");
        userFragment = (UserFragment) getSupportFragmentManager()
                .findFragmentByTag("user");
        courseCategoryFragment = (CourseCategoryFragment) getSupportFragmentManager()
                .findFragmentByTag("course_category");
        // A missing key gives -1, which falls back to tab 0. currentTabIndex is still -1 at this
        // point, so switchTab always does the full switch.
        int index = savedInstanceState.getInt("current_tab_index", -1);

        if (index >= 0) {
            switchTab(index);
        } else {
            switchTab(0);
        }
    }

    @Override
    public void onResume() {
        // Titles are refreshed on every resume so a change in the VIP tag reaches the study tab
        // label.
        refreshTabTitles();
        mTabContent.setVisibility(View.VISIBLE);
        try {
            // The condition holds when a playing course exists with courseId above 0. Each such
            // resume replaces the static controller with a new one, shown only for logged-in users
            // when the base flag floatBarRemoveTag is false. Otherwise the existing controller is
            // hidden, or removed when there is no such course. Any exception is printed.
            if (getMTApp().playingCourse != null
                    && ((getMTApp().playingCourse == null) || (getMTApp().playingCourse.courseId > 0))) {

                if (isLogin() && !BaseActivity.floatBarRemoveTag) {
                    LinearLayout floatBarLayout = findViewById(R.id.floatBarLayout);
                    mFloatBarHelper = new PlayerController();
                    mFloatBarHelper.init(this, MainActivity.this, floatBarLayout, getMTApp(),
                            isLogin(), isFloatBallEnabled(), BaseActivity.floatBarRemoveTag);
                    mFloatBarHelper.show();
                } else {
                    mFloatBarHelper.hide();
                }
            } else {
                mFloatBarHelper.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * 加载Tab
     */
    public void loadTabs() {

        // hasTabConfig together with a non-empty stored list decides between server tabs and the
        // three-tab default below.
        hasTabConfig = MTApp.getInstance().dataManager.isAppTabUseType();
        tabList = MTApp.getInstance().dataManager.getAppTabs();

        // Only five view groups exist, so tabList must not exceed five entries; a sixth makes
        // rootViews.get throw.
        List<Map<String, View>> rootViews = buildTabViews();
        if (hasTabConfig && !CommonUtils.isCollectionEmpty(tabList)) {
            tabList = MTApp.getInstance().dataManager.getAppTabs();
        } else {

            // Default bar: home ("1"), study ("2") and user ("3"), all with jump_type "1", so
            // getTabFragment builds app fragments for them.
            tabList = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                HomeTabData tabData = new HomeTabData();
                tabData.jump_type = "1";
                if (j == 0) {
                    tabData.name = "首页";
                    tabData.function_type = "1";
                } else if (j == 1) {
                    tabData.name = "我的课程";
                    tabData.function_type = "2";
                } else if (j == 2) {
                    tabData.name = "我的";
                    tabData.function_type = "3";
                }
                tabList.add(tabData);
            }
        }

        if (!CommonUtils.isCollectionEmpty(tabList)) {

            for (int i = 0; i < tabList.size(); i++) {

                // 遍历视图集合
                Map<String, View> tabViews = rootViews.get(i);
                // 父容器
                View tabRoot = tabViews.get("mTabView");
                // tab 图标
                ImageView tabIcon = (ImageView) tabViews.get("mTabIcon");
                // tab 标题
                TextView tabName = (TextView) tabViews.get("mTabText");
                // A null entry is skipped, leaving that slot's visibility and click listener
                // untouched.
                HomeTabData tabData = tabList.get(i);
                if (tabData == null) {
                    continue;
                }

                int tabType = -1;

                // Here "5" gets the course icon, while updateTabIcons and getTabFragment treat "6"
                // as the course tab; an unknown type gets the home icon. A null function_type
                // makes the string switch throw.
                String functionType = tabData.function_type; // 类型 1：首页；2:学习；3：我的 4：社区 6:课程 (String)
                switch (functionType) {
                    case "1":
                        tabType = 0;
                        break;
                    case "2":
                        tabType = 1;
                        break;
                    case "3":
                        tabType = 2;
                        break;
                    case "4":
                        tabType = 3;
                        break;
                    case "5":
                        tabType = 4;
                        break;
                    default:
                        break;
                }

                switch (tabType) {
                    case 0:
                        tabIcon.setImageResource(R.drawable.home_tab_home_normal);
                        tabName.setTextColor(mTabNormalTextColor);
                        break;
                    case 1:
                        // The VIP label set here is replaced by tabData.name below;
                        // refreshTabTitles reapplies it, as does updateTabIcons when this tab is
                        // selected.
                        if (getMTApp().isLoggedIn() && TextUtils.equals(getMTApp().user.entVipTag, "1")) {
                            tabName.setText(getString(R.string.vip_course));
                        } else {
                            tabName.setText(tabData.name);
                        }
                        tabIcon.setImageResource(R.drawable.home_tab_study_normal);
                        tabName.setTextColor(mTabNormalTextColor);
                        break;
                    case 2:
                        tabIcon.setImageResource(R.drawable.home_tab_user_normal);
                        tabName.setTextColor(mTabNormalTextColor);
                        break;
                    case 3:
                        tabIcon.setImageResource(R.drawable.home_tab_discuss_normal);
                        tabName.setTextColor(mTabNormalTextColor);
                        break;
                    case 4:
                        tabIcon.setImageResource(R.drawable.home_tab_course);
                        tabName.setTextColor(mTabNormalTextColor);
                        break;
                    default:
                        tabIcon.setImageResource(R.drawable.home_tab_home_normal);
                        tabName.setTextColor(mTabNormalTextColor);
                        break;
                }

                tabName.setText(tabData.name);
                tabRoot.setVisibility(View.VISIBLE);
                // click tab
                final int index = i;
                tabRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchTab(index);
                    }
                });
                // Runs during the first loop pass, when a tab is already current or R.id.content
                // holds no fragment yet. With currentTabIndex 0 this only repaints icons; with -1
                // it builds the first fragment.
                if (i == 0 && (currentTabIndex >= 0
                        || getSupportFragmentManager().findFragmentById(R.id.content) == null)) {
                    switchTab(0);
                }
            }
        }
    }

    /**
     * 切换到首页
     */
    public void switchToHomePage() { // 显示首页
        switchTab(0);
    }

    /**
     * 切换到课程Tab，并传入选中项
     *
     * @param selectedType
     */
    public void refactorChangeTab(String selectedType) {

        // Switches to the first tab whose function_type is "6" and hands it the selection; with no
        // such tab, or an empty list, tab 0 gets the selection instead. Only the label colour is
        // reset in this loop, and buildTabViews is rebuilt on each pass.
        if (!CommonUtils.isCollectionEmpty(tabList)) {

            // 查找课程Tab
            for (int i = 0; i < tabList.size(); i++) {

                // 遍历视图集合
                Map<String, View> tabViews = buildTabViews().get(i);
                // 父容器
                View tabRoot = tabViews.get("mTabView");
                // tab 图标
                ImageView tabIcon = (ImageView) tabViews.get("mTabIcon");
                // tab 标题
                TextView tabName = (TextView) tabViews.get("mTabText");

                HomeTabData tabData = tabList.get(i);

                tabName.setTextColor(mTabNormalTextColor);
                if (TextUtils.equals(tabData.function_type, "6")) {
                    switchTabWithSelection(i, selectedType);
                    return;
                }
            }
        }

        switchTabWithSelection(0, selectedType);
    }

    /**
     * 切换Tab并指定选中项
     *
     * @param tabType
     * @param selectedId
     */
    public final void switchTabWithSelection(int tabType, String selectedId) {

        // Choosing the current tab only repaints icons, so the selection id is not delivered in
        // that case.
        if (tabType == currentTabIndex) {
            updateTabIcons(tabType);
            return;
        }

        try {

            // 切换Tab页
            EventBus.getDefault().post(new TabChange(currentTabIndex, tabType));

            // 获取选中的fragment
            Fragment tabFragment = getTabFragment(tabList.get(tabType), tabType);
            // Arguments are set after getTabFragment has already committed its transaction. An
            // exception before the assignment below leaves currentTabIndex at its old value; the
            // catch prints it.
            Bundle args = new Bundle();
            args.putString("tab_selected_id",
                    TextUtils.isEmpty(selectedId) ? "" : selectedId);
            tabFragment.setArguments(args);

            // 更新tab图标
            updateTabIcons(tabType);

            currentTabIndex = tabType;

            // Fragments implementing TabFragmentShowListener are told each time they become the
            // visible tab.
            if (tabFragment != null && tabFragment instanceof TabFragmentShowListener) {
                ((TabFragmentShowListener) tabFragment).onTabFragmentShow();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建Tab视图集合
     * @return
     */
    public List<Map<String, View>> buildTabViews() {

        // Returns a new list of five maps on every call, in slot order tab_1 to tab_5, each keyed
        // "mTabView", "mTabIcon" and "mTabText". The views come from the @BindView fields, so
        // calls are meaningful only after binding.
        List<Map<String, View>> rootViews = new ArrayList<>();

        // 默认第一个tab
        Map<String, View> tabView1 = new HashMap<>();
        tabView1.put("mTabView", mTab_1);
        tabView1.put("mTabIcon", mTabIcon_1);
        tabView1.put("mTabText", mTabText_1);
        rootViews.add(tabView1);

        Map<String, View> tabView2 = new HashMap<>();
        tabView2.put("mTabView", mTab_2);
        tabView2.put("mTabIcon", mTabIcon_2);
        tabView2.put("mTabText", mTabText_2);
        rootViews.add(tabView2);

        Map<String, View> tabView3 = new HashMap<>();
        tabView3.put("mTabView", mTab_3);
        tabView3.put("mTabIcon", mTabIcon_3);
        tabView3.put("mTabText", mTabText_3);
        rootViews.add(tabView3);

        Map<String, View> tabView4 = new HashMap<>();
        tabView4.put("mTabView", mTab_4);
        tabView4.put("mTabIcon", mTabIcon_4);
        tabView4.put("mTabText", mTabText_4);
        rootViews.add(tabView4);

        Map<String, View> tabView5 = new HashMap<>();
        tabView5.put("mTabView", mTab_5);
        tabView5.put("mTabIcon", mTabIcon_5);
        tabView5.put("mTabText", mTabText_5);
        rootViews.add(tabView5);

        return rootViews;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // A counter stored in dataManager steps through one request per focus gain once the
        // protocol is accepted: at 0 storage permission is requested, at 1 phone-state permission,
        // and from 2 nothing more. It advances only on API 23 and up, so on older devices it stays
        // at 0.
        int shouldCheckPermission = getMTApp().dataManager.getPermissionRequestCount();
        if (hasFocus && shouldCheckPermission == 0 && getMTApp().dataManager.isProtocolWindowShown()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String str : permissions) {
                    if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 101 here and 111 in the phone-state branch below.
                        requestPermissions(permissions, 101);
                    }
                }
                getMTApp().dataManager.incrementPermissionRequestCount();
            }
        } else if (hasFocus && shouldCheckPermission == 1
                && getMTApp().dataManager.isProtocolWindowShown()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                if (!hasPhonePermission) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
                }
                getMTApp().dataManager.incrementPermissionRequestCount();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by restoreFragments and by the user-info handler in onValueSet.
        outState.putInt("current_tab_index", currentTabIndex);
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try, so a failure in one does not skip the later ones;
        // unregistering a receiver that was never registered is ignored.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (Exception ignored) {

        }

        try {
            // 停止下载视频
            FileDownloader.getImpl().pauseAll();
            DownloadManager2.getInstance().stopAll();
        } catch (Exception ignored) {

        }

        try {
            getMTApp().releaseVideoPlayer();
            AudioPlaybackController.getInstance().releaseSession();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        } catch (Exception ignored) {

        }

        super.onDestroy();
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The home flag wins if both flags are set, and only intents carrying neither flag
            // reach handleIntent.
            if (intent.getBooleanExtra(MainActivity.TAG_SELECTED_HOME, false)) {
                switchTab(0);
            } else if (intent.getBooleanExtra(MainActivity.TAG_SELECTED_STUDY, false)) {
                switchTab(getStudyTabIndex());
            } else {
                handleIntent(intent);
            }
        }
    }

    public BottomDialog openScreenDialog = null;

    @Override
    public void onValueSet(String interfaceName, Object object) {
        super.onValueSet(interfaceName, object);
        if (interfaceName.equals("v7/app-version/upgrade")) {
            Version version = (Version) object;
            // Only a Version marked for upgrade goes on to setInstallPermission.
            if (version.isUpgrade()) {
                setInstallPermission(version);
            }
        } else if (interfaceName.equals("v2100/assignment/chapterinfo")) {
            // Stored in chapterCatalog. authorization_listen 0 gives false and any other value
            // true. media_type "2" opens ChapterDetailV2Activity, anything else
            // ChapterDetailActivity; chapterId goes through Integer.parseInt, so a non-numeric id
            // throws and is printed.
            chapterCatalog = (CataLogData) object;
            boolean authOk = chapterCatalog.authorization_listen == 0 ? false : true;

            try {
                if (chapterCatalog != null && chapterCatalog.cataLogInfo != null) {
                    if (TextUtils.equals("2", chapterCatalog.cataLogInfo.media_type)) {
                        ChapterDetailV2Activity.start(this, chapterCatalog.cataLogInfo.id,
                                Integer.parseInt(chapterCatalog.chapterId),
                                chapterCatalog.cataLogInfo.share_info,
                                authOk, "");
                    } else {
                        ChapterDetailActivity.start(this, chapterCatalog.cataLogInfo.id,
                                Integer.parseInt(chapterCatalog.chapterId),
                                chapterCatalog.cataLogInfo.share_info,
                                authOk, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (interfaceName.equals("/v3/user")) {
            try {
                UserV3 userV3 = (UserV3) object;
                // Saves the user, updates study statistics time and uploads app info before
                // switching tab. pendingBundle is assigned only in initData's restore path; when
                // it is null the getInt call throws, the catch logs it, and the earlier steps have
                // already run.
                saveUser(userV3);
                // 修改学习统计时间
                updateStudyStatisticsTime();

                // 上传app信息
                uploadAppInfo();

                setResult(RESULT_OK);
                // Example: a saved index of 2 switches to the third tab, and a missing key gives
                // tab 0.
                int currentTab = pendingBundle.getInt("current_tab_index", 0);
                if (currentTab >= 0) {
                    switchTab(currentTab);
                }
            } catch (Exception e) {
                Logger2.debug("MainActivity() Exception:" + e.getMessage());
            }
        } else if (interfaceName.equals("v2000/app-ads/open-screen")) {
            try {
                // 开屏广告
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String currentTime = sdf.format(new Date());
                long currentTimeLong = DateUtils.parseLong(currentTime);

                NewListData advertisementData = (NewListData) object;
                if (advertisementData != null && !CommonUtils.isCollectionEmpty(advertisementData.list) &&
                        advertisementData.list.get(0) != null) {
                    // Only the first list entry is considered.
                    HomeAdsData data = (HomeAdsData) advertisementData.list.get(0);
                    // 开始时间
                    long startTime = DateUtils.parseLong(data.startTime);
                    // 结束时间
                    long endTime = DateUtils.parseLong(data.endTime);
                    // startTime and endTime are compared with epoch seconds, so they must be in
                    // seconds. The ad shows strictly inside that window and only when today is
                    // later than the stored day, so at most once per calendar day.
                    long currentTimeStampLong = System.currentTimeMillis() / 1000;
                    long saveShowTime = getMTApp().dataManager.getOpenAdTime();
                    // A stored value longer than eight digits is not a yyyyMMdd day. It is
                    // replaced with today, which then holds the ad back until the next day.
                    if (String.valueOf(saveShowTime).length() > 8) {
                        getMTApp().dataManager.setOpenAdTime(currentTimeLong);
                        saveShowTime = currentTimeLong;
                    }

                    if (currentTimeStampLong > startTime && currentTimeStampLong < endTime
                            && currentTimeLong > saveShowTime) {
                        // 正在显示该图片的时间段
                        openScreenDialog = new BottomDialog(MainActivity.this, R.style.no_title_dialog);
                        final View notifyView = LayoutInflater.from(MainActivity.this)
                                .inflate(R.layout.open_screen_ads, null);
                        openScreenDialog.setContentView(notifyView);
                        openScreenDialog.setCancelable(false);
                        openScreenDialog.setCanceledOnTouchOutside(true);
                        SimpleDraweeView imageView = notifyView
                                .findViewById(R.id.iv_ads_banner);
                        imageView.setImageURI(TextUtils.isEmpty(data.imgUrl) ? "res://com.norrevex.android/"
                                        + R.drawable.empty_photo
                                : data.imgUrl);
                        imageView.setOnClickListener(new OpenScreenAdClickListener(MainActivity.this, data));
                        // 关闭
                        notifyView.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogListener(MainActivity.this));
                        // 记录下显示日期
                        getMTApp().dataManager.setOpenAdTime(currentTimeLong);

                        openScreenDialog.show();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onIntValueSet(String interfaceName, int i) {


        // Binding-check result: code 1006 schedules BindMailActivityStarter 500 ms later, any
        // other code is dropped, and the flag is cleared either way. Other results, or this
        // interface while the flag is clear, go to the base class.
        if (bindingCheckPending && interfaceName.equals("v4/user/binding/check")) {
            if (i == 1006) {
                new Handler().postDelayed(new BindMailActivityStarter(this), 500);

            }
            bindingCheckPending = false;
        } else {
            super.onIntValueSet(interfaceName, i);
        }
    }

    @Override
    public void onApiMessage(String interfaceName, String s) {
        // Text messages for the binding check stop here; everything else goes to super.
        if (interfaceName.equals("v4/user/binding/check")) {

        } else {
            super.onApiMessage(interfaceName, s);
        }
    }

    public boolean dialogShown = false;

    public boolean reloadPending = false;

    /**
     * Deep-link targets kept here until onLoginSuccess2 runs for request id 1922; handleDeepLink
     * overwrites them for each link it handles.
     */
    public int targetCourseId;

    public int targetChapterId;

    public boolean skipAuth;

    public int targetUserId;

    public boolean startupFlag = true;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isTransparentStatus() {
        return false;
    }

    /**
     * Notification prompt built in initData; onRestart dismisses it so it is gone when the user
     * comes back.
     */
    public BottomDialog notifyDialog = null;

    @Override
    public void onRestart() {
        super.onRestart();
        if (notifyDialog != null) {
            notifyDialog.dismiss();
        }
    }

    /**
     * 处理启动Intent中的链接或推送数据
     *
     * @param intent
     */
    public final void handleIntent(final Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }

        final Uri uri = intent.getParcelableExtra("uri");
        final Bundle bundle = intent.getBundleExtra("notification_data");

        // A uri extra takes precedence and is handled 500 ms later on a Handler, and then the
        // notification_data bundle is not read. Only without a uri is the bundle routed, at once.
        if (uri != null) {
            // 处理uri
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleDeepLink(uri, intent);
                }
            }, 500);
        } else {
            if (bundle != null) {
                handleMobPushData(bundle);
            }
        }
    }

    /**
     * 根据链接或推送类型跳转到对应页面
     *
     * @param uri
     * @param intent
     */
    public final void handleDeepLink(Uri uri, Intent intent) {
        // id serves the plain path links below; every numeric query value goes through
        // parseIntSafe.
        int id = CommonUtils.parseIntSafe(uri.getQueryParameter("id"));
        String uriPath = uri.getPath();

        // For the mentor scheme the target comes from mobpush_* intent extras, not from the uri
        // path or query.
        if (TextUtils.equals(uri.getScheme(), "mentor")) {
            String mobPushType = intent.getStringExtra("mobpush_object_type");
            String objectId = intent.getStringExtra("mobpush_object_id");
            String goodId = intent.getStringExtra("mobpush_goods_id");
            String courseId = intent.getStringExtra("mobpush_course_id");
            if (TextUtils.equals(mobPushType, "default")) {
                // The pushed number is a function_type, turned into a tab position. Example:
                // objectId "3" with tabs of function types 1, 2, 3 gives position 2. If no tab
                // matches, the raw number is kept as a position: with three tabs, 5 falls back to
                // 0 while 2 stays 2, and a negative value also gives 0.
                int type = CommonUtils.parseIntSafe(objectId);

                if (tabList != null && tabList.size() > 0) {
                    for (int i = 0; i < tabList.size(); i++) {

                        HomeTabData tabData = tabList.get(i);
                        if (tabData != null) {
                            if (TextUtils.equals(tabData.function_type, String.valueOf(type))) {
                                type = i;
                                break;
                            }
                        }
                    }
                }

                if (type >= 0) {
                    if (tabList != null && type >= tabList.size()) {
                        type = 0;
                    }
                } else {
                    type = 0;
                }
                switchTab(type);
            } else if (TextUtils.equals(mobPushType, "course")) {
                // The course id is parked in targetCourseId, and clickWithLogin(1922) carries on
                // in onLoginSuccess2; a non-positive id stops here.
                targetCourseId = CommonUtils.parseIntSafe(objectId);
                if (targetCourseId <= 0) {
                    return;
                }
                clickWithLogin(1922);
            } else if (TextUtils.equals(mobPushType, "goods")) {
                int productId = CommonUtils.parseIntSafe(objectId);
                if (productId <= 0) {
                    return;
                }
                SystemCourseActivity.startProduct(MainActivity.this, productId,
                        "d624ef4e0231557b");
            } else if (TextUtils.equals(mobPushType, "webview") || TextUtils.equals(mobPushType, "coupon")) {
                // objectId is URL-decoded first; webview and coupon pushes open the same web
                // screen.
                SystemCourseActivity.startWeb(MainActivity.this,
                        URLDecoder.decode(objectId));
            } else if (TextUtils.equals(mobPushType, "live")) {
                int goodIdI = CommonUtils.parseIntSafe(goodId);
                int courseIdI = CommonUtils.parseIntSafe(courseId);
                if (goodIdI > 0 && courseIdI > 0) {
                    // The call is dropped when isFastClick reports a recent click, so the live
                    // detail is not loaded twice.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    new LiveEntryController(MainActivity.this).loadLiveDetail(goodIdI, courseIdI);
                }
            } else if (TextUtils.equals(mobPushType, "inside_message")) {
                // Logged-in users open system messages directly; others go through
                // clickWithLogin(1923), whose success path opens the same screen.
                if (isLogin()) {
                    Intent systemMessageIntent = new Intent(
                            MainActivity.this, SystemMessageActivity.class);
                    startActivity(systemMessageIntent);
                } else {
                    clickWithLogin(1923);
                }
            }
        } else {
            // /splash on its own opens nothing further.
            if ("/splash".equals(uriPath)) {

            } else if ("/splash/goods".equals(uriPath)) {
                // 点击某个商品
                if (id <= 0) {
                    return;
                }
                SystemCourseActivity.startProduct(this, id, "aca81e753df9734e");
            } else if ("/splash/course".equals(uriPath)) {
                int userId = CommonUtils.parseIntSafe(uri.getQueryParameter("userId"));
                int bid_goodsId = CommonUtils.parseIntSafe(uri.getQueryParameter("goodsId"));
                int goodsId = CommonUtils.parseIntSafe(uri.getQueryParameter("goods_id"));
                int courseId = CommonUtils.parseIntSafe(uri.getQueryParameter("course_id"));

                // goods_id wins over goodsId, and a non-positive goodsId becomes 0.
                if (goodsId > 0) {
                    bid_goodsId = goodsId;
                } else if (bid_goodsId <= 0) {
                    bid_goodsId = 0;
                }

                // A missing course_id falls back to the id parameter; example: ?id=12 with no
                // course_id gives courseId 12.
                if (courseId <= 0) {
                    courseId = id;
                }

                targetCourseId = courseId;

                int temp_user_id = getMTApp().dataManager.getUserId();

                Logger2.debug("PATH_COURSE courseId="+courseId+",goodsId="+bid_goodsId+",userId="+userId+",tempUserId="+temp_user_id);

                // userId from the link, else the app's user id; together with getEncryptId it
                // decides which auth header is built below.
                if (userId <= 0) {
                    userId = getMTApp().getUserId();
                }

                if (courseId <= 0) {
                    return;
                }

                String Authorization = "";
                // With an encrypted id and a positive user id the normal auth header is used.
                // Otherwise user info is requested in the background and the header is "Bearer "
                // plus the encrypted stored user id. CourseLinkTask receives the header and course
                // id one second later.
                if (!TextUtils.isEmpty(MTApp.getInstance().getEncryptId()) && userId > 0) {
                    Authorization = getAuthorization();
                } else {

                    apiRequestNoLoading(ApiManager.getInstance().getUserInfo(AesCrypto.encryptWithDefaultKey(temp_user_id + "")));

                    Authorization = "Bearer " + AesCrypto.encryptWithDefaultKey(temp_user_id + "");
                }

                new Handler().postDelayed(new CourseLinkTask(this, Authorization, courseId), 1000);

            } else if ("/splash/course/play".equals(uriPath)) {

                // 分享的播放
                int userId = CommonUtils.parseIntSafe(uri.getQueryParameter("userId"));
                int courseId = CommonUtils.parseIntSafe(uri.getQueryParameter("course_id"));
                int chapterId = CommonUtils.parseIntSafe(uri.getQueryParameter("chapter_id"));
                int value = CommonUtils.parseIntSafe(uri.getQueryParameter("skip_auth"));

                // Targets are stored before the course check so onLoginSuccess2 can read them;
                // skip_auth=1 sets skipAuth, and any other value clears it.
                targetCourseId = courseId;
                targetChapterId = chapterId;
                skipAuth = value == 1;
                targetUserId = userId;

                Logger2.debug("PATH_COURSE_PLAY courseId="+courseId+",chapterId="+chapterId+",skipAuth="+value+",userId="+userId);

                if (courseId <= 0) {
                    return;
                }

                // onLoginSuccess2 opens the chapter directly when both ids are positive, and
                // otherwise requests chapter info for the course.
                clickWithLogin(1922);

            } else if ("/splash/video".equals(uriPath)) {

                // chapter_id is passed as the raw string, which may be null.
                SystemCourseActivity.startVideoWeb(this, uri.getQueryParameter("chapter_id"));
            } else if ("/splash/subject".equals(uriPath)) {
                // 专题
                if (id <= 0) {
                    return;
                }
                TopicDetailActivity.start(MainActivity.this,
                        id);
            } else if ("/splash/webview".equals(uriPath)) {
                // /splash/webview and /splash/weburl act the same: the url parameter is decoded
                // and opened, and an empty one is ignored.
                String webUrl = uri.getQueryParameter("url");
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }
                SystemCourseActivity.startWeb(MainActivity.this,
                        URLDecoder.decode(webUrl));
            } else if ("/splash/weburl".equals(uriPath)) {
                String webUrl = uri.getQueryParameter("url");
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }
                SystemCourseActivity.startWeb(MainActivity.this,
                        URLDecoder.decode(webUrl));
            } else if ("/clock/main".equals(uriPath)) {
                // 任务打卡
                String clockId = uri.getQueryParameter("clock_id");
                String clockTaskId = uri.getQueryParameter("clock_task_id");
                String unionId = uri.getQueryParameter("union_id");
                ClockCourseActivity.startWeb(MainActivity.this,
                        ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?close_bar=close_bar&clock_id="+clockId+"&clock_task_id="+clockTaskId+"&union_id="+unionId);
            } else if ("/clock/detail".equals(uriPath)) {


                String clockId = uri.getQueryParameter("clock_id");
                String clockTaskId = uri.getQueryParameter("clock_task_id");
                String unionId = uri.getQueryParameter("union_id");
                String belongUnionId = uri.getQueryParameter("belongUnionId");
                String clockRecordId = uri.getQueryParameter("clockRecordId");
                ClockCourseActivity.startWeb(MainActivity.this,
                        ApiManager.getInstance().getMallH5Url() + "daka/task-detail.html?close_bar=close_bar&clock_id="+clockId+"&clock_task_id="+clockTaskId+"&union_id="+unionId
                        +"&belongUnionId="+belongUnionId+"&clockRecordId="+clockRecordId);
            } else if ("/cyclelive/detail-list".equals(uriPath)) {

                // Opens the live list screen with no parameters.
                CourseLiveActivity.start(this);
            } else if ("/cclive/detail".equals(uriPath)) {

                int productId = CommonUtils.parseIntSafe(uri.getQueryParameter("goods_id"));
                int courseId = CommonUtils.parseIntSafe(uri.getQueryParameter("course_id"));
                if (productId > 0 && courseId > 0) {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    new LiveEntryController(MainActivity.this)
                            .loadLiveDetail(productId, courseId);
                }


            }
        }
    }

    /**
     * 接收mob推送
     *
     * @param bundle
     */
    public final void handleMobPushData(Bundle bundle) {
        // Both values are null when absent; PushNotificationRouter picks the target from type and
        // data.
        String type = bundle.getString("type", null);
        String data = bundle.getString("data", null);

        PushNotificationRouter.routeByType(MainActivity.this, type, data);
    }

    /**
     * Switch tab
     *
     * @param index
     */
    public final void switchTab(int index) {

        // Reselecting the current tab only repaints icons and posts no event.
        if (index == currentTabIndex) {
            updateTabIcons(index);
            return;
        }

        try {

            // Analytics upload of the tab name; its failures, including an index outside tabList,
            // are ignored here, and the same index error is then caught by the next block.
            List<String> params = new ArrayList<>();
            params.add(tabList.get(index).name);
            uploadEventWithAttributes("n_click_tabbar", "root_page", params);

        } catch (Exception e) {

        }

        try {

            // 切换Tab页
            EventBus.getDefault().post(new TabChange(currentTabIndex, index));

            // getTabFragment hides every tab fragment and shows or adds this one in a single
            // committed transaction.
            Fragment tabFragment = getTabFragment(tabList.get(index), index);

            // 更新tab图标
            updateTabIcons(index);

            currentTabIndex = index;

            if (tabFragment != null && tabFragment instanceof TabFragmentShowListener) {
                ((TabFragmentShowListener) tabFragment).onTabFragmentShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted on the EventBus default bus before every real switch, with fromTab -1 on the first
     * one. It is an inner class, so each instance holds a reference to this activity.
     */
    public class TabChange {

        public int fromTab;
        public int toTab;

        public TabChange(int from, int to) {
            fromTab = from;
            toTab = to;
        }
    }

    /**
     * Starts MainActivity with TAG_SELECTED_HOME set, which onNewIntent turns into switchTab(0).
     */
    public static void backToHome(Context context) { // 显示首页
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TAG_SELECTED_HOME, true);
        context.startActivity(intent);
    }

    /**
     * Shows or hides the dot on the tab bar; visibility takes the View constants.
     */
    public void setUserDotVisibility(int visibility) {
        mTabUserDot.setVisibility(visibility);
    }

    /**
     * Downloads that were running when the network was last lost, set by onNetworkChanged.
     */
    public List<CacheVideo> cacheVideos;

    public boolean networkConnected;

    /**
     * Built with this activity; registered in initData and unregistered in onDestroy.
     */
    public BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(MainActivity.this);

    /**
     * Tab definitions in bar order, from stored config or the default in loadTabs; position i
     * pairs with view slot i from buildTabViews.
     */
    public List<HomeTabData> tabList;

    public boolean hasTabConfig;

    public final void onNetworkChanged(Context context, Intent intent) {

        // Availability comes from the active network; a null network or any exception counts as
        // unavailable.
        boolean available = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                available = info.isAvailable();
                info.getType();
            }
        } catch (Exception e) {
        }

        // The reconnect broadcast goes out only on a change from unavailable to available;
        // example: networkConnected false and available true sends it, while true to true sends
        // nothing.
        if (!networkConnected) {
            // 有网络连接时
            if (available) {
                // 发送网络重新连接的广播
                Intent filterIntent = new Intent("com.norrevex.android.network_reconnected");
                sendBroadcast(filterIntent);
            }
        }

        networkConnected = available;

        // On loss of network each downloading video is paused through FileDownloader by its
        // downloadId, and the list is kept in cacheVideos; nothing here resumes them when the
        // network returns.
        if (!available) {
            // 切换网络,停止所有的下载任务
            List<CacheVideo> mList = DownloadManager2.getInstance().getDownloadingVideos();
            cacheVideos = mList;
            if (!CommonUtils.isCollectionEmpty(mList)) {

                for (CacheVideo cacheVideo : mList) {

                    if (cacheVideo != null) {
                        FileDownloader.getImpl().pause(cacheVideo.downloadId);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // Back on any tab but 0 returns to home. On home, the first press arms backPressedOnce
            // and shows a toast, and a second press within 3000 ms finishes the activity.
            if (currentTabIndex != 0) { // 跳转到首页
                switchTab(0);
                return false;
            }

            if (backPressedOnce) {
                finish();
                return true;
            }

            backPressedOnce = true;

            // Each first press starts a new Timer, which clears the flag from its own thread after
            // 3000 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);

            ToastUtils.showToast(R.string.exit);

            return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * 获取学习Tab的下标
     *
     * @return
     */
    public final int getStudyTabIndex() {

        // Position of the first tab with function_type "2", else 0; onNewIntent uses it for
        // TAG_SELECTED_STUDY.
        if (!CommonUtils.isCollectionEmpty(tabList)) {

            for (int i = 0; i < tabList.size(); i++) {
                HomeTabData tabData = tabList.get(i);
                if (TextUtils.equals(tabData.function_type, "2")) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * 更新Tab底部Tab图标
     *
     * @param index
     */
    public final void updateTabIcons(int index) {

        if (!CommonUtils.isCollectionEmpty(tabList)) {

            for (int i = 0; i < tabList.size(); i++) {

                // 遍历视图集合
                Map<String, View> tabViews = buildTabViews().get(i);
                // 父容器
                View tabRoot = tabViews.get("mTabView");
                // tab 图标
                ImageView tabIcon = (ImageView) tabViews.get("mTabIcon");
                // tab 标题
                TextView tabName = (TextView) tabViews.get("mTabText");

                HomeTabData tabData = tabList.get(i);

                // Every label returns to the normal colour first; only the slot equal to index
                // gets the checked colour and a hover icon.
                tabName.setTextColor(mTabNormalTextColor);

                int tabType = -1;

                // This mapping differs from loadTabs: "1" and unknown types use home icons, "2"
                // study, "3" user, "4" discuss and "6" course. A null function_type makes the
                // switch throw.
                String functionType = tabData.function_type; // 类型 1：首页；2:学习；3：我的 4：社区 6:课程 (String)
                switch (functionType) {
                    case "1":
                        tabType = 4;
                        break;
                    case "2":
                        tabType = 0;
                        break;
                    case "3":
                        tabType = 1;
                        break;
                    case "4":
                        tabType = 2;
                        break;
                    case "6":
                        tabType = 3;
                        break;
                    default:
                        break;
                }

                switch (tabType) {
                    case 0:
                        if (index == i) {
                            tabIcon.setImageResource(R.drawable.home_tab_study_hover);
                            tabName.setTextColor(mTabCheckedTextColor);
                            // The selected study tab shows the VIP label for logged-in users whose
                            // entVipTag is "1"; an unselected one keeps its current text.
                            if (getMTApp().isLoggedIn() && TextUtils.equals(getMTApp().user.entVipTag, "1")) {
                                tabName.setText(getString(R.string.vip_course));
                            } else {
                                tabName.setText(tabData.name);
                            }
                        } else {
                            tabIcon.setImageResource(R.drawable.home_tab_study_normal);
                        }
                        break;
                    case 1:
                        if (index == i) {
                            tabIcon.setImageResource(R.drawable.home_tab_user_hover);
                            tabName.setTextColor(mTabCheckedTextColor);
                        } else {
                            tabIcon.setImageResource(R.drawable.home_tab_user_normal);
                        }
                        break;
                    case 2:
                        if (index == i) {
                            tabIcon.setImageResource(R.drawable.home_tab_discuss_hover);
                            tabName.setTextColor(mTabCheckedTextColor);
                        } else {
                            tabIcon.setImageResource(R.drawable.home_tab_discuss_normal);
                        }
                        break;
                    case 3:
                        if (index == i) {
                            tabIcon.setImageResource(R.drawable.home_tab_course_hover);
                            tabName.setTextColor(mTabCheckedTextColor);
                        } else {
                            tabIcon.setImageResource(R.drawable.home_tab_course);
                        }
                        break;
                    case 4:    // 首页
                    default:
                        if (index == i) {
                            tabIcon.setImageResource(R.drawable.home_tab_home_hover);
                            tabName.setTextColor(mTabCheckedTextColor);
                        } else {
                            tabIcon.setImageResource(R.drawable.home_tab_home_normal);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 切换tab
     *
     * @param tabType
     * @return
     */
    public final Fragment getTabFragment(HomeTabData tabData, int tabType) {

        // 隐藏所有tab
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Starts from a transaction that hides every existing tab fragment, so only the fragment
        // chosen below is visible after the commit.
        hideAllFragments(fragmentTransaction);

        Fragment tabFragment = null;

        // jump_type "1" picks an app fragment by function_type, and "2" opens jump_params in the
        // shared web fragment. Any other combination returns null, and the commit then leaves
        // every tab fragment hidden.
        if (TextUtils.equals(tabData.jump_type, "1")) { // 1-app页面
            if (TextUtils.equals(tabData.function_type, "1")) { // 首页
                if (homeFragment == null) {
                    homeFragment = new HomeNewFragmentV2();
                    fragmentTransaction.add(R.id.content, homeFragment, "home");
                } else {
                    try {
                        fragmentTransaction.show(homeFragment);
                    } catch (Exception ignored) {

                    }
                }
                tabFragment = homeFragment;
            } else if (TextUtils.equals(tabData.function_type, "2")) { // 学习
                if (studyFragment == null) {
                    studyFragment = new StudyFragment();
                    fragmentTransaction.add(R.id.content, studyFragment, "study");
                } else {
                    try {
                        fragmentTransaction.show(studyFragment);
                    } catch (Exception ignored) {

                    }
                }
                tabFragment = studyFragment;
            } else if (TextUtils.equals(tabData.function_type, "3")) { // 我的
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    fragmentTransaction.add(R.id.content, userFragment, "user");
                } else {
                    try {
                        fragmentTransaction.show(userFragment);
                    } catch (Exception ignored) {

                    }
                }
                tabFragment = userFragment;
            } else if (TextUtils.equals(tabData.function_type, "4")) { // 社区
                if (webViewFragment == null) {
                    webViewFragment = new WebViewFragment();
                    Bundle args = new Bundle();
                    // Community URL: jump_params when it contains "https", otherwise a fixed
                    // default.
                    String url = !TextUtils.isEmpty(tabData.jump_params) && tabData.jump_params.indexOf("https") >= 0 ? tabData.jump_params
                            : "https://bbs.learning.example/ugc-index";
                    args.putString("webview_url", url);
                    webViewFragment.setArguments(args);
                    fragmentTransaction.add(R.id.content, webViewFragment, "webview");
                } else {
                    try {
                        fragmentTransaction.show(webViewFragment);
                    } catch (Exception ignored) {

                    }
                }
                tabFragment = webViewFragment;
            } else if (TextUtils.equals(tabData.function_type, "6")) { // 全部课程
                if (courseCategoryFragment == null) {
                    courseCategoryFragment = new CourseCategoryFragment();
                    fragmentTransaction.add(R.id.content, courseCategoryFragment, "course_category");
                } else {
                    try {
                        fragmentTransaction.show(courseCategoryFragment);
                    } catch (Exception e) {

                    }
                }
                tabFragment = courseCategoryFragment;
            }
        } else if (TextUtils.equals(tabData.jump_type, "2")) { // 2-外链
            if (webViewFragment == null) {
                webViewFragment = new WebViewFragment();
                Bundle args = new Bundle();
                // Only the first creation takes this tab's jump_params; after that the existing
                // fragment is shown with whatever URL it was built with.
                args.putString("webview_url", tabData.jump_params);
                webViewFragment.setArguments(args);
                fragmentTransaction.add(R.id.content, webViewFragment, "webview");
            } else {
                try {
                    fragmentTransaction.show(webViewFragment);
                } catch (Exception ignored) {

                }
            }
            tabFragment = webViewFragment;
        }

        // commitAllowingStateLoss lets a switch happen after onSaveInstanceState without throwing,
        // though the change may then be missing from the saved state.
        fragmentTransaction.commitAllowingStateLoss();

        return tabFragment;
    }

    /**
     * 隐藏所有fragment
     *
     * @param fragmentTransaction
     */
    public final void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Only non-null fields are hidden; a fragment not yet created has nothing to hide.
        if (homeFragment != null) fragmentTransaction.hide(homeFragment);
        if (studyFragment != null) fragmentTransaction.hide(studyFragment);
        if (userFragment != null) fragmentTransaction.hide(userFragment);
        if (webViewFragment != null) fragmentTransaction.hide(webViewFragment);
        if (courseCategoryFragment != null) {
            fragmentTransaction.hide(courseCategoryFragment);
        }
    }

    /**
     * 申请外部存储读写权限
     */
    public final void requestStoragePermission() {
        try {
            // When write permission is missing, all three storagePermissions entries are requested
            // with REQUEST_EXTERNAL_STORAGE; errors are logged under the tag requestPermission.
            boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            Log.e("requestPermission", e.getMessage());
        }
    }

    /**
     * 访问外部存储读写权限
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the install-permission screen returns OK, the update dialog is shown with version
        // name, description and download URL read from the returned intent's extras.
        if (resultCode == RESULT_OK) {
            if (requestCode == INSTALL_PERMISS_CODE) {
                Toast.makeText(MainActivity.this, "正在下载应用", Toast.LENGTH_SHORT).show();
                new UpdateDialogHelper().showUpdateDialog(MainActivity.this, getMTApp().downloadDir,
                        data.getStringExtra("versionName"), data.getStringExtra("description"),
                        data.getStringExtra("downloadUrl"), true);
            }
        }
    }

    /**
     * 刷新Tab选项卡title
     */
    public final void refreshTabTitles() {
        try {
            // Only tabs with function_type "2" change: the VIP label when logged in with a
            // non-null user whose entVipTag is "1", otherwise tabData.name. Any exception is
            // printed.
            if (!CommonUtils.isCollectionEmpty(tabList)) {

                for (int i = 0; i < tabList.size(); i++) {

                    // tab 标题
                    TextView tabName = (TextView) buildTabViews().get(i).get("mTabText");

                    HomeTabData tabData = tabList.get(i);

                    int tabType = -1;

                    String functionType = tabData.function_type; // 类型 2:学习
                    switch (functionType) {
                        case "2":
                            tabType = 0;
                            break;
                        default:
                            break;
                    }

                    switch (tabType) {
                        case 0:
                            if (getMTApp().isLoggedIn() && getMTApp().user != null && TextUtils.equals(getMTApp().user.entVipTag, "1")) {
                                tabName.setText(getString(R.string.vip_course));
                            } else {
                                tabName.setText(tabData.name);
                            }
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess2(int clickWithId) {

        // Request ids come from clickWithLogin calls: 1922 from course and course-play links, 1923
        // from the inside_message push. Chapter-info results arrive in the chapterinfo branch of
        // onValueSet, which opens the chapter screen.
        if (clickWithId == 1921) {
            apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(),
                    targetCourseId, MTApp.getInstance().versionCode, "1","0"));
        } else if (clickWithId == 1922) {
            if (targetCourseId > 0 && targetChapterId > 0) {
                ChapterDetailActivity.start(MainActivity.this,
                        targetCourseId,
                        targetChapterId,
                        null,
                        skipAuth);
            } else if (targetCourseId > 0) {
                apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(),
                        targetCourseId, MTApp.getInstance().versionCode, "1","0"));
            }
        } else if (clickWithId == 1923) {
            Intent systemMessageIntent = new Intent(
                    MainActivity.this, SystemMessageActivity.class);
            startActivity(systemMessageIntent);
        }

        // Titles are refreshed after login because the VIP label depends on the logged-in user.
        refreshTabTitles();
    }

    /**
     * Last chapter-info result, set in onValueSet.
     */
    public CataLogData chapterCatalog;

    /**
     * Receives the local push-token broadcast registered in onActivityCreated.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // 拿token
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String token = bundle.getString("pushToken");
                // The token is uploaded only when RomUtils.isEmui() is true and the token is
                // non-empty. Without an encrypted id the header is "Bearer " plus the
                // AES-encrypted stored user id; otherwise getAuthorization supplies it.
                if (RomUtils.isEmui()) {
                    if (!TextUtils.isEmpty(token)) {
                        // 上传token
                        int temp_user_id = getMTApp().dataManager.getUserId();

                        String Authorization = "";
                        if (TextUtils.isEmpty(MTApp.getInstance().getEncryptId())) {
                            Authorization = "Bearer " + AesCrypto.encryptWithDefaultKey(temp_user_id + "");
                        } else {
                            Authorization = getAuthorization();
                        }

                        apiRequestNoLoading(ApiManager.getInstance().updatePushToken(Authorization, token));
                    }
                }
            }
        }
    }

}
