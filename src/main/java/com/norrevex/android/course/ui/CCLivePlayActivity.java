/*
 * Runs the live-class screen: it reads the static liveData set by start(Context, CcliveData), logs
 * into the live room, builds the intro, chat, QA and courseware tab pages, and drives the
 * countdown, subscription, gift, share and announcement views. onCreate sends the goods, gift and
 * badword searches through apiRequest, and each result comes back in onValueSet, keyed by request
 * path, where it fills goodsData, badwords, giftImageMap and giftHelper. Broadcasts on the
 * com.norrevex.android.cc.live actions are handled by actionReceiver, and chat events posted to
 * messageHandler run on a background HandlerThread before going to messageRouter. Two handlers
 * that re-post themselves advance a local copy of the server clock, EndTimeHandler by one second
 * each second and StartTimeHandler by two seconds every two seconds, until the end or start time
 * is passed. Static accessors let the listener and runnable classes, each built with this
 * activity, read and set its fields.
 */
package com.norrevex.android.course.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bokecc.dwlivedemo.base.BaseActivity;
import com.bokecc.livemodule.live.chat.LiveChatComponent;
import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.intro.LiveIntroComponent;
import com.bokecc.livemodule.live.qa.LiveQAComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.CcliveData;
import com.norrevex.android.api.model.response.CcliveGoodsData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.lib.utils.MarqueeView;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.ui.adapter.PhotoGalleryAdapter2;
import com.ta.utdid2.device.UTDevice;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import unnamed.DisconnectSpeakRunnable;
import unnamed.SpeakErrorRunnable;
import unnamed.LiveInteractPresenter;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.LiveExitListener;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import unnamed.DateUtils;
import unnamed.LiveTipRunnable;
import unnamed.BlurTransform;
import unnamed.LiveQaCallback;
import unnamed.SoftInputWatcher;
import unnamed.CoverPathHelper;
import unnamed.ApiManager;
import unnamed.LiveChatClickCallback;
import unnamed.Logger2;
import unnamed.GoodsSheetListener;
import unnamed.LivePlayStatusListener;
import unnamed.ToastUtils;
import unnamed.WechatShareHelper;
import unnamed.ApiRequest;
import unnamed.RoomUserListener;
import unnamed.CropTransform;
import unnamed.LiveEventReceiver;
import unnamed.LiveNicknameDismissListener;
import unnamed.NicknameTextWatcher;
import unnamed.LivePlayLayoutListener;
import unnamed.NicknameKeyListener;
import unnamed.ExitPopupWindow;
import unnamed.KeyboardVisibilityObserver;
import unnamed.FloatingPopup;
import unnamed.NetworkUtils2;
import unnamed.PlayHost;
import unnamed.NicknameConfirmListener;
import unnamed.ToolManager;
import unnamed.CommonUtils;
import unnamed.NicknameDialogCloseListener;
import unnamed.LivePlayInfoCallback;
import unnamed.LiveManager;
import unnamed.ChatMessage2;
import unnamed.ShareImageOnSubscribe2;
import unnamed.SubscribeSuccessRunnable;
import unnamed.PrivateChatCallback;
import unnamed.CloseClickListener;
import unnamed.TabSelectedListener;
import unnamed.VoteCallback;
import unnamed.IntroPageChangeListener;
import unnamed.LiveGoodsSheet;
import unnamed.LivePlayPagerAdapter;
import rx.schedulers.Schedulers;
import unnamed.LiveLoginListener;
import unnamed.LivePlayStopTask2;
import unnamed.TeacherInfoClickListener;
import unnamed.LiveComponentBinder;
import unnamed.ChatMessageRouter;
import unnamed.BottomDialog;
import unnamed.LivePlayBackgroundTarget;
import unnamed.LivePlayVisibilityListener;
import unnamed.LivePlayCallback;
import rx.Observable;
import unnamed.SubscribeClickListener;
import unnamed.RoomStatusListener;
import unnamed.EnterSpeakRunnable;

public class CCLivePlayActivity extends BaseActivity implements ToolManager, PrivateChatCallback, VoteCallback {

    public int flagCounter = 0;
    public boolean adShowing = false;

    public int pageNumber = 1;
    /**
     * Read and reset in onResume: when true, onResume posts LivePlayStopTask2 after 500 ms; when
     * false, it calls chatComponent.k() instead. onResume sets it back to true every time, so the
     * false path is taken for one resume only.
     */
    public boolean shouldResume = true;

    /**
     * Maps a gift's name to its gif_icon URL, filled from the /v2000/live-gift/search response;
     * both values go through String.valueOf, so a missing key becomes the text "null".
     */
    public Map<String, String> giftImageMap = new HashMap<>();
    /**
     * Chooses between the two gift-search branches of onValueSet: both fill giftImageMap, and only
     * the true branch also builds giftHelper.
     */
    public boolean giftListLoaded = false;

    /**
     * Static, so every instance shares it and it outlives any one activity; assigned from
     * LiveManager.getInstance() in onCreate right after loginToLive, and checked for null before
     * components and the vote callback are set up.
     */
    public static LiveManager roomSession;
    /**
     * Static and assigned only in initChatComponent, which runs only when the room enables the
     * chat view.
     */
    public static LiveChatComponent chatComponent;
    /**
     * Set by start(Context, CcliveData) before launch; start(Context) leaves the previous value in
     * place, so the screen shows whatever was stored last.
     */
    public static CcliveData liveData;

    /**
     * Badword list from /v2000/live-badword/search, passed into the chat component's constructor;
     * null until that response arrives.
     */
    public List<Map<String, Object>> badwords;
    /**
     * Runs on the handler_thread looper started in onCreate, so chat maps are built off the UI
     * thread; onDestroy quits that looper.
     */
    public ChatMessageHandler messageHandler;

    public ChatMessageRouter messageRouter;
    /**
     * Runs LiveTipRunnable; started in onCreate and interrupted in onDestroy.
     */
    public Thread tipThread;

    /**
     * Launches without touching liveData, so it relies on a value stored by an earlier call to the
     * other start overload.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CCLivePlayActivity.class));
    }

    /**
     * The data goes into the static field, not the Intent, so it has to be stored before the new
     * activity's onCreate reads it. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks this activity as a
     * point to clear when its task is reset, and FLAG_ACTIVITY_RESET_TASK_IF_NEEDED lets such a
     * reset happen.
     */
    public static void start(Context context, CcliveData data) {
        liveData = data;
        Intent starter = new Intent(context, CCLivePlayActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        starter.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(starter);
    }

    /**
     * On ACTION_DOWN, a touch outside the focused EditText hides the keyboard and calls
     * chatComponent's f() and p() and, when present, qaComponent's e(); the event then goes
     * through normal dispatch. Other actions go to the window first and fall back to onTouchEvent,
     * which matches Activity's own handling of non-down events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutsideEditText returns false when nothing is focused or the focus is not an
            // EditText, so v is non-null inside this block.
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                chatComponent.f();
                chatComponent.p();
                if (qaComponent != null) {
                    qaComponent.e();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Cuts by code-point index, not char index, so a surrogate pair counts as one position: for
     * "a😀b", substring(s, 1, 2) returns the emoji alone. Any exception, such as an index past the
     * end or a null str, makes it return an empty string.
     */
    public static String substring(String str, int f, int t) {
        String result = "";
        try {
            result = str.substring(str.offsetByCodePoints(0, f), str.offsetByCodePoints(0, t));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * A new WechatShareHelper bound to bottomSheet is made on every call; if construction throws,
     * the previous shareHelper is kept. prepareShare then decides whether the sheet opens now or
     * after the image download.
     */
    public void doShare(JSData.SharedInfo arg) {
        try {
            shareHelper = new WechatShareHelper(this, bottomSheet);
        } catch (Exception e) {
        }
        prepareShare(arg);
    }

    /**
     * Builds the Bearer header from the app's encrypted id; every authenticated request in this
     * class passes it.
     */
    public String getAuthorization() {
        String encryptId = MTApp.getInstance().getEncryptId();
        String s = "Bearer " + encryptId;
        Logger2.debug("Authorization header set");
        return s;
    }

    public String getEncryptUserId() {
        return MTApp.getInstance().getEncryptId();
    }

    /**
     * Returns 0 when the user id lookup throws.
     */
    public int getMTUserId() {
        try {
            return MTApp.getInstance().getUserId();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Builds and shows the goods bottom sheet with the remaining live time; any parse or
     * construction failure is swallowed, so the sheet simply does not appear.
     */
    public void goodsDialogShow(CcliveGoodsData arg) {
        try {
            // 距离直播结束的时长 = 结束时间 - 服务器时间
            long endTimeLong = DateUtils.parseLong(liveData.liveDetail.endTime);
            // serverTime is advanced once per second by EndTimeHandler, so this is the remaining
            // seconds when the sheet opens: end 5000 and serverTime 1400 give 3600. After the end
            // has passed it turns negative.
            long alarmTimeLong = endTimeLong - serverTime;
            String serverTimeFormatTime = DateUtils.format(DateUtils.parseLong(liveData.server_timestamp), "yyyy-MM-dd HH:mm:ss ");
            String startTimeFormatTime = DateUtils.format(serverTime, "yyyy-MM-dd HH:mm:ss ");
            String endTimeFormatTime = DateUtils.format(endTimeLong, "yyyy-MM-dd HH:mm:ss ");
            goodsDialog = new LiveGoodsSheet(this, bottomSheet, alarmTimeLong, arg, goodsDialogListener);
            goodsDialog.showSheet();
        } catch (Exception e) {
        }
    }

    /**
     * peekDecorView returns null instead of creating the decor, so nothing happens when the window
     * has no decor yet. Relies on the context field set in onCreate.
     */
    public void hideALlSoftInput(InputMethodManager imm) {
        Window window = ((Activity) context).getWindow();
        View peekDecorView = window.peekDecorView();
        if (peekDecorView != null) {
            imm.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
    }

    /**
     * isActive() with no argument reports whether any view is active in the input method.
     */
    public void hideSoftInput(InputMethodManager imm, EditText editText) {
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * true broadcasts operate=remove and marks the announcement shown; false broadcasts
     * operate=update only when the SDK has a non-empty announcement, and otherwise sends nothing
     * and leaves announcementShown as it was. actionReceiver is registered for this action, and
     * onStart reads announcementShown.
     */
    @Override
    public void onAnnouncement(boolean arg, String arg2) {
        if (arg) {
            Intent intent = new Intent("com.norrevex.android.cc.live.announcement");
            intent.putExtra("operate", "remove");
            CCLivePlayActivity.this.sendBroadcast(intent);
            announcementShown = true;
        } else if (DWLive.getInstance() != null && !TextUtils.isEmpty(DWLive.getInstance().getAnnouncement())) {
            announcementShown = false;
            Intent intent = new Intent("com.norrevex.android.cc.live.announcement");
            intent.putExtra("operate", "update");
            CCLivePlayActivity.this.sendBroadcast(intent);
        }
    }

    /**
     * In landscape, back only returns to portrait. In portrait, chatComponent.l() returning true
     * consumes the press; otherwise the exit popup opens with backPressListener attached, and the
     * activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait()) {
            restorePortrait();
        } else {
            if (chatComponent != null && chatComponent.l()) {
                return;
            }
            if (backPressHelper != null) {
                backPressHelper.setExitListener(backPressListener);
                backPressHelper.show(contentView);
            }
        }
    }

    /**
     * barrageEnabled changes only when barrageLayout exists; onResume reads it to call b() again
     * after the activity returns.
     */
    public void onBarrageOff() {
        if (barrageLayout != null) {
            barrageLayout.c();
            barrageEnabled = false;
        }
    }

    public void onBarrageOn() {
        if (barrageLayout != null) {
            barrageLayout.b();
            barrageEnabled = true;
        }
    }

    /**
     * After every rotation the barrage layout is reset to fill its parent before its a() runs;
     * barrageLayout must already be bound by initViews.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        barrageLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        barrageLayout.a();
    }

    /**
     * Order matters here: the countdown handlers exist before initViews posts to them, initViews
     * binds the views before the bind*Listener calls check them, and setupViewPager fills
     * tabTitles before setupTabs reads it. The search requests sent here are answered in
     * onValueSet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because initViews, initWxApi, hideALlSoftInput and the dp conversions all read
        // context.
        context = this;
        try {
            // Inside the try, a null liveData only skips the goods and gift searches instead of
            // ending onCreate; the gift search is sent only when liveDetail exists.
            apiRequest(ApiManager.getInstance().searchLiveGoods(getAuthorization(), liveData.course_id));
            if (liveData.liveDetail != null) {
                apiRequest(ApiManager.getInstance().searchLiveGift(getAuthorization(), liveData.liveDetail.live_roomid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Its result is stored in badwords and LiveChatComponent.b by onValueSet.
            apiRequest(ApiManager.getInstance().searchLiveBadword());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setNavigationBarColor(Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A dedicated looper thread for ChatMessageHandler, so building and routing chat maps
            // stays off the UI thread.
            HandlerThread thread = new HandlerThread("handler_thread");
            thread.start();
            messageHandler = new ChatMessageHandler(thread.getLooper());
            //初始化消息路由
            messageRouter = new ChatMessageRouter();
            tipThread = new Thread(new LiveTipRunnable(this));
            tipThread.start();

        } catch (Exception me) {
        }
        // Both handlers must exist before initViews, which posts the first end tick immediately
        // and, before the start time, the first start tick.
        startHandler = new StartTimeHandler(this);
        endHandler = new EndTimeHandler(this);

        hideActionBar();
        // Keeps the screen on for the whole time this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_course_cclive_play);

        // Logs in only when liveData.liveDetail exists; the room and user ids come from it.
        loginToLive();

        roomSession = LiveManager.getInstance();
        rootView = findViewById(android.R.id.content);
        //停止音频播放
        try {
            // Pauses the app-wide player only when a course is loaded and it is in the Started
            // state; any failure is ignored.
            if (MTApp.getInstance().playingCourse != null && MTApp.getInstance().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                MTApp.getInstance().videoPlayer.pause();
            }
        } catch (Exception e) {
        }
        //注册广播接收器
        registerActionReceiver();
        initViews();
        bindVideoListener();
        bindRoomStatusListener();
        bindRoomUserListener();
        // The presenter is given this activity now and the content view later, on each onResume.
        layoutHelper = new LiveInteractPresenter();
        layoutHelper.init(this);
        componentBinder = new LiveComponentBinder(this);
        // The listener is called on every global layout pass of the root content view, including
        // keyboard-driven resizes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LivePlayLayoutListener(this));
        //tab控件
        contentPager = findViewById(R.id.ccplay_content_pager);
        tabLayout = findViewById(R.id.ccplay_tab_layout);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.theme_color_primary)));
        announcementView = findViewById(R.id.ccplay_announcement_view);
        announcementView.setTextColor(R.color.f_e6c28c);
        announcementView.setTextSize(11);
        announcementLayout = findViewById(R.id.ccplay_announcement_container);

        // The marquee appears only if the SDK already has an announcement at this point; later
        // changes arrive as onAnnouncement broadcasts.
        if (DWLive.getInstance() != null && !TextUtils.isEmpty(DWLive.getInstance().getAnnouncement())) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementView.setContent(DWLive.getInstance().getAnnouncement());
            announcementView.startScroll();
        } else {
            announcementLayout.setVisibility(View.GONE);
        }

        closeButton = findViewById(R.id.ccplay_close_button);

        closeButton.setOnClickListener(new CloseClickListener(this));

        tipLayout = findViewById(R.id.ccplay_tip_layout);
        tipTitleText = findViewById(R.id.ccplay_tip_title);
        tipSubText = findViewById(R.id.ccplay_tip_sub_title);
        giftTipLayout = findViewById(R.id.ccplay_gift_tip_layout);
        giftTipName = findViewById(R.id.ccplay_gift_tip_name);
        giftTipImage = findViewById(R.id.ccplay_gift_tip_image);

        // setupViewPager builds the components and the adapter and fills tabTitles, all of which
        // setupTabs relies on.
        setupViewPager();
        setupTabs();

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        introPager.addOnPageChangeListener(new IntroPageChangeListener(this));
        // Assigned only here, after the pager is set up; doShare, goodsDialogShow and onResume use
        // it.
        bottomSheet = (BottomSheetLayout) findViewById(R.id.sheet_layout);
        if (liveData != null && liveData.liveDetail != null) {
            ApiManager instance = ApiManager.getInstance();
            String authorization = getAuthorization();
            CcliveData.LiveDetail liveDetail = liveData.liveDetail;
            // Posts an entry message of type 3 with the user's nickname to the room's
            // /room/message path.
            apiRequest(instance.sendLiveMessage(authorization, liveDetail.live_roomid, liveDetail.ccuid, "/room/message", "进入直播间", 3, MTApp.getInstance().user.nickname));
        }
    }

    /**
     * The end timer, the chat message looper and the tip thread are released first, outside the
     * try. The other teardown steps share one try, so an exception in an early step skips the
     * later ones, including unregistering actionReceiver. The chat receiver is unregistered in its
     * own try and runs regardless.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (endHandler != null) {
            endHandler.removeCallbacksAndMessages(null);
            endHandler = null;
        }
        if (messageHandler != null) {
            // Quitting the looper ends handler_thread and drops any chat messages still queued.
            messageHandler.getLooper().quit();
        }
        if (tipThread != null) {
            // interrupt() only sets the thread's interrupt flag or wakes a blocking call; how the
            // thread ends depends on LiveTipRunnable.
            tipThread.interrupt();
        }
        try {

            componentBinder.release();
            roomHelper.dismiss();
            videoView.a();
            if (startHandler != null) {
                startHandler.removeCallbacksAndMessages(null);
                startHandler = null;
            }
            unregisterReceiver(actionReceiver);

            roomSession.destroy();
        } catch (Exception e) {
        }
        if (chatComponent != null) {
            try {
                unregisterReceiver(chatComponent.K);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDisconnectSpeak() {
        // runOnUiThread runs the work inline when already on the UI thread and posts it otherwise.
        runOnUiThread(new DisconnectSpeakRunnable(this));
    }

    @Override
    public void onEnterSpeak(boolean arg, boolean arg2, String arg3) {
        // must run on UI thread
        final boolean openedEye = arg;
        // Only the first flag is passed on; arg2 and arg3 are not used.
        runOnUiThread(new EnterSpeakRunnable(this, openedEye));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 is answered with a toast based on the first grant result; an empty
        // result array counts as denied, and any other code goes to the superclass.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Allow", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (giftHelper != null) {
            // Reloads the gift balance on every resume once giftHelper has been built from the
            // gift list.
            giftHelper.loadBalance();
        }
        if (bottomSheet != null) {
            bottomSheet.b();
        }
        // The chat and QA components are rebound on every resume.
        componentBinder.bind(chatComponent);
        componentBinder.bind(qaComponent);
        layoutHelper.setView(contentView);
        // Restores the barrage state after the activity comes back to the foreground, if it was
        // on.
        if (barrageEnabled) {
            barrageLayout.b();
        }
        if (shouldResume) {
            // Runs LivePlayStopTask2 on the UI thread half a second after resume.
            contentView.postDelayed(new LivePlayStopTask2(this), 500);
        } else {
            try {
                chatComponent.k();
            } catch (Exception e) {
            }

        }
        // Reset so the chat k() path is taken only on the first resume after shouldResume was set
        // false.
        shouldResume = true;

    }

    @Override
    public void onSpeakError(Exception arg) {
        runOnUiThread(new SpeakErrorRunnable(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the marquee unless a remove broadcast has hidden the announcement; onStop stops
        // it while the activity is not visible.
        if (!announcementShown && announcementView != null) {
            announcementView.startScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        announcementView.stopScroll();
    }

    /**
     * Binds views, fills the teacher bar, starts the countdowns and the subscribe panel from
     * liveData, then loads a blurred teacher avatar as the background and attaches keyboard
     * listeners. It needs startHandler, endHandler and roomSession already set, which onCreate
     * ensures.
     */
    public final void initViews() {
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        //讲师个人信息栏
        teacherAvatar = (CircleImageView) findViewById(R.id.ccplay_teacher_avatar);
        teacherNameText = (TextView) findViewById(R.id.ccplay_teacher_name);
        teacherTitleText = (TextView) findViewById(R.id.ccplay_teacher_title);

        if (liveData != null && liveData.teacherInfo != null) {
            if (!TextUtils.isEmpty(liveData.teacherInfo.avatar)) {
                teacherAvatar.setBorder(R.color.f_ffffff,
                        getResources().getDimensionPixelSize(
                                R.dimen.common_live_play_default_user_avatar_border_width)
                ).setImageUrl(liveData.teacherInfo.avatar).setDefaultAvatar();
            }
            if (!TextUtils.isEmpty(liveData.teacherInfo.name)) {
                teacherNameText.setText(liveData.teacherInfo.name);
            }

            // The title is the company followed directly by the job title with no separator, so
            // company "X" and job title "Y" give "XY"; it is set only when a job title exists.
            if (!TextUtils.isEmpty(liveData.teacherInfo.jobtitle)) {
                String teacherTitle = "";
                String company = TextUtils.isEmpty(liveData.teacherInfo.company) ? "" : liveData.teacherInfo.company;
                teacherTitle += company;
                String jobTitle = TextUtils.isEmpty(liveData.teacherInfo.jobtitle) ? "" : liveData.teacherInfo.jobtitle;
                teacherTitle += jobTitle;
                teacherTitleText.setText(teacherTitle);
            }
        }
        teacherInfoLayout = findViewById(R.id.layout_ccplay_teacher_info);
        teacherInfoLayout.setOnClickListener(new TeacherInfoClickListener(this));
        toolbarView = findViewById(R.id.ccplay_top_bar);
        countdownView = findViewById(R.id.ccplay_top_count_down);
        menuItemText1 = (TextView) findViewById(R.id.ccplay_menu_text_1);
        menuItemIcon1 = findViewById(R.id.ccplay_menu_icon_1);
        menuItemText2 = (TextView) findViewById(R.id.ccplay_menu_text_2);
        menuItemIcon2 = findViewById(R.id.ccplay_menu_icon_2);
        menuItemText3 = (TextView) findViewById(R.id.ccplay_menu_text_3);
        menuItemIcon3 = findViewById(R.id.ccplay_menu_icon_3);
        menuItemText4 = (TextView) findViewById(R.id.ccplay_menu_text_4);
        menuItemIcon4 = findViewById(R.id.ccplay_menu_icon_4);
        menuItemText5 = (TextView) findViewById(R.id.ccplay_menu_text_5);
        menuItemIcon5 = findViewById(R.id.ccplay_menu_icon_5);
        menuItemText6 = (TextView) findViewById(R.id.ccplay_menu_text_6);
        menuItemIcon6 = findViewById(R.id.ccplay_menu_icon_6);

        //在线人数
        onlineCountText = (TextView) findViewById(R.id.ccplay_online_count_text);
        onlineCountContainer = findViewById(R.id.ccplay_online_count_container);

        if (liveData != null) {
            //倒计时
            try {
                CcliveData.LiveDetail liveDetail = liveData.liveDetail;
                long serverTimestampLong = DateUtils.parseLong(liveData.server_timestamp);
                // A missing liveDetail makes start and end fall back to "0".
                long startTimeLong = DateUtils.parseLong(liveDetail == null ? "0" : liveDetail.startTime);
                long endTimeLong = DateUtils.parseLong(liveDetail == null ? "0" : liveDetail.endTime);
                try {
                    // The end countdown always starts at once from the server timestamp;
                    // EndTimeHandler then re-posts itself every second.
                    Message endMessage = endHandler.obtainMessage();
                    Map endMap = new HashMap<>();
                    endMap.put("serverTimestamp", serverTimestampLong);
                    endMap.put("endTimestamp", endTimeLong);
                    endMessage.what = 1;
                    endMessage.obj = endMap;
                    endHandler.sendMessageDelayed(endMessage, 0);
                } catch (Exception e) {
                }
                // Before the start time, the start countdown begins after 2 seconds, the subscribe
                // panel is set up with 0, and countdownView is hidden; otherwise the panel is set
                // up with 1.
                if (serverTimestampLong < startTimeLong) {
                    try {
                        Message startMessage = startHandler.obtainMessage();
                        Map startMap = new HashMap<>();
                        startMap.put("serverTimestamp", serverTimestampLong);
                        startMap.put("startTimestamp", startTimeLong);
                        startMap.put("endTimestamp", endTimeLong);
                        startMessage.what = 1;
                        startMessage.obj = startMap;
                        startHandler.sendMessageDelayed(startMessage, 2000);
                        initSubscribeView(0);
                    } catch (Exception e) {
                    }

                    countdownView.setVisibility(View.GONE);
                } else {
                    initSubscribeView(1);
                }
                // The count is broadcast only when num_show_type is "1" and live_num parses to
                // more than 0, e.g. "25" sends userCount 25; actionReceiver receives this action.
                if (TextUtils.equals(liveData.num_show_type, "1") && CommonUtils.parseIntSafe(liveData.live_num) > 0) {
                    Intent intent = new Intent("com.norrevex.android.cc.live.count");
                    intent.putExtra("userCount",
                            CommonUtils.parseIntSafe(
                                    liveData.live_num
                            )
                    );
                    this.sendBroadcast(intent);
                }
            } catch (Exception e) {
            }
        }
        inputLayout = (RelativeLayout) findViewById(R.id.ccplay_input_layout);
        playerControls = (RelativeLayout) findViewById(R.id.live_play_content);
        videoView = (LiveVideoView) findViewById(R.id.course_cclive_play_video_view);
        roomLayout = (LiveRoomLayout) findViewById(R.id.ccplay_live_room_layout);
        //弹幕
        barrageLayout = (BarrageLayout) findViewById(R.id.ccplay_barrage_layout);
        //竖屏组件
        portraitControls = (RelativeLayout) findViewById(R.id.ccplay_portrait_container);
        //tab组件
        introPager = (ViewPager) findViewById(R.id.ccplay_intro_pager);
        tabRadioGroup = (RadioGroup) findViewById(R.id.ccplay_tab_content);
        introRadio = (RadioButton) findViewById(R.id.ccplay_tab_intro);
        questionRadio = (RadioButton) findViewById(R.id.ccplay_tab_question);
        chatRadio = (RadioButton) findViewById(R.id.ccplay_tab_chat);
        docRadio = (RadioButton) findViewById(R.id.ccplay_tab_doc);
        //初始化弹窗
        backPressHelper = new ExitPopupWindow(this);
        roomHelper = new FloatingPopup(this);
        //设置投票回调
        if (roomSession != null) {
            roomSession.setVoteCallback(this);
        }
        liveContainer = findViewById(R.id.course_cclive_play_container);
        bannerPager = (ViewPager) findViewById(R.id.banner_pager);
        bannerIndicator = (CircleIndicator) findViewById(R.id.indicator_all);
        bannerLayout = findViewById(R.id.banner_layout);
        //加载讲师头像作为背景
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(this, com.norrevex.android.model.R.drawable.bg_cclive_index);
        ContextCompat.getDrawable(context, R.drawable.ic_play_default_cover);
        LivePlayBackgroundTarget target = new LivePlayBackgroundTarget(this, layerDrawable);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The avatar is requested at full screen size and passes through BlurTransform and then
        // CropTransform before reaching the target.
        if (liveData != null && liveData.teacherInfo != null) {
            DrawableTypeRequest<String> coverRequest = Glide.with(this).load(liveData.teacherInfo.avatar);
            coverRequest.override(width, height);
            coverRequest.bitmapTransform(new BlurTransform(this, 25), new CropTransform(this));
            coverRequest.into(target);
        }

        // Watches soft-keyboard visibility for the whole activity and reports it to
        // LivePlayVisibilityListener.
        SoftInputWatcher inputWatcher = new SoftInputWatcher();
        inputWatcher.attach((Activity) context);
        inputWatcher.setListener(new LivePlayVisibilityListener(this));

        // A second keyboard observer attached to the bottom-sheet layout, reporting to
        // LivePlayCallback.
        new KeyboardVisibilityObserver(findViewById(R.id.sheet_layout)).addListener(new LivePlayCallback(this));
    }

    /**
     * Registers with the subscription's applyAppid when one is given and with the fixed app id
     * otherwise. Each call makes a new IWXAPI, and initSubscribeView calls this every time;
     * liveData must be set, since messageSubscribe is read without a check.
     */
    public final void initWxApi() {
        CcliveData.MessageSubscribeItem messageSubscribeItem = liveData.messageSubscribe;
        if (messageSubscribeItem != null && !TextUtils.isEmpty(messageSubscribeItem.applyAppid)) {
            this.wxApi = WXAPIFactory.createWXAPI(context, messageSubscribeItem.applyAppid);
            this.wxApi.registerApp(messageSubscribeItem.applyAppid);
            return;
        }

        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * toggleSoftInput flips the keyboard's state, so with showFlags 0 and HIDE_NOT_ALWAYS it can
     * hide the keyboard as well as show it.
     */
    public void showSoftInput(InputMethodManager imm) {
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds the share title, content and URL from liveData, using a bundled resource image when
     * the teacher has no avatar, then hands off to doShare.
     */
    public final void shareLive() {
        JSData.SharedInfo sharedInfo = new JSData.SharedInfo();
        if (liveData.teacherInfo != null) {
            String shareImg = "";
            shareImg = TextUtils.isEmpty(liveData.teacherInfo.avatar) ? "res://com.norrevex.android/2131231083" : liveData.teacherInfo.avatar;
            sharedInfo.shareImg = shareImg;
        }
        if (liveData.liveDetail != null && !TextUtils.isEmpty(liveData.liveDetail.name)) {
            sharedInfo.shareTitle = "我正在示例学堂看直播：" + liveData.liveDetail.name;
        } else {
            sharedInfo.shareTitle = "我正在示例学堂看直播";
        }
        String timeFormat = "MM月dd日 HH:mm ";
        String sb = "";
        if (liveData.liveDetail != null) {
            // startTime must be a numeric string here, because Long.parseLong throws
            // NumberFormatException otherwise and this method has no try around it.
            long datetime = Long.parseLong(liveData.liveDetail.startTime);
            sb = DateUtils.format(datetime, timeFormat);
        }

        try {
            // A null teacherInfo throws here, and the catch leaves shareContent unset.
            sharedInfo.shareContent = "开课时间：" + sb + " 直播导师：" + liveData.teacherInfo.name;
        } catch (Exception ex) {
        }

        // The mall page gets goods_id and course_id as query parameters, e.g.
        // goods_id=12&course_id=34.
        sharedInfo.shareUrl = ApiManager.getMallUrl() + "record-play/live-shares.html?goods_id=" + liveData.goods_id + "&course_id=" + liveData.course_id;
        doShare(sharedInfo);
    }

    public void totleShowSoftInput(InputMethodManager imm) {
        // SHOW_FORCED opens the keyboard if it is hidden, and HIDE_IMPLICIT_ONLY hides it only if
        // it was not shown explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Forces portrait, shows the portrait controls and toolbar, calls roomLayout.h(), and drops
     * fullscreen; onBackPressed calls it from landscape.
     */
    public final void restorePortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        portraitControls.setVisibility(View.VISIBLE);
        toolbarView.setVisibility(View.VISIBLE);
        roomLayout.h();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void uploadEventWithAttributes(String event, String eventName, List<String> map) {
        String uId = getEncryptUserId();
        String utdid = UTDevice.getUtdid(this);
        // Device text is "brand model|release|versionName" and screen text is "widthxheight", e.g.
        // "1080x1920".
        String model = Build.BRAND + " " + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + MTApp.getInstance().versionName;
        String screen = MTApp.getInstance().screenWidth + "x" + MTApp.getInstance().screenHeight;
        // Sent through apiRequestNoLoading, so no progress indicator is shown.
        apiRequestNoLoading(ApiManager.getInstance().reportEventList(eventName, event, uId, utdid, model, screen, map));
    }

    /**
     * Every action here is handled by actionReceiver; onDestroy unregisters it inside its shared
     * try.
     */
    public final void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norrevex.android.cc.live.count");
        filter.addAction("com.norrevex.android.cc.live.announcement");
        filter.addAction("com.norrevex.android.cc.live.chat.tip");
        filter.addAction("com.norrevex.android.cc.live.gift.tip");
        filter.addAction("com.norrevex.android.social.cclive_wechat_subscribe_success");
        filter.addAction("com.norrevex.android.cc.live.nickname.click");
        filter.addAction("com.norrevex.android.cc.live.init.finish");
        filter.addAction("com.norrevex.android.cc.live.gift.queue.tip");
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            registerReceiver(actionReceiver, filter);
        }
    }

    /**
     * Used after a successful subscription: it shows the count plus one so the user is included,
     * e.g. "12" becomes 13, then swaps the button for the subscribed text. When the count is empty
     * or "0", the text keeps whatever initSubscribeView set, which may be null.
     */
    public final void updateSubscribeCount() {
        CcliveData.MessageSubscribeItem messageSubscribeItem = liveData.messageSubscribe;
        if (messageSubscribeItem != null) {
            if (!TextUtils.isEmpty(messageSubscribeItem.messageSubscribeCount) && !TextUtils.equals(messageSubscribeItem.messageSubscribeCount, "0")) {
                this.subscribeCountText = getString(R.string.comm_live_play_subscribe_text_left, new Object[]{String.valueOf(DateUtils.parseInt(messageSubscribeItem.messageSubscribeCount) + 1)});
            }
            this.subscribedText.setVisibility(View.VISIBLE);
            this.subscribedText.setText(this.subscribeCountText);
            this.subscribeButton.setVisibility(View.GONE);
        }
    }

    public static CcliveData getLiveData() {
        return liveData;
    }

    /**
     * The viewer name and token are both the encrypted user id; login results go to
     * LiveLoginListener, and a startLogin exception is shown as a toast with its message.
     */
    public final void loginToLive() {
        if (liveData != null && liveData.liveDetail != null) {
            LoginInfo dWLiveLoginParams = new LoginInfo();
            dWLiveLoginParams.setRoomId(liveData.liveDetail.live_roomid);
            dWLiveLoginParams.setUserId(liveData.liveDetail.ccuid);

            dWLiveLoginParams.setViewerName(MTApp.getInstance().getEncryptId());
            dWLiveLoginParams.setViewerToken(MTApp.getInstance().getEncryptId());

            DWLive.getInstance().setDWLiveLoginParams(new LiveLoginListener(this), dWLiveLoginParams);
            try {
                DWLive.getInstance().startLogin();
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.showToast(ex.getMessage());
            }
        }
    }

    /**
     * Removing a pending what=0 message before posting again restarts the 1.5 second timer, so a
     * burst of tips hides 1.5 seconds after the last one.
     */
    public final void scheduleTipHide() {
        tipHandler.removeMessages(0);
        tipHandler.sendEmptyMessageDelayed(0, 1500);
    }

    /**
     * Same restart rule as scheduleTipHide, but for what=1, the gift tip.
     */
    public final void scheduleGiftTipHide() {
        tipHandler.removeMessages(1);
        tipHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * Uses the input layout's window token, which is the window this activity shows.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputLayout.getWindowToken(), 0);
        }
    }

    /**
     * edit_nickname falls back to "0" when liveData is null; badwords is whatever the badword
     * response has stored so far, possibly null. The component is added to tabViews after the
     * intro page.
     */
    public final void initChatComponent() {
        chatComponent = new LiveChatComponent(this, liveData.adsDetail == null ? null : liveData.adsDetail.img_url, liveData != null ? liveData.edit_nickname : "0", badwords, MTApp.getInstance().user);
        tabViews.add(chatComponent);
        chatComponent.setBarrageLayout(barrageLayout);
        chatComponent.setOnChatComponentClickListener(new LiveChatClickCallback(this));
    }

    /**
     * Adds the tab pages in the order intro, chat, QA, doc; intro is always added and each of the
     * others only when the room enables it. Nothing is built when roomSession is null.
     */
    public final void initComponents() {
        if (roomSession == null) {
            return;
        }
        setupPrivateChat(roomSession);
        initIntroComponent();
        if (roomSession.isChatViewEnabled()) {
            initChatComponent();
        }
        if (roomSession.isQaViewEnabled()) {
            initQaComponent();
        }

        roomSession.isTemplateTypeOne();
        if (roomSession.isPdfViewEnabled()) {
            initDocComponent();
            docRadio.setVisibility(View.VISIBLE);
        } else {
            docRadio.setVisibility(View.GONE);
        }

        // Registers this activity as the room's ToolManager only after all components exist.
        roomSession.setToolManager(CCLivePlayActivity.this);
    }

    /**
     * No action is taken for private chat; this and the two private-chat callbacks below are
     * empty.
     */
    @Override
    public void jump2PrivateChat(ChatMessage2 arg) {
    }

    public final void initDocComponent() {
        // tabIds and tabRadios hold entries only for the intro, QA and doc tabs, so their indices
        // do not match tabViews when chat is present.
        tabIds.add(R.id.ccplay_tab_doc);
        tabRadios.add(docRadio);
        docRadio.setVisibility(View.VISIBLE);
        docComponent = new LiveDocComponent(this);
        tabViews.add(docComponent);
    }

    public final void initIntroComponent() {
        tabIds.add(R.id.ccplay_tab_intro);
        tabRadios.add(introRadio);
        introRadio.setVisibility(View.VISIBLE);
        // A live with a non-empty comment gets the detailed intro page with live_css, app version
        // and country code; otherwise the plain constructor is used.
        if (liveData != null && liveData.liveDetail != null && !TextUtils.isEmpty(liveData.liveDetail.comment)) {
            introComponent = new LiveIntroComponent(this,
                    liveData.liveDetail.comment,
                    liveData.live_css,
                    MTApp.getInstance().versionName,
                    MTApp.getInstance().countryCode);
        } else {
            introComponent = new LiveIntroComponent(this);
        }
        tabViews.add(introComponent);
    }

    @Override
    public void onPrivateChatSelf(PrivateChatInfo privateChatInfo) {
    }

    @Override
    public void onPrivateChat(PrivateChatInfo privateChatInfo) {
    }

    /**
     * The null check matters only if initViews has not found the video view; the listener was
     * created when the fields were initialised.
     */
    public final void bindVideoListener() {
        if (videoView == null) {
            return;
        }
        videoView.setLiveVideoListener(videoListener);
    }

    /**
     * A bottom dialog that the back key and outside touches cannot cancel: it shows the current
     * nickname, focuses the edit field, and gives the OK and cancel listeners the field and the
     * dialog. A failure to read the nickname leaves the label empty.
     */
    public void showNicknameDialog() {
        BottomDialog bottomDialog = new BottomDialog(CCLivePlayActivity.this, com.norrevex.android.model.R.style.no_title_dialog);
        View contentView = LayoutInflater.from(CCLivePlayActivity.this).inflate(R.layout.dialog_cclive_chat_nickname_edit, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCancelable(false);
        final EditText nicknameEditText = (EditText) contentView.findViewById(R.id.cclive_chat_nickname_edit);
        final TextView originNicknameTextView = (TextView) contentView.findViewById(R.id.cclive_chat_nickname_text);
        try {
            originNicknameTextView.setText(MTApp.getInstance().user.nickname);
        } catch (Exception e) {
        }
        chatComponent.e();
        nicknameEditText.requestFocus();

        nicknameEditText.setFocusable(true);
        nicknameEditText.setFocusableInTouchMode(true);

        bottomDialog.setOnDismissListener(new LiveNicknameDismissListener(this));
        nicknameEditText.addTextChangedListener(new NicknameTextWatcher(this));
        nicknameEditText.setOnKeyListener(new NicknameKeyListener(this));
        nicknameEditText.setOnTouchListener(new PlayHost(this));
        contentView.findViewById(R.id.cclive_nickname_ok_btn).setOnClickListener(new NicknameConfirmListener(this, nicknameEditText, bottomDialog));
        contentView.findViewById(R.id.cclive_nickname_cancel_btn).setOnClickListener(new NicknameDialogCloseListener(this, nicknameEditText, bottomDialog));
        bottomDialog.show();
    }

    public final void initQaComponent() {
        tabIds.add(R.id.ccplay_tab_question);
        tabRadios.add(questionRadio);
        questionRadio.setVisibility(View.VISIBLE);
        // The QA page's clicks go to LiveQaCallback; it is the third entry in tabViews when chat
        // is present.
        qaComponent = new LiveQAComponent(this);
        tabViews.add(qaComponent);
        qaComponent.setOnQaComponentClickListener(new LiveQaCallback(this));
    }

    /**
     * The room listeners are created when the fields are initialised; these methods attach them
     * once roomLayout is bound.
     */
    public final void bindRoomStatusListener() {
        if (roomLayout == null) {
            return;
        }
        roomLayout.setLiveRoomStatusListener(roomStatusListener);
    }

    public final void bindRoomUserListener() {
        if (roomLayout == null) {
            return;
        }
        roomLayout.setLiveRoomUserListener(userListener);
    }

    /**
     * Each tab gets the custom layout titled from tabTitles. Tab 0's view is marked selected, and
     * then tab 1 is selected, so the pager opens on the second page; tabTitles always holds 3 or 4
     * entries.
     */
    public final void setupTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(0);
        ViewCompat.setElevation(tabLayout, 10);
        tabLayout.setupWithViewPager(contentPager);

        for (int pos = 0; pos < tabTitles.size(); pos++) {
            TabLayout.Tab tab = tabLayout.getTabAt(pos);
            if (tab != null) {
                tab.setCustomView(R.layout.cclive_course_play_tab_layout);
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                title.setText(tabTitles.get(pos));
            }
        }

        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        tabLayout.getTabAt(1).select();
    }

    /**
     * initComponents runs first so the pages exist before the adapter is made. There are three
     * titles, or four with the courseware title when the PDF view is enabled, and an offscreen
     * limit of 4 keeps every page alive.
     */
    public final void setupViewPager() {
        initComponents();

        tabTitles = new ArrayList<>();
        if (roomSession != null && roomSession.isPdfViewEnabled()) {
            for (int pos = 0; pos < 4; pos++) {
                if (pos == 0) {
                    tabTitles.add("简介");
                }
                if (pos == 1) {
                    tabTitles.add("互动");
                }
                if (pos == 2) {
                    tabTitles.add("提问");
                }
                if (pos == 3) {
                    tabTitles.add("课件");
                }
            }
        } else {
            for (int pos = 0; pos < 3; pos++) {
                if (pos == 0) {
                    tabTitles.add("简介");
                }
                if (pos == 1) {
                    tabTitles.add("互动");
                }
                if (pos == 2) {
                    tabTitles.add("提问");
                }
            }
        }
        LivePlayPagerAdapter contentAdapter = new LivePlayPagerAdapter(this);

        contentPager.setOffscreenPageLimit(4);
        contentPager.setAdapter(contentAdapter);
    }

    /**
     * Width grows with the number of digits: below 10 it is 45dp, 10–99 is 50, 100–999 is 55,
     * 1000–99999 is 60, and 100000 up is 70. For example, 250 gives 55dp and the text "250人在线".
     * Negative counts fall into the first branch.
     */
    public final void showOnlineCount(int userCount) {
        if (userCount < 10) {
            onlineCountText.setWidth(NetworkUtils2.dp2px(context, 45));
        } else if (userCount >= 10 && userCount < 100) {
            onlineCountText.setWidth(NetworkUtils2.dp2px(context, 50));
        } else if (userCount >= 100 && userCount < 1000) {
            onlineCountText.setWidth(NetworkUtils2.dp2px(context, 55));
        } else if (userCount >= 1000 && userCount < 10000) {
            onlineCountText.setWidth(NetworkUtils2.dp2px(context, 60));
        } else if (userCount >= 10000 && userCount < 100000) {
            onlineCountText.setWidth(NetworkUtils2.dp2px(context, 60));
        } else if (userCount >= 100000) {
            onlineCountText.setWidth(NetworkUtils2.dp2px(context, 70));
        }
        onlineCountText.setTextColor(Color.parseColor("#ffffff"));
        onlineCountText.setText(userCount + "人在线");
        onlineCountContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the subscribe views and reads liveData.messageSubscribe. The count text here is the
     * raw count with no plus one, and a status other than "0" or "1" leaves both views in their
     * layout defaults.
     */
    public void initSubscribeView(int state) {
        initWxApi();
        subscribeTitleText = (TextView) findViewById(R.id.ccplay_subscribe_title);
        subscribeTimeText = (TextView) findViewById(R.id.ccplay_subscribe_time);
        subscribeLayout = findViewById(R.id.ccplay_subscribe_layout);
        subscribeDivider = findViewById(R.id.ccplay_subscribe_divider);
        subscribeButton = (TextView) findViewById(R.id.ccplay_subscribe_button);
        subscribedText = (TextView) findViewById(R.id.ccplay_subscribed_text);
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        CcliveData.MessageSubscribeItem messageSubscribeItem = liveData.messageSubscribe;
        if (messageSubscribeItem != null) {
            subscribeScene = DateUtils.parseInt(messageSubscribeItem.scene);
            subscribeTemplateId = messageSubscribeItem.templateId;
            subscribeMessageId = messageSubscribeItem.messageSubscribeId;
            if (!TextUtils.isEmpty(messageSubscribeItem.messageSubscribeCount) && !TextUtils.equals(messageSubscribeItem.messageSubscribeCount, "0")) {
                subscribeCountText = getString(R.string.comm_live_play_subscribe_text_left, messageSubscribeItem.messageSubscribeCount);
            }
            if (liveData != null && liveData.liveDetail != null) {
                subscribeTitleText.setText(liveData.liveDetail.name);
                // startTime must be numeric, because Long.parseLong is not caught here.
                String startTimeText = DateUtils.format(Long.parseLong(liveData.liveDetail.startTime), "MM月dd日 HH:mm ");
                subscribeTimeText.setText(startTimeText);
            }
            // 0：未订阅（本地记录过的按已订阅显示），1：已订阅
            if (TextUtils.equals(messageSubscribeItem.messageSubscribeStatus, "0")) {
                // A subscription stored on this device counts as subscribed even while the server
                // still reports "0".
                if (MTApp.getInstance().dataManager.getLiveSubscribeSet().contains(messageSubscribeItem.messageSubscribeId)) {
                    subscribedText.setVisibility(View.VISIBLE);
                    subscribedText.setText(subscribeCountText);
                    subscribeButton.setVisibility(View.GONE);
                } else {
                    subscribedText.setVisibility(View.GONE);
                    subscribeButton.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(messageSubscribeItem.messageSubscribeStatus, "1")) {
                subscribedText.setVisibility(View.VISIBLE);
                subscribedText.setText(subscribeCountText);
                subscribeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the cached share image and falls back to the bundled default when decoding throws or
     * returns null; decodeFile returns null for a file it cannot decode, such as an empty one.
     */
    public final void showShareSheet(JSData.SharedInfo info) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(shareImagePath);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_default);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_default);
        }
        shareHelper.showShareSheet(info.shareTitle, info.shareContent, bitmap, info.shareUrl);
    }

    /**
     * Slides the gift tip in from -1000 px to 12dp, then out to the screen width, each part taking
     * 1200 ms because the set's duration applies to each child, so 2.4 seconds in all. At a
     * density of 3, the rest position is 36 px. The hide message is posted 1.5 seconds after the
     * start.
     */
    public final void showGiftTip(String nickname, String giftName, String iconUrl) {
        giftTipLayout.setVisibility(View.VISIBLE);
        giftTipName.setText(nickname + " " + giftName);
        giftTipImage.setVisibility(View.VISIBLE);
        // An empty icon URL shows the blank drawable; otherwise Glide loads a 33dp square icon
        // with the blank drawable as placeholder.
        if (TextUtils.isEmpty(iconUrl)) {
            giftTipImage.setImageResource(com.norrevex.android.model.R.drawable.blank);
        } else {
            int iconWidth = NetworkUtils2.dp2px(context, 33.0F);
            int iconHeight = NetworkUtils2.dp2px(context, 33.0F);
            DrawableTypeRequest<String> iconRequest = Glide.with(context).load(iconUrl);
            iconRequest.override(iconWidth, iconHeight);
            iconRequest.placeholder(com.norrevex.android.model.R.drawable.blank);
            iconRequest.into(giftTipImage);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int offset = NetworkUtils2.dp2px(context, 12.0F);
        NetworkUtils2.dp2px(context, 12.0F);
        // 从左侧滑入，停留后滑出到右侧
        float endX = offset;
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(giftTipLayout, "translationX", new float[]{-1000.0F, endX});
        enterAnimator.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator));
        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(giftTipLayout, "translationX", new float[]{endX, width});
        exitAnimator.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.overshoot_interpolator));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1200L);
        set.play(exitAnimator).after(enterAnimator);
        set.start();
        scheduleGiftTipHide();
    }

    /**
     * shareInProgress blocks new shares until it is cleared, which happens here when the cached
     * file already exists or through setShareInProgress. The cache name comes from shareImg plus
     * "_share"; when the file is missing, an empty file is created at that path, the image is
     * fetched on the io scheduler, and LivePlayInfoCallback gets the result on the main thread.
     */
    public final void prepareShare(JSData.SharedInfo info) {
        if (shareInProgress) {
            return;
        }
        shareInProgress = true;
        shareImagePath = MTApp.getInstance().imageDir + CoverPathHelper.toFileName(info.shareImg + "_share");
        File file = new File(shareImagePath);
        if (file.exists()) {
            shareInProgress = false;
            showShareSheet(info);
            return;
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        // 后台下载分享图片，主线程回调
        Observable.create(new ShareImageOnSubscribe2(this, info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LivePlayInfoCallback(this, info));
    }

    /**
     * Dispatches each finished request by its path after the superclass has seen it; the two
     * gift-search branches differ only in whether giftHelper is built.
     */
    @Override
    public void onValueSet(String url, Object result) {
        super.onValueSet(url, result);
        if (url.equals("/v2000/live/cc-api")) {
            try {
                // The flag is cleared before the jump, so one pending flag opens at most one
                // product page, and only for jump_type "1" with a goods id above 0.
                if (goodsJumpPending && selectedGoods != null) {
                    goodsJumpPending = false;
                    if (TextUtils.equals(selectedGoods.jump_type, "1")) {
                        int goodsId = CommonUtils.parseIntSafe(selectedGoods.goods_id);
                        if (goodsId > 0) {
                            SystemCourseActivity.startProduct(context, goodsId, "f75f803cb2ef7915");
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (url.equals("/v2/user/update-nickname")) {
            try {
                // The nickname stored through setNickname is applied to both the app user and the
                // live SDK once the server accepts it.
                MTApp.getInstance().user.nickname = nickname;
                DWLive.getInstance().changeNickName(nickname);
                ToastUtils.showToast("修改成功！");
            } catch (Exception e) {
            }
        } else if (url.equals("wechat/message-subscribe/user")) {
            Map map = (Map) result;
            // String.valueOf makes both a Boolean true and the string "true" count as success,
            // while a null map counts as failure.
            if (map != null && TextUtils.equals(String.valueOf(map.get("result")), "true")) {
                MTApp.getInstance().dataManager.addLiveSubscribe(subscribeId);
                // The Handler binds to the looper of the thread calling onValueSet, and the
                // success runnable runs 600 ms later.
                new Handler().postDelayed(new SubscribeSuccessRunnable(this), 600L);
                Toast.makeText(context, "已预约，将通过微信客服消息提醒（开课前5分钟）", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "预约失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        } else if (url.equals("/v2000/live/goods-search")) {
            goodsData = (CcliveGoodsData) result;
            if (goodsData != null) {
                List<CcliveGoodsData.GoodsDetail> goodsList = goodsData.goodsList;
                if (goodsList != null && chatComponent != null) {
                    // Passes the goods count to the chat component only when both the list and the
                    // component exist.
                    chatComponent.a(goodsList.size());
                }
            }
        } else if (url.equals("/v2000/live-badword/search")) {
            List list = ((NewListData) result).list;
            if (list != null) {
                // Kept on the activity and also stored in LiveChatComponent.b.
                badwords = list;
                LiveChatComponent.b = list;
            }
        } else if (giftListLoaded && url.equals("/v2000/live-gift/search")) {
            List list = ((NewListData) result).list;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    if (map != null) {
                        giftImageMap.put(String.valueOf(map.get("name")), String.valueOf(map.get("gif_icon")));
                    }
                }
                CcliveData.LiveDetail liveDetail = liveData.liveDetail;
                // giftHelper is built only in this branch, with the BOTTOM location and the room
                // and user ids from liveDetail.
                giftHelper = new CcliveGiftHelper(context, list, CcliveGiftHelper.Location.BOTTOM.ordinal(),
                        liveDetail.live_roomid, liveDetail.ccuid);
            }
        } else if (!giftListLoaded && url.equals("/v2000/live-gift/search")) {
            List list = ((NewListData) result).list;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Map map = (Map) list.get(i);
                    if (map != null) {
                        giftImageMap.put(String.valueOf(map.get("name")), String.valueOf(map.get("gif_icon")));
                    }
                }
            }
        }
    }

    public final void setupPrivateChat(LiveManager manager) {
        if (manager != null) {
            manager.setPrivateChatCallback(this);
        }
    }

    /**
     * True only for a focused EditText when the touch lies outside its on-screen box; the edges
     * count as inside. For example, a field at (0,1500) that is 1080x120 treats a touch at y=400
     * as outside.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            return event.getX() < left || event.getX() > left + view.getWidth() || event.getY() < top
                    || event.getY() > top + view.getHeight();
        }
        return false;
    }

    /**
     * Built without a Looper, so it binds to the looper of the thread that constructs the
     * activity.
     */
    public TipHandler tipHandler = new TipHandler(this);

    /**
     * Copies four string extras from the message's Bundle into a map and hands it to
     * messageRouter; missing extras become null values. It runs on handler_thread, so the router
     * is called off the UI thread.
     */
    public class ChatMessageHandler extends Handler {
        public ChatMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle eventData = msg.getData();
            System.out.println("Handler--->" + Thread.currentThread().getId());
            String nickname = eventData.getString("nickname");
            String message = eventData.getString("message");
            String giftGifUrl = eventData.getString("giftGifUrl");
            String type = eventData.getString("type");
            Map<String, String> messageMap = new HashMap<>();
            messageMap.put("nickname", nickname);
            messageMap.put("message", message);
            messageMap.put("giftGifUrl", giftGifUrl);
            messageMap.put("type", type);
            messageRouter.dispatch(messageMap);
        }
    }

    /**
     * what 0 hides and clears the text tip, what 1 hides the gift tip and clears its name; other
     * values do nothing, and any exception is swallowed. It returns early once the referenced
     * activity has been collected.
     */
    class TipHandler extends Handler {
        public WeakReference<CCLivePlayActivity> activityWeakReference;

        public TipHandler(CCLivePlayActivity playActivity) {
            activityWeakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                CCLivePlayActivity playActivity = activityWeakReference.get();
                if (playActivity == null) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        tipLayout.setVisibility(View.GONE);
                        tipTitleText.setText("");
                        tipSubText.setText("");
                        break;
                    case 1:
                        giftTipLayout.setVisibility(View.GONE);
                        giftTipName.setText("");
                        giftTipImage.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    public int subscribeScene = 0;
    /**
     * Handed to roomLayout in bindRoomStatusListener.
     */
    public LiveRoomLayout.b roomStatusListener = new RoomStatusListener(this);

    public boolean barrageEnabled = true;

    // 返回键监听
    public ExitPopupWindow.OnExitListener backPressListener = new LiveExitListener(
            this);

    /**
     * The tab pages in the order initComponents adds them; the pager adapter is built with this
     * activity after they exist.
     */
    public List<View> tabViews = new ArrayList<>();
    public List<Integer> tabIds = new ArrayList<>();
    public List<RadioButton> tabRadios = new ArrayList<>();

    public LiveIntroComponent introComponent;
    public LiveQAComponent qaComponent;
    public LiveDocComponent docComponent;


    /**
     * Given to every LiveGoodsSheet that goodsDialogShow creates.
     */
    public LiveGoodsSheet.GoodsSelectListener goodsDialogListener = new GoodsSheetListener(this);


    public PhotoGalleryAdapter2 photoAdapter;

    public LiveVideoView.a videoListener = new LivePlayStatusListener(this);
    public int currentTabPosition = 0;
    public LiveRoomLayout.c userListener = new RoomUserListener(this);

    /**
     * Like the other static helpers below, this setter returns the value it stored so it can be
     * used inline.
     */
    public static PhotoGalleryAdapter2 setPhotoAdapter(CCLivePlayActivity activity, PhotoGalleryAdapter2 photoAdapter2) {
        activity.photoAdapter = photoAdapter2;
        return photoAdapter2;
    }

    public static PhotoGalleryAdapter2 getPhotoAdapter(CCLivePlayActivity cCLivePlayActivity) {
        return cCLivePlayActivity.photoAdapter;
    }

    public CcliveGoodsData goodsData;
    public CcliveGoodsData.GoodsDetail selectedGoods;
    /**
     * onValueSet for /v2000/live/cc-api reads this together with selectedGoods and clears it.
     */
    public boolean goodsJumpPending;

    public static long setServerTime(CCLivePlayActivity activity, long serverTime) {
        activity.serverTime = serverTime;
        return serverTime;
    }

    /**
     * Server clock in seconds, advanced by EndTimeHandler; it ends one second past the end time
     * once the countdown stops.
     */
    public long serverTime;

    public static EndTimeHandler setEndHandler(CCLivePlayActivity activity, EndTimeHandler endHandler) {
        activity.endHandler = endHandler;
        return endHandler;
    }

    public EndTimeHandler endHandler;

    /**
     * Keeps a server clock: each what=1 message reads the map, stores the value in serverTime and,
     * while it is not past the end, re-posts the same map with one second added after 1000 ms.
     * With server 100 and end 102, the ticks see 100, 101, 102 and 103, and the last one stops the
     * loop.
     */
    public class EndTimeHandler extends Handler {
        public final WeakReference<CCLivePlayActivity> activityRef;

        public EndTimeHandler(CCLivePlayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            CCLivePlayActivity activity = activityRef.get();

            switch (message.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    Map<String, Object> endInfoData = (Map<String, Object>) message.obj;
                    Message endMessage = Message.obtain();
                    endMessage.what = 1;
                    endMessage.obj = endInfoData;
                    long serverTimestamp = DateUtils.parseLong(String.valueOf(endInfoData.get("serverTimestamp")));
                    long endTimestamp = DateUtils.parseLong(String.valueOf(endInfoData.get("endTimestamp")));
                    // Set before the check, so the final tick leaves serverTime one second past
                    // the end.
                    serverTime = serverTimestamp;
                    long currentTimestamp = System.currentTimeMillis() / 1000L;
                    if (serverTimestamp <= endTimestamp) {
                        endInfoData.put("serverTimestamp", serverTimestamp + 1);
                        endMessage.obj = endInfoData;
                        this.sendMessageDelayed(endMessage, 1000);
                    }
                    //服务器时间超过结束时间后停止计时
                    if (serverTimestamp > endTimestamp) {
                        try {
                            // Clears the outer endHandler field, so onDestroy skips it afterwards.
                            endHandler.removeCallbacksAndMessages(null);
                            endHandler = null;
                        } catch (Exception ex) {
                        }
                    }
                    break;
            }
        }
    }

    public WechatShareHelper shareHelper;
    public String subscribeId;
    /**
     * The nickname sent for update, stored through setNickname and applied when
     * /v2/user/update-nickname succeeds.
     */
    public String nickname;
    public String subscribeCountText;
    public String subscribeMessageId;
    /**
     * Guards prepareShare against a second share while one is still preparing.
     */
    public boolean shareInProgress = false;
    public String subscribeTemplateId;
    public String shareImagePath;
    public IWXAPI wxApi;
    public List<String> tabTitles;
    public LiveInteractPresenter layoutHelper;
    public StartTimeHandler startHandler;
    /**
     * True after an announcement remove broadcast; onStart does not restart the marquee while it
     * is true.
     */
    public boolean announcementShown;
    public boolean viewVisible;

    public static String setNickname(CCLivePlayActivity cCLivePlayActivity, String nickname) {
        cCLivePlayActivity.nickname = nickname;
        return nickname;
    }

    public static EndTimeHandler getEndHandler(CCLivePlayActivity activity) {
        return activity.endHandler;
    }

    public static StartTimeHandler getStartHandler(CCLivePlayActivity activity) {
        return activity.startHandler;
    }

    public static LiveComponentBinder getComponentBinder(CCLivePlayActivity activity) {
        return activity.componentBinder;
    }

    public static void refreshSubscribeText(CCLivePlayActivity activity) {
        activity.updateSubscribeCount();
    }

    public static Context getContext(CCLivePlayActivity activity) {
        return activity.context;
    }

    /**
     * Forwards to the inherited request method with the progress flag.
     */
    public static void sendRequest(CCLivePlayActivity activity, ApiRequest request, boolean progress) {
        activity.request(request, progress);
    }

    public static void showOnlineCountStatic(CCLivePlayActivity activity, int count) {
        activity.showOnlineCount(count);
    }

    public static boolean setAnnouncementShown(CCLivePlayActivity activity, boolean shown) {
        activity.announcementShown = shown;
        return shown;
    }

    public static String getSubscribeId(CCLivePlayActivity activity) {
        return activity.subscribeId;
    }

    public static int getSubscribeScene(CCLivePlayActivity activity) {
        return activity.subscribeScene;
    }

    public static String getSubscribeMessageId(CCLivePlayActivity activity) {
        return activity.subscribeMessageId;
    }

    public static String getSubscribeTemplateId(CCLivePlayActivity activity) {
        return activity.subscribeTemplateId;
    }

    public static String setSubscribeId(CCLivePlayActivity activity, String subscribeId) {
        activity.subscribeId = subscribeId;
        return subscribeId;
    }

    public static boolean setShareInProgress(CCLivePlayActivity activity, boolean shouldShare) {
        activity.shareInProgress = shouldShare;
        return shouldShare;
    }

    public static void showShareSheetFor(CCLivePlayActivity activity, JSData.SharedInfo info) {
        activity.showShareSheet(info);
    }

    public static void showGiftTip(CCLivePlayActivity activity, String nickname, String giftName, String iconUrl) {
        activity.showGiftTip(nickname, giftName, iconUrl);
    }

    public static void shareLiveStatic(CCLivePlayActivity activity) {
        activity.shareLive();
    }

    public static void hideKeyboardStatic(CCLivePlayActivity activity) {
        activity.hideKeyboard();
    }

    public static View getCountdownView(CCLivePlayActivity activity) {
        return activity.countdownView;
    }

    public static IWXAPI getWxApi(CCLivePlayActivity activity) {
        return activity.wxApi;
    }

    public static void scheduleTipHide(CCLivePlayActivity activity) {
        activity.scheduleTipHide();
    }

    public static View getLiveContainer(CCLivePlayActivity activity) {
        return activity.liveContainer;
    }

    public static View getToolbarView(CCLivePlayActivity activity) {
        return activity.toolbarView;
    }

    // Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    //广播接收器
    public BroadcastReceiver actionReceiver = new LiveEventReceiver(this);

    /**
     * Same loop as EndTimeHandler, but it steps two seconds every 2000 ms and checks against the
     * start time. With server 100 and start 103, the ticks see 100, 102 and 104, and the last one
     * clears the outer startHandler field. serverTime is not touched.
     */
    public class StartTimeHandler extends Handler {
        public final WeakReference<CCLivePlayActivity> activityRef;

        public StartTimeHandler(CCLivePlayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            CCLivePlayActivity activity = activityRef.get();
            switch (message.what) {
                case 1:
                    Map<String, Object> startInfoData = (Map<String, Object>) message.obj;
                    Message startMessage = Message.obtain();
                    startMessage.what = 1;
                    startMessage.obj = startInfoData;
                    long serverTimestamp = DateUtils.parseLong(String.valueOf(startInfoData.get("serverTimestamp")));
                    long startTimestamp = DateUtils.parseLong(String.valueOf(startInfoData.get("startTimestamp")));
                    long endTimestamp = DateUtils.parseLong(String.valueOf(startInfoData.get("endTimestamp")));
                    long currentTimestamp = System.currentTimeMillis() / 1000L;
                    // When serverTimestamp equals startTimestamp, one more tick is still posted.
                    if (serverTimestamp <= startTimestamp) {
                        startInfoData.put("serverTimestamp", serverTimestamp + 2);
                        startMessage.obj = startInfoData;
                        this.sendMessageDelayed(startMessage, 2000);
                    }
                    //服务器时间超过开始时间后停止计时
                    if (serverTimestamp > startTimestamp) {
                        try {
                            startHandler.removeCallbacksAndMessages(null);
                            startHandler = null;
                        } catch (Exception ex) {
                        }
                    }
                    break;
            }
        }
    }

    public static StartTimeHandler setStartHandler(CCLivePlayActivity activity, StartTimeHandler handler) {
        activity.startHandler = handler;
        return handler;
    }

    public LiveComponentBinder componentBinder;
    public TextView teacherTitleText;
    public CircleImageView teacherAvatar;
    public TextView teacherNameText;
    public View liveContainer;
    public ImageView giftTipImage;
    public TextView giftTipName;
    public View giftTipLayout;
    public View tipLayout;
    public TextView tipTitleText;
    public TextView tipSubText;
    /**
     * Built only in the giftListLoaded branch of onValueSet; onResume reloads its balance when
     * present.
     */
    public CcliveGiftHelper giftHelper;

    public RadioButton questionRadio;
    public RadioButton introRadio;
    public RadioButton chatRadio;
    public RadioButton docRadio;
    public ViewPager introPager;
    public RadioGroup tabRadioGroup;
    public LiveRoomLayout roomLayout;
    public LiveVideoView videoView;
    public RelativeLayout portraitControls;
    public RelativeLayout playerControls;
    public RelativeLayout inputLayout;
    public BarrageLayout barrageLayout;
    public CircleIndicator bannerIndicator;
    public ViewPager bannerPager;
    public View bannerLayout;
    public FloatingPopup roomHelper;
    public ExitPopupWindow backPressHelper;
    public View onlineCountContainer;
    public View toolbarView;
    public TextView menuItemText6;
    public TextView menuItemText5;
    public TextView menuItemText4;
    public View menuItemIcon6;
    public View menuItemIcon5;
    public View menuItemIcon4;
    public TextView menuItemText3;
    public TextView menuItemText2;
    public TextView menuItemText1;
    public View menuItemIcon3;
    public View menuItemIcon2;
    public View menuItemIcon1;
    public TextView onlineCountText;
    public View countdownView;
    public View subscribeDivider;
    public View subscribeLayout;
    public LiveGoodsSheet goodsDialog;
    public BottomSheetLayout bottomSheet;
    public TextView subscribeTimeText;
    public TextView subscribeTitleText;
    public TextView subscribeButton;
    public TextView subscribedText;
    public View closeButton;
    public View announcementLayout;
    public MarqueeView announcementView;
    public TabLayout tabLayout;
    public ViewPager contentPager;
    /**
     * The same object as this, set at the start of onCreate and null before that.
     */
    public Context context;
    public View rootView;
    public View contentView;
    public View teacherInfoLayout;
}
