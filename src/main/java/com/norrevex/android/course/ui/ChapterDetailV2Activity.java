/*
 * Runs a course chapter page on top of BaseVideoPlayerActivity. On creation it reads the intent,
 * wires the video view, the audio view and the writing panel, and sends API requests whose answers
 * all arrive in onValueSet. Those answers fill shared fields (cataLog, chapterInfo, material,
 * sloganTexts), and onChapterReady lets the display go on only once the needed set is complete. A
 * chapter change from the catalog, the audio view, a completion or the media session goes through
 * switchChapter, which clears chapterInfo and asks again, so the same gate replays. The popups,
 * download panel, sharing and broadcast handling work on the same fields.
 */
package com.norrevex.android.course.ui;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.SeekBarAndTextV2;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AudioViewV2;
import com.aliyun.vodplayerview.widget.VodAction;
import com.aliyun.vodplayerview.widget.VodGlobal;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CataLogInfo;
import com.norrevex.android.api.model.response.ChapterList;
import com.norrevex.android.api.model.response.CourseInfoData;
import com.norrevex.android.api.model.response.DescList;
import com.norrevex.android.api.model.response.HallList;
import com.norrevex.android.api.model.response.Jobs;
import com.norrevex.android.api.model.response.Material;
import com.norrevex.android.api.model.response.PptImageList;
import com.norrevex.android.api.model.response.SectionList;
import com.norrevex.android.api.model.response.ShareInfos;
import com.norrevex.android.api.model.response.TeacherSloganList;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.adapter.ViewPagerAdapter;
import com.norrevex.android.lib.widget.InterceptFrameLayout;
import com.norrevex.android.lib.widget.RoundImageView;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.ChapterInfo;
import com.norrevex.android.model.CourseInfo;
import com.norrevex.android.model.CourseInfoSection;
import com.norrevex.android.model.DownloadStatus;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.ShareInfo;
import com.norrevex.android.model.Task;
import com.norrevex.android.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ApiManager;
import unnamed.AudioNextClickListener;
import unnamed.AudioPlaybackController;
import unnamed.AudioPlayerClickListener;
import unnamed.AudioPreviousClickListener;
import unnamed.BackClickListener;
import unnamed.CacheVideoManager;
import unnamed.ChapterAudioChangeListener;
import unnamed.ChapterAudioListener;
import unnamed.ChapterCompletionListener;
import unnamed.ChapterContentItemClickListener;
import unnamed.ChapterDetailAdapter;
import unnamed.ChapterDetailClickListener;
import unnamed.ChapterDetailFinishCallback;
import unnamed.ChapterDetailReceiver2;
import unnamed.ChapterDetailTouchListener;
import unnamed.ChapterDetailV2AudioListener;
import unnamed.ChapterDetailV2ClickListener;
import unnamed.ChapterDetailV2DismissListener;
import unnamed.ChapterDetailV2FinishCallback;
import unnamed.ChapterDownloadClickListener;
import unnamed.ChapterDownloadSource;
import unnamed.ChapterExpandAdapter;
import unnamed.ChapterPagerListener;
import unnamed.ChapterPlayCallback;
import unnamed.ChapterSheetClickListener;
import unnamed.ChapterShareCallback;
import unnamed.ChapterV2DismissClickListener;
import unnamed.ChapterVideoPlayListener;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.CoverImageTarget;
import unnamed.CoverPathHelper;
import unnamed.CourseCatalogView;
import unnamed.DateUtils;
import unnamed.DialogOwner;
import unnamed.DownloadManager2;
import unnamed.DownloadSelectAllListener;
import unnamed.FinishCallbackImpl;
import unnamed.ImageSaver;
import unnamed.Logger2;
import unnamed.MaterialPageView;
import unnamed.NetworkResumeCallback;
import unnamed.NetworkUtils2;
import unnamed.OpenCachedVideoListListener;
import unnamed.RetryNetworkClickListener;
import unnamed.ShareClickListener2;
import unnamed.SongTimeProvider;
import unnamed.SpeedClickListener;
import unnamed.StringCallback;
import unnamed.TabSelectListener;
import unnamed.TipDialogs;
import unnamed.ToastUtils;
import unnamed.UiCallback;
import unnamed.VideoCompletionListener;
import unnamed.ViewHideRunnable;
import unnamed.WeChatShareHelper;
import unnamed.WritingCloseClickListener;
import unnamed.WritingSeekBarListener;

/**
 * The writing-audio chapter page, opened for courses whose media_type is "2". A chapter plays as
 * audio in AudioViewV2 (video chapters in the player view), and its manuscript opens in a bottom
 * panel with play controls of its own. Below are the intro, catalog and material tabs. It keeps
 * ChapterDetailActivity's access checks: the sign-up and course-auth gates, the no-permission
 * answer of the chapter request, and the no-login chapter only when the caller was told so.
 * The views are bound by ChapterDetailV2Activity_ViewBinding.
 */
public class ChapterDetailV2Activity extends BaseVideoPlayerActivity implements View.OnClickListener, PopupWindow.OnDismissListener {
    public CoordinatorLayout mCoordinatorLayout;
    public AppBarLayout mAppBarLayout;
    public RelativeLayout rlNoNetWorks;
    public TextView tvReloads;
    /**
     * Plays audio chapters on the same app player as mVideoView. prepareAndPlay and startPlay keep
     * one of the two visible, and several handlers choose their target by which one is visible.
     */
    public AudioViewV2 mAudioView;
    public ProgressBar mProgress;
    /**
     * Course cover shown together with mTile in place of both players by showCover.
     */
    public ImageView mImageWen;
    public BottomSheetLayout mBottomSheet;
    public TabLayout mTabLayout;
    public View mTabDivider;
    public ViewPager mViewPager;
    public ImageView isMode;
    /**
     * switchSpeed and mWritingSpeed are set together by refreshSpeedText, so the top bar and the
     * writing panel show the same label.
     */
    public TextView switchSpeed;
    public View dataDownload;
    public TextView switchQuality;
    public RelativeLayout mTile;
    public View mBack;
    public View mShare;
    public View tipLayout;
    public View parentContent;
    public RoundImageView mCover;
    public View mSwitchSpeedView;
    public TextView mPlayCourseName;
    public TextView mPlayCourseChapterName;
    //文稿面板
    public RelativeLayout mWritingBottomSheet;
    public View mWritingClose;
    public InterceptFrameLayout mWritingWebview;
    public SeekBarAndTextV2 mWritingSeekBar;
    public View mWritingPrevious;
    public View mWritingPlayView;
    public ImageView mWritingPlay;
    public View mWritingNext;
    public View mWritingSpeedView;
    public TextView mWritingSpeed;
    public View mLoadView;
    public View mGoodsPanelView;
    public SimpleDraweeView mGoodsCoverImageView;
    public TextView mGoodsTitleTextView;
    public TextView mGoodsSalesVolumeTextView;

    /**
     * Read from is_skip_chapter_auth. When true, requestChapterData asks only for the no-login
     * chapter, and onChapterReady does not wait for the catalog or the material.
     */
    public boolean isSkipChapterAuth = false;
    public ShareInfo shareInfo;
    //数据源实体
    public CataLogData cataLog;
    public CourseInfo courseInfo;
    public ChapterInfo chapterInfo;
    public Material material;
    public HallList hallList;
    public Chapter chapter;
    public List<Chapter> chapters;
    /**
     * Being non-null is one of onChapterReady's conditions. It is set to an empty array for the
     * no-login chapter, or sized from the material's teacher_slogan list when material arrives
     * before the material tab exists.
     */
    public String[] sloganTexts;
    public String teacherCover;
    /**
     * Built by setCourseInfo from the catalog. downloadChapters takes the cover, id, title and
     * chapter count of each queued file from it, and does nothing while it is null.
     */
    public Task task;
    /**
     * The catalog sections of the download panel, filtered to the downloadable chapters.
     */
    public ArrayList<ChapterList> sections;
    public ArrayList<Jobs> jobs;
    public ArrayList<DescList> descList;
    public ArrayList<PptImageList> pptImages;
    public ArrayList<TeacherSloganList> teacherSlogans;

    /**
     * The shared app player that both views play on.
     */
    public AliyunVodPlayer player;
    /**
     * The manuscript of the current chapter, shown in the writing panel.
     */
    public WebView manuscriptView;
    public String manuscriptUrl;

    /**
     * Set by changeAudio and cleared in startPlay's audio branch. While it is set, an audio
     * chapter whose saved position has reached its length starts again at 0.
     */
    public boolean playTag = false;
    /**
     * Set while the certificate page is open; onChapterReady does nothing until it comes back.
     */
    public boolean certificateJumpTag = false;
    /**
     * Set by switchChapter and cleared at the end of startPlay. While it is set, alreadyPlaying
     * comes out false, so a switch restarts the player.
     */
    public boolean isSwitchingChapter = false;
    /**
     * Once the user accepts mobile data, checkNetworkAndPlay and handleNetworkChange stop asking
     * for the rest of this page's life.
     */
    public boolean isNetworkAccepted = false;
    /**
     * Computed in startPlay. When true, the visible view takes over the running player with
     * setAlreadyPrepared instead of restarting it.
     */
    public boolean alreadyPlaying = false;
    /**
     * Sends the next catalog answer to filterDownloadableChapters instead of rebuilding the page;
     * filterDownloadableChapters clears it.
     */
    public boolean isDownloadRequested = false;
    /**
     * Set only by checkWifiState at creation. Only a page that started on Wi-Fi shows the
     * mobile-data prompt on a network change.
     */
    public boolean isWifiConnected = false;
    /**
     * Blocks a second share-image download while one is running; onShareImageReady clears it.
     */
    public boolean isSharing = false;
    /**
     * Compared in onActivityResult to decide whether to replay the chapter.
     */
    public int activityRequestCode = 100;
    /**
     * Number of tabs, 2 or 3. showDiplomaTip divides the screen width by it, so setupTabs sets it
     * before that call; the start value 2 keeps the division defined for earlier calls.
     */
    public int tabCount = 2;
    /**
     * Height of the system navigation bar, used as the speed popup's bottom offset; 0 when the
     * platform has no such resource.
     */
    public int navigationBarHeight;
    /**
     * Kept for setupTabs, which passes it to the LocalActivityManager that hosts the intro page.
     */
    public Bundle savedInstanceState;

    /**
     * The speed popup and the material list popup. One shows at a time.
     */
    public PopupWindow optionPopup;
    /**
     * The download panel.
     */
    public PopupWindow chapterPopup;
    /**
     * These popup children are looked up again each time a popup is built, so they always refer to
     * the latest popup.
     */
    public TextView speedNormalText;
    public TextView speed125Text;
    public TextView speed150Text;
    public TextView speed200Text;
    public TextView speedCancelText;
    public ListView listView;
    public FrameLayout dismissLayout;
    public TextView closeText;
    public TextView cacheText;
    public TextView remainingSpaceText;
    public ExpandableListView chapterExpandableList;
    public RelativeLayout chapterListLayout;
    public RelativeLayout emptyLayout;
    public Button cacheButton;
    public CheckBox selectAllCheckBox;
    public ChapterExpandAdapter chapterExpandAdapter;
    /**
     * Chapters queued by the last downloadChapters call; onBackPressed returns them to the caller
     * as download_status_list.
     */
    public List<DownloadStatus> downloadStatusList;
    public ConfirmDialog confirmDialog;

    /**
     * Reused across setupTabs calls, so only web_url has to be refreshed on each pass.
     */
    public Intent introIntent;
    public CourseCatalogView courseCatalogView;
    public MaterialPageView materialPageView;
    /**
     * Exists only after setupTabs has built the material tab; hideRed tolerates its absence.
     */
    public TextView redDot;
    public DialogOwner networkDialog;
    public WeChatShareHelper wechatShareHelper;
    public String shareTitle;
    public String shareContent;
    public String shareImageUrl;
    public String shareUrl;
    /**
     * Local file of the share image. onDownloadClickOf compares paths against it to tell the share
     * download from the cover download, and onDestroy deletes it.
     */
    public String shareImagePath;

    /**
     * 接收网络变化、播放控制和证书页返回
     */
    public BroadcastReceiver chapterReceiver = new ChapterDetailReceiver2(this);

    public static void start(Context context, int courseId, int chapterId, ShareInfo shareInfo, boolean isSkipChapterAuth) {
        context.startActivity(createIntent(context, courseId, chapterId, shareInfo, isSkipChapterAuth));
    }

    /**
     * The share link is the goods page: url, goods_id and the channel part joined as they are.
     */
    public static void start(Context context, int courseId, int chapterId, ShareInfos shareInfos, boolean isSkipChapterAuth, String source) {
        // A new ShareInfo is passed even when shareInfos is null; its fields then stay unset and
        // the page's share data is empty.
        ShareInfo shareInfo = new ShareInfo();
        if (shareInfos != null) {
            shareInfo.title = shareInfos.title;
            shareInfo.content = shareInfos.content;
            shareInfo.image = shareInfos.image;
            // The three parts are appended in order with nothing between them.
            shareInfo.url = shareInfos.url + shareInfos.goods_id + shareInfos.shareInfo;
        }
        start(context, courseId, chapterId, shareInfo, isSkipChapterAuth);
    }

    /**
     * A positive request code starts the page for a result, which carries download_status_list.
     */
    public static void start(Activity activity, int courseId, int chapterId, ShareInfo shareInfo, boolean isSkipChapterAuth, int requestCode) {
        Intent intent = createIntent(activity, courseId, chapterId, shareInfo, isSkipChapterAuth);
        // A request code of zero or below falls back to a plain start, so no result comes back.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    public static Intent createIntent(Context context, int courseId, int chapterId, ShareInfo shareInfo, boolean isSkipChapterAuth) {
        // These four keys are the ones parseIntent reads back.
        Intent intent = new Intent(context, ChapterDetailV2Activity.class);
        intent.putExtra("system_course_id", courseId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("is_skip_chapter_auth", isSkipChapterAuth);
        return intent;
    }

    /**
     * Static forms that the listeners of this page call with the page.
     */
    public static int getCourseId(ChapterDetailV2Activity activity) {
        return activity.courseId;
    }

    public static int getChapterId(ChapterDetailV2Activity activity) {
        return activity.chapterId;
    }

    public static CataLogData getCatalogData(ChapterDetailV2Activity activity) {
        return activity.cataLog;
    }

    public static List<Chapter> getChapters(ChapterDetailV2Activity activity) {
        return activity.chapters;
    }

    public static Chapter getCurrentChapter(ChapterDetailV2Activity activity) {
        return activity.chapter;
    }

    public static ArrayList<ChapterList> getChapterSections(ChapterDetailV2Activity activity) {
        return activity.sections;
    }

    public static ShareInfo getShareInfo(ChapterDetailV2Activity activity) {
        return activity.shareInfo;
    }

    /**
     * optionPopup holds both the speed popup and the material popup, so this returns whichever was
     * built last.
     */
    public static PopupWindow getSpeedPopup(ChapterDetailV2Activity activity) {
        return activity.optionPopup;
    }

    public static PopupWindow getChapterListPopup(ChapterDetailV2Activity activity) {
        return activity.chapterPopup;
    }

    public static ConfirmDialog getConfirmDialog(ChapterDetailV2Activity activity) {
        return activity.confirmDialog;
    }

    /**
     * The request code of the cached-video list, whose result restarts playback.
     */
    public static int getMaxPercent(ChapterDetailV2Activity activity) {
        return activity.activityRequestCode;
    }

    public static boolean isSpeedLimited(ChapterDetailV2Activity activity) {
        return activity.isSpeedLimited();
    }

    public static boolean hasManuscript(ChapterDetailV2Activity activity) {
        // Null and empty both count as no manuscript. loadManuscript sets manuscriptUrl for each
        // chapter that startPlay handles.
        return !TextUtils.isEmpty(activity.manuscriptUrl);
    }

    /**
     * The material lists are dropped when their popup closes, so the next one loads afresh.
     */
    public static void setSelectedItems(ChapterDetailV2Activity activity, ArrayList list) {
        // The raw list is stored as it is; a null makes showListByType leave this type out of its
        // adapter.
        activity.jobs = list;
    }

    public static void setCheckedItems(ChapterDetailV2Activity activity, ArrayList list) {
        activity.descList = list;
    }

    public static void setExpandedItems(ChapterDetailV2Activity activity, ArrayList list) {
        activity.pptImages = list;
    }

    public static void setTeacherSlogans(ChapterDetailV2Activity activity, ArrayList list) {
        activity.teacherSlogans = list;
    }

    /**
     * Records that the user accepted playing over mobile data on this page.
     */
    public static void setUserPaused(ChapterDetailV2Activity activity, boolean accepted) {
        activity.isNetworkAccepted = accepted;
    }

    /**
     * The share button of the page hands in the share info: it is shared as showShareDialog does.
     */
    public static void setUserPaused(ChapterDetailV2Activity activity, ShareInfo info) {
        showShareDialog(activity, info);
    }

    public static void showShareDialog(ChapterDetailV2Activity activity, ShareInfo info) {
        activity.updateShareInfo(info);
    }

    public static void showSpeedPopup(ChapterDetailV2Activity activity, View view) {
        activity.showSpeedPopup(view);
    }

    /**
     * The writing panel's speed button: the speed lock holds here too.
     */
    public static void showSpeedPopupOf(ChapterDetailV2Activity activity, View view) {
        if (activity.isSpeedLimited()) {
            // The check runs before showSpeedPopup, so a locked chapter shows the toast and no
            // popup.
            ToastUtils.showToast("本节为证书考试学习内容，学完才可调节倍速");
            return;
        }
        activity.showSpeedPopup(view);
    }

    public static void startPlayOf(ChapterDetailV2Activity activity) {
        // Goes through the mobile-data check rather than straight to startPlay.
        activity.checkNetworkAndPlay();
    }

    public static void switchChapter(ChapterDetailV2Activity activity, int chapterId) {
        activity.switchChapter(chapterId);
    }

    public static void requestDetail(ChapterDetailV2Activity activity) {
        activity.requestChapterData();
    }

    public static void refreshDownloadPanelOf(ChapterDetailV2Activity activity, View view) {
        activity.onDownloadClick(view);
    }

    public static void downloadChaptersOf(ChapterDetailV2Activity activity, ArrayList<ChapterList> list) {
        activity.downloadChapters(list);
    }

    /**
     * The previous (1), next (2) or any other change of the audio view all switch to the chapter.
     */
    public static void onAudioStart(ChapterDetailV2Activity activity, int chapterId) {
        activity.changeAudio(chapterId);
    }

    public static void onAudioStop(ChapterDetailV2Activity activity, int chapterId) {
        activity.changeAudio(chapterId);
    }

    public static void onAudioPause(ChapterDetailV2Activity activity, int chapterId) {
        activity.changeAudio(chapterId);
    }

    /**
     * A video chapter has ended.
     */
    public static void onPlayCompleted(ChapterDetailV2Activity activity) {
        activity.playNextPlayableChapter();
    }

    /**
     * An audio chapter has ended: the writing panel shows play again and the next chapter starts.
     */
    public static void resetAfterCompletion(ChapterDetailV2Activity activity) {
        // Set before playNextPlayableChapter, which finds nothing after the last chapter; the icon
        // then stays on play.
        activity.mWritingPlay.setImageResource(com.aliyun.vodplayerview.widget.R.drawable.play_v294);
        activity.playNextPlayableChapter();
    }

    /**
     * A file of this page has been downloaded, on the download thread: the course cover becomes
     * the lock-screen cover. The share image needs nothing more here.
     */
    public static void onDownloadClickOf(ChapterDetailV2Activity activity, String path) {
        // Both the cover and the share image are fetched through ChapterDownloadSource, so the
        // path tells them apart. TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(path, activity.shareImagePath)) {
            activity.saveLockScreenCover(path);
        }
    }

    public static void onShareImageReady(ChapterDetailV2Activity activity) {
        // Cleared before sharing, so a later share request can start a new download.
        activity.isSharing = false;
        activity.shareWithWeChat();
    }

    public static void handleMediaSessionActionOf(ChapterDetailV2Activity activity, Context context, Intent intent) {
        activity.handleMediaSessionAction(intent);
    }

    public static void handleVodActionOf(ChapterDetailV2Activity activity, Context context, Intent intent) {
        activity.handleVodAction(intent);
    }

    public static void handleNetworkChangeOf(ChapterDetailV2Activity activity, Context context, Intent intent) {
        activity.handleNetworkChange(intent);
    }

    /**
     * Back from the certificate page: the display that it held back goes on.
     */
    public static void applyCertificateJump(ChapterDetailV2Activity activity, String api) {
        // onChapterReady returns at once while certificateJumpTag is set, so the flag has to be
        // false by now for the display to continue.
        activity.onChapterReady(api);
    }

    public static void adjustTipLayoutOf(ChapterDetailV2Activity activity) {
        // Lays the tip out again with the current tabCount; nothing happens before a catalog
        // exists.
        activity.showDiplomaTip();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Kept for setupTabs' LocalActivityManager, which runs later, once the catalog and the
        // chapter have arrived.
        savedInstanceState = bundle;
        // Keeps the screen on for as long as this window is up, not only while playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentLayout(R.layout.activity_chapter_detail_v2);
        // Reads the platform's own dimen resource; getIdentifier returns 0 when the name is
        // unknown, which gives a height of 0.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        mProgress.setVisibility(View.VISIBLE);
        // Raised for the page's lifetime; onDestroy lowers it first thing.
        getMTApp().isCleaning = true;
        // The player area is 16:9 of the screen width.
        mVideoView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        wechatShareHelper = new WeChatShareHelper(this, mBottomSheet);
        networkDialog = new DialogOwner(this);
        // No catalog exists yet, so isSpeedLimited is false here and the label follows the global
        // speed alone; startPlay refreshes it later.
        refreshSpeedText();
        // Quality and the video/audio switch belong to the video page.
        switchQuality.setVisibility(View.GONE);
        isMode.setVisibility(View.GONE);
        // The three init steps come before requestChapterData, whose answers drive these views and
        // listeners.
        initVideoView();
        initAudioView();
        initWritingPanel();
        parseIntent();
        // Offline, the no-network layout shows, but the requests below are still sent.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            showNoNetwork();
        }
        requestChapterData();
        // Registered here and unregistered in onDestroy.
        registerPlaybackReceiver();
        checkWifiState();
        AudioPlaybackController.getInstance().initPlayer();
        mCoordinatorLayout.setOnTouchListener(new ChapterDetailTouchListener(this));
    }

    public final void parseIntent() {
        Intent intent = getIntent();
        // Missing ids read as 0.
        courseId = intent.getIntExtra("system_course_id", 0);
        chapterId = intent.getIntExtra("chapter_id", 0);
        shareInfo = (ShareInfo) intent.getSerializableExtra("share_info");
        isSkipChapterAuth = intent.getBooleanExtra("is_skip_chapter_auth", false);
        //替换分享链接中的 f 参数
        if (shareInfo != null && !CommonUtils.isEmpty(shareInfo.url) && shareInfo.url.contains("&f=34398be5bfd44ca1")) {
            shareInfo.url = shareInfo.url.replace("&f=34398be5bfd44ca1", "&f=315df0c314d01381");
        }
        Logger2.log("ChapterDetailV2Activity -> course_id=" + courseId + ",chapter_id=" + chapterId);
    }

    public final void initVideoView() {
        // Both views are given the app-wide player, so moving between video and audio reuses one
        // player instead of creating another.
        mVideoView.initAliVcPlayer(getMTApp().videoPlayer);
        mVideoView.setOnCompletionListener(new ChapterCompletionListener(this));
        mVideoView.getControlView().setPlayBtn(new ChapterVideoPlayListener(this));
        mVideoView.getControlView().setOnShareClickListener(new ShareClickListener2(this));
        tvReloads.setOnClickListener(new RetryNetworkClickListener(this));
        mSwitchSpeedView.setOnClickListener(new SpeedClickListener(this));
        dataDownload.setOnClickListener(new ChapterDetailV2ClickListener(this));
        mShare.setOnClickListener(new ChapterV2DismissClickListener(this));
        mBack.setOnClickListener(new BackClickListener(this));
    }

    public final void initAudioView() {
        player = getMTApp().videoPlayer;
        mAudioView.initAliVcPlayer(this, getMTApp().createTempFilePath(), player);
        mAudioView.setOnCompletionListener(new VideoCompletionListener(this));
        mAudioView.setOnChangeAudioListener(new ChapterAudioChangeListener(this));
        mAudioView.setOnAudioEventListener(new ChapterAudioListener(this));
        mAudioView.setAplayBtn(new ChapterDetailV2AudioListener(this));
    }

    public final void initWritingPanel() {
        // The panel starts closed; onBackPressed closes it when it is open.
        mWritingBottomSheet.setVisibility(View.GONE);
        mWritingSeekBar.setEnabled(false);
        mWritingSeekBar.setSongTimeCallBack(new SongTimeProvider(this));
        mWritingSeekBar.setOnSeekBarChangeListener(new WritingSeekBarListener(this));
        mWritingClose.setOnClickListener(new WritingCloseClickListener(this));
        mWritingPrevious.setOnClickListener(new AudioPreviousClickListener(this));
        mWritingPlayView.setOnClickListener(new AudioPlayerClickListener(this));
        mWritingNext.setOnClickListener(new AudioNextClickListener(this));
        mWritingSpeedView.setOnClickListener(new ChapterDetailClickListener(this));
    }

    public final void showNoNetwork() {
        // Hides the whole page content and both loading views, so only the retry layout with
        // tvReloads remains.
        mCoordinatorLayout.setVisibility(View.GONE);
        rlNoNetWorks.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mLoadView.setVisibility(View.GONE);
    }

    /**
     * With skipping allowed, only the chapter is loaded, without login; otherwise the ranking, the
     * hall and the catalog are asked for, and the catalog then asks for the chapter.
     */
    public final void requestChapterData() {
        if (isSkipChapterAuth) {
            // Its answer arrives as chapter-no-login and builds a one-chapter list of its own.
            apiRequest(ApiManager.getInstance().getChapterNoLogin(chapterId));
        } else {
            apiRequest(ApiManager.getInstance().getMyRanking(getAuthorization(), courseId));
            apiRequest(ApiManager.getInstance().getHallList(getAuthorization(), "" + courseId));
            // The ranking and hall answers only decorate or redirect the page. The chapterinfo
            // (catalog) answer leads to requestChapter and from there to the display.
            apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
        }
    }

    public final void requestChapter() {
        // Its answer comes back as v3/assignment/chapter. A code of 8 comes through onIntValueSet
        // instead and opens the no-permission dialog.
        apiRequest(ApiManager.getInstance().getChapter(getAuthorization(), chapterId));
    }

    public void reloadMaterial() {
        // Its answer either refreshes the material tab or, before the tab exists, supplies the
        // last inputs onChapterReady waits for.
        apiRequest(ApiManager.getInstance().getMaterial(getAuthorization(), chapterId, courseId));
    }

    //刷新界面
    public void onReloadData() {
        // The same request as the page's first catalog load. With isDownloadRequested false, its
        // answer rebuilds the course and asks for the chapter again.
        apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
    }

    public void censusChapter(String id) {
        apiRequest(ApiManager.getInstance().getChapterCensus(getAuthorization(), "" + id));
    }

    public void chapterClickLog() {
        apiRequest(ApiManager.getInstance().addChapterClick(getAuthorization(), "" + courseId, "" + chapterId, "2"));
    }

    public void hideRed() {
        if (redDot != null) {
            redDot.setVisibility(View.GONE);
        }
    }

    /**
     * Only the audio view's icon changes; the player is not touched.
     */
    public void playState() {
        // Checks the view's own state, so the icon changes only while playback is running.
        if (mAudioView.playStates() == IAliyunVodPlayer.PlayerState.Started) {
            mAudioView.playState();
        }
    }

    @Override
    public void onValueSet(String api, Object data) {
        // The base class handles its part first; each branch below matches one endpoint name.
        super.onValueSet(api, data);
        if (api.equals("v3/assignment/chapter")) {
            // For a logged-in page the chapter answer usually arrives before the material. The
            // gate then returns, and the material answer retries it.
            chapterInfo = (ChapterInfo) data;
            onChapterReady(api);
            reloadMaterial();
        } else if (api.equals("v3/assignment/chapter-no-login")) {
            chapterInfo = (ChapterInfo) data;
            // The no-login path loads no catalog, so the course is left blank and the list holds
            // only this chapter; indexOfChapter then finds it at 0.
            courseInfo = new CourseInfo();
            chapters = new ArrayList<>();
            chapters.add(chapterInfo.chapter);
            // An empty array is enough for onChapterReady's slogan check.
            sloganTexts = new String[0];
            if (!CommonUtils.isCollectionEmpty(chapterInfo.chapter.teachers)) {
                teacherCover = chapterInfo.chapter.teachers.get(0).avatar;
                mCover.setImageUrl(teacherCover);
            }
            onChapterReady(api);
        } else if (api.equals("v3/assignment/my-ranking")) {
            teacherCover = ((CourseInfoData) data).teacherAvatar;
            // Kept on the app's playing course too, so it carries the same teacher cover as this
            // page.
            if (getMTApp().playingCourse != null) {
                getMTApp().playingCourse.teacherCover = teacherCover;
            }
            if (!CommonUtils.isEmpty(teacherCover)) {
                mCover.setImageUrl(teacherCover);
                // The teacher's photo, half transparent, becomes the page's backdrop.
                LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.drawable_cover);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Loaded at screen size, so the backdrop can cover the whole screen.
                Glide.with(this).load(teacherCover).override(displayMetrics.widthPixels, displayMetrics.heightPixels)
                        .into(new CoverImageTarget(this, layerDrawable));
            }
        } else if (api.equals("v2100/hall/list")) {
            // The enter-school hall opens before the first playback, which onRestart then starts.
            hallList = (HallList) data;
            // Only the value 1 opens the hall page; onRestart sets it back to 0 after the return.
            if (hallList.hasShowHall == 1) {
                Intent intent = new Intent(this, SystemCourseActivity.class);
                intent.putExtra("hide_tool_bar", true);
                intent.putExtra("web_url", "https://course.example/pages/enter-school-new.html?course_id=" + courseId);
                startActivity(intent);
            }
        } else if (api.equals("v2100/assignment/chapterinfo")) {
            onCatalogLoaded((CataLogData) data);
        } else if (api.equals("v2700/assignment/assignment-material")) {
            material = (Material) data;
            if (materialPageView != null) {
                // Once the material tab exists, new material only refreshes it, and onChapterReady
                // is not called from this branch.
                materialPageView.createView(this, material, getGoodsId(), courseId);
            } else {
                // Only the array's existence and size are set here; the slogans themselves are not
                // copied.
                sloganTexts = CommonUtils.isCollectionEmpty(material.teacher_slogan) ? new String[0] : new String[material.teacher_slogan.size()];
                onChapterReady(api);
            }
        } else if (api.equals("v2100/assignment/jobs")) {
            jobs = (ArrayList<Jobs>) data;
            // Each list answer stores its list, then refreshes the open material popup for its
            // type, "1" to "4".
            showListByType("1");
        } else if (api.equals("v2100/assignment/get-subject-desc-list")) {
            descList = (ArrayList<DescList>) data;
            showListByType("2");
        } else if (api.equals("v2100/assignment/get-ppt-images-list")) {
            pptImages = (ArrayList<PptImageList>) data;
            showListByType("3");
        } else if (api.equals("v2100/assignment/get-teacher-slogan-list")) {
            teacherSlogans = (ArrayList<TeacherSloganList>) data;
            showListByType("4");
        }
    }

    /**
     * The catalog gives the chapter list, then the chapter is asked for. A catalog asked for by
     * the download panel only fills the panel.
     */
    public final void onCatalogLoaded(CataLogData data) {
        if (data == null || data.cataLogInfo == null) {
            return;
        }
        if (isDownloadRequested) {
            // The fresh catalog's sections are filtered in place for the panel; the page's own
            // cataLog, course and chapter list stay as they were.
            sections = data.cataLogInfo.sections;
            filterDownloadableChapters();
            return;
        }
        CataLogInfo info = data.cataLogInfo;
        // A live class with a live URL leaves this page for the web page.
        if (TextUtils.equals(info.modality_class, "2") && !TextUtils.isEmpty(info.liveUrl)) {
            finish();
            SystemCourseActivity.startWeb(this, info.liveUrl);
            return;
        }
        CourseInfo course = new CourseInfo();
        course.id = info.id;
        course.title = info.title;
        course.cover = info.cover;
        course.sections = new ArrayList<>();
        // Null sections and sections with no chapters are skipped, and null items are dropped.
        // course.sections therefore holds only sections with at least one chapter.
        if (!CommonUtils.isCollectionEmpty(info.sections)) {
            for (ChapterList chapterList : info.sections) {
                if (chapterList == null || CommonUtils.isCollectionEmpty(chapterList.chapters)) {
                    continue;
                }
                List<Chapter> sectionChapters = new ArrayList<>();
                for (SectionList item : chapterList.chapters) {
                    if (item != null) {
                        sectionChapters.add(toChapter(item));
                    }
                }
                CourseInfoSection section = new CourseInfoSection();
                section.chapters = sectionChapters;
                course.sections.add(section);
            }
        }
        courseInfo = course;
        mPlayCourseName.setText(info.title);
        // The flat chapter list is rebuilt before the chapter request, so indexOfChapter and
        // startPlay see the new list.
        setCourseInfo(course);
        // One of the inputs onChapterReady waits for on a logged-in page.
        cataLog = data;
        // The chapter answer continues the display through onChapterReady.
        requestChapter();

        //证书跳转
        // The certificate page opens once per course; playback waits until it comes back.
        if (TextUtils.equals("1", data.showDiploma) && !getMTApp().dataManager.isCertificateOpened(String.valueOf(courseId))) {
            // Both views are paused, whichever is showing; either may already be playing the
            // shared player.
            if (mVideoView != null) {
                mVideoView.pause();
            }
            if (mAudioView != null) {
                mAudioView.pause();
            }
            Intent intent = new Intent(this, CertificateActivity.class);
            intent.putExtra("system_course_id", courseId);
            // Set before startActivity, so an onChapterReady that runs meanwhile returns without
            // playing.
            certificateJumpTag = true;
            uploadEventWithAttributes("certificate-autopush-event", "chapter-detail", null);
            startActivity(intent);
            // Marked at once, so a later catalog answer for this course does not open the page
            // again.
            getMTApp().dataManager.markCertificateOpened(String.valueOf(courseId));
        }
    }

    /**
     * Copies one catalog item into a Chapter. Numeric text fields go through DateUtils.parseInt.
     */
    public final Chapter toChapter(SectionList item) {
        Chapter c = new Chapter();
        c.isStart = item.isStart;
        c.type = item.type;
        c.isIncludeTime = item.isIncludeTime;
        c.id = DateUtils.parseInt(item.id);
        // The item's assignmentId becomes the chapter's course id.
        c.courseId = DateUtils.parseInt(item.assignmentId);
        c.title = item.name;
        c.cover = item.cover;
        c.description = item.desc;
        c.subjectId = item.subject_id;
        c.videoId = item.vod_id;
        c.videoUrl = item.videoUrl;
        c.videoPosition = item.videoPosition;
        c.timeLength = DateUtils.parseInt(item.video_time);
        c.audioUrl = item.audioUrl;
        c.audioSize = DateUtils.parseInt(item.mp3_size);
        c.topicIdStr = item.job_url;
        c.learnPercent = item.chapterPercentage;
        return c;
    }

    /**
     * Flattens the sections into one chapter list with the course cover, and downloads the cover
     * for the lock screen.
     */
    public final void setCourseInfo(CourseInfo course) {
        chapters = new ArrayList<>();
        for (CourseInfoSection section : course.sections) {
            for (Chapter c : section.chapters) {
                // initForAudio runs on each chapter before the course cover replaces the chapter's
                // own cover.
                c.initForAudio();
                c.cover = course.cover;
                chapters.add(c);
            }
        }
        // An empty course leaves chapters empty and task as it was, so downloadChapters keeps the
        // earlier task, or does nothing on a first load.
        if (chapters.isEmpty()) {
            return;
        }
        task = new Task();
        task.id = course.id;
        task.title = course.title;
        task.coverUrl = course.cover;
        // Counts every chapter in the list, whatever its type.
        task.videoCount = chapters.size();
        if (!CommonUtils.isEmpty(course.cover)) {
            // The file name is derived from the cover URL. The download runs on an IO thread, and
            // its result is delivered to StringCallback on the main thread.
            String path = getMTApp().imageDir + CoverPathHelper.toFileName(course.cover);
            Observable.create(new ChapterDownloadSource(this, course.cover, path)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new StringCallback(this));
        }
    }

    /**
     * Gate for the display: it goes on only once the chapter, the slogans, the catalog and the
     * material have all come (the no-login chapter needs no catalog), and not while the certificate
     * page is open. Then the access checks decide whether the chapter may play.
     */
    public final synchronized void onChapterReady(String api) {
        // An exception anywhere in the checks or the playback start is printed and swallowed,
        // leaving the page as it is.
        try {
            if (certificateJumpTag) {
                return;
            }
            // Trace for a logged-in page: the catalog answer sets cataLog and asks for the
            // chapter; the chapter answer sets chapterInfo, returns here on null slogans and asks
            // for material; the material answer sets sloganTexts and passes. On a later switch the
            // slogans and material are already set, so the chapter answer alone passes.
            if (chapterInfo == null || sloganTexts == null) {
                return;
            }
            if (!isSkipChapterAuth && (cataLog == null || material == null)) {
                return;
            }
            // The chapter from the answer becomes the current one; initForAudio prepares it as
            // setCourseInfo does for the list chapters.
            chapter = chapterInfo.chapter;
            chapter.initForAudio();
            if (cataLog != null) {
                // The tabs are rebuilt on every pass that has a catalog, including each chapter
                // switch.
                setupTabs();
            }
            mProgress.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
            mPlayCourseChapterName.setText(chapter.title);

            // Not signed up: a dialog with FinishCallbackImpl is shown, and nothing plays.
            if (chapterInfo.signUp != 1) {
                TipDialogs.showTipDialog(this, "课程未授权或授权已过期！", false, new FinishCallbackImpl(this));
                return;
            }
            // courseAuth 3 with a renewal link opens the link and closes the page; without a link
            // it falls through to the not-authorised dialog below.
            if (chapterInfo.courseAuth == 3 && cataLog != null && cataLog.cataLogInfo != null && !TextUtils.isEmpty(cataLog.cataLogInfo.renewalUrl)) {
                SystemCourseActivity.startWeb(this, cataLog.cataLogInfo.renewalUrl);
                finish();
                return;
            }
            if (chapterInfo.courseAuth != 1) {//未授权
                TipDialogs.showTipDialog(this, "课程未授权或授权已过期！", false, new ChapterDetailFinishCallback(this));
                return;
            }
            // Tasks, external links and live chapters pause what is playing.
            if (TextUtils.equals(chapter.type, "2") || TextUtils.equals(chapter.type, "3") || TextUtils.equals(chapter.type, "4")) {
                mAudioView.pause();
            }
            prepareAndPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApiMessage(String api, String value) {
        // Messages of the chapter request are answered by onIntValueSet.
        if (api.equals("v3/assignment/chapter") || api.equals("v1180/assignment/chapter")) {
            return;
        }
        super.onApiMessage(api, value);
    }

    @Override
    public void onIntValueSet(String api, int value) {
        super.onIntValueSet(api, value);
        // 8 from the chapter request: no permission to watch.
        if ((api.equals("v3/assignment/chapter") || api.equals("v1180/assignment/chapter")) && value == 8) {
            TipDialogs.showTipDialog(this, "您没有观看该课程的权限！", false, new ChapterDetailV2FinishCallback(this));
        }
    }

    public final void setupTabs() {
        // The tabs are cleared first because onChapterReady calls this again on every chapter
        // change.
        mTabLayout.removeAllTabs();
        mViewPager.setVisibility(View.VISIBLE);
        List<String> tabs = new ArrayList<>();
        List<View> views = new ArrayList<>();

        //简介
        tabs.add("简介");
        // A new LocalActivityManager on each pass hosts the intro page as an embedded activity;
        // its decor view becomes the first page.
        LocalActivityManager manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        if (introIntent == null) {
            introIntent = new Intent(this, SystemCourseActivity.class);
            introIntent.putExtra("hide_tool_bar", true);
            introIntent.putExtra("is_intro_web", true);
        }
        // The intro URL on the reused intent is refreshed on each pass.
        introIntent.putExtra("web_url", cataLog.intro_url);
        views.add(manager.startActivity("view", introIntent).getDecorView());

        //目录
        tabs.add("目录");
        if (courseCatalogView == null) {
            courseCatalogView = new CourseCatalogView();
        }
        // The catalog view is reused and rebound with the current chapter id to mark.
        views.add(courseCatalogView.bindCatalog(this, cataLog, "" + chapterId));

        //资料
        if (material != null && material.material_show > 0) {
            // Only material_show above 0 adds the third tab, which is given a custom view further
            // down.
            tabs.add("资料");
            if (materialPageView == null) {
                materialPageView = new MaterialPageView();
            }
            views.add(materialPageView.createView(this, material, getGoodsId(), courseId));
        }

        mTabLayout.setVisibility(View.VISIBLE);
        mTabDivider.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(new ViewPagerAdapter(views.toArray(new View[views.size()]), tabs.toArray(new String[tabs.size()])));
        // Set before showDiplomaTip, which divides the screen width by it.
        tabCount = tabs.size();
        showDiplomaTip();
        // The tab titles come from the adapter set just above, so this follows setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the catalog.
        mViewPager.setCurrentItem(1);
        // With three tabs, the material tab gets a custom view with its own title and a red dot;
        // both listeners receive that title view.
        if (tabs.size() > 2) {
            mTabLayout.getTabAt(2).setCustomView(R.layout.layout_zl_tap_item);
            TextView textView = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab_text);
            textView.setText(tabs.get(2));
            redDot = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.red_dot);
            // The dot shows only when the material's job_detail reports clock_newest 1.
            redDot.setVisibility(material.job_detail != null && material.job_detail.clock_newest == 1 ? View.VISIBLE : View.GONE);
            mTabLayout.addOnTabSelectedListener(new TabSelectListener(this, textView));
            mViewPager.addOnPageChangeListener(new ChapterPagerListener(this, textView));
        }
    }

    public final int getGoodsId() {
        // Any missing level gives 0; otherwise the goods id text is parsed by parseIntSafe.
        if (cataLog == null || cataLog.cataLogInfo == null || cataLog.cataLogInfo.share_info == null) {
            return 0;
        }
        return CommonUtils.parseIntSafe(cataLog.cataLogInfo.share_info.goods_id);
    }

    /**
     * The certificate tip shows once per course under the first tab, for 6 seconds.
     */
    public final void showDiplomaTip() {
        if (cataLog == null) {
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        // Measured rather than read from layout, so the width is known even while the tip is
        // hidden.
        int[] size = DateUtils.measureView(tipLayout);
        // Example: a 1080 px screen with 3 tabs gives 360 px per tab; a 200 px tip gets a left
        // margin of (360 - 200) / 2 = 80, centred under the first tab.
        int tabWidth = width / tabCount;
        ViewGroup.LayoutParams params = tipLayout.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = Math.max(0, (tabWidth - size[0]) / 2);
            tipLayout.setLayoutParams(params);
        }
        // Needs diplomaTag "1". The tip is marked as shown at once, so it appears once per course
        // even if the page closes within the 6 seconds.
        if (TextUtils.equals("1", cataLog.diplomaTag) && !getMTApp().dataManager.isCertificateTipShown(String.valueOf(courseId))) {
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.postDelayed(new ViewHideRunnable(tipLayout), 6000L);
            getMTApp().dataManager.markCertificateTipShown(String.valueOf(courseId));
        }
    }

    /**
     * Speed is locked when the course has isAllowPlayRate "0" and the current chapter counts study
     * time (isIncludeTime "1") and is below 100 percent.
     */
    public final boolean isSpeedLimited() {
        // Uses the catalog item for chapterId, not the chapter object, so progress comes from the
        // catalog's chapterPercentage. Example: isAllowPlayRate "0", isIncludeTime "1" and 80
        // percent give true; the same item at 100 percent gives false; no catalog gives false.
        SectionList section = findSection(chapterId);
        return section != null && cataLog.cataLogInfo.isAllowPlayRate != null && cataLog.cataLogInfo.isAllowPlayRate.equals("0")
                && "1".equals(section.isIncludeTime) && section.chapterPercentage != 100;
    }

    /**
     * Ids are compared as text: the int id becomes a string and is matched against each item's id,
     * and the first match wins.
     */
    public final SectionList findSection(int id) {
        if (cataLog == null || cataLog.cataLogInfo == null || cataLog.cataLogInfo.sections == null) {
            return null;
        }
        for (ChapterList chapterList : cataLog.cataLogInfo.sections) {
            if (chapterList == null || chapterList.chapters == null) {
                continue;
            }
            for (SectionList item : chapterList.chapters) {
                if (item != null && TextUtils.equals(item.id, String.valueOf(id))) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Only types "1" and "5" get a player; other types go to startPlay, which shows the cover.
     */
    public final void prepareAndPlay() {
        if (TextUtils.equals(chapter.type, "1") || TextUtils.equals(chapter.type, "5")) {
            // With isClickPlayBtn(false), a tap on a play button goes to the PlayBtn or AplayBtn
            // listener set at creation instead of playing. checkNetworkAndPlay sets it back to
            // true once play may start.
            if (chapter.isVideo()) {
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setCoverUri(chapter.cover);
                mAudioView.setVisibility(View.GONE);
                mVideoView.getControlView().isClickPlayBtn(false);
            } else {
                mAudioView.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.GONE);
                mAudioView.isClickPlayBtn(false);
            }
            checkNetworkAndPlay();
        } else {
            // Other types skip the network check; startPlay shows the cover for them.
            startPlay();
        }
    }

    /**
     * Over mobile data it asks first, unless the user accepted on this page or turned the prompt
     * off.
     */
    public final void checkNetworkAndPlay() {
        if (!isNetworkAccepted && !NetworkUtils2.isWifi(this) && getMTApp().dataManager.isAutoPlayOnlyWifi()) {
            // ChapterPlayCallback receives the user's answer. Until then the play buttons stay in
            // the listener mode that prepareAndPlay set.
            networkDialog.show(new ChapterPlayCallback(this));
        } else {
            mVideoView.getControlView().isClickPlayBtn(true);
            mAudioView.isClickPlayBtn(true);
            startPlay();
        }
    }

    public void startPlay() {
        // indexOfChapter returns 0 for an unknown id, so the counter then shows the first
        // position.
        int index = indexOfChapter(chapterId);
        mAudioView.setCountData(index, chapters.size());
        boolean isRateLimited = cataLog != null && cataLog.cataLogInfo != null && "0".equals(cataLog.cataLogInfo.isAllowPlayRate);
        // Seeking past the learned part is refused under the same rule as the speed lock.
        mAudioView.isDisableSeek = "1".equals(chapter.isIncludeTime) && isRateLimited && curStudyPercent != 100;
        // The video view copies the audio view's flag, so both follow one seek rule.
        mVideoView.isDisableSeek = mAudioView.isDisableSeek;
        // Both views start from the chapter's learned percent; updateStudyPercent raises it later.
        mVideoView.servicePercent = mAudioView.servicePercent = chapter.learnPercent;
        mVideoView.getControlView().isLimitRate = isSpeedLimited();
        if (!CommonUtils.isEmpty(chapter.title)) {
            mVideoView.getControlView().setTitle(chapter.title);
            mPlayCourseChapterName.setText(chapter.title);
        }
        // Runs before the cover check, so the manuscript follows the chapter even when only the
        // cover is shown.
        loadManuscript();
        // Play-record tracking is pointed at this course and chapter before any playback starts.
        initPlayRecord(courseId, chapterId);
        startPlayRecord();
        // The shared player goes on without a restart only when it already plays this chapter
        // from the network. A chapter switch always starts afresh.
        alreadyPlaying = !isSwitchingChapter && getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started
                && getMTApp().playingCourse != null && getMTApp().playingCourse.getPlayingChapter() != null
                && getMTApp().playingCourse.getPlayingChapter().id == chapterId && !getMTApp().playingCourse.isLocal;
        // Refreshed now that the catalog is known; a locked chapter shows the plain label.
        refreshSpeedText();
        // The global speed applies unless the chapter is locked, which forces 1.0. With mPlaySpeed
        // at 1.5 and a locked chapter the player runs at 1.0, while mPlaySpeed stays 1.5 for the
        // next chapter.
        getMTApp().videoPlayer.setPlaySpeed(VodGlobal.get().mPlaySpeed != 1.0f && !isSpeedLimited() ? VodGlobal.get().mPlaySpeed : 1.0f);

        // While the hall page is pending the views are set up but nothing starts; onRestart starts
        // playback on the return.
        boolean hallPending = hallList != null && hallList.hasShowHall == 1;
        SectionList section = findSection(chapterId);
        // A locked first chapter with no open chapter asked for shows the course cover only.
        if (cataLog != null && cataLog.cataLogInfo != null && !CommonUtils.isCollectionEmpty(cataLog.cataLogInfo.sections)
                && !CommonUtils.isCollectionEmpty(cataLog.cataLogInfo.sections.get(0).chapters)
                && cataLog.cataLogInfo.sections.get(0).chapters.get(0).isStart == 0 && (section == null || section.isStart == 0)) {
            // Returns early, so no census request is sent and no playing course is saved.
            showCover();
            return;
        }
        if ((TextUtils.equals(chapter.type, "1") || TextUtils.equals(chapter.type, "5")) && chapter.isVideo()) {
            mTile.setVisibility(View.GONE);
            mImageWen.setVisibility(View.GONE);
            mAudioView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            mSwitchSpeedView.setVisibility(View.VISIBLE);
            dataDownload.setVisibility(View.VISIBLE);
            // Scroll flags are cleared, so the top area stays pinned while a player shows.
            updateScrollFlags(false);
            if (alreadyPlaying) {
                mVideoView.setAlreadyPrepared();
            } else if (!hallPending) {
                String url = getPlayUrl();
                mVideoView.setPreparedListener();
                // getPlayUrl may return a downloaded file, so the toast shows whenever the URL
                // used is not the chapter's own video URL.
                mVideoView.resetAndStart(url, chapter.getPositionMS());
                if (!CommonUtils.isEqual(url, chapter.videoUrl)) {
                    ToastUtils.showToast(R.string.tip_replace_fluent_video);
                }
            }
        } else if ((TextUtils.equals(chapter.type, "1") || TextUtils.equals(chapter.type, "5")) && chapter.isAudio()) {
            mTile.setVisibility(View.GONE);
            mImageWen.setVisibility(View.GONE);
            mVideoView.setVisibility(View.GONE);
            mAudioView.setVisibility(View.VISIBLE);
            mSwitchSpeedView.setVisibility(View.VISIBLE);
            dataDownload.setVisibility(View.VISIBLE);
            updateScrollFlags(false);
            if (alreadyPlaying) {
                mAudioView.setAlreadyPrepared();
            } else if (!hallPending) {
                mAudioView.setPreparedListener();
                // A chapter picked again after it was heard to the end starts from the beginning.
                boolean atEnd = playTag && chapter.getPosition() >= chapter.timeLength;
                // Example: with playTag set, a position of 300 against a timeLength of 300 starts
                // at 0, while a position of 120 resumes at its millisecond value.
                mAudioView.resetAndStart(chapter.audioUrl, atEnd ? 0 : chapter.getPositionMS());
            }
            // Cleared only in this audio branch, after the start position is chosen.
            playTag = false;
        } else {
            showCover();
        }
        // Study census for the chapter now shown; censusChapter sends the same request for any id.
        apiRequest(ApiManager.getInstance().getChapterCensus(getAuthorization(), "" + chapter.id));
        // Saved after the view choice, so savePlayingCourse can read which player is visible.
        savePlayingCourse();
        // Cleared only at the end of a full pass, so the next startPlay may reuse a running player
        // again.
        isSwitchingChapter = false;
    }

    public final void showCover() {
        mVideoView.setVisibility(View.GONE);
        mAudioView.setVisibility(View.GONE);
        // Only the video view is paused; the audio view is just hidden.
        mVideoView.pause();
        mTile.setVisibility(View.VISIBLE);
        mImageWen.setVisibility(View.VISIBLE);
        mSwitchSpeedView.setVisibility(View.GONE);
        dataDownload.setVisibility(View.GONE);
        updateScrollFlags(false);
        if (cataLog != null && cataLog.cataLogInfo != null) {
            Glide.with(this).load(cataLog.cataLogInfo.cover).into(mImageWen);
        }
    }

    /**
     * The current chapter's manuscript is loaded into the writing panel; without one the panel's
     * button is dimmed and the panel closes.
     */
    public final void loadManuscript() {
        SectionList section = findSection(chapterId);
        manuscriptUrl = section != null ? section.manuscript_url : null;
        if (TextUtils.isEmpty(manuscriptUrl)) {
            mAudioView.hideWritingView();
            mWritingBottomSheet.setVisibility(View.GONE);
            return;
        }
        if (manuscriptView == null) {
            // Created once and reused for later chapters. JavaScript is on, and text zoom is fixed
            // at 100 percent so the system font size does not rescale the page.
            manuscriptView = new WebView(this);
            manuscriptView.getSettings().setJavaScriptEnabled(true);
            manuscriptView.getSettings().setTextZoom(100);
            // A plain WebViewClient keeps link loads inside this WebView instead of handing them
            // to a browser.
            manuscriptView.setWebViewClient(new WebViewClient());
        }
        // Reloads on every call, even for the same URL.
        manuscriptView.loadUrl(manuscriptUrl);
        mAudioView.showWritingView();
    }

    /**
     * Linear search by id over the flat list, skipping null entries. A miss returns 0, not -1, so
     * callers get a usable index whenever the list is non-empty; playNextPlayableChapter then
     * scans from index 1.
     */
    public final int indexOfChapter(int id) {
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i) != null && chapters.get(i).id == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each chapter's play data goes into a new PlayingCourse, kept on the app and stored, marked
     * as a writing-audio course so the float player comes back here.
     */
    public final void savePlayingCourse() {
        PlayingCourse playingCourse = new PlayingCourse();
        playingCourse.courseId = courseId;
        playingCourse.chapterId = chapterId;
        playingCourse.chapterList = new ArrayList<>();
        for (Chapter c : chapters) {
            // Each chapter's play data is copied through setPlayData into a fresh Chapter, so the
            // saved course does not share objects with this page.
            playingCourse.chapterList.add(new Chapter().setPlayData(c));
        }
        // For a video chapter the saved play type follows the visible view: video when mVideoView
        // shows, audio otherwise.
        if (chapter.isVideo() && playingCourse.getPlayingChapter() != null) {
            playingCourse.getPlayingChapter().playType = mVideoView.getVisibility() == View.VISIBLE ? Chapter.PLAY_TYPE_VIDEO : Chapter.PLAY_TYPE_AUDIO;
        }
        playingCourse.shareInfo = shareInfo;
        playingCourse.teacherCover = teacherCover;
        playingCourse.isLocal = false;
        playingCourse.isNoAuth = isSkipChapterAuth;
        playingCourse.writingAudio = true;
        getMTApp().playingCourse = playingCourse;
        // Clears BaseActivity's static float-bar removal flag, which every page shares.
        BaseActivity.floatBarRemoveTag = false;
        // Stored through dataManager as well as kept in memory on the app.
        getMTApp().dataManager.setPlayingCourse(playingCourse);
    }

    /**
     * Clearing chapterInfo makes onChapterReady wait for the new chapter's answer.
     */
    public final void switchChapter(int newChapterId) {
        isSwitchingChapter = true;
        chapterInfo = null;
        chapterId = newChapterId;
        // The answer lands in onValueSet as v3/assignment/chapter and replays onChapterReady,
        // which rebuilds the tabs and calls prepareAndPlay.
        requestChapter();
    }

    /**
     * A catalog tap on a chapter.
     */
    public void switchItem(int newChapterId, int sectionIndex, int chapterIndex) {
        // The section and chapter indexes are not used; only the id matters.
        switchChapter(newChapterId);
    }

    public final void changeAudio(int newChapterId) {
        // Lets startPlay restart an audio chapter that was heard to the end from 0.
        playTag = true;
        switchChapter(newChapterId);
    }

    /**
     * The next open audio or video chapter of type 1 or 5 after the current one; nothing after the
     * last.
     */
    public final void playNextPlayableChapter() {
        // Example: the current chapter at index 2 of 6, index 3 of type "2", index 4 an open audio
        // chapter of type "1": index 4 plays. A closed chapter (isStart 0) is passed over the same
        // way.
        for (int i = indexOfChapter(chapterId) + 1; i < chapters.size(); i++) {
            Chapter next = chapters.get(i);
            if ((next.isAudio() || next.isVideo()) && (TextUtils.equals(next.type, "1") || TextUtils.equals(next.type, "5")) && next.isStart != 0) {
                changeAudio(next.id);
                return;
            }
        }
    }

    @Override
    public void updateStudyPercent() {
        super.updateStudyPercent();
        // Progress only goes up.
        if (chapter != null && chapter.learnPercent < curStudyPercent) {
            // curStudyPercent is narrowed to int before it is stored, and both views get the new
            // value.
            chapter.learnPercent = (int) curStudyPercent;
            mVideoView.servicePercent = mAudioView.servicePercent = chapter.learnPercent;
        }
        if (courseCatalogView != null) {
            // The catalog view gets the current percent even when it did not rise.
            courseCatalogView.updateChapterPercentage(curStudyPercent);
        }
    }

    /**
     * A downloaded copy of the chapter comes before the network URL.
     */
    public final String getPlayUrl() {
        // Looked up by chapterId, the same id downloadChapters stores each cached video under.
        CacheVideo cacheVideo = CacheVideoManager.getInstance().findByVideoId(chapterId);
        return cacheVideo != null ? cacheVideo.getPath() : chapter.videoUrl;
    }

    public final void refreshSpeedText() {
        // Float concatenation gives labels such as "1.25x" or "2.0x"; a speed of 1.0 or a locked
        // chapter shows the plain label.
        String text = VodGlobal.get().mPlaySpeed != 1.0f && !isSpeedLimited() ? VodGlobal.get().mPlaySpeed + "x" : "倍速";
        switchSpeed.setText(text);
        mWritingSpeed.setText(text);
    }

    public final void updateScrollFlags(boolean scrollable) {
        // Works on the player's parent, which must have AppBarLayout layout params for the flags
        // to apply; otherwise nothing changes.
        View top = (View) mVideoView.getParent();
        if (top.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) top.getLayoutParams();
            // true lets the top scroll away until it collapses; false gives flags 0 and pins it.
            layoutParams.setScrollFlags(scrollable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
            top.setLayoutParams(layoutParams);
        }
    }

    //================================倍速====================================================//
    public final void showSpeedPopup(View v) {
        // optionPopup is shared with the material list, so an open list also keeps the speed popup
        // from opening.
        if (optionPopup != null && optionPopup.isShowing()) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.layout_popup_speed, null);
        optionPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch
        // outside, or back, close the popup.
        optionPopup.setBackgroundDrawable(new BitmapDrawable());
        optionPopup.setFocusable(true);
        optionPopup.setOutsideTouchable(true);
        optionPopup.setAnimationStyle(R.style.AnimationPreview);
        // Shown at the bottom, raised by the navigation bar height.
        optionPopup.showAtLocation(v, Gravity.BOTTOM, 0, navigationBarHeight);
        // Closing the popup calls this page's onDismiss, which undoes the dimming below.
        optionPopup.setOnDismissListener(this);
        speedNormalText = (TextView) content.findViewById(R.id.tv_normal);
        speed125Text = (TextView) content.findViewById(R.id.tv_125);
        speed150Text = (TextView) content.findViewById(R.id.tv_150);
        speed200Text = (TextView) content.findViewById(R.id.tv_200);
        speedCancelText = (TextView) content.findViewById(R.id.tv_cancel);
        // Marks the current global speed before any choice is made.
        markSpeed(VodGlobal.get().mPlaySpeed);
        speedNormalText.setOnClickListener(this);
        speed125Text.setOnClickListener(this);
        speed150Text.setOnClickListener(this);
        speed200Text.setOnClickListener(this);
        speedCancelText.setOnClickListener(this);
        // Dims the whole window to half; onDismiss sets it back to 1.
        setBackgroundAlpha(0.5f);
    }

    public final void markSpeed(float speed) {
        // Exact float comparison; a speed matching none of the four leaves every label black.
        speedNormalText.setTextColor(Color.parseColor(speed == 1.0f ? "#44c08c" : "#000000"));
        speed125Text.setTextColor(Color.parseColor(speed == 1.25f ? "#44c08c" : "#000000"));
        speed150Text.setTextColor(Color.parseColor(speed == 1.5f ? "#44c08c" : "#000000"));
        speed200Text.setTextColor(Color.parseColor(speed == 2.0f ? "#44c08c" : "#000000"));
    }

    public final void setSpeed(float speed) {
        // The global value is kept, so the next chapter's startPlay applies this speed again.
        if (getMTApp().videoPlayer != null) {
            getMTApp().videoPlayer.setPlaySpeed(speed);
        }
        VodGlobal.get().mPlaySpeed = speed;
        markSpeed(speed);
        refreshSpeedText();
        // Dismissing ends in onDismiss, which undims the window.
        optionPopup.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Handles only the speed popup's labels; the page's other views have listeners of their
        // own.
        int id = v.getId();
        if (id == R.id.tv_normal) {
            setSpeed(1.0f);
        } else if (id == R.id.tv_125) {
            setSpeed(1.25f);
        } else if (id == R.id.tv_150) {
            setSpeed(1.5f);
        } else if (id == R.id.tv_200) {
            setSpeed(2.0f);
        } else if (id == R.id.tv_cancel) {
            optionPopup.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Shared by the speed, material and download popups.
        setBackgroundAlpha(1f);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha 0.5 dims the whole page behind the popup; 1 is fully opaque.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //================================资料列表====================================================//
    /**
     * Types 1 to 4 are the homework, transcript, PPT and teacher quote lists. The list request goes
     * out even while the popup is open; its answer refreshes the list.
     */
    public void popUpWindowInfo(View v, String type) {
        // The answer calls showListByType with the same type, which fills listView once the popup
        // below exists.
        if (type.equals("1")) {
            apiRequest(ApiManager.getInstance().getJobs(getAuthorization(), courseId));
        } else if (type.equals("2")) {
            apiRequest(ApiManager.getInstance().getSubjectDescList(getAuthorization(), courseId));
        } else if (type.equals("3")) {
            apiRequest(ApiManager.getInstance().getPptImages(getAuthorization(), courseId));
        } else if (type.equals("4")) {
            apiRequest(ApiManager.getInstance().getTeacherSloganList(getAuthorization(), courseId));
        }
        if (optionPopup != null && optionPopup.isShowing()) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.layout_popup_chapter_list, null);
        // Neither focusable nor outside-touchable, so it stays open until something dismisses it.
        optionPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, getPanelHeight());
        optionPopup.setBackgroundDrawable(new BitmapDrawable());
        optionPopup.setFocusable(false);
        optionPopup.setOutsideTouchable(false);
        optionPopup.setAnimationStyle(R.style.AnimationPreview);
        optionPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        optionPopup.setOnDismissListener(this);
        TextView titleView = (TextView) content.findViewById(R.id.tv_title);
        listView = (ListView) content.findViewById(R.id.lv_content);
        if (type.equals("1")) {
            titleView.setText("作业列表");
        } else if (type.equals("2")) {
            titleView.setText("文字稿列表");
        } else if (type.equals("3")) {
            titleView.setText("PPT列表");
        } else if (type.equals("4")) {
            titleView.setText("导师金句列表");
        }
        content.findViewById(R.id.fl_list).setOnClickListener(new ChapterSheetClickListener(this));
    }

    /**
     * Popups fill the space under the player and the tab strip.
     */
    public final int getPanelHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: 1920 px high, 1080 px wide, density 3, a 72 px status bar: 1920 - 607 - 120 -
        // 72 = 1121 px.
        return displayMetrics.heightPixels - displayMetrics.widthPixels * 9 / 16
                - (int) (40 * displayMetrics.density + 0.5f) - NetworkUtils2.getStatusBarHeight(this);
    }

    public final void showListByType(String type) {
        // Before the popup exists there is no list to fill; the answer is still kept in its field.
        if (listView == null) {
            return;
        }
        // One adapter carries all four lists and type picks which one it shows, so any non-null
        // list is enough to build it.
        if (jobs != null || descList != null || pptImages != null || teacherSlogans != null) {
            BaseAdapter adapter = new ChapterDetailAdapter(this, jobs, descList, pptImages, teacherSlogans, type, getGoodsId(), courseId, this);
            listView.setAdapter(adapter);
        }
        // The click listener is set even when no adapter was built.
        listView.setOnItemClickListener(new ChapterContentItemClickListener(this, type));
    }

    //=======================================下载相关====================================================//
    //点击下载弹出目录
    public final void onDownloadClick(View view) {
        openDownloadPanel(view);
        // The attributes are the goods id when the share info has one, then the course id.
        List<String> attributes = new ArrayList<>();
        if (cataLog != null && cataLog.cataLogInfo != null && cataLog.cataLogInfo.share_info != null) {
            attributes.add(String.valueOf(cataLog.cataLogInfo.share_info.goods_id));
        }
        attributes.add(String.valueOf(courseId));
        uploadEventWithAttributes("course-download-click", "", attributes);
    }

    /**
     * Online, the panel waits for a fresh catalog; offline it opens at once with its empty state.
     */
    public final void openDownloadPanel(View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            // The flag sends the catalog answer to filterDownloadableChapters instead of
            // rebuilding the page.
            isDownloadRequested = true;
            apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
        } else {
            createDownloadList(view);
            bindChapterList();
        }
    }

    /**
     * Chapters that are not open yet, or of type 2, 3 or 4, cannot be downloaded. A catalog without
     * sections leaves nothing to filter.
     */
    public final void filterDownloadableChapters() {
        if (sections != null) {
            for (ChapterList chapterList : sections) {
                // Removing by index steps j back, so the next item, which slides into the freed
                // place, is checked too. Example: [open, closed, closed, open]: at j=1 one is
                // removed, j returns to 1, and the second closed item is removed as well.
                for (int j = 0; j < chapterList.chapters.size(); j++) {
                    SectionList item = chapterList.chapters.get(j);
                    if (item.isStart == 0 || "2".equals(item.type) || "3".equals(item.type) || "4".equals(item.type)) {
                        chapterList.chapters.remove(j);
                        j--;
                    }
                }
            }
        }
        // Cleared before the panel opens, so the next catalog answer goes to the page again.
        isDownloadRequested = false;
        // Anchored to the download button, whatever view started the request.
        createDownloadList(dataDownload);
        bindChapterList();
    }

    public final void createDownloadList(View v) {
        // An open panel is kept as it is; bindChapterList still rebinds its views afterwards.
        if (chapterPopup != null && chapterPopup.isShowing()) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.layout_popup_chapter, null);
        dismissLayout = (FrameLayout) content.findViewById(R.id.dismissLayout);
        chapterExpandableList = (ExpandableListView) content.findViewById(R.id.chapter_expandable);
        selectAllCheckBox = (CheckBox) content.findViewById(R.id.selectAlL_checkbox);
        cacheButton = (Button) content.findViewById(R.id.chapter_cacheButton);
        cacheText = (TextView) content.findViewById(R.id.cache_text);
        remainingSpaceText = (TextView) content.findViewById(R.id.remainingSpace_text);
        chapterListLayout = (RelativeLayout) content.findViewById(R.id.chapterListLayout);
        emptyLayout = (RelativeLayout) content.findViewById(R.id.emptyLayout);
        closeText = (TextView) content.findViewById(R.id.close_text);
        // The same height as the material popup, filling the space under the player and tabs.
        chapterPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, getPanelHeight());
        chapterPopup.setBackgroundDrawable(new BitmapDrawable());
        chapterPopup.setFocusable(false);
        chapterPopup.setOutsideTouchable(false);
        chapterPopup.setAnimationStyle(R.style.AnimationPreview);
        chapterPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        chapterPopup.setOnDismissListener(this);
    }

    public final void bindChapterList() {
        // The close text and the backdrop area get the same listener.
        closeText.setOnClickListener(new ChapterDetailV2DismissListener(this));
        dismissLayout.setOnClickListener(new ChapterDetailV2DismissListener(this));
        //无网状态，不显示缓存
        boolean online = NetworkUtils2.isNetworkAvailable(this);
        chapterExpandableList.setVisibility(online ? View.VISIBLE : View.GONE);
        chapterListLayout.setVisibility(online ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        if (!online) {
            return;
        }
        // Free space is shown before the sections check, so it appears even with nothing to list.
        remainingSpaceText.setText("剩余空间:" + CommonUtils.formatFileSize(NetworkUtils2.getAvailableStorage()));
        if (sections == null) {
            return;
        }
        chapterExpandAdapter = new ChapterExpandAdapter(this, cataLog != null ? cataLog.cataLogInfo : null, sections);
        chapterExpandableList.setAdapter(chapterExpandAdapter);
        // Every group starts expanded.
        for (int i = 0; i < sections.size(); i++) {
            chapterExpandableList.expandGroup(i);
        }
        cacheText.setOnClickListener(new OpenCachedVideoListListener(this));
        cacheButton.setOnClickListener(new ChapterDownloadClickListener(this));
        selectAllCheckBox.setOnClickListener(new DownloadSelectAllListener(this));
    }

    /**
     * Checks or clears every chapter of the download panel.
     */
    public final void selectAllForDownload(boolean checked) {
        // Does nothing before the panel has been bound online with sections.
        if (sections == null || chapterExpandAdapter == null) {
            return;
        }
        for (ChapterList chapterList : sections) {
            chapterList.setGroupChecked(checked);
            for (SectionList item : chapterList.chapters) {
                item.setCheckChild(checked);
            }
        }
        chapterExpandAdapter.notifyDataSetChanged();
    }

    /**
     * Over mobile data the download asks first, unless downloading without Wi-Fi is allowed.
     */
    public void clickDownloadButton(ArrayList<ChapterList> list) {
        if (getMTApp().dataManager.isDownloadUnwifi() || NetworkUtils2.isWifi(this)) {
            downloadChapters(list);
        } else {
            // The list goes to the dialog's callback; nothing downloads until the dialog is
            // answered.
            confirmDialog = new ConfirmDialog(this, "当前非Wifi环境，确定继续下载吗？", new UiCallback(this, list));
        }
    }

    /**
     * Queues every checked chapter that is not downloaded or queued yet ("1", "2", "3") and is not
     * held by the study-time rule, as the file task_userId_chapterId.mp4.
     */
    public final void downloadChapters(ArrayList<ChapterList> list) {
        // Needs mounted external storage for the video directory; otherwise a toast, and nothing
        // is queued.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showToast(R.string.tip_create_camer_sdcard_not_available);
            return;
        }
        // task comes from setCourseInfo, so nothing is queued before a course has loaded.
        if (list == null || task == null) {
            return;
        }
        boolean isRateLimited = cataLog != null && cataLog.cataLogInfo != null && "0".equals(cataLog.cataLogInfo.isAllowPlayRate);
        downloadStatusList = new ArrayList<>();
        for (ChapterList chapterList : list) {
            for (SectionList item : chapterList.chapters) {
                // The same study-time rule as the seek and speed lock: an item that counts study
                // time, is below 100 percent, in a course with isAllowPlayRate "0", is left out.
                boolean studyLocked = "1".equals(item.isIncludeTime) && item.chapterPercentage != 100 && isRateLimited;
                String state = item.getIsDownCompled();
                if (item.isCheckChild() && !"1".equals(state) && !"2".equals(state) && !"3".equals(state) && !studyLocked) {
                    DownloadStatus status = new DownloadStatus();
                    status.chapterId = DateUtils.parseInt(item.id);
                    status.status = 1;
                    status.videoUrl = item.videoUrl;
                    status.name = item.name;
                    downloadStatusList.add(status);
                    // Marked "2" at once, so a second tap on the button does not queue it again.
                    item.setIsDownCompled("2");
                }
            }
        }
        for (DownloadStatus status : downloadStatusList) {
            // Example: user 42 and chapter 7 give videoDir + "task_42_7.mp4".
            String path = MTApp.getInstance().videoDir + "task_" + MTApp.getInstance().getUserId() + "_" + status.chapterId + ".mp4";
            // The download id is derived from URL and path, so the same chapter for the same user
            // maps to the same id.
            int requestId = FileDownloadUtils.generateId(status.videoUrl, path);
            // The cache record is inserted first, so findByUrlAndPath can hand the stored row to
            // the download manager.
            CacheVideoManager.getInstance().insert(status.chapterId, status.name, task.coverUrl, status.videoUrl, path,
                    0L, task.id, task.title, task.videoCount, requestId, MTApp.getInstance().getUserId());
            DownloadManager2.getInstance().addVideo(CacheVideoManager.getInstance().findByUrlAndPath(status.videoUrl, path));
            DownloadManager2.getInstance().start(status.videoUrl, path);
        }
        // The toast differs by whether anything was queued.
        if (downloadStatusList.size() > 0) {
            ToastUtils.showToast(R.string.dataDownload2);
        } else {
            ToastUtils.showToast(R.string.dataDownload);
        }
        if (chapterExpandAdapter != null) {
            chapterExpandAdapter.notifyDataSetChanged();
        }
    }

    //=======================================分享====================================================//
    /**
     * Share data is taken only when title, content, url and an http(s) image are all there; the
     * image is downloaded before sharing.
     */
    public final void updateShareInfo(ShareInfo info) {
        if (info == null || CommonUtils.isEmpty(info.title) || CommonUtils.isEmpty(info.content)
                || CommonUtils.isEmpty(info.url) || CommonUtils.isEmpty(info.image) || !info.image.startsWith("http")) {
            return;
        }
        shareTitle = info.title;
        shareContent = info.content;
        shareImageUrl = info.image;
        shareUrl = info.url;
        // The newest data is stored even while a share is running; that share reads it when it
        // completes.
        if (isSharing) {
            return;
        }
        isSharing = true;
        // The "_share" suffix keeps this file apart from a cover downloaded from the same URL.
        shareImagePath = getMTApp().imageDir + CoverPathHelper.toFileName(shareImageUrl + "_share");
        // An image still on disk is shared at once, with no download.
        if (new File(shareImagePath).exists()) {
            onShareImageReady(this);
            return;
        }
        Observable.create(new ChapterDownloadSource(this, shareImageUrl, shareImagePath)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterShareCallback(this));
    }

    /**
     * The bundled picture is shared when the downloaded one cannot be read.
     */
    public final void shareWithWeChat() {
        // decodeFile returns null for a missing or unreadable file, which brings in the bundled
        // image.
        Bitmap bitmap = BitmapFactory.decodeFile(shareImagePath);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norrevex_share_pyquan_ico);
        }
        wechatShareHelper.shareWithMenu(shareTitle, shareContent, bitmap, shareUrl, "");
    }

    /**
     * The centred square of the course cover becomes the lock-screen cover.
     */
    public final void saveLockScreenCover(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || courseInfo == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: 1280x720 gives a 720x720 crop starting at x = 280; 600x800 gives a 600x600 crop
        // starting at y = 100.
        Bitmap square = width > height ? Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height)
                : Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width);
        try {
            // The name comes from the cover URL with a lock_screen_ prefix, so each cover keeps
            // one file that later saves overwrite.
            ImageSaver.saveBitmap(square, new File(getMTApp().imageDir + CoverPathHelper.toFileName("lock_screen_" + courseInfo.cover)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //=======================================广播====================================================//
    public final void registerPlaybackReceiver() {
        IntentFilter filter = new IntentFilter();
        // One receiver gets network changes, the player's play, pause and completed actions, the
        // media session buttons and the certificate return.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(VodAction.PERFORM_PLAY);
        filter.addAction(VodAction.PERFORM_PAUSE);
        filter.addAction("com.norrevex.android.mediasession.play");
        filter.addAction("com.norrevex.android.mediasession.pause");
        filter.addAction("com.norrevex.android.mediasession.previous");
        filter.addAction("com.norrevex.android.mediasession.next");
        filter.addAction(VodAction.PERFORM_COMPLETED);
        filter.addAction("certificate_back");
        registerReceiver(chapterReceiver, filter);
    }

    /**
     * The audio view's play and pause reach the writing panel and the media session.
     */
    public final void handleVodAction(Intent intent) {
        if (VodAction.PERFORM_PLAY.equals(intent.getAction())) {
            // The panel shows pause while playing and play while paused.
            mWritingPlay.setImageResource(com.aliyun.vodplayerview.widget.R.drawable.pause_v294);
            AudioPlaybackController.getInstance().updatePlayState(true, true);
        } else if (VodAction.PERFORM_PAUSE.equals(intent.getAction())) {
            mWritingPlay.setImageResource(com.aliyun.vodplayerview.widget.R.drawable.play_v294);
            AudioPlaybackController.getInstance().updatePlayState(false, true);
        }
    }

    public final void handleMediaSessionAction(Intent intent) {
        String action = intent.getAction();
        // The visible view receives the command; with the video hidden, the audio view gets it.
        boolean videoShown = mVideoView.getVisibility() == View.VISIBLE;
        if ("com.norrevex.android.mediasession.play".equals(action)) {
            if (videoShown) {
                mVideoView.setViewStateStart();
            } else {
                mAudioView.setViewStateStart();
            }
        } else if ("com.norrevex.android.mediasession.pause".equals(action)) {
            if (videoShown) {
                mVideoView.setViewStatePause();
            } else {
                mAudioView.setViewStatePause();
            }
        } else if ("com.norrevex.android.mediasession.previous".equals(action) || "com.norrevex.android.mediasession.next".equals(action)) {
            // The index comes from the app's playing course, not from this page's chapterId.
            // Example: playing index 3, next gives 4 and previous gives 2; an index outside the
            // list is ignored.
            int index = getMTApp().playingCourse.getPlayingIndex() + ("com.norrevex.android.mediasession.next".equals(action) ? 1 : -1);
            if (index >= 0 && index < chapters.size()) {
                changeAudio(chapters.get(index).id);
            }
        } else if (VodAction.PERFORM_COMPLETED.equals(action)) {
            // Play pressed after the end starts the chapter again.
            mAudioView.setViewStateStart();
            mAudioView.setPreparedListener();
            mAudioView.resetAndStart(chapter.audioUrl, 0);
        }
    }

    /**
     * Offline, a page that has all its data keeps it; otherwise the no-network view shows. From
     * Wi-Fi to mobile data, playback pauses and asks, unless already accepted or not wanted.
     */
    public final void handleNetworkChange(Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            // Missing any of the three main answers means the page cannot show itself offline.
            if (chapterInfo == null || cataLog == null || material == null) {
                showNoNetwork();
            }
            return;
        }
        if (isWifiConnected && !NetworkUtils2.isWifi(this) && !isNetworkAccepted && getMTApp().dataManager.isAutoPlayOnlyWifi()) {
            // Only a running player is paused; the prompt shows either way.
            if (getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                if (mVideoView.getVisibility() == View.VISIBLE) {
                    mVideoView.pause();
                } else {
                    mAudioView.pause();
                }
            }
            networkDialog.show(new NetworkResumeCallback(this));
        }
    }

    /**
     * Goes on after the mobile-data prompt of a network change.
     */
    public final void resumePlayback() {
        // One acceptance covers the rest of this page's life.
        isNetworkAccepted = true;
        if (mVideoView.getVisibility() == View.VISIBLE) {
            mVideoView.start();
        } else if (mAudioView.getVisibility() == View.VISIBLE) {
            mAudioView.start();
        }
    }

    public final void checkWifiState() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no usable active network the flag keeps its earlier value.
        if (networkInfo != null && networkInfo.isAvailable()) {
            isWifiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    //=======================================生命周期====================================================//
    @Override
    public void onResume() {
        super.onResume();
        // An open download panel is opened again with fresh data.
        if (chapterPopup != null && chapterPopup.isShowing()) {
            chapterPopup.dismiss();
            // onDownloadClick sends a fresh catalog request and logs the click event again.
            onDownloadClick(dataDownload);
        }
    }

    /**
     * Back from the hall page the held playback starts, only for a signed-up, authorised chapter.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (hallList != null && hallList.hasShowHall == 1) {
            // Reset first, so later restarts, such as returning from another page, do not restart
            // playback.
            hallList.hasShowHall = 0;
            // Playback starts only when the display has already passed the sign-up and auth
            // checks.
            if (chapterInfo == null || chapter == null || chapterInfo.signUp != 1 || chapterInfo.courseAuth != 1) {
                return;
            }
            if (mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.setPreparedListener();
                // The hall held startPlay back, so the player starts here from the saved position.
                mVideoView.resetAndStart(getPlayUrl(), chapter.getPositionMS());
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                mAudioView.setPreparedListener();
                mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
            }
        }
    }

    /**
     * Back from the cached-video list, the chapter is played again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only for the cached-video list's code, and only once a chapter is loaded.
        if (requestCode == activityRequestCode && chapter != null) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.setPreparedListener();
                // getPlayUrl picks up a local copy if one has finished downloading meanwhile.
                mVideoView.resetAndStart(getPlayUrl(), chapter.getPositionMS());
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                mAudioView.setPreparedListener();
                mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
            }
            savePlayingCourse();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (optionPopup != null) {
            // The shared popup is closed on rotation, since its size and place were set for the
            // old orientation.
            optionPopup.dismiss();
        }
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        // Landscape fills the screen; portrait goes back to 16:9 of the new width.
        lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().widthPixels * 9 / 16;
        mAppBarLayout.getLayoutParams().height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Phones also hide the status bar in landscape; tablets keep it.
        if (landscape && !NetworkUtils2.isPad()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The writing panel closes first, then full screen; then the page closes and returns the
     * queued downloads.
     */
    @Override
    public void onBackPressed() {
        if (mWritingBottomSheet.getVisibility() == View.VISIBLE) {
            mWritingBottomSheet.setVisibility(View.GONE);
        } else if (mVideoView.getVisibility() == View.VISIBLE && mVideoView.getScreenMode() == AliyunScreenMode.Full) {
            mVideoView.changeScreenMode(AliyunScreenMode.Small);
        } else {
            if (!CommonUtils.isCollectionEmpty(downloadStatusList)) {
                // The queued downloads go back as a Serializable list; with none queued, no result
                // is set.
                Intent intent = new Intent();
                intent.putExtra("download_status_list", (Serializable) downloadStatusList);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * Each cleanup step has its own try, so one failure does not skip the others.
     */
    @Override
    public void onDestroy() {
        // Lowered before any cleanup, undoing the raise in onActivityCreated.
        getMTApp().isCleaning = false;
        try {
            mVideoView.getControlView().onActivityDestory();
            mVideoView.onActivityDestroy();
        } catch (Exception e) {
        }
        try {
            mAudioView.onViewDestroy();
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(chapterReceiver);
        } catch (Exception e) {
        }
        try {
            if (!CommonUtils.isEmpty(shareImagePath)) {
                // The share image is removed with the page, so a later page downloads it again.
                new File(shareImagePath).delete();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
