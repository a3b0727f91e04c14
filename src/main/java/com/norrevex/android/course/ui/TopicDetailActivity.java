package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.R;
import com.norrevex.android.ui.base.BaseLoginActivity;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.CloseTopicClickListener;
import unnamed.CommonUtils;
import unnamed.CoverPathHelper;
import unnamed.ShareFileObservable;
import unnamed.TopicDetailCallback;
import unnamed.WeChatShareHelper;

/**
 * A topic (homework or discussion) page: TopicDetailFragment shows the topic, its comments and
 * replies; this page holds the toolbar and shares a comment to WeChat. A page opened from the
 * startup ad goes home when it is closed.
 */
public class TopicDetailActivity extends BaseLoginActivity {
    /**
     * Bound by TopicDetailActivity_ViewBinding.
     */
    public BottomSheetLayout mBottomSheet;
    public Toolbar toolbar;

    /**
     * The channel of the last page opened by startForChannel, "e3e5b33112381715" for the startup
     * ad.
     */
    public static String channel = null;

    public int topicId;
    public TopicDetailFragment fragment;
    public WeChatShareHelper shareHelper;
    public String shareTitle;
    public String shareContent;
    public String shareImageUrl;
    public String shareUrl;
    public boolean isPreparingShare = false;

    public static void start(Context context, int topicId) {
        context.startActivity(createIntent(context, topicId, false, null));
    }

    /**
     * From a home card: the card's goods show under the topic.
     */
    public static void start(Context context, int topicId, String homeCardId) {
        context.startActivity(createIntent(context, topicId, false, homeCardId));
    }

    /**
     * scrollToComment opens the page at the comments.
     */
    public static void start(Context context, int topicId, boolean scrollToComment) {
        context.startActivity(createIntent(context, topicId, scrollToComment, null));
    }

    public static void startForChannel(Context context, int topicId, String channel) {
        TopicDetailActivity.channel = channel;
        start(context, topicId);
    }

    /**
     * From a push message, outside any activity.
     */
    public static void startWithNewTask(Context context, int topicId) {
        Intent intent = createIntent(context, topicId, false, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, int topicId, boolean scrollToComment, String homeCardId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("scroll_to_bottom", scrollToComment);
        intent.putExtra("home_card_id", homeCardId);
        return intent;
    }

    public static String getChannel() {
        return channel;
    }

    public static Context getContext2(TopicDetailActivity activity) {
        return activity.mContext;
    }

    /**
     * The image URL of the comment being shared; the downloaded file is named after it.
     */
    public static String getShareKey(TopicDetailActivity activity) {
        return activity.shareImageUrl;
    }

    public static void setPreparingShare(TopicDetailActivity activity, boolean preparing) {
        activity.isPreparingShare = preparing;
    }

    public static void shareWithImage(TopicDetailActivity activity) {
        activity.shareWithImage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_topic_detail);
        toolbar.setNavigationOnClickListener(new CloseTopicClickListener(this));
        shareHelper = new WeChatShareHelper(this, mBottomSheet);
        Intent intent = getIntent();
        topicId = intent.getIntExtra("topic_id", 0);
        if (savedInstanceState == null) {
            fragment = TopicDetailFragment.newInstance(topicId, intent.getBooleanExtra("scroll_to_bottom", false),
                    intent.getStringExtra("home_card_id"), false);
            getSupportFragmentManager().beginTransaction().add(R.id.content_view, fragment).commit();
        } else {
            fragment = (TopicDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_view);
        }
    }

    /**
     * The topic has loaded: its favourite icon shows whether it is collected.
     */
    public void refreshCollectIcon() {
        if (fragment != null) {
            fragment.refreshFavoriteIcon();
        }
    }

    /**
     * Shares a comment. Without an image the default picture goes at once; otherwise the image is
     * downloaded first, unless a download is already under way.
     */
    public void shareComment(String title, String content, String image, String url) {
        if (CommonUtils.isEmpty(image)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norrevex_default_slegan);
            shareHelper.shareWithMenu(title, content, bitmap, url, "");
            return;
        }
        if (isPreparingShare) {
            return;
        }
        shareTitle = title;
        shareContent = content;
        shareImageUrl = image;
        shareUrl = url;
        isPreparingShare = true;
        Observable.create(new ShareFileObservable(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TopicDetailCallback(this));
    }

    /**
     * The bundled picture is shared when the downloaded one cannot be read.
     */
    public final void shareWithImage() {
        String path = getMTApp().imageDir + CoverPathHelper.toFileName(shareImageUrl + "_share");
        Bitmap bitmap = new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norrevex_default_slegan);
        }
        shareHelper.shareWithMenu(shareTitle, shareContent, bitmap, shareUrl, "");
    }
}
