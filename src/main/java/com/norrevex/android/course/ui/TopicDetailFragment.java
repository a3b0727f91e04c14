/*
 * Shows one topic with its header, its HTML body in web views, an optional voice track, a row of
 * praise avatars and a paged comment list, and handles praise, follow, favorite, reply, delete and
 * share actions on it. createView requests the topic. That response binds the views and requests
 * the user's own comments, and their response requests the first page of all comments in
 * commentOrder. Network results come back through onData and onErrorCode, which route them by
 * comparing URL templates. Clicks inside comment rows arrive as EventBus CommentOptions events.
 * Fields such as selectedCommentItem, pendingAction and commentAction carry a click's target to
 * the later response, and listener classes reach private state through the static forwarders.
 */
package com.norrevex.android.course.ui;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.TopicCommentListData;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.lib.widget.LoadMoreListView;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.Topic;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.model.TopicCommentItem;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.FloatBallEvent;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.PhotoGalleryActivity;
import com.norrevex.android.ui.PhotoGalleryActivity2;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AudioPlaybackController;
import unnamed.HttpUtils;
import unnamed.NetworkUtils2;
import unnamed.DialogUtils2;
import unnamed.BottomSheetHelper;
import com.google.gson.Gson;
import unnamed.ItemClickCallback;
import unnamed.LoadMoreListener;
import unnamed.DateUtils;
import unnamed.CommonUtils;
import unnamed.ApiManager;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;
import unnamed.TopicCommentAdapter;
import unnamed.TopicCommentAdapter.CommentEntry;
import unnamed.TopicCommentAdapter.CommentOptions;
import unnamed.TopicCommentMenuListener;
import unnamed.TopicDetailCallback2;
import unnamed.TopicDetailCallback3;
import unnamed.TopicDetailCallback4;
import unnamed.TopicDetailClickListener;
import unnamed.TopicDetailFragmentClickListener;
import unnamed.TopicDetailPreparedListener;
import unnamed.TopicDetailSeekListener;
import unnamed.TopicDetailShowRunnable;
import unnamed.TopicDetailWebViewClient;
import unnamed.TopicMenuListener;
import unnamed.TopicScrollTask;
import unnamed.TopicSortCallback;
import unnamed.TopicVoiceProgressTask;
import unnamed.ProgressSeekListener;
import unnamed.ShowDropDownRunnable;
import unnamed.LikeClickListener;
import unnamed.UserAvatarAdapter;
import unnamed.VoiceTimeInfoListener;
import unnamed.ScreenStateReceiver;
import unnamed.TimeSortClickListener;

/**
 * Serves as the item-click callback for both the praise avatar list and the comment list, as the
 * load-more listener of the list, and as the scroll listener of the outer NestedScrollView, where
 * reaching the bottom drives comment paging.
 */
public class TopicDetailFragment extends BaseFragment implements ItemClickCallback, LoadMoreListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.avatar)
    CircleImageView mAvatarImage;
    @BindView(R.id.time)
    TextView mTimeText;
    @BindView(R.id.title)
    TextView mTitleText;
    @BindView(R.id.community_name)
    TextView mCommunityNameText;

    /**
     * Full topic body, loaded inside an HTML wrapper in bindTopicDetail; it is visible from the
     * start only when showHeader is true, and otherwise only after clickExpand.
     */
    @BindView(R.id.content)
    WebView mContentWebView;
    @BindView(R.id.cover)
    DraweeImageView mCoverImage;

    @BindView(R.id.cover_divider)
    View mCoverDivider;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Public so listener classes can reach it; its adapter is commentAdapter over commentRows.
     */
    @BindView(R.id.list)
    public LoadMoreListView mListView;

    @BindView(R.id.top_read_count)
    TextView mTopReadCountText;

    @BindView(R.id.read_reply_count)
    TextView mReadReplyCountText;

    @BindView(R.id.praise_label)
    TextView mPraiseLabel;
    @BindView(R.id.praise_list)
    HorizontalScrollView mPraiseListView;

    @BindView(R.id.topic_comment_button)
    View mTopicCommentButton;
    @BindView(R.id.topic_praise_button)
    View mTopicPraiseButton;

    @BindView(R.id.topic_comment_count)
    TextView mTopicCommentCountText;

    @BindView(R.id.topic_praise_count)
    TextView mTopicPraiseCountText;

    @BindView(R.id.topic_praise_icon)
    ImageView mTopicPraiseIcon;

    @BindView(R.id.nickname)
    TextView mNicknameText;

    @BindView(R.id.follow_button)
    TextView mFollowButton;
    @BindView(R.id.followed_button)
    TextView mFollowedButton;

    /**
     * Adapter over commentRows; each change to commentRows here is followed by
     * notifyDataSetChanged on it.
     */
    private TopicCommentAdapter commentAdapter;

    /**
     * Null until handleTopicResponse stores the response; click handlers and refresh methods read
     * it without a null check, so they depend on the topic having been bound.
     */
    private Topic topic;

    /**
     * Backing list of praiseAdapter; it is filled from topic.praiseUserList and then edited in
     * place on praise and unpraise, so the avatar row follows praiseCount.
     */
    private List<UserV3> praiseUsers = new ArrayList<>();

    /**
     * Inflated once by showCommentInput and attached to the activity's content view; later calls
     * only switch its visibility.
     */
    private View headerView;//评论输入框

    private EditText commentEditText;//评论输入框

    /**
     * Set only in initVoicePlayer, so setMuted requires the voice player to have been initialized
     * first.
     */
    private AudioManager audioManager;

    private UserAvatarAdapter praiseAdapter;

    @BindView(R.id.voice_layout)
    View mVoiceLayout;

    @BindView(R.id.voice_play)
    public ImageView mVoiceStartPause;

    @BindView(R.id.voice_title)
    TextView mVoiceTitle;

    @BindView(R.id.voice_current_time)
    public TextView mVoiceCurrentTimeText;

    @BindView(R.id.voice_total_time)
    public TextView mVoiceTotalTimeText;

    @BindView(R.id.seek_bar)
    public SeekBar mSeekBar;

    /**
     * Created in initVoicePlayer only when the topic has a voice URL and the audio view is not
     * forced hidden; releaseVoicePlayer sets it back to null, which is why the pause helpers check
     * it.
     */
    private AliyunVodPlayer voicePlayer;

    /**
     * Written by the player listeners through setVoiceDuration.
     */
    private int voiceDuration;//语音总时长

    /**
     * Built in createView from the localized month and day strings and used only for the topic's
     * creation date.
     */
    private SimpleDateFormat dateFormat;


    /**
     * Rows shown by commentAdapter in this order: an optional header, the first own comment and an
     * optional footer, then anchorSection as the title row, then one row for each item of
     * allComments. Expanding the footer puts the remaining own comments in its place.
     */
    private List<CommentEntry> commentRows = new ArrayList<>();

    /**
     * Items from the own-comment request; handleCommentPublished puts new comments at the front,
     * and only the first item gets a row until the footer is tapped.
     */
    private List<TopicCommentItem> topComments = new ArrayList<>();

    /**
     * Items from the ordered pages loaded so far; its size compared with totalSize decides whether
     * another page may be requested.
     */
    private List<TopicCommentItem> allComments = new ArrayList<>();

    /**
     * Page of the ordered comment list, starting at 1; it is incremented before each next-page
     * request and reset to 1 when the order changes.
     */
    private int pageNo = 1;
    /**
     * Stops onScrollChange from sending a second page request while one is pending; in the shown
     * code it is cleared when the page request reports a result code in onErrorCode.
     */
    private boolean loadingMore = false;
    /**
     * Recomputed after each page as allComments.size() < totalSize; onScrollChange loads only
     * while it is true.
     */
    private boolean hasMoreComments = true;

    /**
     * Created in createView with the bottom sheet and used by the share button.
     */
    private WeChatShareHelper shareHelper;

    private CollectStateListener collectListener;//收藏状态改变监听器

    /**
     * Comment whose replies are being paged; it is set on a load-more-reply click and read when
     * that page returns.
     */
    private TopicCommentItem replyParentItem;

    /**
     * Elapsed playback seconds that refreshVoiceTime formats; the listener classes change it
     * through the static accessors.
     */
    private int voiceSeconds;

    private boolean voiceReady;

    /**
     * Obtained in onCreate; its isScreenOn check gates both pauseIfPlaying and resumeIfPaused.
     */
    private PowerManager powerManager;

    /**
     * Set only by pauseIfPlaying, so resumeIfPaused restarts only the playback it paused itself
     * and not playback the user stopped.
     */
    private boolean pausedByScreen;

    /**
     * Set when a comment praise or unpraise result arrives, so that changeSortOrder reloads even
     * when the chosen order equals the current one; it is cleared after that reload.
     */
    private boolean likeChanged = false;
    /**
     * Order key sent with every ordered-page request; it starts as like and is replaced by the
     * value passed to changeSortOrder.
     */
    private String commentOrder = "like";
    /**
     * Created lazily by showSortPopup and then reused; changeSortOrder calls isShowing on it, so
     * the popup must exist before a sort is chosen.
     */
    private PopupWindow sortPopup;

    /**
     * Read from the always_hide_audio_view argument; when true, the voice layout stays hidden and
     * no player is created even if the topic has audio.
     */
    private boolean hideAudioView;


    /**
     * Item of the last clicked comment row, set in onCommentItemClick; reply, praise, delete and
     * reply-created results act on whichever item it holds when they arrive.
     */
    private TopicCommentItem selectedCommentItem;
    /**
     * Reply chosen by a reply-row click; removeDeletedComment removes it from
     * selectedCommentItem.replyList when commentAction is 2.
     */
    private TopicComment selectedReply;
    /**
     * Set by listeners through setCommentAction; in removeDeletedComment, 1 drops the comment's
     * rows and 2 drops selectedReply.
     */
    private int commentAction;
    private int commentIndex;

    /**
     * Parent id for the next reply; 0 or less makes submitReply reply to selectedCommentItem's
     * comment, and it returns to 0 after a reply is created.
     */
    private int replyParentId;
    private int topicId;
    /**
     * When true, the first ordered page posts TopicScrollTask after the rows are filled.
     */
    private boolean scrollToBottom;
    /**
     * Chooses between the full layout (cover, full body) and the compact one (short web view,
     * expand button); it also decides which activity type the host is cast to when a comment is
     * shared.
     */
    private boolean showHeader;
    /**
     * When non-null, createView also requests the object detail, which may carry a product for the
     * goods bar.
     */
    private String homeCardId;
    /**
     * Tells which like request is in flight: 1 for the topic and 2 for a comment. Both share the
     * like URLs, so the result handlers check it to pick their branch.
     */
    private int pendingAction;

    /**
     * Compact body, loaded with the raw content; it is configured only when showHeader is false.
     */
    @BindView(R.id.content_short)
    WebView mContentShortWebView;

    @BindView(R.id.expand_button)
    View mExpandButton;
    /**
     * Title row built with totalSize, separating the own-comment section from the ordered list;
     * page 1 of a reload drops every row after it.
     */
    private CommentEntry anchorSection;
    /**
     * Row view that opened the sort popup; ShowDropDownRunnable is posted on it.
     */
    private TextView popupAnchorView;


    /**
     * True after the user paused with the play button and false after they started it; listener
     * classes read it through isPausedByUser.
     */
    private boolean pausedByUser;

    @BindView(R.id.add_to_favorite_icon)
    ImageView mFavoriteIconImageView;

    @BindView(R.id.bottom_sheet)
    BottomSheetLayout mBottomSheet;

    @BindView(R.id.goods_view)
    RelativeLayout mGoodsView;

    /**
     * Parsed from the goods map of the object detail; while it is null, the goods bar stays
     * hidden.
     */
    private Product product;

    /**
     * Passed on unchanged when the goods bar opens the product.
     */
    private String goodsParams;

    /**
     * Static pass-through accessors for the listener classes. None of them adds logic.
     */
    public static int getVoiceDuration(TopicDetailFragment fragment) {
        return fragment.voiceDuration;
    }

    public static void setVoiceDuration(TopicDetailFragment fragment, int voiceDuration) {
        fragment.voiceDuration = voiceDuration;
    }

    public static AliyunVodPlayer getVoicePlayer(TopicDetailFragment fragment) {
        return fragment.voicePlayer;
    }

    public static int getVoiceSeconds(TopicDetailFragment fragment) {
        return fragment.voiceSeconds;
    }

    public static void setVoiceSeconds(TopicDetailFragment fragment, int voiceSeconds) {
        fragment.voiceSeconds = voiceSeconds;
    }

    public static void incrementVoiceSeconds(TopicDetailFragment fragment) {
        fragment.voiceSeconds++;
    }

    public static boolean isVoiceReady(TopicDetailFragment fragment) {
        return fragment.voiceReady;
    }

    public static void setVoiceReady(TopicDetailFragment fragment, boolean voiceReady) {
        fragment.voiceReady = voiceReady;
    }

    public static boolean isPausedByUser(TopicDetailFragment fragment) {
        return fragment.pausedByUser;
    }

    public static void setPausedByUser(TopicDetailFragment fragment, boolean pausedByUser) {
        fragment.pausedByUser = pausedByUser;
    }

    public static void setCommentAction(TopicDetailFragment fragment, int commentAction) {
        fragment.commentAction = commentAction;
    }

    public static EditText getCommentInput(TopicDetailFragment fragment) {
        return fragment.commentEditText;
    }

    public static TopicComment getSelectedReply(TopicDetailFragment fragment) {
        return fragment.selectedReply;
    }

    public static PopupWindow getSortPopup(TopicDetailFragment fragment) {
        return fragment.sortPopup;
    }

    public static TextView getPopupAnchorView(TopicDetailFragment fragment) {
        return fragment.popupAnchorView;
    }

    public static void forwardHideCommentInput(TopicDetailFragment fragment) {
        fragment.hideCommentInput();
    }

    /**
     * Sends the delete request directly, with no confirmation dialog.
     */
    public static void forwardDeleteComment(TopicDetailFragment fragment, int commentId) {
        fragment.deleteCommentById(commentId);
    }

    /**
     * Only opens the confirmation dialog; forwardDeleteComment is the path that sends the request
     * at once.
     */
    public static void deleteComment(TopicDetailFragment fragment, int commentId) {
        fragment.showDeleteCommentDialog(commentId);
    }

    public static void forwardShowDeleteReplyDialog(TopicDetailFragment fragment, int replyId) {
        fragment.showDeleteReplyDialog(replyId);
    }

    public static void forwardApplyCommentList(TopicDetailFragment fragment, TopicCommentListData comments) {
        fragment.applyCommentList(comments);
    }

    public static void forwardPerformStart(TopicDetailFragment fragment) {
        fragment.performStart();
    }

    public static void forwardRefreshVoiceTime(TopicDetailFragment fragment) {
        fragment.refreshVoiceTime();
    }

    public static void forwardStartVoiceProgress(TopicDetailFragment fragment) {
        fragment.startVoiceProgressUpdate();
    }

    public static void forwardStopVoiceProgress(TopicDetailFragment fragment) {
        fragment.stopVoiceProgressUpdate();
    }

    public static void forwardSetMuted(TopicDetailFragment fragment, boolean mute) {
        fragment.setMuted(mute);
    }

    public static void forwardSelectCommentSort(TopicDetailFragment fragment, String order) {
        fragment.changeSortOrder(order);
    }

    public static void forwardInjectImageClickScript(TopicDetailFragment fragment, WebView webView) {
        fragment.injectImageClickScript(webView);
    }

    public static void hideLoading(TopicDetailFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * Runs removeDeletedComment, the local cleanup after a delete; it does not reload the topic.
     */
    public static void refreshTopic(TopicDetailFragment fragment) {
        fragment.removeDeletedComment();
    }

    /**
     * Reads the arguments written by newInstanceFull, builds the views, keeps the content hidden
     * until the topic arrives and starts the topic request.
     */
    @Override
    public View createView(LayoutInflater inflater) {

        View view = inflateAndBind(inflater, R.layout.fragment_topic_detail);

        // The pattern joins MM and dd with the localized month and day strings.
        dateFormat = new SimpleDateFormat("MM" + getString(R.string.month) + "dd" + getString(R.string.day));

        Bundle bundle = getArguments();

        // Without the argument this is 0, and every later request then uses topic id 0.
        topicId = bundle.getInt("topic_id", 0);
        scrollToBottom = bundle.getBoolean("scroll_to_bottom", false);
        showHeader = bundle.getBoolean("show_header", false);
        homeCardId = bundle.getString("home_card_id");
        hideAudioView = bundle.getBoolean("always_hide_audio_view", false);

        initViews(view);

        // The content stays hidden until handleTopicResponse calls showContent.
        hideContent();

        // Re-enabled at the end of applyCommentList, so the comment button does nothing until the
        // first ordered page has been applied.
        mTopicCommentButton.setEnabled(false);

        // Starts the chain: topic first, then own comments, then the first ordered page.
        request(ApiManager.getInstance().getSubject(getUserId(), topicId));

        // Runs in parallel with the topic request; its result only drives the goods bar.
        if (homeCardId != null) {
            request(ApiManager.getInstance().getObjectDetail(getAuthHeader(), homeCardId));
        }

        shareHelper = new WeChatShareHelper(getActivity(), mBottomSheet);

        return view;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * The short web view is configured only when the compact layout will show it.
     */
    private void initViews(View view) {

        mScrollView.setOnScrollChangeListener(this);

        configureWebView(mContentWebView);

        if (!showHeader) {
            configureWebView(mContentShortWebView);
        }

        setupHeaderViews(view);

        commentAdapter = new TopicCommentAdapter(getActivity(), commentRows);
        mListView.setAdapter(commentAdapter);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);

        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, and
        // that view's scroll-to-bottom in onScrollChange triggers paging.
        mListView.setNestedScrollingEnabled(false);
    }

    /**
     * Sets up the praise avatar row and switches every header part between the two layouts chosen
     * by showHeader; it returns the view it was given.
     */
    private View setupHeaderViews(View view) {
        View middlePart = view.findViewById(R.id.middle_part);

        View bottomPart = view.findViewById(R.id.bottom_part);


        praiseAdapter = new UserAvatarAdapter(praiseUsers);
        mPraiseListView.setAdapter(praiseAdapter);
        mPraiseListView.setOnItemClickListener(this);


        if (showHeader) {

            mCoverImage.setVisibility(View.VISIBLE);
            mCoverDivider.setVisibility(View.VISIBLE);

            middlePart.setVisibility(View.VISIBLE);
            bottomPart.setVisibility(View.VISIBLE);

            mContentWebView.setVisibility(View.VISIBLE);
            mContentShortWebView.setVisibility(View.GONE);

            mExpandButton.setVisibility(View.GONE);

        } else {
            mCoverImage.setVisibility(View.GONE);
            mCoverDivider.setVisibility(View.GONE);

            middlePart.setVisibility(View.GONE);
            bottomPart.setVisibility(View.GONE);

            mContentWebView.setVisibility(View.GONE);
            mContentShortWebView.setVisibility(View.VISIBLE);

            mExpandButton.setVisibility(View.VISIBLE);

        }

        return view;
    }


    /**
     * Hands every response to all four handlers; each compares the URL template with its own and
     * ignores the rest, so one response runs at most one branch.
     */
    @Override
    public void onData(String url, Object data) {
        super.onData(url, data);

        handleTopicResponse(url, data);
        handleCommentListResult(url, data);
        handleReplyListResult(url, data);
        handleGoodsResponse(url, data);
    }

    /**
     * In the shown handlers, a result code of 1 counts as success; 0 means failure for a favorite
     * add and an already-praised state for praise.
     */
    @Override
    public void onErrorCode(String url, int errorCode) {
        super.onErrorCode(url, errorCode);

        handleFollowResult(url, errorCode);

        handleLikeResult(url, errorCode);

        handleCommentLikeResult(url, errorCode);

        // Lets onScrollChange request a page again once this page request has reported a code.
        if (url.equals("v2/comment/get/{topic_id}/{user_id}/all/comment/{order_by}/order/page/{page}/size/{size}")) {
            loadingMore = false;
        } else if (url.equals("favorites/new/addFavorites/user_id/{user_id}/subject_id/{topic_id}")) {
            // Code 0 shows a failure toast, and any code other than 1 stops here without changing
            // the state.
            if (errorCode == 0) {
                ToastUtils.showToast(R.string.toast_result_fail_2);
            }
            if (errorCode != 1) {
                return;
            }

            // collect becomes 1 on add and 3 on delete; refreshFavoriteIcon reads it through
            // isCollect.
            topic.collect = 1;

            ToastUtils.showToast(R.string.toast_add_favorite_success);

            refreshFavoriteIcon();

            // Also updates the hosting screen's icon when a listener has been registered.
            if (collectListener != null) {
                collectListener.refreshCollectIcon();
            }
        } else if (url.equals("favorites/new/deleteFavorites/user_id/{user_id}/subject_id/{topic_id}")) {

            if (errorCode == 1) {
                topic.collect = 3;
                ToastUtils.showToast(R.string.toast_delete_favorite_success);

                refreshFavoriteIcon();

                if (collectListener != null) {
                    collectListener.refreshCollectIcon();
                }
            }

        }
    }

    /**
     * Appends one page of replies to replyParentItem. A page shorter than 5, the size requested in
     * onCommentItemClick, marks the end: for example, 3 replies set hasNoMoreReply and are still
     * appended.
     */
    private void handleReplyListResult(String url, Object response) {
        if (url.equals("comment/get/comment/{comment_id}/child/{last_reply_date}/page/{page}/size/{size}")) {
            TopicCommentItem result = (TopicCommentItem) response;
            List<TopicComment> moreComments = result.replyList2;

            if (moreComments.size() < 5) {
                replyParentItem.hasNoMoreReply = true;
            }

            if (!CommonUtils.isCollectionEmpty(moreComments)) {
                replyParentItem.replyList.addAll(moreComments);
            }
            // Set even for an empty page, so the adapter can tell that loading has happened at
            // least once.
            replyParentItem.isLoadedMoreReply = true;

            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the goods map of the object detail, removes sales_volume, writes the rest back to JSON
     * with Gson and parses that as a Product; the goods bar shows only when this yields a product.
     */
    private void handleGoodsResponse(String url, Object response) {
        if (url.equals("/v1160/app-object/detail")) {
            Map map = (Map) response;
            goodsParams = (String) map.get("goods_params");
            Map productMap = (Map) map.get("goods");
            if (productMap != null) {
                productMap.remove("sales_volume");
                String productStr = new Gson().toJson(productMap);
                product = new Gson().fromJson(productStr, Product.class);
                if (product != null) {
                    mGoodsView.setVisibility(View.VISIBLE);
                } else {
                    mGoodsView.setVisibility(View.GONE);
                }
            } else {
                mGoodsView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Stores the topic, binds and shows it, then requests the own-comment list;
     * refreshFavoriteIcon needs topic, so it runs after the assignment.
     */
    private void handleTopicResponse(String url, Object response) {
        if (url.equals("v2/subject/get/{topic_id}/{user_id}")) {

            topic = (Topic) response;

            bindTopicDetail();
            showContent();

            loadMyComments();

            refreshFavoriteIcon();
        }
    }

    /**
     * Both like URLs serve topic and comment likes, so pendingAction picks the handler: this
     * method takes 1 and handleCommentLikeResult takes 2.
     */
    private void handleLikeResult(String url, int errorCode) {
        if (url.equals("like/create")) {
            if (pendingAction == 1) {
                handlePraiseTopicResult(errorCode);
            }
        } else if (url.equals("like/delete/{type}/{id}/{user_id}")) {
            if (pendingAction == 1) {
                handleUnpraiseTopicResult(errorCode);
            }
        }
    }

    /**
     * Marks likeChanged before applying the result, so the next sort request reloads even with the
     * same order.
     */
    private void handleCommentLikeResult(String url, int errorCode) {
        if (url.equals("like/create")) {
            if (pendingAction == 2) {
                likeChanged = true;
                handleCommentPraiseResult(errorCode);
            }
        } else if (url.equals("like/delete/{type}/{id}/{user_id}")) {
            if (pendingAction == 2) {
                likeChanged = true;
                handleCommentUnpraised(errorCode);
            }
        }
    }

    /**
     * Re-enables whichever follow button was disabled when its request was sent, whatever the
     * code; only code 1 changes authorIsFollow, swaps the buttons and shows a toast.
     */
    private void handleFollowResult(String url, int errorCode) {
        if (url.equals("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}")) {
            mFollowButton.setEnabled(true);

            if (errorCode == 1) {
                topic.authorIsFollow = 1;
                updateFollowButtons(true);
                ToastUtils.showToast(R.string.toast_follow_success);
            }


        } else if (url.equals("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")) {
            mFollowedButton.setEnabled(true);

            if (errorCode == 1) {
                topic.authorIsFollow = 0;
                updateFollowButtons(false);
                ToastUtils.showToast(R.string.toast_unfollow_success);
            }
        }
    }


    // errors of favorite, follow and praise-list requests are not shown
    @Override
    public void showErrorToast(String url, String msg) {
        if (url.equals("favorites/new/addFavorites/user_id/{user_id}/subject_id/{topic_id}")
                || url.equals("favorites/new/deleteFavorites/user_id/{user_id}/subject_id/{topic_id}")) {
        } else if (url.equals("my/new/getfocus/user_id/{user_id}/focus_id/{follow_user_id}")
                || url.equals("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}")
                || url.equals("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")) {

        } else if (url.equals("like/get/object/1/{topic_id}/page/{page}/size/{size}")) {

        } else {
            super.showErrorToast(url, msg);
        }
    }

    private void bindTopicDetail() {
        // With the full layout the host is cast to TopicDetailActivity, so that layout is meant to
        // be hosted only by that activity.
        if (showHeader) {
            ((TopicDetailActivity) getActivity()).refreshCollectIcon();
        }


        if (showHeader) {
            if (!CommonUtils.isEmpty(topic.headPictureUrl)) {
                mCoverImage.setVisibility(View.VISIBLE);
                mCoverDivider.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = mCoverImage.getLayoutParams();
                // Keeps a 400:750 height-to-width ratio: for example, a screen width of 1080 gives
                // 400 * 1080 / 750 = 576 pixels.
                params.height = 400 * MTApp.getInstance().screenWidth / 750;
                mCoverImage.setDefaultPlaceholderColor().setImageUrl(topic.headPictureUrl);

            } else {
                mCoverImage.setVisibility(View.GONE);
                mCoverDivider.setVisibility(View.GONE);
            }

        }


        // Audio appears only when hideAudioView is false and the topic has a voice URL, and only
        // then is a player created.
        if (hideAudioView || CommonUtils.isEmpty(topic.voiceUrl)) {
            mVoiceLayout.setVisibility(View.GONE);
        } else {

            mVoiceLayout.setVisibility(View.VISIBLE);
            mVoiceTitle.setText(topic.title);

            initVoicePlayer();
        }

        mAvatarImage.setDefaultAvatar().setImageUrl(topic.authorAvatar);
        mNicknameText.setText(topic.authorNickname + " " + topic.authorCompany);

        // createDate is taken as epoch milliseconds by the Date constructor.
        mTimeText.setText(dateFormat.format(new Date(topic.createDate)));

        mTitleText.setText(topic.title);
        mCommunityNameText.setText(topic.communityName);
        mTopReadCountText.setText(topic.readCount + "");

        // The body is wrapped in a page whose inline styles cap every element at the screen width,
        // keep images at their natural aspect ratio and fix font size, line height and colour; the
        // page also links an external stylesheet.
        mContentWebView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\"> html{font-size: 16px; word-wrap: break-word; line-height: 30px; color: #333333;} img{height:auto!important;} *{max-width: 100%!important;box-sizing:border-box!important;} </style><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"><link rel=\"stylesheet\" type=\"text/css\" href=\"http://ue-style.courses.example/assets/css/ue-style.css\"></head><body class=\"ue-style\">" + topic.content + "</body></html>", "text/html", "UTF-8", null);
        if (!showHeader) {
            // The compact view gets the raw content without the wrapper page.
            mContentShortWebView.loadData(topic.content, "text/html; charset=UTF-8", null);
        }

        mReadReplyCountText.setVisibility(View.GONE);
        // read and comment count
        int colorHighLight = getResources().getColor(R.color.text_theme);
        SpannableString text = new SpannableString(getString(R.string.read_and_reply, topic.readCount, topic.commentCount));
        // The highlight covers the comment count: it starts 10 characters after the digits of
        // readCount and spans the digits of commentCount. For example, readCount 123 and
        // commentCount 45 give the range 13 to 15.
        int start = ("" + topic.readCount).length() + 10;
        int end = start + ("" + topic.commentCount).length();
        text.setSpan(new ForegroundColorSpan(colorHighLight), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReadReplyCountText.setText(text);


        // praise header
        if (!CommonUtils.isCollectionEmpty(topic.praiseUserList)) {
            praiseUsers.addAll(topic.praiseUserList);

            praiseAdapter.notifyDataSetChanged();
        }


        // These three refreshes build the bottom bar from topic's comment count, isPraised and
        // praise count.
        refreshCommentCount();
        refreshPraiseIcon();
        refreshPraiseCount();
    }

    /**
     * Applies the settings both web views share: text zoom fixed at 100 percent, pinch zoom
     * without on-screen controls, JavaScript on, and a single-column layout fitted to the width.
     * The ImageJsBridge is added under the name native, which the script from
     * injectImageClickScript calls.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        try {
            // From Android 9, processes cannot share a WebView data directory, so any process
            // other than the main package process gets its own suffix. The call throws if a
            // WebView was already used in this process, and the catch lets view setup continue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = DateUtils.getProcessName(getContext());
                if (!getContext().getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new TopicDetailWebViewClient(this));
        webView.addJavascriptInterface(new ImageJsBridge(), "native");
    }

    /**
     * Requests page 1 of the own-comment list with size 10; handleCommentListResult receives it
     * and goes on to the ordered list.
     */
    private void loadMyComments() {
        requestQuietly(ApiManager.getInstance().getCommentsByTopic(getUserId(), topicId, 1, 10));
    }

    /**
     * Requests page pageNo with size 10 in commentOrder through the normal request path, so the
     * response arrives in onData.
     */
    private void loadNextComments() {
        requestQuietly(ApiManager.getInstance().getCommentsByOrder(getUserId(), topicId, pageNo, 10, commentOrder));
    }

    private void handleCommentListResult(String url, Object response) {
        if (url.equals("v2/comment/get/{topic_id}/my/{user_id}/comment/page/{page}/size/{size}")) {

            TopicCommentListData result = (TopicCommentListData) response;
            List<TopicCommentItem> comments = result.data;
            // All own comments go into topComments, but only the first one gets a row, placed
            // after a header row.
            if (!CommonUtils.isCollectionEmpty(comments)) {
                topComments.addAll(comments);

                CommentEntry header = new CommentEntry();
                header.setHeader();
                commentRows.add(header);

                CommentEntry e = new CommentEntry();
                e.setComment(comments.get(0));
                commentRows.add(e);


                // With more than one own comment, the row is marked collapsed and a footer
                // follows, which expandReplies turns into the remaining rows; for example, 3
                // comments give header, first comment, footer.
                if (comments.size() > 1) {
                    e.repliesExpanded = false;

                    CommentEntry footer = new CommentEntry();
                    footer.setFooter();
                    commentRows.add(footer);
                }
            }

            // Runs even when the own list is empty, so the ordered list loads in every case.
            loadNextComments();
        } else if (url.equals("v2/comment/get/{topic_id}/{user_id}/all/comment/{order_by}/order/page/{page}/size/{size}")) {

            TopicCommentListData result = (TopicCommentListData) response;

            applyCommentList(result);
        } else if (url.equals("comment/delete/{comment_id}")) {
            removeDeletedComment();
        } else if (url.equals("comment/create")) {
            // The new reply is attached to selectedCommentItem, the row chosen before the input
            // opened, and replyCount rises by one to match.
            TopicComment newReply = (TopicComment) response;
            if (selectedCommentItem.replyList == null) {
                selectedCommentItem.replyList = new ArrayList<>();
            }

            selectedCommentItem.replyList.add(newReply);
            selectedCommentItem.comment.replyCount++;

            commentAdapter.notifyDataSetChanged();

            hideCommentInput();
            // Resets to replying at comment level for the next reply.
            replyParentId = 0;
        }
    }

    /**
     * Highlights as many leading characters of the label as praiseCount has digits; for example,
     * 12 colours characters 0 to 2. The count badge shows only above 0 and is GONE otherwise.
     */
    private void refreshPraiseCount() {
        int colorHighLight = getResources().getColor(R.color.text_theme);
        SpannableString text = new SpannableString(getString(R.string.praise_person_count, topic.praiseCount));
        text.setSpan(new ForegroundColorSpan(colorHighLight), 0, ("" + topic.praiseCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPraiseLabel.setText(text);

        if (topic.praiseCount > 0) {
            mTopicPraiseCountText.setVisibility(View.VISIBLE);
            mTopicPraiseCountText.setText(topic.praiseCount + "");
        } else {
            mTopicPraiseCountText.setVisibility(View.GONE);
        }
    }

    private void refreshPraiseIcon() {
        mTopicPraiseIcon.setImageResource(topic.isPraised ? R.drawable.ic_thumbs_up_clicked : R.drawable.ic_thumbs_up);
    }

    /**
     * With no comments the badge becomes INVISIBLE and keeps its space, unlike the praise badge,
     * which becomes GONE.
     */
    private void refreshCommentCount() {
        if (topic.commentCount > 0) {
            mTopicCommentCountText.setVisibility(View.VISIBLE);
            mTopicCommentCountText.setText(topic.commentCount + "");
        } else {
            mTopicCommentCountText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Public so the hosting screen can re-sync the icon; it needs topic to be loaded.
     */
    public void refreshFavoriteIcon() {
        if (topic.isCollect()) {
            mFavoriteIconImageView.setImageResource(R.drawable.icon_sc_selected_v371);
        } else {
            mFavoriteIconImageView.setImageResource(R.drawable.icon_sc_v371);
        }
    }

    /**
     * Exactly one of the two buttons is visible: follow when not following, followed when
     * following.
     */
    private void updateFollowButtons(boolean isFollow) {
        if (isFollow) {
            mFollowButton.setVisibility(View.GONE);
            mFollowedButton.setVisibility(View.VISIBLE);
        } else {
            mFollowButton.setVisibility(View.VISIBLE);
            mFollowedButton.setVisibility(View.GONE);
        }
    }

    /**
     * The button is re-enabled for every code. Code 1 marks the topic praised, adds one to the
     * count and puts the current user at the front of the avatar row; code 0 only switches the
     * icon, without changing count or list.
     */
    private void handlePraiseTopicResult(int errorCode) {
        mTopicPraiseButton.setEnabled(true);

        if (errorCode == 1) {
            topic.isPraised = true;
            refreshPraiseIcon();

            topic.praiseCount++;
            refreshPraiseCount();

            praiseUsers.add(0, MTApp.getInstance().user);
            praiseAdapter.notifyDataSetChanged();
            ToastUtils.showToast(R.string.toast_praise_success);
        } else if (errorCode == 0) {
            topic.isPraised = true;
            refreshPraiseIcon();
        }
    }

    /**
     * On code 1 the current user is looked up in praiseUsers by id and removed; if the user is
     * absent, only the count and icon change.
     */
    private void handleUnpraiseTopicResult(int errorCode) {
        mTopicPraiseButton.setEnabled(true);

        if (errorCode == 1) {
            topic.isPraised = false;
            refreshPraiseIcon();

            topic.praiseCount--;
            refreshPraiseCount();

            UserV3 me = null;
            for (UserV3 praiseUser : praiseUsers) {
                if (praiseUser.id == getUserId()) {
                    me = praiseUser;
                    break;
                }
            }

            if (me != null) {
                praiseUsers.remove(me);
                praiseAdapter.notifyDataSetChanged();
            }

            ToastUtils.showToast(R.string.toast_unpraised_success);
        }
    }

    /**
     * Changes the selected comment only for code 1; other codes leave the row as it was.
     */
    private void handleCommentUnpraised(int errorCode) {
        if (errorCode == 1) {
            selectedCommentItem.comment.isPraised = false;
            selectedCommentItem.comment.praiseCount--;

            commentAdapter.notifyDataSetChanged();

            ToastUtils.showToast(R.string.toast_unpraised_success);
        }
    }

    /**
     * Code 0 marks the comment praised without changing its count, as handlePraiseTopicResult does
     * for the topic.
     */
    private void handleCommentPraiseResult(int errorCode) {
        if (errorCode == 1) {
            selectedCommentItem.comment.isPraised = true;
            selectedCommentItem.comment.praiseCount++;

            commentAdapter.notifyDataSetChanged();
            ToastUtils.showToast(R.string.toast_praise_success);
        } else if (errorCode == 0) {
            selectedCommentItem.comment.isPraised = true;

            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One callback serves two adapters: avatar taps open a profile, and comment-row taps go to
     * expandReplies, which acts only on the footer row.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UserAvatarAdapter) {
            openUserProfile(position);
        } else if (adapter instanceof TopicCommentAdapter) {
            expandReplies(position);
        }
    }

    /**
     * Moves to the next page and requests it; onScrollChange advances the same pageNo.
     */
    @Override
    @Deprecated
    public void onLoadMore() {
        pageNo++;
        loadNextComments();
    }

    /**
     * Variant with the full layout, where showHeader is always true.
     */
    public static TopicDetailFragment newInstance(int topicId, boolean scrollToComment, String homeCardId, boolean alwaysHideAudioView) {
        return newInstanceFull(topicId, scrollToComment, true, homeCardId, alwaysHideAudioView);
    }

    /**
     * Writes the argument keys that createView reads back.
     */
    public static TopicDetailFragment newInstanceFull(int topicId, boolean scrollToComment, boolean showHeader, String homeCardId, boolean alwaysHideAudioView) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicId);
        bundle.putBoolean("scroll_to_bottom", scrollToComment);
        bundle.putBoolean("show_header", showHeader);
        bundle.putString("home_card_id", homeCardId);
        bundle.putBoolean("always_hide_audio_view", alwaysHideAudioView);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request code 1 is the one onActivityResult checks for.
     */
    private void openPublishComment() {
        Intent intent = new Intent(getActivity(), PublishCommentActivity.class);
        intent.putExtra("topic", topic);
        startActivityForResult(intent, 1);
    }

    /**
     * Only request code 1 with RESULT_OK is used, and any exception while inserting the returned
     * comment is dropped, leaving whatever part already ran.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    handleCommentPublished(data);
                } catch (Exception e) {

                }
            }
        }

    }

    /**
     * Pauses the app-wide player first so two sources do not play at once, builds a player with
     * prepared, info and seek listeners, and starts asynchronous preparation; playback begins
     * later through the listeners or the play button.
     */
    private void initVoicePlayer() {

        pauseGlobalPlayer();

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        //初始化播放器
        voicePlayer = new AliyunVodPlayer(getContext());

        voicePlayer.setOnPreparedListener(new TopicDetailPreparedListener(this));
        voicePlayer.setOnInfoListener(new VoiceTimeInfoListener(this));
        voicePlayer.setOnSeekCompleteListener(new TopicDetailSeekListener(this));


        mSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        // A failure to build or prepare the source is swallowed, and the play button prepares
        // again while the state is Idle or Stopped.
        try {
            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asb.setSource(topic.voiceUrl);
            AliyunLocalSource localSource = asb.build();
            voicePlayer.prepareAsync(localSource);
        } catch (Exception e) {

        }

        // Also puts the floating ball into its paused state and releases the shared playback
        // session.
        getBaseActivity().changeBallStateToPaused();
        AudioPlaybackController.getInstance().releaseSession();
    }

    @OnClick(R.id.voice_play)
    public void clickVoiceStartPause() {
        // The source is prepared again only when the player holds none; otherwise the tap starts
        // or pauses.
        IAliyunVodPlayer.PlayerState voiceState = voicePlayer.getPlayerState();
        if (voiceState == IAliyunVodPlayer.PlayerState.Idle || voiceState == IAliyunVodPlayer.PlayerState.Stopped) {
            try {
                AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                asb.setSource(topic.voiceUrl);
                AliyunLocalSource localSource = asb.build();
                voicePlayer.prepareAsync(localSource);
            } catch (Exception e) {

            }
            return;
        }

        if (isVoicePlaying()) {
            // pausedByUser lets listener classes tell a pause by the user apart from other pauses.
            pausedByUser = true;

            performPause();
        } else {
            pausedByUser = false;

            performStart();
        }
    }

    /**
     * Starts playback, shows the pause icon and schedules the progress task; performPause reverses
     * all three.
     */
    private void performStart() {
        voicePlayer.start();

        mVoiceStartPause.setImageResource(R.drawable.ic_voice_pause);

        startVoiceProgressUpdate();
    }

    private void performPause() {
        voicePlayer.pause();

        mVoiceStartPause.setImageResource(R.drawable.ic_voice_play);

        stopVoiceProgressUpdate();
    }

    /**
     * A single shared instance, so removeCallbacks in stopVoiceProgressUpdate cancels what
     * startVoiceProgressUpdate posted.
     */
    private Runnable progressUpdater = new TopicVoiceProgressTask(this);

    private void startVoiceProgressUpdate() {
        // Posts the task once, after 1000 ms, on the seek bar.
        mSeekBar.postDelayed(progressUpdater, 1000);
    }

    private void stopVoiceProgressUpdate() {
        mSeekBar.removeCallbacks(progressUpdater);
    }

    /**
     * Requires voicePlayer to be non-null.
     */
    public boolean isVoicePlaying() {
        return this.voicePlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started;
    }

    /**
     * Formats voiceSeconds as mm:ss with minutes wrapping at 60: for example, 3725 seconds show
     * 02:05. The null check covers calls that arrive after the views are unbound.
     */
    private void refreshVoiceTime() {
        if (mSeekBar == null) {
            return;
        }

        int second = voiceSeconds;
        int min = second / 60;
        min = min % 60;
        second = second % 60;
        String timeStr = String.format(Locale.US, "%02d:%02d", min, second).toString();
        mVoiceCurrentTimeText.setText(timeStr);
    }

    @OnClick(R.id.topic_comment_button)
    public void clickBottomComment() {
        clickEdit();
    }

    @OnClick(R.id.topic_praise_button)
    public void clickBottomPraise() {
        // Without login, code 2 makes onLoginSuccess praise the topic once login succeeds.
        if (isLogin2()) {
            praiseTopic();
        } else {
            getBaseLoginActivity().clickWithLogin(2);
        }
    }

    /**
     * The choice follows the current collect state, and the result comes back through onErrorCode.
     */
    @OnClick(R.id.add_to_favorite_button)
    public void clickBottomFavorite() {
        if (topic.isCollect()) {

            requestQuietly(ApiManager.getInstance()
                    .deleteFavorite(getUserId(), topicId));
        } else {
            requestQuietly(ApiManager.getInstance()
                    .addFavorite(getUserId(), topicId));
        }
    }

    @OnClick(R.id.share_button)
    public void clickBottomShare() {
        // The thumbnail is a bundled drawable, and the shared URL carries the topic id and the
        // current user id.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_default_cover_v430);
        String webpageUrl = "http://app.courses.example/subject/" + topicId + "?userId=" + getUserId();
        shareHelper.shareWithMenu(topic.title, topic.shareContent, thumb, webpageUrl, "");
    }

    @OnClick(R.id.edit)
    public void clickEdit() {
        if (isLogin2()) {
            openPublishComment();
        } else {
            // Code 4 makes onLoginSuccess open the publish screen after login.
            getBaseLoginActivity().clickWithLogin(4);
        }
    }


    /**
     * Creates the overlay input on first use and afterwards only shows it again; focus is
     * requested at once, and TopicDetailShowRunnable is posted 300 ms later.
     */
    private void showCommentInput() {
        if (headerView == null) {
            headerView = getActivity().getLayoutInflater().inflate(R.layout.comment_edit_box, null);

            View box = headerView.findViewById(R.id.comment_edit_box);
            box.setVisibility(View.VISIBLE);

            headerView.findViewById(R.id.close).setOnClickListener(new TopicDetailClickListener(this));
            commentEditText = (EditText) headerView.findViewById(R.id.comment_edit_text);
            headerView.findViewById(R.id.comment_submit_button).setOnClickListener(new TopicDetailFragmentClickListener(this));

            // FILL_PARENT is the older name of MATCH_PARENT, so the overlay covers the whole
            // content view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            getBaseActivity().getContentView().addView(headerView, params);
        }

        headerView.setVisibility(View.VISIBLE);

        commentEditText.requestFocus();
        commentEditText.postDelayed(new TopicDetailShowRunnable(this), 300);
    }


    /**
     * Does nothing when the overlay was never created or is already hidden; otherwise it hides the
     * overlay, clears the text and hides the keyboard.
     */
    private void hideCommentInput() {
        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
            headerView.setVisibility(View.GONE);

            commentEditText.setText("");

            NetworkUtils2.hideKeyboard(getActivity());
        }
    }

    /**
     * Input that is blank after trimming only shows a toast. Otherwise the parent is replyParentId
     * when positive and the selected comment otherwise; for example, tapping reply on a comment
     * sets replyParentId to 0, so that comment's id is used.
     */
    public void submitReply() {
        String content = commentEditText.getText().toString().trim();
        if (CommonUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.input_reply);
        } else {

            int parentId = replyParentId <= 0 ? selectedCommentItem.comment.id : replyParentId;

            request(ApiManager.getInstance().publishComment(
                    topic.authorUserId, getUserId(), topic.communityId, topic.id, content, 2, parentId));
        }
    }

    /**
     * Registers the screen receiver and obtains PowerManager before super.onCreate, so both exist
     * before any view is built; onDestroy unregisters the receiver.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //注册动态广播接收者
        registerScreenReceiver();

        powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        //注销广播接收者
        unregisterScreenReceiver();

        super.onDestroy();
    }

    /**
     * Listens for screen on, screen off and user present; a failure to register is ignored, as
     * unregisterScreenReceiver ignores a failure to unregister.
     */
    private void registerScreenReceiver() {
        try {
            IntentFilter screenStatusIF = new IntentFilter();
            screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);  //屏幕被点亮
            screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF); //屏幕黑屏
            screenStatusIF.addAction(Intent.ACTION_USER_PRESENT);

            getContext().registerReceiver(screenReceiver, screenStatusIF);
        } catch (Exception e) {

        }
    }

    private void unregisterScreenReceiver() {
        try {
            getContext().unregisterReceiver(screenReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Created with the fragment, so register and unregister use the same instance.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    private boolean voicePreparing;

    /**
     * Pauses only while the screen still reports on and records pausedByScreen, so that
     * resumeIfPaused restarts only this playback; errors from the player are swallowed.
     */
    public void pauseIfPlaying() {
        try {
            if (voicePlayer != null &&
                    voicePlayer.isPlaying() &&
                    powerManager.isScreenOn()) {

                performPause();
                pausedByScreen = true;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears pausedByScreen after restarting, so one screen cycle resumes playback at most once.
     */
    public void resumeIfPaused() {
        if (voicePlayer != null &&
                pausedByScreen &&
                powerManager.isScreenOn()) {

            performStart();

            pausedByScreen = false;
        }
    }

    /**
     * stop and release are guarded separately, so a failing stop still lets release run; nulling
     * the field makes the pause helpers skip the player afterwards.
     */
    public void releaseVoicePlayer() {

        if (voicePlayer != null) {

            try {
                voicePlayer.stop();
            } catch (Exception e) {
            }

            try {
                voicePlayer.release();
            } catch (Exception e) {

            }

            this.voicePlayer = null;
        }
    }


    /**
     * Acts only on the footer row: it marks the field and the row above as expanded, inserts rows
     * for topComments from index 1 at the footer's position and removes the footer. For example,
     * rows header, A, footer with topComments A, B, C become header, A, B, C after tapping
     * position 2.
     */
    private void expandReplies(int position) {
        CommentEntry commentEntry = commentRows.get(position);
        if (commentEntry.isFooter) {

            repliesExpanded = true;
            commentRows.get(position - 1).repliesExpanded = true;

            List<CommentEntry> innerRows = new ArrayList<>();
            for (int i = 1, size = topComments.size(); i < size; i++) {
                CommentEntry e = new CommentEntry();
                e.setComment(topComments.get(i));

                innerRows.add(e);
            }

            commentRows.addAll(position, innerRows);

            commentRows.remove(commentEntry);
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void showCommentActions(TopicComment comment) {
        // Comments by the current user get the menu for own comments, and other users' comments
        // get the other menu.
        int menuResId = getUserId() == comment.userId ? R.menu.popup_my_comment_actions : R.menu.popup_other_comment_actions;
        BottomSheetHelper.showMenu(getActivity(), mBottomSheet, R.string.operate, menuResId, new TopicCommentMenuListener(this, comment));
    }


    private void deleteCommentById(int commentId) {
        requestDeleteComment(commentId);
    }

    /**
     * Runs after a delete and removes rows according to commentAction.
     */
    private void removeDeletedComment() {
        if (commentAction == 1) {

            // Collects every row whose item has the deleted comment's id, in both sections, then
            // adds the header and footer when it was the only own comment, and footers when it was
            // the only ordered comment, and removes them all in one pass.
            List<CommentEntry> rowsToRemove = new ArrayList<>();
            for (CommentEntry entry : commentRows) {
                if (entry.comment != null && entry.comment.comment.id == selectedCommentItem.comment.id) {
                    rowsToRemove.add(entry);
                }
            }

            if (topComments.size() == 1) {
                topComments.clear();
                for (CommentEntry entry : commentRows) {
                    if (entry.isHeader || entry.isFooter) {
                        rowsToRemove.add(entry);
                    }
                }
            }

            if (allComments.size() == 1) {
                allComments.clear();
                for (CommentEntry entry : commentRows) {
                    if (entry.isFooter) {
                        rowsToRemove.add(entry);
                    }
                }
            }

            if (!rowsToRemove.isEmpty()) {
                commentRows.removeAll(rowsToRemove);
                commentAdapter.notifyDataSetChanged();
            }

            // The topic count drops only for comment deletes; reply deletes change replyCount
            // instead.
            topic.commentCount--;
            refreshCommentCount();

            // With at most one own comment left, nothing remains to expand, so new comments follow
            // the collapsed path again.
            if (topComments.size() <= 1) {
                repliesExpanded = false;
            }

        } else if (commentAction == 2) {
            selectedCommentItem.replyList.remove(selectedReply);
            selectedCommentItem.comment.replyCount--;

            commentAdapter.notifyDataSetChanged();
        }

        ToastUtils.showToast(R.string.toast_reply_deleted);
    }

    /**
     * Comment and reply deletes use separate confirmation texts and callbacks, each given the id.
     */
    private void showDeleteCommentDialog(int id) {
        DialogUtils2.showConfirmDialogByResIds(getActivity(), R.string.tip, R.string.confirm_delete_comment,
                R.string.cancel, R.string.ok, new TopicDetailCallback3(this, id));
    }

    private void showDeleteReplyDialog(int id) {
        DialogUtils2.showConfirmDialogByResIds(getActivity(), R.string.tip, R.string.confirm_delete_reply,
                R.string.cancel, R.string.ok, new TopicDetailCallback2(this, id));
    }

    private void showReplyActions() {
        BottomSheetHelper.showMenu(getActivity(), mBottomSheet,
                R.string.reply_operate, R.menu.popup_my_reply_actions, new TopicMenuListener(this));
    }

    /**
     * Disables the button until the result re-enables it, sets pendingAction to 1 so the shared
     * like result reaches the topic handler, and unlikes or likes depending on isPraised, passing
     * 1 as the object type for the topic.
     */
    private void praiseTopic() {
        mTopicPraiseButton.setEnabled(false);

        pendingAction = 1;

        if (topic.isPraised) {
            requestQuietly(ApiManager.getInstance()
                    .deleteLike(1, topicId, getUserId()));
        } else {

            requestQuietly(ApiManager.getInstance()
                    .praise(topic.communityId, topicId, 1, topic.authorUserId, getUserId()));
        }
    }

    /**
     * Same as praiseTopic but for selectedCommentItem's comment, with object type 2 and
     * pendingAction 2; no button is disabled here.
     */
    private void praiseComment() {

        pendingAction = 2;

        if (selectedCommentItem.comment.isPraised) {
            requestQuietly(ApiManager.getInstance()
                    .deleteLike(2, selectedCommentItem.comment.id, getUserId()));
        } else {
            requestQuietly(ApiManager.getInstance()
                    .praise(topic.communityId, selectedCommentItem.comment.id, 2, topic.authorUserId, getUserId()));
        }
    }

    @OnClick(R.id.follow)
    public void clickFollow() {
        if (isLogin2()) {
            // The button stays disabled until handleFollowResult re-enables it.
            mFollowButton.setEnabled(false);
            requestQuietly(ApiManager.getInstance().getFocusUser(getUserId(), topic.authorUserId));
        } else {
            // Code 1 makes onLoginSuccess call this method again after login.
            getBaseLoginActivity().clickWithLogin(1);
        }
    }

    @OnClick(R.id.followed)
    public void clickFollowed() {
        mFollowedButton.setEnabled(false);
        requestQuietly(ApiManager.getInstance().deleteFocus(getUserId(), topic.authorUserId));
    }

    @OnClick(R.id.avatar_layout)
    public void clickAvatar() {
        PersonalInfoActivity.start(getActivity(), topic.authorUserId);
    }


    private void openUserProfile(int position) {
        PersonalInfoActivity.start(getActivity(), praiseAdapter.getItem(position).id);
    }

    /**
     * Fills the ordered-page template with topic, user, order, page and size 10, and fetches it
     * through HttpUtils with TopicSortCallback rather than through the onData path.
     */
    private void requestCommentList() {
        String url = "v2/comment/get/{topic_id}/{user_id}/all/comment/{order_by}/order/page/{page}/size/{size}"
                .replace("{topic_id}", "" + topicId)
                .replace("{user_id}", "" + getUserId())
                .replace("{order_by}", "" + commentOrder)
                .replace("{page}", "" + pageNo)
                .replace("{size}", "10");

        HttpUtils.getStringSafely(ApiManager.getInstance().getOldApiUrl() + url, null, null,
                new TopicSortCallback(this));
    }

    /**
     * Dismisses the popup, then sends no request when the order is unchanged and no comment like
     * changed, or when only one ordered comment exists. Otherwise it restarts at page 1 with the
     * new order, and page-1 handling in applyCommentList replaces the rows after anchorSection.
     */
    private void changeSortOrder(String order) {
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        }

        if (commentOrder.equals(order) && !likeChanged) {
            return;
        }

        if (allComments.size() == 1) {
            return;
        }

        pageNo = 1;
        commentOrder = order;

        requestCommentList();

        likeChanged = false;
    }

    /**
     * Merges one ordered page into the rows. On page 1 with anchorSection in the list, every row
     * after it is removed and allComments cleared; on page 1 without it, a new title row carrying
     * totalSize is appended. Each item then becomes one row.
     */
    private void applyCommentList(TopicCommentListData comments) {
        List<TopicCommentItem> newItems = comments.data;
        if (!CommonUtils.isCollectionEmpty(newItems)) {
            if (pageNo == 1) {
                int firstSectionIndex = -1;
                if (!commentRows.isEmpty() && anchorSection != null) {
                    firstSectionIndex = commentRows.indexOf(anchorSection);
                }

                if (firstSectionIndex >= 0) {
                    List<CommentEntry> subList = new ArrayList<>();
                    for (int i = 0, size = commentRows.size(); i < size; i++) {
                        if (i > firstSectionIndex) {
                            subList.add(commentRows.get(i));
                        }
                    }

                    commentRows.removeAll(subList);

                    allComments.clear();
                } else {
                    anchorSection = new CommentEntry();
                    anchorSection.setTitleCount(comments.totalSize);
                    commentRows.add(anchorSection);
                }
            }

            allComments.addAll(newItems);

            for (TopicCommentItem item : newItems) {
                CommentEntry e = new CommentEntry();
                e.setComment(item);
                commentRows.add(e);
            }
        }

        commentAdapter.notifyDataSetChanged();

        // finishLoading is called only after a later page, since page 1 is not a load-more.
        if (pageNo > 1) {
            mListView.finishLoading();
        }

        // An empty page adds no rows but still updates the load-more state; for example, 20 loaded
        // of 20 total stops further loading.
        mListView.setCanLoadMore(allComments.size() < comments.totalSize);

        hasMoreComments = allComments.size() < comments.totalSize;

        // Scrolls only on page 1, so later pages do not move the view.
        if (pageNo == 1 && scrollToBottom) {
            mListView.post(new TopicScrollTask(this));
        }

        mTopicCommentButton.setEnabled(true);
    }

    /**
     * Whether the own-comment section shows all its rows; handleCommentPublished inserts at the
     * top when true and replaces the shown comment when false.
     */
    private boolean repliesExpanded = false;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Zero means scrolled to the very bottom: for example, content 3000 px, viewport 1800 px
        // and scrollY 1200 give 0 and load the next page.
        int offset = (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) - scrollY;
        if (offset == 0 && hasMoreComments && !loadingMore) {
            loadingMore = true;

            pageNo++;
            loadNextComments();
        }
    }

    /**
     * Shows the loading state and sends the delete directly through HttpUtils with
     * TopicDetailCallback4 instead of the onData path.
     */
    private void requestDeleteComment(int commentId) {
        showLoading();

        String url = "comment/delete/{comment_id}".replace("{comment_id}", "" + commentId);
        HttpUtils.getStringSimple(ApiManager.getInstance().getCommunityUrl() + url,
                new TopicDetailCallback4(this));
    }

    /**
     * Inserts the comment returned from the publish screen at the top of the own-comment section,
     * then updates topComments and the count.
     */
    private void handleCommentPublished(Intent data) {
        TopicCommentItem topicCommentItem = (TopicCommentItem) data.getSerializableExtra("topic_comment_item");

        CommentEntry commentEntry = new CommentEntry();
        commentEntry.setComment(topicCommentItem);

        if (!commentRows.isEmpty()) {
            if (commentRows.get(0).isHeader) {
                // Expanded: the new comment is added above the others.
                if (repliesExpanded) {
                    commentRows.add(1, commentEntry);
                } else {
                    // Collapsed with one own comment: the new comment replaces the shown one, and
                    // a footer is added because there are now two; with more, only the shown
                    // comment is replaced, since a footer already exists.
                    if (topComments.size() == 1) {
                        commentRows.remove(1);//移除原有唯一comment

                        commentRows.add(1, commentEntry);//加入最新

                        CommentEntry footer = new CommentEntry();
                        footer.setFooter();
                        commentRows.add(2, footer);

                    } else {
                        commentRows.remove(1);
                        commentRows.add(1, commentEntry);
                    }
                }

            } else {
                // Rows without a leading header get a new header and the comment in front of any
                // ordered rows.
                CommentEntry header = new CommentEntry();
                header.setHeader();
                commentRows.add(0, header);

                commentRows.add(1, commentEntry);
            }
        } else {
            CommentEntry header = new CommentEntry();
            header.setHeader();
            commentRows.add(0, header);

            commentRows.add(1, commentEntry);
        }

        commentAdapter.notifyDataSetChanged();

        // Added after the rows are fixed, because the collapsed branch checked the size before
        // this comment.
        topComments.add(0, topicCommentItem);

        topic.commentCount++;
        refreshCommentCount();
    }

    /**
     * Builds the popup once with like and time options; a non-null background lets the
     * outside-touchable setting dismiss it on older platform versions.
     */
    private void showSortPopup(View anchor) {
        if (sortPopup == null) {

            View popupHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.popup_sort_comment, null);

            popupHeaderView.findViewById(R.id.sort_by_like).setOnClickListener(new LikeClickListener(this));

            popupHeaderView.findViewById(R.id.sort_by_time).setOnClickListener(new TimeSortClickListener(this));

            sortPopup = new PopupWindow(popupHeaderView, getResources().getDimensionPixelSize(R.dimen.popup_width), ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setTouchable(true);
            sortPopup.setOutsideTouchable(true);
            sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            // The drop-down is posted on popupAnchorView rather than shown at once.
            popupAnchorView.post(new ShowDropDownRunnable(this, anchor));
        }
    }


    /**
     * Resumes the action that required login; each case number matches the one that action passed
     * to clickWithLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        int clickAction = event.requestCode;

        switch (clickAction) {
            case 1:
                clickFollow();
                break;
            case 2:
                praiseTopic();
                break;
            case 3:
                praiseComment();
                break;
            case 4:
                openPublishComment();
                break;
            case 5:
                openCommentInput();
                break;
            default:
                break;
        }
    }

    private void openCommentInput() {
        showCommentInput();
    }

    /**
     * Switches from the compact body to the full one and removes the button.
     */
    @OnClick(R.id.expand_button)
    public void clickExpand() {
        mContentWebView.setVisibility(View.VISIBLE);
        mContentShortWebView.setVisibility(View.GONE);
        mExpandButton.setVisibility(View.GONE);
    }

    /**
     * Pauses the app-wide player only when a topic is loaded and has a voice URL.
     */
    public void pauseVoiceIfLoaded() {
        if (topic != null) {
            if (!CommonUtils.isEmpty(topic.voiceUrl)) {
                pauseGlobalPlayer();
            }
        }
    }

    /**
     * Pauses the app-wide player only while it is in the Started state.
     */
    private void pauseGlobalPlayer() {
        if (MTApp.getInstance().videoPlayer != null) {
            if (MTApp.getInstance().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                MTApp.getInstance().videoPlayer.pause();
            }
        }
    }

    // Makes every image open the photo gallery with all images of the page
    private void injectImageClickScript(WebView webView) {
        // The script binds onclick on the images present when it runs, and each click sends its
        // own src and the list of all srcs to the native bridge.
        webView.loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\"); " +
                "for(var i = 0; i < imgs.length; i++){" +
                "    imgs[i].onclick = function()" +
                "    {" +
                "        var imgArray = document.getElementsByTagName(\"img\"); " +
                "        var srcArray = new Array();" +
                "        for(var j = 0; j < imgArray.length; j++)" +
                "        {" +
                "            srcArray[j] = imgArray[j].src;" +
                "        }" +
                "        window.native.startPhotoGalleryActivity(this.src, srcArray);" +
                "    }" +
                "}" +
                "})()");
    }

    /**
     * Mutes or unmutes the whole music stream, not just this player.
     */
    private void setMuted(boolean mute) {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
    }

    /**
     * Pauses the topic's own voice player when a floating-ball event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatBallEvent(FloatBallEvent e) {
        pauseVoiceIfStarted();
    }

    private void pauseVoiceIfStarted() {
        if (voicePlayer != null) {

            if (voicePlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                performPause();
            }
        }
    }

    /**
     * Notified after a favorite add or delete succeeds.
     */
    public void setCollectListener(CollectStateListener listener) {
        collectListener = listener;
    }

    public interface CollectStateListener {
        void refreshCollectIcon();
    }


    public class ImageJsBridge {

        @JavascriptInterface
        public void startPhotoGalleryActivity(String clickedUrl, String[] imageUrls) {

            // An empty list or a missing clicked URL ends the call without opening the gallery.
            if (imageUrls == null || imageUrls.length == 0) {
                return;
            }

            if (CommonUtils.isEmpty(clickedUrl)) {
                return;
            }

            List<String> imageUrlList = new ArrayList<>();

            // URLs containing /uploadv2/ keep the part before /xt1/ and everything from /uploadv2/
            // on: for example, a/xt1/b/uploadv2/c.jpg becomes a/uploadv2/c.jpg. Other URLs get
            // _f.jpg appended.
            for (String url : imageUrls) {
                if (url.contains("/uploadv2/")) {
                    int index1 = url.indexOf("/xt1/");
                    int index2 = url.indexOf("/uploadv2/");
                    imageUrlList.add(url.substring(0, index1) + url.substring(index2, url.length()));
                } else {
                    imageUrlList.add(url + "_f.jpg");
                }
            }

            // The index is taken in the original array; the rewritten list keeps the same order,
            // so it points at the clicked image, and a URL not in the array gives -1.
            int imageIndex = Arrays.asList(imageUrls).indexOf(clickedUrl);

            PhotoGalleryActivity.start(getActivity(), imageUrlList, imageIndex);
        }
    }

    /**
     * Handles a comment-row event by the first flag that is set, in this order; every branch first
     * stores the item in selectedCommentItem for the follow-up request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentItemClick(CommentOptions options) {

        TopicCommentItem item = options.comment;

        selectedCommentItem = item;

        if (options.isLongPress) {
            commentIndex = options.position;

            showCommentActions(item.comment);
        } else if (options.isReplyClick) {
            // 0 makes submitReply use the comment's own id as parent.
            replyParentId = 0;

            if (isLogin2()) {
                openCommentInput();
            } else {
                getBaseLoginActivity().clickWithLogin(5);
            }

        } else if (options.isPraiseClick) {

            if (isLogin2()) {
                praiseComment();
            } else {
                getBaseLoginActivity().clickWithLogin(3);
            }

        } else if (options.isReplyItemClick) {

            int replyIndex = options.replyIndex;

            selectedReply = item.replyList.get(replyIndex);

            // A reply by the current user opens the reply menu; a reply by someone else prepares a
            // reply under the parent id from the event.
            if (selectedReply.userId == getUserId()) {
                showReplyActions();
            } else {
                replyParentId = options.replyParentId;

                if (isLogin2()) {
                    openCommentInput();
                } else {
                    getBaseLoginActivity().clickWithLogin(5);
                }

            }

        } else if (options.isImageClick) {

            // Opens the gallery only with a non-empty list and a non-negative index.
            if (CommonUtils.isCollectionEmpty(options.imageUrls) || options.imageIndex < 0) {
                return;
            }

            PhotoGalleryActivity2.start(getActivity(), options.imageUrls, options.imageIndex);
        } else if (options.anchorView != null) {
            popupAnchorView = options.anchorView;
            showSortPopup(popupAnchorView);
        } else if (options.isLoadMoreReply) {
            replyParentItem = item;

            // The last loaded reply's date is the cursor for the next page of 5, so the reply list
            // must not be empty when this event comes.
            List<TopicComment> rl = options.comment.replyList;
            TopicComment last = rl.get(rl.size() - 1);

            requestQuietly(ApiManager.getInstance().getChildCommentsPaged(options.comment.comment.id, last.createDate, 1, 5));
        } else if (options.isShareClick) {

            // The host type follows showHeader: TopicDetailActivity for the full layout and
            // ChapterDetailActivity otherwise.
            if (showHeader) {
                ((TopicDetailActivity) getActivity()).shareComment(topic.title,
                        topic.shareContent,
                        topic.headPictureUrl,
                        "http://app.courses.example/subject/" + topic.id + "/share/comment/" + options.comment.comment.id);
            } else {
                ((ChapterDetailActivity) getActivity()).shareComment(topic.title,
                        topic.shareContent,
                        topic.headPictureUrl,
                        "http://app.courses.example/subject/" + topic.id + "/share/comment/" + options.comment.comment.id);
            }

        } else if (options.userId > 0) {
            // The fallback branch: any positive user id in the event opens that profile.
            PersonalInfoActivity.start(getActivity(), options.userId);
        }
    }

    /**
     * Opens the product with goodsParams and reports the click to both analytics calls with the
     * product id; the view becomes visible only once a product has been parsed.
     */
    @OnClick(R.id.goods_view)
    public void clickBottomGoodsView() {
        SystemCourseActivity.startProduct(getActivity(), product.productId, "c167d0f35f2ab241", goodsParams);
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(product.productId));
        list.add(homeCardId);
        ((BaseActivity)getActivity()).uploadEventWithAttributes("app-postdetailgoods-click", "PostDetail" ,list);
        Map<String, String> map = new HashMap<>();
        map.put("goods_id",String.valueOf(product.productId));
        MobclickAgent.onEvent(getContext(), "n_postdetailgoods_click", map);
    }
}
