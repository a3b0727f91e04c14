/*
 * Shows one chapter of a course with a video player, an audio player or a cover image, plus tabs
 * for intro, catalog and material, a download panel, quality and speed pickers, sharing and a
 * countdown to the course start. Data is requested through apiRequest and each response comes back
 * to onValueSet, keyed by its API path. Several of those branches call onChapterReady, which does
 * nothing until chapterInfo, sloganTexts, cataLog and material are all set, and then builds the
 * tabs, checks sign-up and authorization and runs prepareAndPlay, checkNetworkAndPlay and
 * startPlay in turn. A start with only a home card id takes a separate route, from the object
 * detail response through bindAppObjectDetail to initContent. The static helpers near the top read
 * fields or forward calls for code that holds only an activity reference, and chapterReceiver
 * passes network and playback broadcasts back into the handle methods.
 */
package com.norrevex.android.course.ui;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

import butterknife.BindView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.speed.SpeedViewV2;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AudioView;
import com.aliyun.vodplayerview.widget.VodGlobal;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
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
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.ChapterInfo;
import com.norrevex.android.model.CourseInfo;
import com.norrevex.android.model.CourseInfoSection;
import com.norrevex.android.model.DownloadStatus;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.ShareInfo;
import com.norrevex.android.model.Task;
import com.norrevex.android.ui.base.BaseActivity;

import freemarker.template.utility.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AudioPlaybackController;
import unnamed.PlayConfirmCallback;
import unnamed.ChapterExpandAdapter;
import unnamed.ChapterSelectCallback2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PlaybackCompletionListener;
import unnamed.VideoErrorListener;
import com.bumptech.glide.Glide;
import unnamed.DateUtils;
import unnamed.PlayerInfoListener;
import unnamed.WeChatShareHelper;
import unnamed.BlurTransform;
import unnamed.RetryClickListener;
import unnamed.ChapterSpeedClickListener;
import unnamed.CoverPathHelper;
import unnamed.ApiManager;
import unnamed.QualityClickListener;
import unnamed.Logger2;
import unnamed.DownloadClickListener;
import unnamed.ChapterSwitchClickListener;
import unnamed.ToastUtils;
import unnamed.CropTransform;
import unnamed.ChapterBackFinishListener;
import unnamed.ChapterListDialog;
import unnamed.DialogOwner;
import unnamed.ConfirmDialog;
import unnamed.ShareClickListener3;
import unnamed.ChapterBackClickListener;
import unnamed.ChapterCountdownHandler;
import unnamed.ChapterDetailClickListener2;
import unnamed.ChapterListView;
import unnamed.ChapterDetailDismissListener;
import unnamed.ChapterCacheClickListener;
import unnamed.NetworkUtils2;
import unnamed.CacheAllClickListener;
import unnamed.SelectAllClickListener;
import unnamed.BalanceChangeListener;
import unnamed.CommonUtils;
import unnamed.PlayerCompletionListener;
import unnamed.BackClickListener3;
import unnamed.TipDialogs;
import unnamed.VideoClickListener;
import unnamed.ChapterDetailClickListener3;
import unnamed.TouchListener;
import unnamed.AudioChangeListener;
import unnamed.NetworkSwitchCallback;
import com.google.gson.Gson;
import unnamed.ChapterDetailReceiver;
import rx.schedulers.Schedulers;
import unnamed.ChapterDetailRefresher;
import unnamed.ChapterDetailCloser;
import unnamed.CourseDetailPanel;
import unnamed.CoverTarget;
import unnamed.CacheVideoManager;
import unnamed.ChapterTickRunnable;
import unnamed.TabSelectListener2;
import unnamed.PlayButtonListener;
import unnamed.ChapterPageChangeListener;
import unnamed.CourseGoodsClickListener;
import unnamed.ChapterWebViewClient;
import unnamed.ChapterStringCallback;
import unnamed.CoverDownloadOnSubscribe;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import unnamed.ChapterDetailCallback2;
import rx.Observable;
import unnamed.HandlerHolder;
import unnamed.ShareImageOnSubscribe3;
import unnamed.ChapterDetailCallback3;
import unnamed.ChapterContentAdapter;
import unnamed.ChapterDetailClickListener4;
import unnamed.ImageSaver;
import unnamed.DownloadManager2;
import unnamed.ChapterItemClickListener2;
import unnamed.AudioPlayButtonListener;
import com.bumptech.glide.DrawableTypeRequest;
import unnamed.TabLayoutPostRunnable;
import unnamed.DiplomaTipTimer;

/**
 * Implements OnClickListener for the option rows of the quality and speed popups, all routed into
 * onClick by view id, and OnDismissListener so that closing any of the three popups restores the
 * window alpha through onDismiss.
 */
public class ChapterDetailActivity extends BaseVideoPlayerActivity implements View.OnClickListener, PopupWindow.OnDismissListener {
    @BindView(R.id.parent_content)
    public View parentContent;
    @BindView(R.id.coordinator)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.appBar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.top)
    public View mTopView;
    @BindView(R.id.tab_divider)
    public View mTabDivider;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.tv_reloads)
    public TextView tvReloads;
    @BindView(R.id.rl_nonetworks)
    public RelativeLayout rlNoNetWorks;
    @BindView(R.id.relativeLayout_r1)
    public RelativeLayout relativeLayoutR1;
    @BindView(R.id.kaiban_time_day)
    public TextView kaibanTimeDay;
    @BindView(R.id.kaiban_time_shi)
    public TextView kaibanTimeShi;
    @BindView(R.id.kaiban_time_fen)
    public TextView kaibanTimeFen;
    @BindView(R.id.kaiban_time_miao)
    public TextView kaibanTimeMiao;
    @BindView(R.id.tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.rl_tile)
    public RelativeLayout mTile;
    @BindView(R.id.rl_title)
    public RelativeLayout mRltitle;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.share)
    public ImageView mShare;
    @BindView(R.id.isMode)
    public ImageView isMode;
    @BindView(R.id.iamge_wen)
    public ImageView mImageWen;
    @BindView(R.id.bottomSheetLayout)
    public BottomSheetLayout mBottomSheet;
    //播放器
    @BindView(R.id.audioView)
    public AudioView mAudioView;
    @BindView(R.id.data_download)
    public ImageView dataDownload;
    @BindView(R.id.tv_switch_quality)
    public TextView switchQuality;
    @BindView(R.id.tv_switch_speed)
    public TextView switchSpeed;
    @BindView(R.id.tip_layout)
    public View tipLayout;

    @BindView(R.id.goods_panel)
    public View mGoodsPanelView;
    @BindView(R.id.goods_cover)
    public SimpleDraweeView mGoodsCoverImageView;
    @BindView(R.id.goods_title)
    public TextView mGoodsTitleTextView;
    @BindView(R.id.goods_sales_volume)
    public TextView mGoodsSalesVolumeTextView;

    /**
     * Course id read from the "system_course_id" extra in parseIntent; it stays 0 when the
     * activity was started with only a home card id. It keys every course-level request, the
     * download file records and the per-course flags for the certificate and its tip.
     */
    public int courseId;
    /**
     * Id of the chapter being shown. It starts from the "chapter_id" extra (0 when absent) and is
     * replaced by switchChapter; getPlayUrl, startPlay, bindChapterList and the catalog views all
     * find the current chapter by comparing against it.
     */
    public int chapterId;
    public ArrayList<Jobs> jobs;
    public ArrayList<DescList> descList;
    public ArrayList<PptImageList> pptImages;
    public ArrayList<TeacherSloganList> teacherSlogans;
    public TextView titleView;
    public FrameLayout listContainer;
    public ListView listView;
    public WebView webView;
    public TextView qualityLdText;
    public TextView qualitySdText;
    public TextView qualityHdText;
    public TextView qualityCancelText;
    public TextView speedNormalText;
    public TextView speed125Text;
    public TextView speed150Text;
    public TextView speed200Text;
    public TextView speedCancelText;
    public PopupWindow optionPopup;
    public PopupWindow listPopup;
    public PopupWindow chapterPopup;
    public FrameLayout dismissLayout;
    public TextView closeText;
    public TextView cacheText;
    public TextView remainingSpaceText;
    public ExpandableListView chapterExpandableList;
    public RelativeLayout chapterListLayout;
    public RelativeLayout emptyLayout;
    public Button cacheButton;
    public CheckBox selectAllCheckBox;
    public TextView redDot;
    public Intent introIntent;
    /**
     * Set by switchChapter and cleared at the end of startPlay. While it is set, startPlay forces
     * alreadyPlaying to false so the new chapter's source is loaded, and it keeps the current
     * mode: video stays video and audio stays audio.
     */
    public boolean isSwitchingChapter = false;
    /**
     * Once the user accepts playing over mobile data, checkNetworkAndPlay and handleNetworkChange
     * stop showing the prompt. It is written from outside through setNetworkAccepted.
     */
    public boolean isNetworkAccepted = false;
    /**
     * Read from the "is_skip_chapter_auth" extra. When true and no home card id is given,
     * requestChapterData uses the no-login chapter request instead of the three course requests,
     * and savePlayingCourse stores it as isNoAuth.
     */
    public boolean isSkipChapterAuth = false;
    //章节实体
    public Chapter chapter;
    /**
     * Flat list of every chapter in course order. setCourseInfo builds it across all sections; the
     * no-login branch of onValueSet holds just the one chapter. startPlay,
     * playNextPlayableChapter, savePlayingCourse and the media-session previous and next actions
     * index into it.
     */
    public List<Chapter> chapters;
    public boolean isInit = false;
    /**
     * Only its presence and length are used in this class: it is one of the four values
     * onChapterReady waits for and one of the checks in updateScrollFlags. The material branch
     * sizes it to the slogan count, the no-login branch sets it empty.
     */
    public String[] sloganTexts;
    public String teacherCover;
    public ChapterListView chapterListView;
    public CourseDetailPanel courseDetailPanel;
    /**
     * Set by openDownloadPanel before it asks for the catalog again, so that the next catalog
     * response goes to filterDownloadableChapters to build the download panel instead of replacing
     * cataLog and running onChapterReady. filterDownloadableChapters clears it.
     */
    public boolean isDownloadRequested = false;
    //数据源实体
    public CataLogData cataLog;
    public CourseInfo courseInfo;
    public ChapterInfo chapterInfo;
    public Material material;
    /**
     * Section list shown in the download panel. In the download route it is the freshly received
     * catalog's section list, which filterDownloadableChapters then prunes in place, so it is a
     * separate list from the one inside cataLog.
     */
    public ArrayList<ChapterList> sections;
    public ChapterExpandAdapter chapterExpandAdapter;
    /**
     * Course summary built by setCourseInfo; downloadChapters copies its id, title, cover and
     * chapter count into every cached video record, so it must be set before any download starts.
     */
    public Task task;
    public ShareInfo shareInfo;
    public String shareTitle;
    public String shareContent;
    public String shareImageUrl;
    public String shareUrl;
    public String shareImagePath;
    /**
     * Guard against starting a second share image download while one runs; prepareShareImage sets
     * it, and it is reset there when the image already exists on disk or from outside through
     * setSharing.
     */
    public boolean isSharing = false;
    /**
     * Chapters queued by the last downloadChapters call. downloadChapters sets it to null once it
     * has started a non-empty batch; onBackPressed hands it back as the activity result only when
     * it still has entries.
     */
    public List<DownloadStatus> downloadStatusList;
    public ConfirmDialog confirmDialog;
    /**
     * Request code compared in onActivityResult; a result with this code restarts the visible
     * player and saves the playing course.
     */
    public int activityRequestCode = 100;
    public HallList hallList;
    public HomeCard homeCard;
    public Product product;
    public String homeCardId;

    /**
     * Read only in the audio-chapter branch of startPlay: when true, a saved position that has
     * reached the chapter length restarts the audio from 0 instead of from the saved position.
     */
    public boolean playTag = false;
    /**
     * Set when the certificate screen is opened from the catalog response; while it is true
     * onChapterReady returns at once, so playback does not start behind that screen.
     */
    public boolean certificateJumpTag = false;
    public SpeedViewV2 speedView;
    public WeChatShareHelper wechatShareHelper;
    public DialogOwner shareHelper;
    /**
     * Computed in startPlay: true when the shared player is already in the Started state on this
     * same chapter of an online course, in which case the views only attach to the running player
     * instead of reloading the source.
     */
    public boolean alreadyPlaying;
    /**
     * Bundle kept from onActivityCreated so that setupTabs can pass it to the LocalActivityManager
     * that hosts the intro page.
     */
    public Bundle savedInstanceState;
    /**
     * Number of tabs, starting at 2 (intro and catalog) and set by setupTabs to 3 when the
     * material tab is added; showDiplomaTip divides the screen width by it to size one tab.
     */
    public int tabCount = 2;
    public int navigationBarHeight;
    /**
     * Written by hasNavigationBar as a side effect. The popup builders call hasNavigationBar first
     * and then compare this real height with the reported display height to decide whether to
     * subtract and offset by navigationBarHeight.
     */
    public int realScreenHeight;
    /**
     * Section and chapter positions inside cataLog's sections, set only by switchItem and 0
     * otherwise. isSpeedLimited and onChapterReady read the catalog entry at these positions.
     */
    public int sectionIndex;
    public int chapterIndex;

    //开课倒计时
    public long countdownDays;
    public long countdownHours;
    public long countdownMinutes;
    public long countdownSeconds;
    /**
     * Handler for the countdown; onDestroy removes all of its callbacks and messages before the
     * thread is interrupted.
     */
    public Handler countdownHandler = new ChapterCountdownHandler(this);
    public Thread countdownThread;

    /**
     * 检测网络切换情况, 默认处于非wifi状态
     */
    public boolean isWifiConnected = false;

    /**
     * 接收和刷新消息
     */
    public BroadcastReceiver chapterReceiver = new ChapterDetailReceiver(this);

    /**
     * Static helpers from here to callSwitchChapter take the activity as their first argument and
     * either return one of its fields or call one of its instance methods, so code that holds only
     * the activity reference can read its state and trigger its steps.
     */
    public static Product getProduct(ChapterDetailActivity activity) {
        return activity.product;
    }

    public static HomeCard getHomeCard(ChapterDetailActivity activity) {
        return activity.homeCard;
    }

    public static String getHomeCardId(ChapterDetailActivity activity) {
        return activity.homeCardId;
    }

    public static CourseInfo getCourseInfo(ChapterDetailActivity activity) {
        return activity.courseInfo;
    }

    public static void callShareWithWeChat(ChapterDetailActivity activity) {
        activity.shareWithWeChat();
    }

    public static void callCheckNetworkAndPlay(ChapterDetailActivity activity) {
        activity.checkNetworkAndPlay();
    }

    public static String getShareImageUrl(ChapterDetailActivity activity) {
        return activity.shareImageUrl;
    }

    public static ArrayList getJobs(ChapterDetailActivity activity) {
        return activity.jobs;
    }

    public static ArrayList getDescList(ChapterDetailActivity activity) {
        return activity.descList;
    }

    public static int getChapterId(ChapterDetailActivity activity) {
        return activity.chapterId;
    }

    public static void callPlayNextChapter(ChapterDetailActivity activity) {
        activity.playNextPlayableChapter();
    }

    public static void callCountdownTick(ChapterDetailActivity activity) {
        activity.countdownTick();
    }

    public static long getCountdownDays(ChapterDetailActivity activity) {
        return activity.countdownDays;
    }

    public static Chapter getChapter(ChapterDetailActivity activity) {
        return activity.chapter;
    }

    public static void callRequestChapterData(ChapterDetailActivity activity) {
        activity.requestChapterData();
    }

    public static boolean callIsSpeedLimited(ChapterDetailActivity activity) {
        return activity.isSpeedLimited();
    }

    public static CataLogData getCataLog(ChapterDetailActivity activity) {
        return activity.cataLog;
    }

    public static int getCourseId(ChapterDetailActivity activity) {
        return activity.courseId;
    }

    public static String callGetPlayUrl(ChapterDetailActivity activity) {
        return activity.getPlayUrl();
    }

    public static long getCountdownHours(ChapterDetailActivity activity) {
        return activity.countdownHours;
    }

    public static int callGetPlayPosition(ChapterDetailActivity activity) {
        return activity.getPlayPosition();
    }

    public static PopupWindow getListPopup(ChapterDetailActivity activity) {
        return activity.listPopup;
    }

    public static ShareInfo getShareInfo(ChapterDetailActivity activity) {
        return activity.shareInfo;
    }

    public static PopupWindow getChapterPopup(ChapterDetailActivity activity) {
        return activity.chapterPopup;
    }

    public static int getActivityRequestCode(ChapterDetailActivity activity) {
        return activity.activityRequestCode;
    }

    public static ArrayList getSections(ChapterDetailActivity activity) {
        return activity.sections;
    }

    public static ChapterExpandAdapter getChapterExpandAdapter(ChapterDetailActivity activity) {
        return activity.chapterExpandAdapter;
    }

    public static long getCountdownMinutes(ChapterDetailActivity activity) {
        return activity.countdownMinutes;
    }

    public static TextView getRemainingSpaceText(ChapterDetailActivity activity) {
        return activity.remainingSpaceText;
    }

    public static Button getCacheButton(ChapterDetailActivity activity) {
        return activity.cacheButton;
    }

    public static CheckBox getSelectAllCheckBox(ChapterDetailActivity activity) {
        return activity.selectAllCheckBox;
    }

    public static List getChapters(ChapterDetailActivity activity) {
        return activity.chapters;
    }

    public static void callResumeIfPaused(ChapterDetailActivity activity) {
        activity.resumeIfPaused();
    }

    public static void callShowDiplomaTip(ChapterDetailActivity activity) {
        activity.showDiplomaTip();
    }

    public static long getCountdownSeconds(ChapterDetailActivity activity) {
        return activity.countdownSeconds;
    }

    public static ConfirmDialog getConfirmDialog(ChapterDetailActivity activity) {
        return activity.confirmDialog;
    }

    public static Handler getCountdownHandler(ChapterDetailActivity activity) {
        return activity.countdownHandler;
    }

    public static void callShowSpeedPopup(ChapterDetailActivity activity, View view) {
        activity.showSpeedPopup(view);
    }

    public static void callShowQualityPopup(ChapterDetailActivity activity, View view) {
        activity.showQualityPopup(view);
    }

    public static void callOnDownloadClick(ChapterDetailActivity activity, View view) {
        activity.onDownloadClick(view);
    }

    public static void callOpenDownloadPanel(ChapterDetailActivity activity, View view) {
        activity.openDownloadPanel(view);
    }

    /**
     * These setters store the list and return the same value, so a caller can assign and use the
     * result in one expression.
     */
    public static ArrayList setTeacherSlogans(ChapterDetailActivity activity, ArrayList list) {
        activity.teacherSlogans = list;
        return list;
    }

    public static ArrayList setPptImages(ChapterDetailActivity activity, ArrayList list) {
        activity.pptImages = list;
        return list;
    }

    public static ArrayList setDescList(ChapterDetailActivity activity, ArrayList list) {
        activity.descList = list;
        return list;
    }

    public static ArrayList setJobs(ChapterDetailActivity activity, ArrayList list) {
        activity.jobs = list;
        return list;
    }

    public static void callDownloadChapters(ChapterDetailActivity activity, ArrayList list) {
        activity.downloadChapters(list);
    }

    public static void callUpdateScrollFlags(ChapterDetailActivity activity, boolean scrollable) {
        activity.updateScrollFlags(scrollable);
    }

    public static void callHandleVodAction(ChapterDetailActivity activity, Context context, Intent intent) {
        activity.handleVodAction(context, intent);
    }

    public static void callHandleMediaSessionAction(ChapterDetailActivity activity, Context context, Intent intent) {
        activity.handleMediaSessionAction(context, intent);
    }

    public static void callHandleNetworkChange(ChapterDetailActivity activity, Context context, Intent intent) {
        activity.handleNetworkChange(context, intent);
    }

    public static void callSetPlayType(ChapterDetailActivity activity, int playType) {
        activity.setPlayType(playType);
    }

    public static void callSaveLockScreenCover(ChapterDetailActivity activity, String path) throws IOException {
        activity.saveLockScreenCover(path);
    }

    public static void callUpdateShareInfo(ChapterDetailActivity activity, ShareInfo info) {
        activity.updateShareInfo(info);
    }

    /**
     * Like the list setters, these flag setters store the value and return it unchanged.
     */
    public static boolean setSharing(ChapterDetailActivity activity, boolean sharing) {
        activity.isSharing = sharing;
        return sharing;
    }

    public static boolean setNetworkAccepted(ChapterDetailActivity activity, boolean accepted) {
        activity.isNetworkAccepted = accepted;
        return accepted;
    }

    public static void callOnChapterReady(ChapterDetailActivity activity, String api) {
        activity.onChapterReady(api);
    }

    public static void callSwitchChapter(ChapterDetailActivity activity, int chapterId) {
        activity.switchChapter(chapterId);
    }

    /**
     * Starts the page for a course with no chapter id, so parseIntent leaves chapterId at 0 and
     * the chapter is decided later from the catalog data.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, ChapterDetailActivity.class);
        intent.putExtra("system_course_id", courseId);
        context.startActivity(intent);
    }

    public static void start(Context context, int courseId, int chapterId, ShareInfo shareInfo) {
        start(context, courseId, chapterId, shareInfo, false);
    }

    public static void start(Context context, int courseId, int chapterId, ShareInfo shareInfo, boolean isSkipChapterAuth) {
        Intent intent = new Intent(context, ChapterDetailActivity.class);
        intent.putExtra("system_course_id", courseId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("is_skip_chapter_auth", isSkipChapterAuth);
        context.startActivity(intent);
    }

    /**
     * Builds a ShareInfo from a ShareInfos; the share url is url, goods_id and shareInfo joined
     * with no separator, so "a?g=" + "7" + "&s=1" gives "a?g=7&s=1". The source argument is not
     * stored in the intent.
     */
    public static void start(Context context, int courseId, int chapterId, ShareInfos shareInfos, boolean isSkipChapterAuth, String source) {
        Intent intent = new Intent(context, ChapterDetailActivity.class);
        intent.putExtra("system_course_id", courseId);
        intent.putExtra("chapter_id", chapterId);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = shareInfos.title;
        shareInfo.content = shareInfos.content;
        shareInfo.image = shareInfos.image;
        shareInfo.url = shareInfos.url + shareInfos.goods_id + shareInfos.shareInfo;
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("is_skip_chapter_auth", isSkipChapterAuth);
        context.startActivity(intent);
    }

    /**
     * A positive requestCode starts the page for a result, so the caller gets the
     * download_status_list result set in onBackPressed; 0 or a negative code starts it plainly.
     */
    public static void start(Activity activity, int courseId, int chapterId, ShareInfo shareInfo, boolean isSkipChapterAuth, int requestCode) {
        Intent intent = new Intent(activity, ChapterDetailActivity.class);
        intent.putExtra("system_course_id", courseId);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("is_skip_chapter_auth", isSkipChapterAuth);
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Home card start: only "home_card_id" is set, so requestChapterData takes the object detail
     * route and the content comes through bindAppObjectDetail.
     */
    public static void start(Context context, String homeCardId) {
        Intent intent = new Intent(context, ChapterDetailActivity.class);
        intent.putExtra("home_card_id", homeCardId);
        context.startActivity(intent);
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Creation sets up the layout, the players and the popup labels first, then reads the intent
     * and sends the first requests, registers the receiver and records the starting Wi-Fi state.
     * Views are bound by setContentLayout, so no view field may be touched before it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        savedInstanceState = bundle;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentLayout(R.layout.activity_chapter_detail);
        // Reads the platform's navigation bar height dimen; the popups use it as a bottom offset
        // and height deduction when the bar is not already excluded from the reported screen
        // height.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            onNetworkUnavailable();
        }
        mProgress.setVisibility(View.VISIBLE);
        getMTApp().isCleaning = true;
        // The video area keeps a 16:9 ratio to the screen width: a 1080-pixel-wide screen gives
        // 1080 * 9 / 16 = 607 pixels. The cover image adds 40dp, rounded by adding 0.5 before
        // truncating, which at density 3 is (int) 120.5 = 120, for 727 pixels.
        mVideoView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        mImageWen.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16
                + (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        wechatShareHelper = new WeChatShareHelper(this, mBottomSheet);
        shareHelper = new DialogOwner(this);
        speedView = new SpeedViewV2(this);
        // At this point cataLog is still null, so isSpeedLimited returns false and the label shows
        // any non-1.0 global speed, for example "1.5x"; at 1.0 it shows the default label.
        if (VodGlobal.get().mPlaySpeed != 1.0f && !isSpeedLimited()) {
            switchSpeed.setText(VodGlobal.get().mPlaySpeed + "x");
        } else {
            switchSpeed.setText("倍速");
        }
        // The quality label is set only for the three known codes; any other stored value leaves
        // the layout's default text.
        if (TextUtils.equals(VodGlobal.get().mPlayQuality, "LD")) {
            switchQuality.setText(R.string.sd_quality_ld);
        } else if (TextUtils.equals(VodGlobal.get().mPlayQuality, "SD")) {
            switchQuality.setText(R.string.sd_quality_sd);
        } else if (TextUtils.equals(VodGlobal.get().mPlayQuality, "HD")) {
            switchQuality.setText(R.string.sd_quality_hd);
        }
        // The players and their listeners are wired before the intent is read and the first
        // requests go out, and the shared audio controller's player is initialised after them.
        initVideoView();
        initAudioView();
        parseIntent();
        requestChapterData();
        registerPlaybackReceiver();
        checkWifiState();
        AudioPlaybackController.getInstance().initPlayer();
        // Clears every pending callback and message on the shared handler, ignoring any exception.
        try {
            HandlerHolder.getHandler().removeCallbacksAndMessages(null);
            HandlerHolder.getHandler().removeCallbacks(null);
        } catch (Exception e) {
        }
        // Touch handling, the video play button and the audio play button each get their own
        // listener built with this activity.
        mCoordinatorLayout.setOnTouchListener(new TouchListener(this));
        mVideoView.getControlView().setPlayBtn(new PlayButtonListener(this));
        mAudioView.setAplayBtn(new AudioPlayButtonListener(this));
    }

    /**
     * Without a connection the content is replaced by the no-network layout, whose retry reloads.
     */
    public final void onNetworkUnavailable() {
        mCoordinatorLayout.setVisibility(View.GONE);
        rlNoNetWorks.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * The loaded content is shown in place of the no-network layout and the progress.
     */
    public final void onContentReady() {
        mCoordinatorLayout.setVisibility(View.VISIBLE);
        rlNoNetWorks.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Course route: three requests sent together. The chapter itself is requested later, from the
     * catalog branch of onValueSet through requestChapter, once the course data has been turned
     * into chapters.
     */
    public final void requestCourseInfo() {
        apiRequest(ApiManager.getInstance().getMyRanking(getAuthorization(), courseId));
        apiRequest(ApiManager.getInstance().getHallList(getAuthorization(), "" + courseId));
        apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
    }

    /**
     * Picks one of three routes: home card id set gives object detail plus a hit count; otherwise
     * the skip-auth flag gives the no-login chapter request; otherwise the three course requests.
     */
    public final void requestChapterData() {
        if (homeCardId == null) {
            if (isSkipChapterAuth) {
                apiRequest(ApiManager.getInstance().getChapterNoLogin(chapterId));
            } else {
                requestCourseInfo();
            }
        } else {
            apiRequest(ApiManager.getInstance().getObjectDetail(getAuthorization(), homeCardId));
            apiRequest(ApiManager.getInstance().addAppObjectHits(getAuthorization(), homeCardId));
        }
    }

    /**
     * Snapshot of what is playing, stored on the app and in its data manager. Each chapter is
     * copied with setPlayData; for a video chapter the playing entry gets playType 1 when the
     * video view is visible or 2 when the audio view is, and otherwise is left as set. chapters
     * and chapter must both be non-null here.
     */
    public final void savePlayingCourse() {
        PlayingCourse playingCourse = new PlayingCourse();
        playingCourse.courseId = courseId;
        playingCourse.chapterId = chapterId;
        playingCourse.chapterList = new ArrayList<>();
        for (Chapter chapter : chapters) {
            Chapter chapter2 = new Chapter().setPlayData(chapter);
            playingCourse.chapterList.add(chapter2);
        }
        if (chapter.isVideo()) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                playingCourse.getPlayingChapter().playType = 1;
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                playingCourse.getPlayingChapter().playType = 2;
            }
        }
        playingCourse.shareInfo = shareInfo;
        playingCourse.teacherCover = teacherCover;
        playingCourse.isLocal = false;
        playingCourse.isNoAuth = isSkipChapterAuth;
        getMTApp().playingCourse = playingCourse;
        BaseActivity.floatBarRemoveTag = false;
        getMTApp().dataManager.setPlayingCourse(playingCourse);
    }

    /**
     * Builds the tabs from cataLog and material, so both must be loaded; onChapterReady only calls
     * it when the catalog has its course info. It also starts the opening countdown for a type "1"
     * catalog whose start time is still ahead.
     */
    public final void setupTabs() {
        if (cataLog != null && cataLog.cataLogInfo != null && cataLog.cataLogInfo.type.equals("1")) {
            // startTime is in epoch seconds, so the difference is in seconds; a non-numeric value
            // throws, and the exception ends onChapterReady through its catch before anything
            // after the tabs runs.
            long countdown = Long.parseLong(cataLog.cataLogInfo.startTime) - System.currentTimeMillis() / 1000;
            if (countdown > 0) {
                relativeLayoutR1.setVisibility(View.VISIBLE);
                // Worked example: 90061 seconds left is 90061000 ms, giving 1 day, 25 - 24 = 1
                // hour, 1501 - 1440 - 60 = 1 minute and 90061 - 86400 - 3600 - 60 = 1 second.
                countdown = countdown * 1000;
                countdownDays = countdown / (24 * 60 * 60 * 1000);
                countdownHours = (countdown / (60 * 60 * 1000) - countdownDays * 24);
                countdownMinutes = (countdown / (60 * 1000) - countdownDays * 24 * 60 - countdownHours * 60);
                countdownSeconds = (countdown / 1000 - countdownDays * 24 * 60 * 60 - countdownHours * 60 * 60 - countdownMinutes * 60);
                countdownThread = new Thread(new ChapterTickRunnable(this));
                countdownThread.start();
            }
        } else {
            if (cataLog != null && (cataLog.cataLogInfo != null) && (cataLog.cataLogInfo.type.equals("2"))) {
            }
        }

        mTabLayout.removeAllTabs();
        mViewPager.setVisibility(View.VISIBLE);
        List<String> tabs = new ArrayList<>();
        List<View> views = new ArrayList<>();

        //简介
        tabs.add("简介");
        // The intro page is a SystemCourseActivity run inside a LocalActivityManager, and its
        // decor view becomes the first pager page. The intent is created once and only its web_url
        // is updated on later builds.
        LocalActivityManager manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        if (introIntent == null) {
            introIntent = new Intent(this, SystemCourseActivity.class);
            introIntent.putExtra("hide_tool_bar", true);
            introIntent.putExtra("is_intro_web", true);
            introIntent.putExtra("web_url", cataLog.intro_url);
        } else {
            introIntent.putExtra("web_url", cataLog.intro_url);
        }
        views.add(manager.startActivity("view", introIntent).getDecorView());
        TabLayout.Tab introTab = mTabLayout.newTab();
        introTab.setText(tabs.get(0));
        mTabLayout.addTab(introTab);

        //目录
        tabs.add("目录");
        // The catalog view is created once and reused. Either branch of the argument passes the
        // current chapter id as a string, because cataLog.chapterId is used only when it already
        // equals it.
        if (chapterListView == null) {
            chapterListView = new ChapterListView();
        }
        views.add(chapterListView.createView(this, cataLog, cataLog.chapterId.equals("" + chapterId) ? cataLog.chapterId : "" + chapterId));
        TabLayout.Tab catalogTab = mTabLayout.newTab();
        catalogTab.setText(tabs.get(1));
        mTabLayout.addTab(catalogTab);

        //资料
        if (material.material_show != 0 && material.material_show > 0) {
            tabs.add("资料");
            if (courseDetailPanel == null) {
                courseDetailPanel = new CourseDetailPanel();
            }
            // The goods id goes through DateUtils.parseInt; a missing or non-numeric goods_id is
            // passed as 0 (see the existing note below).
            if (cataLog != null && cataLog.cataLogInfo != null) {
                // A missing or non-numeric goods_id is passed as 0.
                views.add(courseDetailPanel.createView(this, material, DateUtils.parseInt(cataLog.cataLogInfo.share_info.goods_id), courseId));
            } else {
                views.add(courseDetailPanel.createView(this, material, 0, courseId));
            }
            TabLayout.Tab materialTab = mTabLayout.newTab();
            materialTab.setText(tabs.get(2));
            mTabLayout.addTab(materialTab);
        }

        //显示出来
        mTabLayout.setVisibility(View.VISIBLE);
        mTabDivider.setVisibility(View.VISIBLE);
        // tabs and views are filled in the same order (intro, catalog, material), so the adapter
        // pairs each title with its page by index.
        ViewPagerAdapter adapter = new ViewPagerAdapter(views.toArray(new View[views.size()]), tabs.toArray(new String[tabs.size()]));
        mViewPager.setAdapter(adapter);
        tabCount = tabs.size();
        // Runs after tabCount is updated so the tip is centered within the width of one tab at the
        // new count.
        showDiplomaTip();
        adjustTabLayout(mTabLayout);
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the catalog page, index 1.
        mViewPager.setCurrentItem(1);
        // The material tab gets a custom view whose red dot is shown when clock_newest is 1; the
        // tab and page listeners are given the tab's text view. redDot is only assigned here, so
        // hideRed needs this tab to exist.
        if (material.material_show > 0) {
            mTabLayout.getTabAt(2).setCustomView(R.layout.layout_zl_tap_item);
            TextView textView = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab_text);
            redDot = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.red_dot);
            if (material.job_detail.clock_newest == 1) {
                redDot.setVisibility(View.VISIBLE);
            } else {
                redDot.setVisibility(View.GONE);
            }
            mTabLayout.setOnTabSelectedListener(new TabSelectListener2(this, textView));
            mViewPager.setOnPageChangeListener(new ChapterPageChangeListener(this, textView));
        }
    }

    /**
     * Centers the certificate tip under the first tab and shows it once per course. With a
     * 1080-pixel screen, 3 tabs and a 200-pixel tip, the tab is 360 pixels wide and the margin
     * (360 - 200) / 2 = 80; a tip wider than its tab gets margin 0.
     */
    public final void showDiplomaTip() {
        //显示证书提示
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;//当前屏幕宽度
        int height = displayMetrics.heightPixels;

        int[] params = DateUtils.measureView(tipLayout);
        int tabWidth = width / tabCount;
        int leftMargin = (tabWidth - params[0]) / 2 < 0 ? 0 : (tabWidth - params[0]) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        if (leftMargin < 0){
            layoutParams.width = tabWidth;
        }
        tipLayout.setLayoutParams(layoutParams);

        // The tip shows only when diplomaTag is "1" and it was not shown for this course before;
        // it is marked as shown right away, and the timer runs for 6000 ms ticking every 1000 ms.
        boolean hasTipShow = getMTApp().dataManager.isCertificateTipShown(String.valueOf(courseId));
        if ((TextUtils.equals("1",cataLog.diplomaTag))  && !hasTipShow) {
            tipLayout.setVisibility(View.VISIBLE);
            new DiplomaTipTimer(this, 6000L, 1000L).start();
            getMTApp().dataManager.markCertificateTipShown(String.valueOf(courseId));
        }
    }

    /**
     * The material response then reaches onValueSet; when the material tab panel exists it
     * rebuilds the panel's view instead of calling onChapterReady.
     */
    public void reloadMaterial() {
        apiRequest(ApiManager.getInstance().getMaterial(getAuthorization(), chapterId, courseId));
    }

    /**
     * redDot is set only when setupTabs builds the material tab; before that it is null.
     */
    public void hideRed() {
        redDot.setVisibility(View.GONE);
    }

    /**
     * Posting defers the adjustment until after the tab layout has been laid out and measured.
     */
    public final void adjustTabLayout(TabLayout mTabLayout) {
        mTabLayout.post(new TabLayoutPostRunnable(this, mTabLayout));
    }

    /**
     * Shows the chapter list dialog with the current chapter marked; the selection comes back
     * through the ChapterSelectCallback2 built with this activity.
     */
    public final void showChapterList() {
        ChapterListDialog.getInstance().show(this, chapters, chapterId, new ChapterSelectCallback2(this));
    }

    /**
     * Shares the image prepared at shareImagePath. BitmapFactory.decodeFile returns null when it
     * cannot decode a file and the null goes on to the share menu; the drawable fallback applies
     * only when decoding throws.
     */
    public final void shareWithWeChat() {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(shareImagePath);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.norrevex_share_pyquan_ico);
        }
        wechatShareHelper.shareWithMenu(shareTitle, shareContent, bitmap, shareUrl, "");
    }

    /**
     * 评论默认分享
     */
    public void shareComment(String title, String content, String image, String url) {
        shareTitle = title;
        shareContent = content;
        shareImageUrl = image;
        shareUrl = url;
        if (CommonUtils.isEmpty(shareImageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.norrevex_default_slegan);
            wechatShareHelper.shareWithMenu(shareTitle, shareContent, bitmap, shareUrl, "");
        } else {
            prepareShareImage();
        }
    }

    /**
     * Portrait restores the window flags, the 16:9 video height and a wrap-content app bar.
     * Landscape lets the video and app bar fill the screen; the fullscreen and immersive flags are
     * applied only when NetworkUtils2.isPad() is false.
     */
    public final void updateLayoutForOrientation() {
        int orient = getResources().getConfiguration().orientation;
        if (orient == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mVideoView.setSystemUiVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
            ViewGroup.LayoutParams params = mAppBarLayout.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else if (orient == Configuration.ORIENTATION_LANDSCAPE) {
            if (!NetworkUtils2.isPad()){
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams params = mAppBarLayout.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }

    public void censusChapter(String id) {
        apiRequest(ApiManager.getInstance().getChapterCensus(getAuthorization(), "" + id));
    }

    public void chapterClickLog() {
        apiRequest(ApiManager.getInstance().addChapterClick(getAuthorization(), "" + courseId, "" + chapterId, "2"));
    }

    //=======================================下载相关====================================================//
    public void clickDownloadButton(ArrayList<ChapterList> sections) {
        try {
            if (getMTApp().dataManager.isDownloadUnwifi() == true) {
                downloadChapters(sections);
            } else {
                if (!NetworkUtils2.isWifi(ChapterDetailActivity.this)) {
                    String message = "当前非Wifi环境，确定继续下载吗？";
                    confirmDialog = new ConfirmDialog(this, message, new ChapterDetailRefresher(this, sections));
                } else {
                    //WiFi环境
                    downloadChapters(sections);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes the downloaded share image; onDestroy calls this so the file does not outlive the
     * page.
     */
    public final void deleteShareImage() {
        try {
            if (!CommonUtils.isEmpty(shareImagePath)) {
                File file = new File(shareImagePath);
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    //视频目录点击播放列表
    public void clickPlayListButton() {
        showChapterList();
    }

    /**
     * Compares the real display metrics with the platform's config_showNavigationBar value and the
     * qemu.hw.mainkeys property: "1" means no bar, "0" means a bar, any other value falls back to
     * the config value. If reading the property fails the result is false. realScreenHeight is
     * updated either way.
     */
    public boolean hasNavigationBar(Activity activity) { // 判断是否存在虚拟按键
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        DisplayMetrics realMetrics = new DisplayMetrics();
        boolean hasNavigationBar = false;
        // getRealMetrics is public from API 17; below that it is looked up by reflection, and on
        // failure the metrics are reset to defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realMetrics);
        } else {
            try {
                Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                        .invoke(display, realMetrics);
            } catch (Exception ex) {
                realMetrics.setToDefaults();
            }
        }

        realScreenHeight = realMetrics.heightPixels;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean showNavigationBar = resourceId > 0 ? resources.getBoolean(resourceId) : false;

        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", String.class)
                    .invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if (!"1".equals(navBarOverride)) {
                hasNavigationBar = "0".equals(navBarOverride) ? true : showNavigationBar;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * Takes the share data only when title, content, url and image are all present and the image
     * url starts with "http"; otherwise the previous share fields stay, and nothing is downloaded.
     */
    public final void updateShareInfo(ShareInfo shareInfo) {
        if (shareInfo == null || CommonUtils.isEmpty(shareInfo.title)
                || CommonUtils.isEmpty(shareInfo.content) || CommonUtils.isEmpty(shareInfo.url)
                || CommonUtils.isEmpty(shareInfo.image) || !shareInfo.image.startsWith("http")) {
            return;
        }
        shareTitle = shareInfo.title;
        shareContent = shareInfo.content;
        shareImageUrl = shareInfo.image;
        shareUrl = shareInfo.url;
        prepareShareImage();
    }

    /**
     * Queues downloads for the checked chapters of the given sections and starts them through
     * DownloadManager2. Nothing happens without mounted external storage; task must already be set
     * by setCourseInfo.
     */
    public final void downloadChapters(ArrayList<ChapterList> sections) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showToast(R.string.tip_create_camer_sdcard_not_available);
            return;
        }
        List<CacheVideo> cacheVideos = CacheVideoManager.getInstance().getAll();
        if (!CommonUtils.isCollectionEmpty(cacheVideos)) {
            Iterator<CacheVideo> iterator = cacheVideos.iterator();
            while (iterator.hasNext() && iterator.next().videoId != chapterId) {
            }
        }
        downloadStatusList = new ArrayList<>();

        boolean flag = false;
        // A course whose isAllowPlayRate is "0" limits speed; in such a course a timed chapter not
        // yet at 100 percent is left out of the download.
        if (cataLog != null && cataLog.cataLogInfo != null && cataLog.cataLogInfo.isAllowPlayRate != null && cataLog.cataLogInfo.isAllowPlayRate.equals("0")) {
            flag = true;
        }
        Boolean isSpeedLimited = flag;
        for (int i = 0; i < sections.size(); i++) {
            for (int j = 0; j < sections.get(i).chapters.size(); j++) {
                // The limit check reads this.sections at the same positions as the argument, so
                // the field must cover every index the argument has.
                SectionList sectionList = this.sections.get(i).chapters.get(j);
                Boolean judge;
                if (sectionList.isIncludeTime.equals("1") && sectionList.chapterPercentage != 100 && isSpeedLimited) {
                    judge = true;
                } else {
                    judge = false;
                }
                // A chapter is queued only when it is checked, its download state is not "1", "2"
                // or "3", and it is not held back by the speed limit; queued chapters are marked
                // "2" at once so a second call skips them.
                if (sections.get(i).chapters.get(j).isCheckChild()) {
                    if (sections.get(i).chapters.get(j).getIsDownCompled() == null || !sections.get(i).chapters.get(j).getIsDownCompled().equals("1")) {
                        if (sections.get(i).chapters.get(j).getIsDownCompled() == null || !sections.get(i).chapters.get(j).getIsDownCompled().equals("2")) {
                            if (sections.get(i).chapters.get(j).getIsDownCompled() == null || !sections.get(i).chapters.get(j).getIsDownCompled().equals("3")) {
                                if (!judge) {
                                    DownloadStatus downloadStatus = new DownloadStatus();
                                    downloadStatus.chapterId = Integer.parseInt(sections.get(i).chapters.get(j).id);
                                    downloadStatus.status = 1;
                                    downloadStatus.videoUrl = sections.get(i).chapters.get(j).videoUrl;
                                    downloadStatus.name = sections.get(i).chapters.get(j).name;
                                    downloadStatusList.add(downloadStatus);
                                    sections.get(i).chapters.get(j).setIsDownCompled("2");
                                }
                            }
                        }
                    }
                }
            }
        }

        if (downloadStatusList != null) {
            for (int m = 0; m < downloadStatusList.size(); m++) {
                int courseId = task.id;//课程id
                String courseTitle = task.title;//课程名称
                int videoCount = task.videoCount;//视频总数量

                String videoId = downloadStatusList.get(m).chapterId + "";//课程章节id
                String title = downloadStatusList.get(m).name;//课程章节名称
                String coverUrl = task.coverUrl;//课程封面
                String url = downloadStatusList.get(m).videoUrl;//视频下载地址
                // The file name joins the user id and chapter id: user 42 and chapter 7 give
                // videoDir + "task_42_7.mp4". The download id is derived from url and path, and
                // the record is inserted before findByUrlAndPath so that the lookup finds it.
                String path_chapter = MTApp.getInstance().videoDir + "task_" + MTApp.getInstance().getUserId() + "_" + Integer.parseInt(videoId) + ".mp4";//课程章节存储地址
                int requestId = FileDownloadUtils.generateId(url, path_chapter);
                CacheVideoManager.getInstance().insert(Integer.parseInt(videoId), title, coverUrl, url, path_chapter,
                        0L, courseId, courseTitle, videoCount, requestId, MTApp.getInstance().getUserId());
                CacheVideo video = CacheVideoManager.getInstance().findByUrlAndPath(downloadStatusList.get(m).videoUrl, path_chapter);
                DownloadManager2.getInstance().addVideo(video);
                ChapterDetailCallback3 callback3 = new ChapterDetailCallback3(this, requestId);
                DownloadManager2.getInstance().addListener(callback3);
                DownloadManager2.getInstance().start(downloadStatusList.get(m).videoUrl, path_chapter);
            }
            // A non-empty batch shows one toast and clears the list; an empty batch shows the
            // other toast.
            if (downloadStatusList.size() > 0) {
                ToastUtils.showToast(R.string.dataDownload2);
                downloadStatusList = null;
            } else if (downloadStatusList.size() == 0) {
                ToastUtils.showToast(R.string.dataDownload);
            }
        }

    }

    /**
     * Binds the list popup's views and sets its title by type "1" to "4"; any other type leaves
     * the layout's title. listView must be bound here before showListByType fills it.
     */
    public final void bindChapterOptions(View view, String type) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        listContainer = (FrameLayout) view.findViewById(R.id.fl_list);
        listView = (ListView) view.findViewById(R.id.lv_content);
        if (type.equals("1")) {
            titleView.setText("作业列表");
        } else if (type.equals("2")) {
            titleView.setText("文字稿列表");
        } else if (type.equals("3")) {
            titleView.setText("PPT列表");
        } else if (type.equals("4")) {
            titleView.setText("导师金句列表");
        }
        listContainer.setOnClickListener(new ChapterDetailClickListener4(this));
    }

    /**
     * A download panel still open when the page comes back is closed and opened again through
     * onDownloadClick, so it is rebuilt from fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dataDownload != null && chapterPopup != null && chapterPopup.isShowing()) {
            chapterPopup.dismiss();
            onDownloadClick(dataDownload);
        }
    }

    //刷新界面
    public void onReloadData() {
        apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
    }

    //点击下载弹出目录
    public final void onDownloadClick(View view) {
        openDownloadPanel(view);
        List<String> param2 = new ArrayList<>();
        if (cataLog != null && cataLog.cataLogInfo != null) {
            param2.add(String.valueOf(cataLog.cataLogInfo.share_info.goods_id));
        }
        param2.add(String.valueOf(courseId));
        uploadEventWithAttributes("course-download-click", "", param2);
    }

    /**
     * Online, it only flags the request and asks for the catalog again; the panel is built when
     * that response reaches filterDownloadableChapters. Offline, the panel is built at once and
     * bindChapterList shows its empty layout.
     */
    public final void openDownloadPanel(View view) {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            isDownloadRequested = true;
            apiRequest(ApiManager.getInstance().getChapterInfo(getAuthorization(), courseId, MTApp.getInstance().versionCode, "1", "0"));
        } else {
            createDownloadList(view);
            bindChapterList(view);
        }
    }

    //过滤掉不可下载的章节
    public final void filterDownloadableChapters() {
        for (int i = 0; i < sections.size(); i++) {
            for (int j = 0; j < sections.get(i).chapters.size(); j++) {
                SectionList sectionList = sections.get(i).chapters.get(j);
                if (sectionList.isStart == 0 || sectionList.type.equals("2")
                        || sectionList.type.equals("3") || sectionList.type.equals("4")) {
                    sections.get(i).chapters.remove(j);
                    j--;
                }
            }
        }
        // The flag is cleared before the panel is built, and the panel is anchored to the download
        // button.
        isDownloadRequested = false;
        createDownloadList(dataDownload);
        bindChapterList(dataDownload);
    }

    /**
     * Closes the list popup, whose height was computed for the old orientation, refreshes both
     * labels from the global settings and resizes the player.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listPopup != null) {
            listPopup.dismiss();
        }
        if (VodGlobal.get().mPlaySpeed != 1.0f && !isSpeedLimited()) {
            switchSpeed.setText(VodGlobal.get().mPlaySpeed + "x");
        } else {
            switchSpeed.setText("倍速");
        }
        if (TextUtils.equals(VodGlobal.get().mPlayQuality, "LD")) {
            switchQuality.setText(R.string.sd_quality_ld);
        } else if (TextUtils.equals(VodGlobal.get().mPlayQuality, "SD")) {
            switchQuality.setText(R.string.sd_quality_sd);
        } else if (TextUtils.equals(VodGlobal.get().mPlayQuality, "HD")) {
            switchQuality.setText(R.string.sd_quality_hd);
        }
        updateLayoutForOrientation();

    }

    /**
     * Clears the app's cleaning flag, stops the countdown, then tears down the player views in a
     * try block because chapter is null when no chapter has loaded. Unregistering the receiver and
     * deleting the share image are each guarded so one failure does not stop the rest before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        getMTApp().isCleaning = false;
        countdownHandler.removeCallbacksAndMessages(null);
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        try {

            if (chapter.isVideo()) {
                mVideoView.getControlView().onActivityDestory();
                mVideoView.onActivityDestroy();
            }
            if (chapter.isAudio()) {
                mAudioView.onViewDestroy();
            }
            mVideoView.setOnMyPlayInfoListener(null);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(chapterReceiver);
        } catch (Exception e) {
        }

        try {
            deleteShareImage();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Back first leaves full-screen video; only from the small screen does it finish, returning
     * the queued download list as a result when it still has entries.
     */
    @Override
    public void onBackPressed() {
        if (mVideoView.getVisibility() == View.VISIBLE && mVideoView.getScreenMode() == AliyunScreenMode.Full) {
            mVideoView.changeScreenMode(AliyunScreenMode.Small);
        } else {
            if (!CommonUtils.isCollectionEmpty(downloadStatusList)) {
                Intent intent = new Intent();
                intent.putExtra("download_status_list", (Serializable) downloadStatusList);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * 注册广播，接收网络变化、播放控制和证书页返回
     */
    public final void registerPlaybackReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.norrevex.android.vod.init");
        filter.addAction("com.norrevex.android.vod.play");
        filter.addAction("com.norrevex.android.vod.pause");
        filter.addAction("com.norrevex.android.mediasession.play");
        filter.addAction("com.norrevex.android.mediasession.pause");
        filter.addAction("com.norrevex.android.mediasession.previous");
        filter.addAction("com.norrevex.android.mediasession.next");
        filter.addAction("com.norrevex.android.mediasession.completed");
        filter.addAction("certificate_back");
        registerReceiver(chapterReceiver, filter);
    }

    /**
     * When the hall page was opened (hasShowHall 1), startPlay skipped loading the source, so on
     * returning the flag is reset and the visible player is started here, but only for a signed-up
     * and authorized course.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (hallList != null && hallList.hasShowHall == 1) {
            hallList.hasShowHall = 0;
            if (chapterInfo != null && chapterInfo.signUp != 1) {
                return;
            }
            if (chapterInfo != null && chapterInfo.courseAuth != 1) {
                return;
            }
            if (mVideoView.getVisibility() == View.VISIBLE) {
                String url = getPlayUrl();
                // getPlayUrl returns a cached file path when one exists, so a url that differs
                // from chapter.videoUrl means a local copy is playing, and the toast tells the
                // user so.
                boolean replaced = !CommonUtils.isEqual(url, chapter.videoUrl);
                mVideoView.setPreparedListener();
                mVideoView.resetAndStart(url, chapter.getPositionMS());
                if (replaced) {
                    ToastUtils.showToast(R.string.tip_replace_fluent_video);
                }
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                if (alreadyPlaying) {
                    mAudioView.setAlreadyPrepared();
                } else {
                    mAudioView.setPreparedListener();
                    mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
                }
            }
        }
    }

    /**
     * The speed and quality popups dim the window to 0.5; every popup that registers this listener
     * restores full alpha when it closes.
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    //================================课程目录相关====================================================//
    //点击作业、文字稿、PPT/PDF
    public void popUpWindowInfo(View v, String type) {
        if (type.equals("1")) {
            apiRequest(ApiManager.getInstance().getJobs(getAuthorization(), courseId));
        } else if (type.equals("2")) {
            apiRequest(ApiManager.getInstance().getSubjectDescList(getAuthorization(), courseId));
        } else if (type.equals("3")) {
            apiRequest(ApiManager.getInstance().getPptImages(getAuthorization(), courseId));
        } else if (type.equals("4")) {
            apiRequest(ApiManager.getInstance().getTeacherSloganList(getAuthorization(), courseId));
        }
        if (listPopup != null && listPopup.isShowing()) {
            return;
        }

        View content = LayoutInflater.from(this).inflate(R.layout.layout_popup_chapter_list, null);

        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Height is the screen minus the 16:9 video, 40dp and the status bar: on a 1920 by 1080
        // screen at density 3 with a 72-pixel status bar, 1920 - 607 - 120 - 72 = 1121. When the
        // reported height equals the real height, the navigation bar is also subtracted and used
        // as the bottom offset.
        if (hasNavigationBar(this)) {
            if (realScreenHeight - screenHeight > 0) {
                listPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - getResources().getDisplayMetrics().widthPixels * 9 / 16 - (int) (40 * getResources().getDisplayMetrics().density + 0.5f) - statusBarHeight);
            } else {
                listPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - getResources().getDisplayMetrics().widthPixels * 9 / 16 - (int) (40 * getResources().getDisplayMetrics().density + 0.5f) - statusBarHeight - navigationBarHeight);
            }
        } else {
            listPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - getResources().getDisplayMetrics().widthPixels * 9 / 16 - (int) (40 * getResources().getDisplayMetrics().density + 0.5f) - statusBarHeight);
        }

        listPopup.setBackgroundDrawable(new BitmapDrawable());
        listPopup.setFocusable(false);
        listPopup.setOutsideTouchable(false);
        listPopup.setAnimationStyle(R.style.AnimationPreview);
        if (hasNavigationBar(this)) {
            if (realScreenHeight - screenHeight > 0) {
                listPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else {
                listPopup.showAtLocation(v, Gravity.BOTTOM, 0, navigationBarHeight);
            }
        } else {
            listPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }

        listPopup.setOnDismissListener(this);
        bindChapterOptions(content, type);
    }

    /**
     * data is the parsed JSON map; it is turned back into JSON and into HomeCard. Under "goods",
     * sales_volume is shown and then removed from the map before the rest is converted to Product.
     * A non-string sales_volume makes the cast throw.
     */
    public final void bindAppObjectDetail(Object data) {
        String objectData = new Gson().toJson(data);
        homeCard = new Gson().fromJson(objectData, HomeCard.class);

        Map data2 = (Map) data;
        boolean hasGoods = data2.containsKey("goods");
        if (hasGoods) {
            Map map = (Map) data2.get("goods");
            //设置销量
            String salesVolume = (String) map.get("sales_volume");
            mGoodsSalesVolumeTextView.setText(salesVolume);
            if (salesVolume == null || salesVolume.isEmpty()) {
                mGoodsSalesVolumeTextView.setVisibility(View.GONE);
            } else {
                mGoodsSalesVolumeTextView.setVisibility(View.VISIBLE);
            }
            map.remove("sales_volume");
            String goodsData = new Gson().toJson(map);
            product = new Gson().fromJson(goodsData, Product.class);
        }

        initContent();
    }

    /**
     * When the card has an extra value it is played as a video from position 0 at normal speed,
     * with the audio button hidden. The goods panel and web content follow, and the content is
     * shown last.
     */
    public final void initContent() {
        if (!CommonUtils.isEmpty(homeCard.extra)) {
            VodGlobal.get().mPlaySpeed = 1.0f;
            getMTApp().videoPlayer.setPlaySpeed(1f);
            mVideoView.setVisibility(View.VISIBLE);
            mAudioView.setVisibility(View.GONE);
            mVideoView.getControlView().hideAudioButton();
            updateScrollFlags(false);
            mVideoView.setPreparedListener();
            mVideoView.resetAndStart(homeCard.extra, 0);
        }
        showGoodsPanel();
        setupWebView();
        onContentReady();
    }

    public final void showGoodsPanel() {
        if (product == null) {
            return;
        }
        mGoodsPanelView.setVisibility(View.VISIBLE);
        mGoodsCoverImageView.setImageURI(product.cover2 != null && !product.cover2.isEmpty() ? product.cover2 : "res://com.norrevex.android/" + R.drawable.image_rec_default);
        mGoodsTitleTextView.setText(product.title);
        mGoodsPanelView.setOnClickListener(new CourseGoodsClickListener(this));
    }

    /**
     * Looks the WebView up once and returns when the layout has none. On Android 9 and later a
     * process other than the main one gets its own data directory suffix, because processes cannot
     * share one WebView data directory. The card's rich text is then wrapped in a page whose
     * styles cap every element at full width and keep images to their ratio.
     */
    public final void setupWebView() {
        if (webView == null) {
            webView = (WebView) findViewById(R.id.wv_content);
        }
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = DateUtils.getProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new ChapterWebViewClient(this));
        String webData = "<html><head><style type=\"text/css\">" +
                " html{font-size: 16px; word-wrap: break-word; line-height: 30px; color: #333333;} img{height:auto!important;} *{max-width: 100%!important;box-sizing:border-box!important;}" +
                " </style><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"><link rel=\"stylesheet\" type=\"text/css\" href=\"http://ue-style.example/assets/css/ue-style.css\"></head><body class=\"ue-style\">" + homeCard.descRichText + "</body></html>";
        webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
    }

    /**
     * Binds the quality popup and colors the row of the current quality; all four rows route to
     * onClick.
     */
    public final void bindQualityOptions(View view) {
        qualityLdText = (TextView) view.findViewById(R.id.tv_ld);
        qualitySdText = (TextView) view.findViewById(R.id.tv_sd);
        qualityHdText = (TextView) view.findViewById(R.id.tv_hd);
        qualityCancelText = (TextView) view.findViewById(R.id.tv_cancel);
        if (TextUtils.equals(VodGlobal.get().mPlayQuality, "LD")) {
            qualityLdText.setTextColor(Color.parseColor("#44c08c"));
        } else if (TextUtils.equals(VodGlobal.get().mPlayQuality, "SD")) {
            qualitySdText.setTextColor(Color.parseColor("#44c08c"));
        } else if (TextUtils.equals(VodGlobal.get().mPlayQuality, "HD")) {
            qualityHdText.setTextColor(Color.parseColor("#44c08c"));
        }
        qualityLdText.setOnClickListener(this);
        qualitySdText.setOnClickListener(this);
        qualityHdText.setOnClickListener(this);
        qualityCancelText.setOnClickListener(this);
    }

    /**
     * The current speed is matched by exact float comparison, so a stored speed other than 1.0,
     * 1.25, 1.5 or 2.0 highlights no row.
     */
    public final void bindSpeedOptions(View view) {
        speedNormalText = (TextView) view.findViewById(R.id.tv_normal);
        speed125Text = (TextView) view.findViewById(R.id.tv_125);
        speed150Text = (TextView) view.findViewById(R.id.tv_150);
        speed200Text = (TextView) view.findViewById(R.id.tv_200);
        speedCancelText = (TextView) view.findViewById(R.id.tv_cancel);
        if (VodGlobal.get().mPlaySpeed == 1.0f) {
            speedNormalText.setTextColor(Color.parseColor("#44c08c"));
        } else if (VodGlobal.get().mPlaySpeed == 1.25f) {
            speed125Text.setTextColor(Color.parseColor("#44c08c"));
        } else if (VodGlobal.get().mPlaySpeed == 1.5f) {
            speed150Text.setTextColor(Color.parseColor("#44c08c"));
        } else if (VodGlobal.get().mPlaySpeed == 2.0f) {
            speed200Text.setTextColor(Color.parseColor("#44c08c"));
        }
        speedNormalText.setOnClickListener(this);
        speed125Text.setOnClickListener(this);
        speed150Text.setOnClickListener(this);
        speed200Text.setOnClickListener(this);
        speedCancelText.setOnClickListener(this);
    }

    /**
     * Needs the views bound by createDownloadList. Offline it shows the empty layout and returns.
     * With sections null it returns after the free-space text, before the adapter and click
     * listeners are set.
     */
    public final void bindChapterList(View view) {
        closeText.setOnClickListener(new ChapterDetailClickListener2(this));
        dismissLayout.setOnClickListener(new ChapterDetailDismissListener(this));
        //无网状态，不显示缓存...
        if (NetworkUtils2.isNetworkAvailable(this)) {
            chapterExpandableList.setVisibility(View.VISIBLE);
            chapterListLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            chapterExpandableList.setVisibility(View.GONE);
            chapterListLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }


        long freeSpace = NetworkUtils2.getAvailableStorage();
        remainingSpaceText.setText("剩余空间:" + CommonUtils.formatFileSize(freeSpace));

        if (sections == null) {
            return;
        }

        if (cataLog != null && cataLog.cataLogInfo != null) {
            chapterExpandAdapter = new ChapterExpandAdapter(this, cataLog.cataLogInfo, sections);
        } else {
            chapterExpandAdapter = new ChapterExpandAdapter(this, null, sections);
        }
        chapterExpandableList.setAdapter(chapterExpandAdapter);
        // Every section is expanded, so the flat position of the current chapter can be computed
        // from its section and child indices and scrolled to the top.
        for (int i = 0; i < sections.size(); i++) {
            chapterExpandableList.expandGroup(i);
        }


        for (int i = 0; i < sections.size(); i++) {
            for (int j = 0; j < sections.get(i).chapters.size(); j++) {
                if (sections.get(i).chapters.get(j).id.equals(chapterId + "")) {
                    int index = chapterExpandableList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, j));
                    chapterExpandableList.setSelectionFromTop(index, 0);
                }
            }
        }


        cacheText.setOnClickListener(new ChapterCacheClickListener(this));
        cacheButton.setOnClickListener(new CacheAllClickListener(this));
        selectAllCheckBox.setOnClickListener(new SelectAllClickListener(this));
        chapterExpandAdapter.setOnBalanceChangeListener(new BalanceChangeListener(this));
    }


    //创建下载列表
    public final void createDownloadList(View v) {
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

        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (hasNavigationBar(this)) {
            if (realScreenHeight - screenHeight > 0) {
                chapterPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - getResources().getDisplayMetrics().widthPixels * 9 / 16 - (int) (40 * getResources().getDisplayMetrics().density + 0.5f) - statusBarHeight);
            } else {
                chapterPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - getResources().getDisplayMetrics().widthPixels * 9 / 16 - (int) (40 * getResources().getDisplayMetrics().density + 0.5f) - statusBarHeight - navigationBarHeight);
            }
        } else {
            chapterPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, screenHeight - getResources().getDisplayMetrics().widthPixels * 9 / 16 - (int) (40 * getResources().getDisplayMetrics().density + 0.5f) - statusBarHeight);
        }

        chapterPopup.setBackgroundDrawable(new BitmapDrawable());
        chapterPopup.setFocusable(false);
        chapterPopup.setOutsideTouchable(false);
        chapterPopup.setAnimationStyle(R.style.AnimationPreview);
        if (hasNavigationBar(this)) {
            if (realScreenHeight - screenHeight > 0) {
                chapterPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else {
                chapterPopup.showAtLocation(v, Gravity.BOTTOM, 0, navigationBarHeight);
            }
        } else {
            chapterPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }

        chapterPopup.setOnDismissListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //================================清晰度、速度相关====================================================//
    public final void showSpeedPopup(View v) {
        if (optionPopup != null && optionPopup.isShowing()) {
            return;
        }

        View content = LayoutInflater.from(this).inflate(R.layout.layout_popup_speed, null);
        optionPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        optionPopup.setBackgroundDrawable(new BitmapDrawable());
        optionPopup.setFocusable(true);
        // 设置允许在外点击消失
        optionPopup.setOutsideTouchable(true);
        optionPopup.setAnimationStyle(R.style.AnimationPreview);
        optionPopup.showAtLocation(v, Gravity.BOTTOM, 0, navigationBarHeight);

        optionPopup.setOnDismissListener(this);
        bindSpeedOptions(content);
        setBackgroundAlpha(0.5f);
    }

    public final void showQualityPopup(View v) {
        if (optionPopup != null && optionPopup.isShowing()) {
            return;
        }

        View content = LayoutInflater.from(this).inflate(R.layout.layout_popup_quality, null);
        optionPopup = new PopupWindow(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        optionPopup.setBackgroundDrawable(new BitmapDrawable());
        optionPopup.setFocusable(true);
        // 设置允许在外点击消失
        optionPopup.setOutsideTouchable(true);
        optionPopup.setAnimationStyle(R.style.AnimationPreview);
        optionPopup.showAtLocation(v, Gravity.BOTTOM, 0, navigationBarHeight);
        optionPopup.setOnDismissListener(this);
        bindQualityOptions(content);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ld:
                switchQuality.setText("流畅");
                qualityLdText.setTextColor(Color.parseColor("#44c08c"));
                qualitySdText.setTextColor(Color.parseColor("#000000"));
                qualityHdText.setTextColor(Color.parseColor("#000000"));
                if (!TextUtils.equals(VodGlobal.get().mPlayQuality, "LD")) {
                    if (getMTApp().videoPlayer != null) {
                        String url = getPlayUrl();
                        url = StringUtil.replace(url, "Act-ss-mp4-sd", "Act-ss-mp4-ld");
                        url = StringUtil.replace(url, "Act-ss-mp4-hd", "Act-ss-mp4-ld");
                        mVideoView.setPreparedListener();
                        mVideoView.resetAndStart(url, mVideoView.getCurrentPosition() > 0 ? mVideoView.getCurrentPosition() : chapter.getPositionMS());
                    }
                }
                VodGlobal.get().mPlayQuality = "LD";
                optionPopup.dismiss();
                break;
            case R.id.tv_sd:
                switchQuality.setText("标清");
                qualityLdText.setTextColor(Color.parseColor("#000000"));
                qualitySdText.setTextColor(Color.parseColor("#44c08c"));
                qualityHdText.setTextColor(Color.parseColor("#000000"));
                if (!TextUtils.equals(VodGlobal.get().mPlayQuality, "SD")) {
                    if (getMTApp().videoPlayer != null) {
                        String url = getPlayUrl();
                        url = StringUtil.replace(url, "Act-ss-mp4-ld", "Act-ss-mp4-sd");
                        url = StringUtil.replace(url, "Act-ss-mp4-hd", "Act-ss-mp4-sd");
                        mVideoView.setPreparedListener();
                        mVideoView.resetAndStart(url, mVideoView.getCurrentPosition() > 0 ? mVideoView.getCurrentPosition() : chapter.getPositionMS());
                    }
                }
                VodGlobal.get().mPlayQuality = "SD";
                optionPopup.dismiss();
                break;
            case R.id.tv_hd:
                switchQuality.setText("高清");
                qualityLdText.setTextColor(Color.parseColor("#000000"));
                qualitySdText.setTextColor(Color.parseColor("#000000"));
                qualityHdText.setTextColor(Color.parseColor("#44c08c"));
                if (!TextUtils.equals(VodGlobal.get().mPlayQuality, "HD")) {
                    if (getMTApp().videoPlayer != null) {
                        String url = getPlayUrl();
                        url = StringUtil.replace(url, "Act-ss-mp4-sd", "Act-ss-mp4-hd");
                        url = StringUtil.replace(url, "Act-ss-mp4-ld", "Act-ss-mp4-hd");
                        mVideoView.setPreparedListener();
                        mVideoView.resetAndStart(url, mVideoView.getCurrentPosition() > 0 ? mVideoView.getCurrentPosition() : chapter.getPositionMS());
                    }
                }
                VodGlobal.get().mPlayQuality = "HD";
                optionPopup.dismiss();
                break;
            case R.id.tv_cancel:
                optionPopup.dismiss();
                break;
            // A speed row updates the label and highlight, applies the speed to the shared player
            // when it exists and stores it globally, so startPlay and the labels reapply it later.
            case R.id.tv_normal:
                switchSpeed.setText("倍速");
                speedNormalText.setTextColor(Color.parseColor("#44c08c"));
                speed125Text.setTextColor(Color.parseColor("#000000"));
                speed150Text.setTextColor(Color.parseColor("#000000"));
                speed200Text.setTextColor(Color.parseColor("#000000"));
                if (getMTApp().videoPlayer != null) {
                    getMTApp().videoPlayer.setPlaySpeed(1f);
                }
                VodGlobal.get().mPlaySpeed = 1.0f;
                optionPopup.dismiss();
                break;
            case R.id.tv_125:
                switchSpeed.setText("1.25x");
                speedNormalText.setTextColor(Color.parseColor("#000000"));
                speed125Text.setTextColor(Color.parseColor("#44c08c"));
                speed150Text.setTextColor(Color.parseColor("#000000"));
                speed200Text.setTextColor(Color.parseColor("#000000"));
                if (getMTApp().videoPlayer != null) {
                    getMTApp().videoPlayer.setPlaySpeed(1.25f);
                }
                VodGlobal.get().mPlaySpeed = 1.25f;
                optionPopup.dismiss();
                break;
            case R.id.tv_150:
                switchSpeed.setText("1.5x");
                speedNormalText.setTextColor(Color.parseColor("#000000"));
                speed125Text.setTextColor(Color.parseColor("#000000"));
                speed150Text.setTextColor(Color.parseColor("#44c08c"));
                speed200Text.setTextColor(Color.parseColor("#000000"));
                if (getMTApp().videoPlayer != null) {
                    getMTApp().videoPlayer.setPlaySpeed(1.5f);
                }
                VodGlobal.get().mPlaySpeed = 1.5f;
                optionPopup.dismiss();
                break;
            case R.id.tv_200:
                switchSpeed.setText("2.0x");
                speedNormalText.setTextColor(Color.parseColor("#000000"));
                speed125Text.setTextColor(Color.parseColor("#000000"));
                speed150Text.setTextColor(Color.parseColor("#000000"));
                speed200Text.setTextColor(Color.parseColor("#44c08c"));
                if (getMTApp().videoPlayer != null) {
                    getMTApp().videoPlayer.setPlaySpeed(2.0f);
                }
                VodGlobal.get().mPlaySpeed = 2.0f;
                optionPopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the screen started with activityRequestCode restarts the shown player
        // and saves the playing course.
        if (requestCode == activityRequestCode) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                String url = getPlayUrl();
                // A url that differs from chapter.videoUrl comes from the download cache, which
                // the toast reports.
                boolean replaced = !CommonUtils.isEqual(url, chapter.videoUrl);
                mVideoView.setPreparedListener();
                mVideoView.resetAndStart(url, chapter.getPositionMS());
                if (replaced) {
                    ToastUtils.showToast(R.string.tip_replace_fluent_video);
                }
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                if (alreadyPlaying) {
                    mAudioView.setAlreadyPrepared();
                } else {
                    mAudioView.setPreparedListener();
                    mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
                }
            }
            savePlayingCourse();
        }
    }

    /**
     * Reads the start extras, with 0, false or null for any that are missing. A share url holding
     * one fixed f parameter value gets it replaced by another fixed value.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        courseId = intent.getIntExtra("system_course_id", 0);
        chapterId = intent.getIntExtra("chapter_id", 0);
        shareInfo = (ShareInfo) intent.getSerializableExtra("share_info");
        isSkipChapterAuth = intent.getBooleanExtra("is_skip_chapter_auth", false);
        homeCardId = intent.getStringExtra("home_card_id");
        //替换分享链接中的 f 参数
        if (shareInfo != null && !CommonUtils.isEmpty(shareInfo.url) && shareInfo.url.contains("&f=34398be5bfd44ca1")) {
            shareInfo.url = shareInfo.url.replace("&f=34398be5bfd44ca1", "&f=315df0c314d01381");
        }
        Logger2.log("ChapterDetailActivity -> course_id=" + courseId + ",chapter_id=" + chapterId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Forwards to the audio view only while that player is in the Started state.
     */
    public void playState() {
        if (mAudioView.playStates() == IAliyunVodPlayer.PlayerState.Started) {
            mAudioView.playState();
        }
    }

    /**
     * 恢复播放器状态--从Pause状态恢复播放
     */
    public final void resumeIfPaused() {
        // Only the visible player is resumed.
        if (getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.start();
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                mAudioView.start();
            }
        }
    }

    /**
     * Takes one second away, borrowing from the larger units: 1 d 0 h 0 m 0 s becomes 0 d 23 h 59
     * m 59 s. The days are not clamped, so a tick from all zeros gives -1 day 23 h 59 m 59 s.
     */
    public final void countdownTick() {
        countdownSeconds--;
        if (countdownSeconds < 0) {
            countdownMinutes--;
            countdownSeconds = 59;
            if (countdownMinutes < 0) {
                countdownMinutes = 59;
                countdownHours--;
                if (countdownHours < 0) {
                    countdownHours = 23;
                    countdownDays--;
                }
            }
        }
    }

    /**
     * With no usable active network the flag keeps its previous value, false on first use.
     */
    public final void checkWifiState() {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
        }
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isWifiConnected = true;
            } else {
                isWifiConnected = false;
            }
        }
    }

    public final void initAudioView() {
        mAudioView.initAliVcPlayer(this, getMTApp().createTempFilePath(), getMTApp().videoPlayer);
        mAudioView.setOnCompletionListener(new PlayerCompletionListener(this));
        mAudioView.setOnBackClickListener(new BackClickListener3(this));
        mAudioView.setOnVideoClickListener(new VideoClickListener(this));
        mAudioView.setOnShareClickListener(new ChapterDetailClickListener3(this));
        mAudioView.setOnChangeAudioListener(new AudioChangeListener(this));
    }

    public final void initVideoView() {
        mVideoView.initAliVcPlayer(getMTApp().videoPlayer);
        mVideoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        mVideoView.setOnErrorListener(new VideoErrorListener(this));
        mVideoView.setOnMyPlayInfoListener(new PlayerInfoListener(this));

        tvReloads.setOnClickListener(new RetryClickListener(this));
        switchSpeed.setOnClickListener(new ChapterSpeedClickListener(this));
        switchQuality.setOnClickListener(new QualityClickListener(this));
        dataDownload.setOnClickListener(new DownloadClickListener(this));
        isMode.setOnClickListener(new ChapterSwitchClickListener(this));
        mVideoView.getControlView().setOnShareClickListener(new ShareClickListener3(this));
        mVideoView.setOnBackFinishListener(new ChapterBackFinishListener(this));
        mShare.setOnClickListener(new ShareClickListener3(this));
        mBack.setOnClickListener(new ChapterBackClickListener(this));
    }


    /**
     * The prompt appears only when mobile data is not yet accepted, the device is off Wi-Fi and
     * the app is set to auto-play only on Wi-Fi; the choice comes back through
     * PlayConfirmCallback. Otherwise both play buttons are marked as clicked and startPlay runs.
     */
    public final void checkNetworkAndPlay() {
        boolean isWifi = NetworkUtils2.isWifi(ChapterDetailActivity.this);
        boolean network = getMTApp().dataManager.isAutoPlayOnlyWifi();
        if (!isNetworkAccepted && !isWifi && network) {
            shareHelper.show(new PlayConfirmCallback(this));
        } else {
            mVideoView.getControlView().isClickPlayBtn(true);
            mAudioView.isClickPlayBtn(true);
            startPlay();
        }
    }

    /**
     * True only when the catalog chapter at sectionIndex and chapterIndex is timed (isIncludeTime
     * "1"), is below 100 percent and the course disallows speed changes (isAllowPlayRate "0").
     * Without a catalog it is false.
     */
    public final boolean isSpeedLimited() {
        SectionList sectionList = null;
        Boolean isSpeedLimited = false;
        if (cataLog != null && cataLog.cataLogInfo != null) {
            sectionList = cataLog.cataLogInfo.sections.get(sectionIndex).chapters.get(chapterIndex);
            isSpeedLimited = cataLog.cataLogInfo.isAllowPlayRate.equals("0");
        }
        return sectionList != null && sectionList.chapterPercentage != 100 && isSpeedLimited && sectionList.isIncludeTime.equals("1");
    }

    /**
     * Chapter types "1" and "5" show the matching player with its cover and go through the
     * mobile-data check first; any other type goes straight to startPlay, which shows the cover
     * image instead.
     */
    public final void prepareAndPlay() {
        NetworkUtils2.isWifi(this);
        getMTApp().dataManager.isAutoPlayOnlyWifi();
        if (chapter.type.equals("1") || chapter.type.equals("5")) {
            if (chapter.isVideo()) {
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setCoverUri(chapter.cover);
                mAudioView.setVisibility(View.GONE);
                mVideoView.getControlView().isClickPlayBtn(false);
            } else if (chapter.isAudio()) {
                mAudioView.setVisibility(View.VISIBLE);
                mAudioView.setCover(teacherCover);
                mVideoView.setVisibility(View.GONE);
                mAudioView.isClickPlayBtn(false);
            }

            checkNetworkAndPlay();
        } else {
            startPlay();
        }
    }

    /**
     * Synchronized because several response branches call it. It returns until all four inputs are
     * present and while the certificate screen is open, so whichever response arrives last starts
     * the page. Any exception ends it silently.
     */
    public final synchronized void onChapterReady(String api) {
        try {
            if (certificateJumpTag) return;

            if (chapterInfo == null || sloganTexts == null || cataLog == null || material == null) {
                return;
            }
            chapter = chapterInfo.chapter;
            chapter.initForAudio();

            if (cataLog.cataLogInfo != null) setupTabs();

            onContentReady();

            if (mProgress.getVisibility() == View.VISIBLE) {
                mProgress.setVisibility(View.GONE);
            }
            // Not signed up shows a closing dialog. An auth state of 3 with a renewal url opens
            // that url and finishes. Any other auth state but 1 shows the closing dialog.
            if (chapterInfo.signUp != 1) {
                String message = "课程未授权或授权已过期！";
                TipDialogs.showTipDialog(this, message, false, new ChapterDetailCloser(this));
                return;
            }
            if (chapterInfo.courseAuth == 3 && cataLog != null && cataLog.cataLogInfo != null && !TextUtils.isEmpty(cataLog.cataLogInfo.renewalUrl)) {
                SystemCourseActivity.startWeb(this, cataLog.cataLogInfo.renewalUrl);
                finish();
                return;
            }
            if (chapterInfo.courseAuth != 1) {//未授权
                String message = "课程未授权或授权已过期！";
                TipDialogs.showTipDialog(this, message, false, new ChapterDetailCloser(this));
                return;
            }

            if (cataLog != null && cataLog.cataLogInfo != null) {
                // For a catalog entry of type "2", "3" or "4" the player is paused before
                // prepareAndPlay runs.
                if (cataLog.cataLogInfo.sections.get(sectionIndex).chapters.get(chapterIndex).type.equals("3")
                        || cataLog.cataLogInfo.sections.get(sectionIndex).chapters.get(chapterIndex).type.equals("2")
                        || cataLog.cataLogInfo.sections.get(sectionIndex).chapters.get(chapterIndex).type.equals("4")) {
                    if (mVideoView != null) {
                        mVideoView.pause();
                    } else {
                        if (mAudioView != null) {
                            mAudioView.pause();
                        }
                    }
                }
            }
            prepareAndPlay();
        } catch (Exception e) {
        }
    }

    @Override
    public void onApiMessage(String api, String value) {
        if (api.equals("v3/assignment/chapter") || api.equals("v1180/assignment/chapter")) {
            return;
        }
        super.onApiMessage(api, value);
    }

    @Override
    public void onIntValueSet(String api, int value) {
        super.onIntValueSet(api, value);
        if (api.equals("v3/assignment/chapter") || api.equals("v1180/assignment/chapter")) {
            // A value of 8 for the chapter request shows a dialog that closes the page.
            if (value == 8) {//没有权限
                String message = "您没有观看该课程的权限！";
                TipDialogs.showTipDialog(this, message, false, new ChapterDetailCloser(this));
            }
        }
    }

    /**
     * Chooses what the page shows for the current chapter and starts it: seek lock and progress,
     * speed, whether the chapter is open, then video, audio or the cover image. It ends by
     * reporting the chapter, saving the playing course and clearing the switching flag.
     */
    public void startPlay() {
        // Position of the current chapter in chapters for the audio view's counter; it stays 0
        // when the chapter is not found.
        int index = 0;
        for (int i = 0, size = chapters.size(); i < size; i++) {
            Chapter chapter2 = chapters.get(i);
            if (chapter2 != null && chapter2.id == chapterId) {
                index = i;
                break;
            }
        }
        mAudioView.setCountData(index, chapters.size());
        if (chapter != null) {
            // Seeking is disabled for a timed chapter in a speed-limited course until the current
            // study percent reaches 100.
            mAudioView.isDisableSeek = chapter.isIncludeTime.equals("1") && cataLog != null && cataLog.cataLogInfo != null && cataLog.cataLogInfo.isAllowPlayRate.equals("0") && curStudyPercent != 100;
            mVideoView.isDisableSeek = mAudioView.isDisableSeek;

            mVideoView.servicePercent = mAudioView.servicePercent = chapter.learnPercent;
        }
        if (!CommonUtils.isEmpty(chapter.title)) {
            mVideoView.getControlView().setTitle(chapter.title);
        }
        if (!CommonUtils.isEmpty(chapter.cover)) {
            mVideoView.setCoverUri(chapter.cover);
        }
        initPlayRecord(courseId, chapterId);
        startPlayRecord();
        // alreadyPlaying holds only when the shared player is running this chapter of an online
        // course; a chapter switch always forces a fresh load.
        if (getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started
                && getMTApp().playingCourse != null
                && getMTApp().playingCourse.getPlayingChapter().id == chapterId
                && !getMTApp().playingCourse.isLocal) {
            alreadyPlaying = true;
        } else {
            alreadyPlaying = false;
        }
        if (isSwitchingChapter) {
            alreadyPlaying = false;
        }

        //倍速
        if (VodGlobal.get().mPlaySpeed != 1.0f && !isSpeedLimited()) {
            switchSpeed.setText(VodGlobal.get().mPlaySpeed + "x");
            getMTApp().videoPlayer.setPlaySpeed(VodGlobal.get().mPlaySpeed);
        } else {
            switchSpeed.setText("倍速");
            getMTApp().videoPlayer.setPlaySpeed(1.0f);
        }
        mRltitle.setVisibility(View.VISIBLE);
        boolean isStartChapter = false;
        // isStartChapter is set when the current chapter appears in the catalog with a non-zero
        // isStart.
        try {

            if (cataLog != null && cataLog.cataLogInfo != null && cataLog.cataLogInfo.sections != null) {
                ArrayList<ChapterList> chapterList = cataLog.cataLogInfo.sections;
                for (int i = 0; i < chapterList.size(); i++) {
                    ChapterList chapterList1 = chapterList.get(i);
                    if (!CommonUtils.isCollectionEmpty(chapterList1.chapters)) {
                        if (CommonUtils.isCollectionEmpty(chapterList1.chapters)) {
                            continue;
                        }
                        ArrayList<SectionList> chapterList2 = chapterList1.chapters;
                        for (int j = 0; j < chapterList2.size(); j++) {
                            SectionList sectionList = chapterList2.get(j);
                            if (sectionList != null && sectionList.isStart != 0 &&
                                    !TextUtils.isEmpty(sectionList.id) &&
                                    CommonUtils.isEqual(sectionList.id, String.valueOf(chapterId))) {
                                isStartChapter = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cataLog != null && cataLog.cataLogInfo != null) {
            // When the first chapter of the course is not started and the current chapter is not
            // started either, the players are hidden, the course cover is shown and the method
            // returns before any playback or reporting.
            if (cataLog.cataLogInfo.sections.get(0).chapters.get(0).isStart == 0 && !isStartChapter) {
                mVideoView.setVisibility(View.GONE);
                mAudioView.setVisibility(View.GONE);
                mTile.setVisibility(View.VISIBLE);
                mRltitle.setVisibility(View.GONE);
                if (mVideoView != null) {
                    mVideoView.pause();
                } else {
                    if (mAudioView != null) {
                        mAudioView.pause();
                    }
                }
                mImageWen.setVisibility(View.VISIBLE);
                isMode.setVisibility(View.GONE);
                switchSpeed.setVisibility(View.GONE);
                dataDownload.setVisibility(View.GONE);
                updateScrollFlags(false);
                Glide.with(this).load(cataLog.cataLogInfo.cover).into(mImageWen);
                return;
            }
        }
        mTile.setVisibility(View.GONE);
        // A type "1" video chapter shows video unless the running audio player is already playing
        // it (play type 2), or, when switching, unless the video view and the cover image are both
        // hidden.
        if (chapter.type.equals("1") && chapter.isVideo()) {
            isMode.setImageResource(R.drawable.icon_yp2);
            isMode.setVisibility(View.VISIBLE);
            switchSpeed.setVisibility(View.VISIBLE);
            dataDownload.setVisibility(View.VISIBLE);

            boolean isShowVideo = true;
            //如果正在播放音频，点进来的是视频，使用音频
            if (alreadyPlaying && getMTApp().playingCourse.getPlayingChapter().getPlayType() == 2) {
                isShowVideo = false;
            }
            //切换章节，如果当前是视频，切换下一个也是视频，如果是音频，切换下一个也是音频
            if (isSwitchingChapter) {
                isShowVideo = mVideoView.getVisibility() == View.VISIBLE || mImageWen.getVisibility() == View.VISIBLE;
            }

            if (isShowVideo) {
                mVideoView.setVisibility(View.VISIBLE);
                mAudioView.setVisibility(View.GONE);
                mImageWen.setVisibility(View.GONE);
                switchQuality.setVisibility(View.VISIBLE);
                updateScrollFlags(false);
                mVideoView.getControlView().setIsShowAudioTip(getMTApp().dataManager.shouldShowAudioTip());
                getMTApp().dataManager.hideAudioTip();
            } else {
                mVideoView.setVisibility(View.GONE);
                mImageWen.setVisibility(View.GONE);
                mAudioView.setVisibility(View.VISIBLE);
                isMode.setImageResource(R.drawable.icon_yp22);
                switchQuality.setVisibility(View.GONE);
                updateScrollFlags(false);
            }

            //有些视频不支持音频
            if (!chapter.hasAudio()) {
                mVideoView.getControlView().hideAudioButton();
            }

            if (isShowVideo) {
                if (alreadyPlaying) {
                    mVideoView.setAlreadyPrepared();
                } else {
                    // While the hall page is flagged the source is not loaded here; onRestart
                    // starts it after the user returns.
                    if ((hallList != null && hallList.hasShowHall == 1)) {

                    } else {
                        String url = getPlayUrl();
                        boolean replaced = !CommonUtils.isEqual(url, chapter.videoUrl);
                        mVideoView.setPreparedListener();
                        mVideoView.resetAndStart(url, chapter.getPositionMS());
                        if (replaced) {
                            ToastUtils.showToast(R.string.tip_replace_fluent_video);
                        }
                    }
                }
            } else {
                if ((hallList != null && hallList.hasShowHall == 1)) {

                } else {
                    if (alreadyPlaying) {
                        mAudioView.setAlreadyPrepared();
                    } else {
                        mAudioView.setPreparedListener();
                        mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
                    }
                }
            }
            mRltitle.setVisibility(View.VISIBLE);
            mTile.setVisibility(View.GONE);
        } else if (chapter.type.equals("5") && chapter.isAudio()) {
            mVideoView.setVisibility(View.GONE);
            mImageWen.setVisibility(View.GONE);
            mAudioView.setVisibility(View.VISIBLE);
            mAudioView.hideVideoButton();
            isMode.setVisibility(View.GONE);
            switchSpeed.setVisibility(View.VISIBLE);
            dataDownload.setVisibility(View.VISIBLE);
            switchQuality.setVisibility(View.GONE);
            updateScrollFlags(false);
            if ((hallList != null && hallList.hasShowHall == 1)) {

            } else {
                if (alreadyPlaying) {
                    mAudioView.setAlreadyPrepared();
                } else {
                    mAudioView.setPreparedListener();
                    if (playTag) {
                        //判断当前播放是否大于总时长，从头开始播放
                        if (chapter.getPosition() >= chapter.timeLength) {
                            mAudioView.resetAndStart(chapter.audioUrl, 0);
                        } else {
                            mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
                        }
                    } else {
                        mAudioView.resetAndStart(chapter.audioUrl, chapter.getPositionMS());
                        playTag = false;
                    }
                }
            }
            mTile.setVisibility(View.GONE);
            mRltitle.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            mAudioView.setVisibility(View.GONE);
            mRltitle.setVisibility(View.GONE);
            mImageWen.setVisibility(View.VISIBLE);
            mTile.setVisibility(View.VISIBLE);
            isMode.setVisibility(View.GONE);
            switchSpeed.setVisibility(View.GONE);
            dataDownload.setVisibility(View.GONE);
            updateScrollFlags(false);
            if (cataLog != null && cataLog.cataLogInfo != null) {
                Glide.with(this).load(cataLog.cataLogInfo.cover).into(mImageWen);
            }
        }

        if (chapter != null) {
            apiRequest(ApiManager.getInstance().getChapterCensus(getAuthorization(), "" + chapter.id));
        }
        savePlayingCourse();
        isSwitchingChapter = false;
    }

    /**
     * The base class updates the study percent first; the chapter's percent is only ever raised
     * from it, never lowered, and the catalog list is told as well.
     */
    @Override
    public void updateStudyPercent() {
        super.updateStudyPercent();
        if (chapter.learnPercent < curStudyPercent) {
            chapter.learnPercent = (int) curStudyPercent;
        }
        mVideoView.servicePercent = mAudioView.servicePercent = chapter.learnPercent;
        if (chapterListView != null) {
            chapterListView.updateChapterPercentage(curStudyPercent);//更新目录列表的百分比进度
        }
    }

    /**
     * Clearing chapterInfo makes onChapterReady wait for the new chapter's response before it
     * plays again.
     */
    public final void switchChapter(int chapterIdTmp) {
        isSwitchingChapter = true;
        chapterInfo = null;
        chapterId = chapterIdTmp;
        requestChapter();
    }

    /**
     * The indices are stored before isSpeedLimited reads them for the video controls.
     */
    public void switchItem(int chapterId, int sectionIndex, int chapterIndex) {
        this.sectionIndex = sectionIndex;
        this.chapterIndex = chapterIndex;
        mVideoView.getControlView().isLimitRate = isSpeedLimited();
        switchChapter(chapterId);
    }

    public final void requestChapter() {
        apiRequest(ApiManager.getInstance().getChapter(getAuthorization(), chapterId));
    }

    /**
     * listView comes from bindChapterOptions, so the list popup must be open. The goods id is
     * parsed with Integer.parseInt, which throws on a non-numeric value. The item click listener
     * is set even when no list has loaded.
     */
    public final void showListByType(String type) {
        if (jobs != null || descList != null || pptImages != null || teacherSlogans != null) {
            if (cataLog != null && cataLog.cataLogInfo != null) {
                BaseAdapter adapter = new ChapterContentAdapter(this, jobs, descList, pptImages, teacherSlogans, type,
                        Integer.parseInt(cataLog.cataLogInfo.share_info.goods_id), courseId, this);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

        listView.setOnItemClickListener(new ChapterItemClickListener2(this, type));
    }

    //切换到下一个可播放的音视频章节
    private void playNextPlayableChapter() {
        int size = chapters.size();
        if (size == 1) {
            return;
        }
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (chapters.get(i).id == chapterId) {
                index = i;
                break;
            }
        }
        if (index < size - 1) {
            for (int i = index + 1; i < chapters.size(); i++) {
                Chapter next = chapters.get(i);
                if ((next.isAudio() || next.isVideo())
                        && (TextUtils.equals(next.type, "1") || TextUtils.equals(next.type, "5"))
                        && next.isStart != 0) {
                    switchChapter(next.id);
                    return;
                }
            }
        }
    }

    /**
     * While the shared player is started or paused its live position is used; otherwise the
     * chapter's saved position in milliseconds.
     */
    public final int getPlayPosition() {
        int position = chapter.getPositionMS();
        IAliyunVodPlayer.PlayerState playerState = MTApp.getInstance().videoPlayer.getPlayerState();
        return playerState == IAliyunVodPlayer.PlayerState.Started || playerState == IAliyunVodPlayer.PlayerState.Paused
                ? (int) getMTApp().videoPlayer.getCurrentPosition() : position;
    }

    /**
     * A cached download for this chapter id is preferred over the streaming url, so playback uses
     * the local file when one exists.
     */
    public final String getPlayUrl() {
        String videoUrl = chapter.videoUrl;
        CacheVideo cacheVideo = CacheVideoManager.getInstance().findByVideoId(chapterId);
        return cacheVideo != null ? cacheVideo.getPath() : videoUrl;
    }

    public final void handleVodAction(Context context, Intent intent) {
        // The player view's mobile-data tip, once accepted, leaves starting the source to the page.
        if ("com.norrevex.android.vod.init".equals(intent.getAction())) {
            checkNetworkAndPlay();
        } else if ("com.norrevex.android.vod.play".equals(intent.getAction())) {
            AudioPlaybackController.getInstance().updatePlayState(true, true);
        } else if ("com.norrevex.android.vod.pause".equals(intent.getAction())) {
            AudioPlaybackController.getInstance().updatePlayState(false, true);
        }
    }

    /**
     * Only video chapters record the play type, and playingCourse must already be set on the app.
     */
    public final void setPlayType(int playType) {
        if (chapter.isVideo()) {
            getMTApp().playingCourse.getPlayingChapter().playType = playType;
        }
    }

    //将封面裁成正方形后保存为锁屏封面
    public final void saveLockScreenCover(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ImageSaver.saveBitmap(width > height ? Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height)
                        : Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width),
                new File(getMTApp().imageDir + CoverPathHelper.toFileName("lock_screen_" + courseInfo.cover)));
    }

    /**
     * Play, pause and completed update the visible player's view state. Previous and next switch
     * by the playing index in chapters, so previous on the first chapter or next on the last goes
     * out of range and throws. Completed also restarts the audio from 0.
     */
    public final void handleMediaSessionAction(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.norrevex.android.mediasession.play".equals(action)) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.setViewStateStart();
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                mAudioView.setViewStateStart();
            }
        } else if ("com.norrevex.android.mediasession.pause".equals(action)) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.setViewStatePause();
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                mAudioView.setViewStatePause();
            }
        } else if ("com.norrevex.android.mediasession.previous".equals(action)) {
            switchChapter(chapters.get(getMTApp().playingCourse.getPlayingIndex() - 1).id);
        } else if ("com.norrevex.android.mediasession.next".equals(action)) {
            switchChapter(chapters.get(getMTApp().playingCourse.getPlayingIndex() + 1).id);
        } else if ("com.norrevex.android.mediasession.completed".equals(action)) {
            if (mVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.setViewStateStart();
            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                mAudioView.setViewStateStart();
            }
            mAudioView.resetAndStart(chapter.audioUrl, 0);
        }
    }

    /**
     * Losing the connection keeps a loaded page and lets the tab views show their offline state;
     * an unloaded page is replaced by the no-network layout. A change from Wi-Fi to mobile data
     * pauses a running player and shows the prompt, unless mobile data was accepted or Wi-Fi-only
     * auto-play is off.
     */
    public final void handleNetworkChange(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                if (chapterInfo != null && sloganTexts != null && cataLog != null && material != null) {
                    if (chapterListView != null) {
                        chapterListView.onNetworkDisconnected();
                    }
                    if (courseDetailPanel != null) {
                        courseDetailPanel.showEmptyState();
                    }
                } else {
                    mCoordinatorLayout.setVisibility(View.GONE);
                    rlNoNetWorks.setVisibility(View.VISIBLE);
                }
                mProgress.setVisibility(View.GONE);
            } else {
                boolean isWifi = NetworkUtils2.isWifi(this);
                //从wifi切换到移动网络
                if (isWifiConnected && !isWifi) {
                    boolean network = getMTApp().dataManager.isAutoPlayOnlyWifi();
                    if (!isNetworkAccepted && network) {
                        if (getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                            if (mVideoView.getVisibility() == View.VISIBLE) {
                                mVideoView.pause();
                            } else if (mAudioView.getVisibility() == View.VISIBLE) {
                                mAudioView.pause();
                            }
                        }
                        shareHelper.show(new NetworkSwitchCallback(this));
                    }
                }
            }
        }
    }

    /**
     * Scrolling is enabled only when asked and the chapter has a description, slogans or PPT
     * images; the calls in this class all pass false, so the top stays fixed here.
     */
    public final void updateScrollFlags(boolean scrollable) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mTopView.getLayoutParams();
        if (scrollable) {
            if (CommonUtils.isEmpty(chapter.subjectDescription) && CommonUtils.isArrayEmpty(sloganTexts)
                    && CommonUtils.isCollectionEmpty(chapter.getPPTImageUrlList())) {
                layoutParams.setScrollFlags(0);
            } else {
                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            }
        } else {
            layoutParams.setScrollFlags(0);
        }
        mTopView.setLayoutParams(layoutParams);
    }

    @Override
    public void onValueSet(String api, Object data) {
        super.onValueSet(api, data);
        // Chapter response: stores it, tries onChapterReady and then requests the material, whose
        // branch may call onChapterReady again.
        if (api.equals("v3/assignment/chapter")) {
            chapterInfo = (ChapterInfo) data;
            onChapterReady(api);
            apiRequest(ApiManager.getInstance().getMaterial(getAuthorization(), chapterId, courseId));
        } else if (api.equals("v3/assignment/my-ranking")) {
            // The teacher avatar becomes the audio cover and, loaded at screen size with a blur of
            // 25 and a crop, the background through CoverTarget; a playing course is given the
            // same cover.
            CourseInfoData args = (CourseInfoData) data;
            String url = teacherCover = args.teacherAvatar;
            if (getMTApp().playingCourse != null) {
                getMTApp().playingCourse.teacherCover = teacherCover;
            }
            mAudioView.setCover(url);

            LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.drawable_cover);
            CoverTarget coverTarget = new CoverTarget(this, layerDrawable);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            DrawableTypeRequest<String> request = Glide.with(this).load(teacherCover);
            request.override(width, height);
            request.bitmapTransform(new BlurTransform(this, 25), new CropTransform(this));
            request.into(coverTarget);
        } else if (api.equals("v2100/hall/list")) {
            // When the hall flag is 1 the hall page opens over this one, and startPlay and
            // onRestart work together to delay playback until the user returns.
            hallList = (HallList) data;
            if (hallList.hasShowHall == 1) {
                Intent intent = new Intent(this, SystemCourseActivity.class);
                intent.putExtra("hide_tool_bar", true);
                intent.putExtra("web_url", "https://course.example/pages/enter-school-new.html?course_id=" + courseId);
                startActivity(intent);
            }
        } else if (api.equals("v3/assignment/chapter-no-login")) {
            // The no-login route fills every input that onChapterReady waits for with just the one
            // chapter and empty placeholders.
            ChapterInfo chapterInfo2 = (ChapterInfo) data;
            chapterInfo = chapterInfo2;

            courseInfo = new CourseInfo();
            chapters = new ArrayList<>();
            chapters.add(chapterInfo2.chapter);
            // An empty slogan array, catalog and material still count as loaded for the gate in
            // onChapterReady, which builds the tabs only from a catalog with its course.
            sloganTexts = new String[0];
            cataLog = new CataLogData();
            material = new Material();
            if (!CommonUtils.isCollectionEmpty(chapterInfo2.chapter.teachers)) {
                String url = chapterInfo2.chapter.teachers.get(0).avatar;
                mAudioView.setCover(url);
            }
            onChapterReady(api);
        } else if (api.equals("/v1160/app-object/detail")) {
            bindAppObjectDetail(data);
        } else if (api.equals("v2100/assignment/chapterinfo")) {
            // Turns the catalog into a CourseInfo with one section per catalog section that has
            // chapters; numeric text fields go through DateUtils.parseInt, and null entries and
            // empty sections are skipped. It then fills chapters and task, requests the chapter,
            // and may open the certificate screen once per course.
            CataLogData cataLog = (CataLogData) data;
            if (cataLog != null && cataLog.cataLogInfo != null) {

                CourseInfo courseInfo = new CourseInfo();
                CataLogInfo cataLogInfo = cataLog.cataLogInfo;

                courseInfo.id = cataLogInfo.id;
                courseInfo.title = cataLogInfo.title;
                courseInfo.cover = cataLogInfo.cover;

                List<CourseInfoSection> courseInfoSections = new ArrayList<>();
                if (!CommonUtils.isCollectionEmpty(cataLog.cataLogInfo.sections)) {
                    for (int j = 0; j < cataLog.cataLogInfo.sections.size(); j++) {
                        ChapterList chapterList = cataLog.cataLogInfo.sections.get(j);
                        if (chapterList != null && !CommonUtils.isCollectionEmpty(chapterList.chapters)) {
                            ArrayList<SectionList> chapterList2 = chapterList.chapters;
                            List<Chapter> chapters = new ArrayList<>();
                            for (int i = 0; i < chapterList2.size(); i++) {
                                SectionList sectionList = chapterList2.get(i);
                                if (sectionList != null) {
                                    Chapter chapter2 = new Chapter();
                                    chapter2.isStart = sectionList.isStart;
                                    chapter2.type = sectionList.type;
                                    chapter2.isIncludeTime = sectionList.isIncludeTime;
                                    chapter2.id = DateUtils.parseInt(sectionList.id);
                                    chapter2.courseId = DateUtils.parseInt(sectionList.assignmentId);
                                    chapter2.title = sectionList.name;
                                    chapter2.cover = sectionList.cover;
                                    chapter2.description = sectionList.desc;
                                    chapter2.subjectId = sectionList.subject_id;
                                    chapter2.videoId = sectionList.vod_id;
                                    chapter2.videoUrl = sectionList.videoUrl;
                                    chapter2.videoPosition = sectionList.videoPosition;
                                    chapter2.timeLength = DateUtils.parseInt(sectionList.video_time);
                                    chapter2.audioUrl = sectionList.audioUrl;
                                    chapter2.audioSize = DateUtils.parseInt(sectionList.mp3_size);
                                    chapter2.topicIdStr = sectionList.job_url;
                                    chapter2.learnPercent = sectionList.chapterPercentage;
                                    chapters.add(chapter2);
                                }
                            }
                            if (!CommonUtils.isCollectionEmpty(chapters)) {
                                CourseInfoSection courseInfoSection = new CourseInfoSection();
                                courseInfoSection.chapters = chapters;
                                courseInfoSections.add(courseInfoSection);
                            }
                        }
                    }
                }
                courseInfo.sections = courseInfoSections;

                this.courseInfo = courseInfo;

                setCourseInfo(this.courseInfo);
                requestChapter();

                //证书跳转
                boolean isShowCertifi = getMTApp().dataManager.isCertificateOpened(String.valueOf(courseId));
                if ((TextUtils.equals("1", cataLog.showDiploma)) && (!isShowCertifi)) {
                    if (mVideoView != null) {
                        mVideoView.pause();
                    }
                    if (mAudioView != null) {
                        mAudioView.pause();
                    }
                    Intent intent = new Intent(this, CertificateActivity.class);
                    intent.putExtra("system_course_id", courseId);
                    certificateJumpTag = true;
                    uploadEventWithAttributes("certificate-autopush-event", "chapter-detail", null);
                    startActivity(intent);
                    getMTApp().dataManager.markCertificateOpened(String.valueOf(courseId));
                    request(ApiManager.getInstance().closeDiploma(getAuthorization(), courseId), false);
                }
            }
            // A live-class catalog (modality_class "2") with a live url finishes this page and
            // opens that url instead.
            if (cataLog != null && cataLog.cataLogInfo != null && TextUtils.equals(cataLog.cataLogInfo.modality_class, "2") && !TextUtils.isEmpty(cataLog.cataLogInfo.liveUrl)) {
                finish();
                SystemCourseActivity.startWeb(this, cataLog.cataLogInfo.liveUrl);
                return;
            }
            // A download request uses only the new sections and leaves cataLog as it was;
            // otherwise the catalog replaces cataLog and onChapterReady is tried.
            if (cataLog != null && isDownloadRequested) {
                sections = cataLog.cataLogInfo.sections;
                filterDownloadableChapters();
            } else {
                this.cataLog = cataLog;
                onChapterReady(api);
            }
        } else if (api.equals("v2700/assignment/assignment-material")) {
            // When the material panel exists it only rebuilds the panel and returns. Otherwise the
            // slogan array is sized (empty when there are no slogans) so onChapterReady's gate can
            // pass.
            Material material = (Material) data;
            this.material = material;

            if (courseDetailPanel != null) {
                if (cataLog != null && cataLog.cataLogInfo != null) {
                    courseDetailPanel.createView(this, this.material, Integer.parseInt(cataLog.cataLogInfo.share_info.goods_id), courseId);
                    return;
                }
                courseDetailPanel.createView(this, this.material, 0, courseId);
            } else {
                if (CommonUtils.isCollectionEmpty(material.teacher_slogan)) {
                    sloganTexts = new String[0];
                } else {
                    sloganTexts = new String[material.teacher_slogan.size()];
                }
                onChapterReady(api);
            }
        } else if (api.equals("v2100/assignment/jobs")) {
            // Each list response stores its data and fills the open list popup with the matching
            // type.
            jobs = (ArrayList<Jobs>) data;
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
     * Flattens the sections into chapters, giving every chapter the course cover. With no sections
     * chapters keeps its previous value, and an empty result returns before task is built. Ends by
     * downloading the course cover.
     */
    public final void setCourseInfo(CourseInfo courseInfo) {
        List<CourseInfoSection> sections = courseInfo.sections;
        if (!CommonUtils.isCollectionEmpty(sections)) {
            chapters = new ArrayList<>();
            for (CourseInfoSection courseInfoSection : sections) {
                List<Chapter> chapters1 = courseInfoSection.chapters;
                if (chapters1 != null) {
                    for (Chapter chapter : chapters1) {
                        chapter.initForAudio();
                        chapter.cover = courseInfo.cover;
                    }
                    chapters.addAll(chapters1);
                }
            }
        }

        if (CommonUtils.isCollectionEmpty(chapters)) {
            return;
        }
        task = new Task();
        task.id = courseInfo.id;
        task.title = courseInfo.title;
        task.coverUrl = courseInfo.cover;
        if (!CommonUtils.isCollectionEmpty(chapters)) {
            task.videoCount = chapters.size();
        }

        downloadCover();
    }

    /**
     * Replaces any existing cover file with an empty one, then downloads on the IO scheduler; the
     * result is delivered on the main thread to ChapterStringCallback.
     */
    public final void downloadCover() {
        //下载封面
        String imageSavePath = getMTApp().imageDir + CoverPathHelper.toFileName(courseInfo.cover);
        File imageFile = new File(imageSavePath);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            imageFile.createNewFile();
        } catch (Exception e) {
        }
        Observable.create(new CoverDownloadOnSubscribe(this, imageFile, imageSavePath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterStringCallback(this));
    }

    /**
     * A share image already on disk is shared at once. Otherwise an empty file is created and the
     * download runs on the IO scheduler, with the result delivered on the main thread to
     * ChapterDetailCallback2; isSharing stays set until something clears it.
     */
    public final void prepareShareImage() {
        if (isSharing) {
            return;
        }
        isSharing = true;
        //下载图片
        String imageSavePath = getMTApp().imageDir + CoverPathHelper.toFileName(shareImageUrl + "_share");
        shareImagePath = imageSavePath;
        File imageFile = new File(imageSavePath);
        if (imageFile.exists()) {
            isSharing = false;
            shareWithWeChat();
            return;
        }
        try {
            imageFile.createNewFile();
        } catch (IOException e) {
        }
        Observable.create(new ShareImageOnSubscribe3(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterDetailCallback2(this));
    }
}
