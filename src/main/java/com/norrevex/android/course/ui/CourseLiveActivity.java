/*
 * Runs a course live-broadcast screen: it requests the broadcast detail, compares the server time
 * with the start and end times, and either plays the current replay segment in the Aliyun player
 * or shows a waiting state with a subscribe button while LiveHandler polls every 2 seconds for the
 * start. Responses arrive in onValueSet, which also handles the paged broadcast list, a temporary
 * detail used to resync playback position, and the WeChat subscribe result. Static accessors
 * taking an explicit activity let other classes reach its state and actions. onActivityCreated
 * creates the handler before loadDetail, because the detail response posts polls on it and builds
 * the list adapter.
 */
package com.norrevex.android.course.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.BroadcastDetail;
import com.norrevex.android.api.model.response.BroadcastListData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.CourseLabelContext;
import unnamed.CourseLiveJumpClickListener;
import unnamed.CourseLiveReceiver;
import unnamed.CoverPathHelper;
import unnamed.NetworkUtils2;
import unnamed.ItemClickCallback;
import unnamed.ListViewYuyueFinishRunnable;
import unnamed.LiveBackClickListener;
import unnamed.LiveEntryController;
import unnamed.LiveShareClickListener;
import unnamed.LoadMoreListener;
import unnamed.DateUtils;
import unnamed.BackClickListener2;
import unnamed.CommonUtils;
import unnamed.ApiManager;
import unnamed.CourseLiveShareCallback;
import unnamed.ShareImageSubscriber;
import unnamed.VodCompletionListener;
import unnamed.VodErrorListener;
import unnamed.WeChatShareHelper;
import unnamed.WechatSubscribeClickListener;
import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * Implements the refresh, load-more and item-click callbacks of the broadcast list; setupListView
 * attaches them, so they fire only after the first detail response has been handled.
 */
public class CourseLiveActivity extends BaseVideoPlayerV2Activity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, ItemClickCallback {

    @BindView(R.id.course_briefinfo_listview_container)
    public View listViewContent;

    @BindView(R.id.course_time)
    public TextView courseTimeView;

    @BindView(R.id.live_default_view)
    public View liveDefaultView;

    @BindView(R.id.video_layout)
    public View alivcContentView;

    @BindView(R.id.course_video_details_yuyue)
    public View yuyueButtonView;

    @BindView(R.id.course_yuyue_success)
    public View yuyueFinishView;

    @BindView(R.id.course_video)
    public View videoContentView;

    @BindView(R.id.course_img)
    public View courseYuGaoImageView;

    /**
     * Adapter over listData; setupListView replaces it with a new instance on every broadcast
     * detail response.
     */
    public CourseLabelContext listAdapter;

    @BindView(com.norrevex.android.model.R.id.listview)
    public RefreshLoadMoreListView mListView;

    @BindView(R.id.ad_card_view)
    public View mAdCardView;

    @BindView(R.id.no_data_layout)
    public View mNoDataLayout;

    @BindView(R.id.course_back)
    public View mBack;

    @BindView(R.id.course_finish)
    public View mPlayFinish;
    @BindView(R.id.course_share)
    @Nullable
    public Toolbar mShareMenuItem;

    @BindView(R.id.course_topbar)
    public View mToolbarView;
    @BindView(R.id.mBottomSheet)
    public BottomSheetLayout mBottomSheet;
    /**
     * Latest broadcast detail, assigned as soon as a detail response is cast; mDetailData is
     * assigned only after the whole response has been applied to the views.
     */
    public BroadcastDetail detail;
    /**
     * Set true on creation and cleared once a temporary detail response has been handled without
     * an exception.
     */
    public boolean firstLoad;


    /**
     * Static handles to the most recently created activity, set in onActivityCreated;
     * setupListView passes both to the adapter.
     */
    public static CourseLiveActivity instance;
    /**
     * Accumulated broadcast rows across pages; cleared only when a page-1 response arrives.
     */
    public List<BroadcastListData> listData = new ArrayList<>();
    /**
     * One-based page number read by createListRequest; onLoadMore increments it before requesting
     * and onRefresh resets it to 1.
     */
    public int page = 1;

    public String playType;
    public String playUrl;
    /**
     * Segment to play, holding a path and a start position in seconds; created fresh by each live
     * detail response and updated by playNextVod and the temporary detail response. It stays null
     * while the broadcast has not started.
     */
    public CacheVideo cacheVideo;

    public boolean liveStarted = false;
    /**
     * Subscribe parameters from the detail's messageSubscribe, filled only when the server does
     * not already report the user as subscribed.
     */
    public int scene = 0;
    public String subscribeId;
    /**
     * Id of the subscribe request in flight; compared with subscribeId when the result arrives to
     * tell a header subscribe from a list-row subscribe.
     */
    public String pendingSubscribeId;
    public BroadcastDetail mDetailData;

    /**
     * Posts the start polls; sendStartBroadcast and onDestroy set it to null, after which no new
     * poll can be scheduled.
     */
    public LiveHandler handler;

    /**
     * Replay segments of the running broadcast, with vodIndex pointing at the one playing;
     * playNextVod advances vodIndex by one.
     */
    public List<BroadcastDetail.VodItem> vodList;
    public int vodIndex = 0;

    /**
     * Receives the actions added in registerBroadcasts and is unregistered in onDestroy.
     */
    public BroadcastReceiver liveReceiver = new CourseLiveReceiver(this);

    public IWXAPI wxApi;
    public IWXAPI wxApiBackup;
    public static Context mContext;
    public String cover;
    public String title;
    /**
     * Local file for the share image, computed by share and decoded by doShareWithBitmap.
     */
    public String shareImagePath;
    /**
     * Re-entry guard for share while an image is being prepared in the background.
     */
    public boolean sharing = false;
    public WeChatShareHelper shareHelper;

    /**
     * Static pass-through accessors: each takes the activity explicitly and forwards to its field
     * or method, so code holding only an instance can drive it.
     */
    public static void startLiveBroadcast(CourseLiveActivity activity) {
        activity.sendStartBroadcast();
    }

    public static int getScene(CourseLiveActivity activity) {
        return activity.scene;
    }

    public static String getSubscribeId(CourseLiveActivity activity) {
        return activity.subscribeId;
    }

    public static IWXAPI getWxApi(CourseLiveActivity activity) {
        return activity.wxApi;
    }

    public static void refreshData(CourseLiveActivity activity) {
        activity.loadDetail();
    }

    public static BroadcastDetail getDetail(CourseLiveActivity activity) {
        return activity.detail;
    }

    public static String getLiveTitle(CourseLiveActivity activity) {
        return activity.title;
    }

    public static String getCover(CourseLiveActivity activity) {
        return activity.cover;
    }

    public static void playNext(CourseLiveActivity activity) {
        activity.playNextVod();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Sets or clears the share re-entry guard from outside and returns the value passed in.
     */
    public static boolean setSharing(CourseLiveActivity activity, boolean sharing) {
        activity.sharing = sharing;
        return sharing;
    }

    public static void shareWithBitmap(CourseLiveActivity activity, JSData.SharedInfo sharedInfo) {
        activity.doShareWithBitmap(sharedInfo);
    }

    public static void handleBroadcast(CourseLiveActivity activity, Context context, Intent intent) {
        activity.onVodBroadcast(context, intent);
    }

    /**
     * Stores the id before a subscribe request is sent, so the result handler in onValueSet can
     * compare it with the header's subscribeId.
     */
    public static String setPendingSubscribeId(CourseLiveActivity activity, String subscribeId) {
        activity.pendingSubscribeId = subscribeId;
        return subscribeId;
    }

    public static void sendRequest(CourseLiveActivity activity, ApiRequest request, boolean showLoading) {
        activity.request(request, showLoading);
    }

    /**
     * Consumes both the down and the up event of the back key and acts only on the up event, so
     * onBackPressed runs once per press; all other keys take the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts the screen with no extras, so initAlivcVideo then reads null for playType and
     * playUrl.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseLiveActivity.class));

    }

    public boolean isAutoPlayEnabled() {
        return false;
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Shares only when title, content, link and image are all non-empty and the image is a web
     * address; the startsWith("http") test also accepts https. Anything else is dropped without
     * feedback.
     */
    public void doShare(JSData.SharedInfo sharedInfo) {
        if (sharedInfo != null && !CommonUtils.isEmpty(sharedInfo.shareTitle) && !CommonUtils.isEmpty
                (sharedInfo.shareContent) && !CommonUtils.isEmpty(sharedInfo.shareUrl) && !CommonUtils.isEmpty
                (sharedInfo.shareImg) && sharedInfo.shareImg.startsWith("http")) {
            share(sharedInfo);
        }
    }

    /**
     * Applies the layout for the current orientation, hands the app-wide player to the video view
     * and restarts playback from cacheVideo. The stored position is in seconds and is multiplied
     * by 1000 for the player, so a rate of "90" starts at 90000 ms. Called on resume, on the
     * vod.init broadcast, after a live detail response and by playNextVod.
     */
    public void initAlivcVideo() {
        adjustScreenLayout();
        Intent intent = getIntent();
        playType = intent.getStringExtra("playType");
        playUrl = intent.getStringExtra("playUrl");
        mVideoView.initAliVcPlayer(MTApp.getInstance().videoPlayer);
        mVideoView.getControlView().setOnBackClickListener(new BackClickListener2(this));
        if (cacheVideo != null) {
            CommonUtils.isEmpty(cacheVideo.title);
        }
        if (cacheVideo != null && !CommonUtils.isEmpty(cacheVideo.cover)) {
            mVideoView.setCoverUri(cacheVideo.cover);
        }
        startPlayLiveRecord();
        mVideoView.showBufferLoadingTipView();
        mVideoView.setAlreadyPrepared();
        mVideoView.setPreparedListener();
        int second = cacheVideo == null ? 0 : cacheVideo.position;
        mVideoView.seekTo(second * 1000);
        // Without a cached segment the view is only prepared and seeked to 0; nothing is started.
        if (cacheVideo != null) {
            mVideoView.resetAndStart(cacheVideo.path, second * 1000);
        }
    }

    /**
     * The handler must exist before loadDetail because a not-started detail response posts the
     * first poll on it, and initView attaches the listeners before any response can change the
     * views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.course_live_activity_layout);
        mContext = this;
        instance = this;
        handler = new LiveHandler(this);
        firstLoad = true;
        // Both calls share one try, so a failure creating the share helper also leaves the
        // receiver unregistered.
        try {
            shareHelper = new WeChatShareHelper(this, mBottomSheet);
            registerBroadcasts();
        } catch (Exception e) {
        }
        registerWxApp();
        initView();
        loadDetail();
    }

    public void initView() {
        mBack.setOnClickListener(new LiveBackClickListener(this));
        mPlayFinish.setOnClickListener(new CourseLiveJumpClickListener(this));
        mShareMenuItem.setOnClickListener(new LiveShareClickListener(this));
        mVideoView.setOnCompletionListener(new VodCompletionListener(this));
        mVideoView.setOnErrorListener(new VodErrorListener(this));
        yuyueButtonView.setOnClickListener(new WechatSubscribeClickListener(this));
    }

    /**
     * Stops the video view before finishing; the player comes from the MTApp instance, which lives
     * beyond this activity.
     */
    @Override
    public void onBackPressed() {
        if (mBottomSheet != null) {
            mBottomSheet.b();
        }
        mVideoView.stop();
        finish();
    }

    /**
     * Re-applies the portrait or landscape layout when rotation is handled in place instead of by
     * recreating the activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustScreenLayout();
    }

    /**
     * Pending polls are cleared first so no delayed message runs against a destroyed activity; a
     * throw inside the try skips the remaining steps, but super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            unregisterReceiver(liveReceiver);
            mVideoView.stop();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Requests the next page without the loading indicator; because page is no longer 1, the
     * response appends to listData.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadList(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets to page 1 so the response replaces the list, and reloads the detail, whose response
     * rebuilds the adapter through setupListView and requests page 1 a second time.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadList(false);
        loadDetail();
    }

    /**
     * Playback is rebuilt on every resume because onStop stops the video view; any exception from
     * the rebuild is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomSheet != null) {
            mBottomSheet.b();
        }
        try {
            initAlivcVideo();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            mVideoView.stop();
        } catch (Exception e) {
        }
    }

    public ApiRequest createListRequest() {
        return ApiManager.getInstance().searchBroadcast(getAuthorization(), page);
    }

    /**
     * Creates a new adapter over the shared listData with the current detail, registers this
     * activity for refresh, load-more and clicks, and loads the current page with the loading
     * indicator. It runs after every detail response, including one whose parsing threw.
     */
    public final void setupListView() {
        listAdapter = new CourseLabelContext(listData, instance, mDetailData, mContext);
        mListView.setAdapter(listAdapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        loadList(true);
    }

    public void showHeadYuyueFinish() {
        yuyueFinishView.setVisibility(View.VISIBLE);
        yuyueButtonView.setVisibility(View.GONE);
    }

    public void showListViewYuyueFinish() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Creates and registers two WeChat API clients with the same app id; wxApi is the one exposed
     * through getWxApi.
     */
    public final void registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApiBackup = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApiBackup.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * One filter covers app-internal network, subscribe, vod and media-session actions plus system
     * connectivity and screen events; onVodBroadcast, reached through handleBroadcast, acts on the
     * three vod actions.
     */
    public final void registerBroadcasts() {
        IntentFilter parentFilter = new IntentFilter();
        parentFilter.addAction("com.norrevex.android.network_reconnected");
        parentFilter.addAction("com.norrevex.android.social.wechat_subscribe_success");
        parentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        parentFilter.addAction("com.norrevex.android.vod.init");
        parentFilter.addAction("com.norrevex.android.vod.play");
        parentFilter.addAction("com.norrevex.android.vod.pause");
        parentFilter.addAction("com.norrevex.android.mediasession.play");
        parentFilter.addAction("com.norrevex.android.mediasession.pause");
        parentFilter.addAction("com.norrevex.android.mediasession.previous");
        parentFilter.addAction("com.norrevex.android.mediasession.next");
        parentFilter.addAction("com.norrevex.android.mediasession.completed");
        parentFilter.addAction(Intent.ACTION_SCREEN_ON);
        parentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        parentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(liveReceiver, parentFilter);
    }

    /**
     * Both detail requests run without the loading indicator, and their responses are handled in
     * onValueSet.
     */
    public final void loadDetail() {
        request(ApiManager.getInstance().getBroadcastDetailV2710(getAuthorization()), false);
    }

    public final void loadTempDetail() {
        request(ApiManager.getInstance().getBroadcastDetailTemp(getAuthorization()), false);
    }

    /**
     * Cancels every pending poll and drops the handler before announcing the start, so the poll
     * loop cannot fire again; a later not-started detail response then throws on the null handler
     * inside its try and schedules nothing.
     */
    public final void sendStartBroadcast() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            sendBroadcast(new Intent("com.norrevex.android.course.live.start"));
        } catch (Exception e) {
        }
    }

    /**
     * Portrait shows the toolbar and list and sizes the video to a 16:9 box across the screen
     * width: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels after integer division.
     * Landscape hides both, fills the parent and switches the player to full mode, applying the
     * fullscreen and immersive flags only when NetworkUtils2.isPad() is false. Any other
     * orientation value leaves the layout as it is.
     */
    public final void adjustScreenLayout() {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mToolbarView.setVisibility(View.VISIBLE);
            listViewContent.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;

            layoutParams = videoContentView.getLayoutParams();

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mToolbarView.setVisibility(View.GONE);
            listViewContent.setVisibility(View.GONE);

            if (!NetworkUtils2.isPad()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            layoutParams = videoContentView.getLayoutParams();

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            mVideoView.changeScreenMode(AliyunScreenMode.Full);
        }
    }

    /**
     * BitmapFactory.decodeFile returns null rather than throwing for a missing, empty or
     * unreadable file, so the null check below normally selects the default image; the catch
     * covers only unexpected errors.
     */
    public final void doShareWithBitmap(JSData.SharedInfo sharedInfo) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(shareImagePath);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_shared_avatar);
        }
        // 图片解码失败时使用默认图片
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_shared_avatar);
        }
        shareHelper.shareWithMenu(sharedInfo.shareTitle, sharedInfo.shareContent, bitmap, sharedInfo.shareUrl, "");
    }

    /**
     * vod.play reloads the temporary detail to resync segment and position, vod.pause does
     * nothing, and vod.init rebuilds playback; other actions fall through untouched.
     */
    public final void onVodBroadcast(Context context, Intent intent) {
        if ("com.norrevex.android.vod.play".equals(intent.getAction())) {
            loadTempDetail();
        } else if ("com.norrevex.android.vod.pause".equals(intent.getAction())) {

        } else if ("com.norrevex.android.vod.init".equals(intent.getAction())) {
            initAlivcVideo();
        }
    }

    /**
     * Advances when another segment exists: with three segments and vodIndex 1, item 2 is loaded
     * and vodIndex becomes 2; at vodIndex 2 the list is exhausted, so playback stops, the finish
     * view appears and the player leaves full mode. Any exception, such as a null cacheVideo,
     * leads to the same finish state.
     */
    private void playNextVod() {
        try {
            if (!CommonUtils.isCollectionEmpty(vodList) && vodList.size() > vodIndex + 1) {
                BroadcastDetail.VodItem nextVodItem = vodList.get(vodIndex + 1);
                vodIndex = vodIndex + 1;
                cacheVideo.setPath(nextVodItem.vodUrl);
                // rate is stored as the start position in seconds, the unit initAlivcVideo scales
                // to milliseconds.
                cacheVideo.setPosition(DateUtils.parseInt(nextVodItem.rate));
                initAlivcVideo();
            } else {
                // 播放完毕
                mVideoView.stop();
                mPlayFinish.setVisibility(View.VISIBLE);
                if (mVideoView.getScreenMode() == AliyunScreenMode.Full) {
                    mVideoView.changeScreenMode(AliyunScreenMode.Small);
                }
            }
        } catch (Exception e) {
            mPlayFinish.setVisibility(View.VISIBLE);
            if (mVideoView.getScreenMode() == AliyunScreenMode.Full) {
                mVideoView.changeScreenMode(AliyunScreenMode.Small);
            }
        }
    }

    public void loadList(boolean showLoading) {
        request(createListRequest(), showLoading);
    }

    /**
     * Dispatches API responses by id: the search list, the broadcast detail, the temporary detail
     * and the WeChat subscribe result; other ids only reach the base class.
     */
    @Override
    public void onValueSet(String resId, Object result) {
        super.onValueSet(resId, result);
        if (resId.equals("v2710/broadcast/search")) {
            NewListData listData = (NewListData) result;
            // Page 1 replaces the list and ends pull-to-refresh; later pages append and end the
            // load-more state.
            if (page == 1) {
                this.listData.clear();
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
            // More pages exist while page is below ceil(totalCount / defaultPageSize): with 25
            // items and a page size of 10 the limit is 3, so pages 1 and 2 allow more and page 3
            // does not. Dividing as doubles keeps the remainder that integer division would drop.
            mListView.setCanLoadMore(((double) page < Math.ceil((double) listData.totalCount / (double)
                    ApiManager
                    .defaultPageSize)));

            if (!CommonUtils.isCollectionEmpty(listData.list)) {
                this.listData.addAll(listData.list);
                listAdapter.notifyDataSetChanged();
            }
            // With nothing to show, type "2" broadcasts get the no-data layout, other types with a
            // jump object get the ad card with its mini program entry, and the adapter binds
            // detail content into the ad card in every case.
            if (CommonUtils.isCollectionEmpty(this.listData)) {
                mListView.setVisibility(View.GONE);
                if (mDetailData != null && TextUtils.equals(mDetailData.type, "2")) {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
                if (mDetailData != null && mDetailData.jumpObject != null && !TextUtils.equals(mDetailData.type, "2")) {
                    View openMiniCard = mAdCardView.findViewById(R.id.open_mini_program);
                    if (openMiniCard != null) {
                        openMiniCard.setVisibility(View.VISIBLE);
                    }
                    mAdCardView.setVisibility(View.VISIBLE);
                } else {
                    mAdCardView.setVisibility(View.GONE);
                }
                listAdapter.bindDetailView(mAdCardView);
            } else {
                mListView.setVisibility(View.VISIBLE);
                mNoDataLayout.setVisibility(View.GONE);
            }
        } else if (resId.equals("v2710/broadcast/detail")) {
            try {
                BroadcastDetail result1 = (BroadcastDetail) result;
                if (result1 != null) {
                    detail = result1;
                    cover = result1.cover;
                    title = result1.title;
                    // Timestamps are compared in seconds, matching LiveHandler's
                    // System.currentTimeMillis() / 1000; the window excludes both ends, so a
                    // server time equal to start still counts as not started.
                    long currentTimestamp = DateUtils.parseLong(result1.serverTimestamp);
                    long start = DateUtils.parseLong(result1.startTimestamp);
                    long end = DateUtils.parseLong(result1.endTimestamp);
                    if (currentTimestamp > start && currentTimestamp < end) {
                        //直播中
                        courseTimeView.setVisibility(View.GONE);
                        liveStarted = true;
                        List<BroadcastDetail.VodItem> vodItems = result1.vodList;
                        // With segments, type "2" hides the player area and ad card while other
                        // types show the player; with no segments nothing changes here and no
                        // playback starts.
                        if (!CommonUtils.isCollectionEmpty(vodItems)) {
                            vodList = vodItems;
                            if (TextUtils.equals(result1.type, "2")) {
                                liveDefaultView.setVisibility(View.GONE);
                                alivcContentView.setVisibility(View.GONE);
                                mAdCardView.setVisibility(View.GONE);
                            } else {
                                liveDefaultView.setVisibility(View.GONE);
                                alivcContentView.setVisibility(View.VISIBLE);
                            }
                            cacheVideo = new CacheVideo();
                            // Picks the first segment whose endTag is "0" and records its index in
                            // vodIndex; if none matches, the new CacheVideo keeps its defaults and
                            // vodIndex keeps its earlier value. setCover runs on each pass before
                            // the test.
                            for (int i = 0; i < vodItems.size(); i++) {
                                BroadcastDetail.VodItem vodItem = vodItems.get(i);
                                cacheVideo.setCover("res://com.norrevex.android/2131231691");
                                if (TextUtils.equals(vodItem.endTag, "0")) {
                                    this.vodIndex = i;
                                    this.mLiveId = this.detail.id;

                                    cacheVideo.setPath(vodItem.vodUrl);
                                    cacheVideo.setPosition(DateUtils.parseInt(vodItem.rate));
                                    break;
                                }
                            }
                            initAlivcVideo();
                        }
                    } else {
                        //直播未开始
                        try {
                            Message message = handler.obtainMessage();
                            Map<String, Object> map = new HashMap<>();
                            map.put("serverTimestamp", currentTimestamp);
                            map.put("startTimestamp", start);
                            map.put("endTimestamp", end);
                            map.put("liveUrl", result1.liveUrl);
                            message.what = 1;
                            message.obj = map;
                            handler.sendMessageDelayed(message, 2000);
                        } catch (Exception e) {
                        }
                        if (TextUtils.equals(result1.type, "2")) {
                            liveDefaultView.setVisibility(View.GONE);
                            alivcContentView.setVisibility(View.GONE);
                            mAdCardView.setVisibility(View.GONE);
                        } else {
                            liveDefaultView.setVisibility(View.VISIBLE);
                            alivcContentView.setVisibility(View.GONE);
                        }
                        // Status "1" means subscribed on the server; otherwise the locally saved
                        // subscribe set decides the button state, and scene and subscribeId are
                        // kept for the subscribe click.
                        if (result1.messageSubscribe != null) {
                            courseTimeView.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(result1.broadcastModuleName)) {
                                courseTimeView.setText(result1.broadcastModuleName);
                            }
                            if (TextUtils.equals(result1.messageSubscribe.messageSubscribeStatus, "1")) {
                                yuyueFinishView.setVisibility(View.VISIBLE);
                                yuyueButtonView.setVisibility(View.GONE);
                            } else {
                                if (MTApp.getInstance().dataManager.getLiveSubscribeSet()
                                        .contains(result1.messageSubscribe.messageSubscribeId)) {
                                    yuyueFinishView.setVisibility(View.VISIBLE);
                                    yuyueButtonView.setVisibility(View.GONE);
                                } else {
                                    yuyueButtonView.setVisibility(View.VISIBLE);
                                    yuyueFinishView.setVisibility(View.GONE);
                                }
                                scene = DateUtils.parseInt(result1.messageSubscribe.scene);
                                subscribeId = result1.messageSubscribe.messageSubscribeId;
                            }
                        }
                    }
                    // Assigned last, so an exception above leaves the previous mDetailData in
                    // place while detail may already hold the new response.
                    mDetailData = result1;
                }
            } catch (Exception e) {
            }
            setupListView();
        } else if (resId.equals("broadcast_detail_temp")) {
            try {
                // Resync only: updates cover, title and the current segment's path and position
                // and seeks the player there, leaving detail, vodList and vodIndex unchanged. If
                // cacheVideo is null inside the live window, setCover throws, the catch swallows
                // it and firstLoad stays true.
                BroadcastDetail result1 = (BroadcastDetail) result;
                if (result1 != null) {
                    cover = result1.cover;
                    title = result1.title;
                    long currentTimestamp = DateUtils.parseLong(result1.serverTimestamp);
                    long start = DateUtils.parseLong(result1.startTimestamp);
                    long end = DateUtils.parseLong(result1.endTimestamp);
                    if (currentTimestamp > start && currentTimestamp < end) {
                        List<BroadcastDetail.VodItem> vodItems = result1.vodList;
                        if (!CommonUtils.isCollectionEmpty(vodItems)) {
                            for (int i = 0; i < vodItems.size(); i++) {
                                BroadcastDetail.VodItem vodItem = vodItems.get(i);
                                cacheVideo.setCover("res://com.norrevex.android/2131231691");
                                if (TextUtils.equals(vodItem.endTag, "0")) {
                                    cacheVideo.setPath(vodItem.vodUrl);
                                    cacheVideo.setPosition(DateUtils.parseInt(vodItem.rate));
                                    // rate is in seconds and the player takes milliseconds, so a
                                    // rate of "120" seeks to 120000 ms.
                                    mVideoView.seekTo(DateUtils.parseInt(vodItem.rate) * 1000);
                                    break;
                                }
                            }
                        }
                    }
                }
                firstLoad = false;
            } catch (Exception e) {
            }
        } else if (resId.equals("wechat/message-subscribe/user")) {
            Map<String, Object> map = (Map<String, Object>) result;
            // String.valueOf makes both a Boolean true and the text "true" count as success.
            if (map != null && TextUtils.equals(String.valueOf(map.get("result")), "true")) {
                //保存当前预约的subscribeId
                MTApp.getInstance().dataManager.addLiveSubscribe(pendingSubscribeId);
                // A subscribe started from a list row carries an id different from the header's
                // subscribeId, so only a matching id switches the header views directly.
                if (TextUtils.equals(pendingSubscribeId, subscribeId)) {
                    //判断当前结果是否是由直播页面头部的预约按钮产生的
                    showHeadYuyueFinish();
                } else {
                    //列表预约成功，延时刷新列表
                    new Handler().postDelayed(new ListViewYuyueFinishRunnable(this), 600);
                }
                Toast.makeText(mContext, "已预约，将通过微信客服消息提醒（开课前5分钟）", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, "预约失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onApiMessage(String method, String result) {
        super.onApiMessage(method, result);
    }

    /**
     * Reuses the share image file if it already exists and shares at once; otherwise it creates
     * the empty file, runs ShareImageSubscriber on an IO thread and delivers its result to
     * CourseLiveShareCallback on the main thread. On that path sharing stays true here; setSharing
     * is the outside hook for clearing it.
     */
    public final void share(JSData.SharedInfo sharedInfo) {
        if (sharing) {
            return;
        }

        sharing = true;

        Toolbar menuItem = mShareMenuItem;

        MTApp app = getMTApp();
        // The file name comes from the image address plus "_share", so each distinct image address
        // maps to one file under the app image directory.
        shareImagePath = app.imageDir + CoverPathHelper.toFileName(sharedInfo.shareImg + "_share");
        File shareFile = new File(shareImagePath);
        if (shareFile.exists()) {
            sharing = false;
            doShareWithBitmap(sharedInfo);
            if (menuItem != null) {
                menuItem.setEnabled(true);
            }
            return;
        }
        try {
            // The new empty file already exists on the next call, which then shares at once;
            // doShareWithBitmap falls back to the default image when the file cannot be decoded.
            shareFile.createNewFile();
        } catch (IOException e) {
        }
        Observable.create(new ShareImageSubscriber(this, sharedInfo))
                //在IO线程中执行
                .subscribeOn(Schedulers.io())
                //在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                //订阅
                .subscribe(new CourseLiveShareCallback(this, sharedInfo));
    }

    // 每2秒检查一次直播是否已开始
    public class LiveHandler extends Handler {
        /**
         * LiveHandler is an inner class, so mDetailData and the CourseLiveActivity.this calls
         * reach the outer activity directly; the weak reference is read only to give
         * LiveEntryController an activity, and yields null once that activity has been collected.
         */
        public final WeakReference<CourseLiveActivity> activityRef;

        public LiveHandler(CourseLiveActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Each tick advances the carried server time by 2 seconds, matching the 2-second delay,
         * and also checks the device clock. Example: with server time 1000 and start 1005 the
         * checks see 1000, 1002, 1004 and 1006, so the start is found about 8 seconds after the
         * first post unless the device clock enters the window sooner.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CourseLiveActivity activity = activityRef.get();
            if (msg.what == 1) {
                Map<String, Object> timestamps = (Map<String, Object>) msg.obj;
                // A new Message is built because the Looper recycles the one being handled after
                // handleMessage returns.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = timestamps;

                long currentTimestamp = DateUtils.parseLong(String.valueOf(timestamps.get("serverTimestamp")));
                long start = DateUtils.parseLong(String.valueOf(timestamps.get("startTimestamp")));
                long end = DateUtils.parseLong(String.valueOf(timestamps.get("endTimestamp")));
                String liveUrl = timestamps.get("liveUrl") == null ? null : String.valueOf(timestamps.get("liveUrl"));

                // 真实时间戳判断
                long realTimestamp = System.currentTimeMillis() / 1000;

                if ((currentTimestamp > start && currentTimestamp < end) || (realTimestamp > start && realTimestamp <
                        end)) {
                    // Once live, a type "2" broadcast with positive goodsId and courseId opens
                    // through LiveEntryController, otherwise a non-empty live URL opens a web
                    // page; both announce the start and close this screen. Without either, the
                    // detail is reloaded and the start announced, which also stops further
                    // polling.
                    if (mDetailData != null && TextUtils.equals(mDetailData.type, "2")
                            && CommonUtils.parseIntSafe(mDetailData.goodsId) > 0
                            && CommonUtils.parseIntSafe(mDetailData.courseId) > 0) {

                        LiveEntryController controller = new LiveEntryController(activity);
                        controller.loadLiveDetail(CommonUtils.parseIntSafe(mDetailData.goodsId),
                                CommonUtils.parseIntSafe(mDetailData.courseId));
                        startLiveBroadcast(CourseLiveActivity.this);
                        CourseLiveActivity.this.finish();
                    } else if (!TextUtils.isEmpty(liveUrl)) {
                        SystemCourseActivity.startWeb(CourseLiveActivity.getContext(), liveUrl);
                        startLiveBroadcast(CourseLiveActivity.this);
                        CourseLiveActivity.this.finish();
                    } else {
                        CourseLiveActivity.refreshData(CourseLiveActivity.this);
                        startLiveBroadcast(CourseLiveActivity.this);
                    }
                } else {
                    // Outside the window on both clocks, before start or past end, the advanced
                    // timestamps are reposted, so polling goes on until the handler's messages are
                    // cleared.
                    timestamps.put("serverTimestamp", currentTimestamp + 2);
                    message.obj = timestamps;
                    sendMessageDelayed(message, 2000);
                }
            }
        }
    }
}
