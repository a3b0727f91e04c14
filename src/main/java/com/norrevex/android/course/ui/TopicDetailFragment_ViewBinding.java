/*
 * Wires a TopicDetailFragment's views and click handlers from a source view, and undoes that
 * wiring in unbind. The constructor looks up each required view by id, stores it on the fragment's
 * fields, and attaches click listeners that hold the binding, the fragment, or both. Views that
 * get a listener are also kept in this class's own view fields, so unbind can detach their
 * listeners even after the fragment's fields are nulled. unbind clears the fragment fields,
 * removes every listener it set, drops the kept views and then runs the base unbind. A second
 * unbind call throws.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.lib.widget.LoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.TopicGoodsClickListener;
import unnamed.TopicShareClickListener;
import unnamed.EditClickListener;
import unnamed.TopicCommentClickListener;
import unnamed.TopicFavoriteClickListener;
import unnamed.TopicAvatarClickListener;
import unnamed.ExpandClickListener;
import unnamed.TopicVoiceClickListener;
import unnamed.TopicPraiseClickListener;

public class TopicDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound, set in the constructor and nulled first in unbind, so a non-null
   * value marks a live binding.
   */
  public TopicDetailFragment target;

  /**
   * These view fields exist so unbind can remove click listeners. For edit, share and favorite
   * they are the only reference, since the fragment has no field for those views.
   */
  public View viewAvatar;

  public View viewExpand;

  public View viewComment;

  public View viewPraise;

  public View viewGoods;

  public View viewVoiceStartPause;

  public View viewEdit;

  public View viewShare;

  public View viewFavorite;

  @UiThread
  public TopicDetailFragment_ViewBinding(final TopicDetailFragment target, View source) {
    // The base binding runs first here and its unbind runs last, so setup and teardown happen in
    // mirrored order.
    super(target, source);

    this.target = target;

    // Each findRequired call throws when the id is missing from source. The quoted text names the
    // field and method for that error message.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCoverImage'", DraweeImageView.class);
    target.mCoverDivider = Utils.findRequiredView(source, R.id.coverDivider, "field 'mCoverDivider'");
    // The avatar is looked up once as a plain View and then cast for the field, so the field and
    // the click listener share the same view.
    viewAvatar = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatarImage' and method 'clickAvatar'");
    target.mAvatarImage = Utils.castView(viewAvatar, R.id.avatar, "field 'mAvatarImage'", CircleImageView.class);
    viewAvatar.setOnClickListener(new TopicAvatarClickListener(this, target));
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNicknameText'", TextView.class);
    // The time, title and content ids come from library R classes rather than the app's own R, so
    // a layout change must keep those ids on the intended views.
    target.mTimeText = Utils.findRequiredViewAsType(source, android.support.v4.R.id.time, "field 'mTimeText'", TextView.class);
    target.mFollowButton = Utils.findRequiredViewAsType(source, R.id.follow, "field 'mFollowButton' and method 'clickFollow'", TextView.class);
    // The follow and followed buttons get inline listeners that call the fragment directly. unbind
    // detaches them through the fragment fields rather than through a binding field.
    target.mFollowButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.clickFollow();
      }
    });
    target.mFollowedButton = Utils.findRequiredViewAsType(source, R.id.followed, "field 'mFollowedButton' and method 'clickFollowed'", TextView.class);
    target.mFollowedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.clickFollowed();
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'mTitleText'", TextView.class);
    target.mCommunityNameText = Utils.findRequiredViewAsType(source, R.id.communityName, "field 'mCommunityNameText'", TextView.class);
    target.mTopReadCountText = Utils.findRequiredViewAsType(source, R.id.topReadCount, "field 'mTopReadCountText'", TextView.class);
    target.mVoiceLayout = Utils.findRequiredView(source, R.id.voiceLayout, "field 'mVoiceLayout'");
    target.mContentWebView = Utils.findRequiredViewAsType(source, com.yanzhenjie.album.R.id.content, "field 'mContentWebView'", WebView.class);
    target.mContentShortWebView = Utils.findRequiredViewAsType(source, R.id.contentShort, "field 'mContentShortWebView'", WebView.class);
    // The expand view is stored without a cast, so the fragment sees it only as a View.
    viewExpand = Utils.findRequiredView(source, R.id.expand, "field 'mExpandButton' and method 'clickExpand'");
    target.mExpandButton = viewExpand;
    viewExpand.setOnClickListener(new ExpandClickListener(this, target));
    target.mReadReplyCountText = Utils.findRequiredViewAsType(source, R.id.readReplyCount, "field 'mReadReplyCountText'", TextView.class);
    target.mPraiseLabel = Utils.findRequiredViewAsType(source, R.id.praiseLabel, "field 'mPraiseLabel'", TextView.class);
    target.mPraiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'mPraiseListView'", HorizontalScrollView.class);
    // The comment and praise buttons are assigned as plain Views, the same as expand, while their
    // count texts and icon are cast to concrete types.
    viewComment = Utils.findRequiredView(source, R.id.bottomCommentButton, "field 'mTopicCommentButton' and method 'clickBottomComment'");
    target.mTopicCommentButton = viewComment;
    viewComment.setOnClickListener(new TopicCommentClickListener(this, target));
    target.mTopicCommentCountText = Utils.findRequiredViewAsType(source, R.id.bottomCommentCount, "field 'mTopicCommentCountText'", TextView.class);
    viewPraise = Utils.findRequiredView(source, R.id.bottomPraiseButton, "field 'mTopicPraiseButton' and method 'clickBottomPraise'");
    target.mTopicPraiseButton = viewPraise;
    viewPraise.setOnClickListener(new TopicPraiseClickListener(this, target));
    target.mTopicPraiseCountText = Utils.findRequiredViewAsType(source, R.id.bottomPraiseCount, "field 'mTopicPraiseCountText'", TextView.class);
    target.mTopicPraiseIcon = Utils.findRequiredViewAsType(source, R.id.bottomPraiseIcon, "field 'mTopicPraiseIcon'", ImageView.class);
    target.mFavoriteIconImageView = Utils.findRequiredViewAsType(source, R.id.favoriteIcon, "field 'mFavoriteIconImageView'", ImageView.class);
    // The goods view is cast to RelativeLayout for the field, but its listener is attached to the
    // uncast reference, which is the same object.
    viewGoods = Utils.findRequiredView(source, R.id.goodsView, "field 'mGoodsView' and method 'clickBottomGoodsView'");
    target.mGoodsView = Utils.castView(viewGoods, R.id.goodsView, "field 'mGoodsView'", RelativeLayout.class);
    viewGoods.setOnClickListener(new TopicGoodsClickListener(this, target));
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", LoadMoreListView.class);
    target.mVoiceTitle = Utils.findRequiredViewAsType(source, R.id.voiceTitle, "field 'mVoiceTitle'", TextView.class);
    // The voice start/pause control is both an ImageView field and the click target, so the
    // fragment can change its icon while the listener calls back.
    viewVoiceStartPause = Utils.findRequiredView(source, R.id.voiceStartPause, "field 'mVoiceStartPause' and method 'clickVoiceStartPause'");
    target.mVoiceStartPause = Utils.castView(viewVoiceStartPause, R.id.voiceStartPause, "field 'mVoiceStartPause'", ImageView.class);
    viewVoiceStartPause.setOnClickListener(new TopicVoiceClickListener(this, target));
    target.mVoiceCurrentTimeText = Utils.findRequiredViewAsType(source, R.id.voiceCurrentTime, "field 'mVoiceCurrentTimeText'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.voiceSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mVoiceTotalTimeText = Utils.findRequiredViewAsType(source, R.id.voiceTotalTime, "field 'mVoiceTotalTimeText'", TextView.class);
    // Edit, share and favorite only get click listeners and no fragment field, so the binding's
    // fields are the only handle for detaching them later.
    viewEdit = Utils.findRequiredView(source, R.id.edit, "method 'clickEdit'");
    viewEdit.setOnClickListener(new EditClickListener(this, target));
    viewShare = Utils.findRequiredView(source, R.id.bottomShareButton, "method 'clickBottomShare'");
    viewShare.setOnClickListener(new TopicShareClickListener(this, target));
    viewFavorite = Utils.findRequiredView(source, R.id.bottomFavoriteButton, "method 'clickBottomFavorite'");
    viewFavorite.setOnClickListener(new TopicFavoriteClickListener(this, target));
  }

  @Override
  public void unbind() {
    TopicDetailFragment target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from dereferencing
    // listeners and fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast at the check above.
    this.target = null;

    target.mBottomSheet = null;
    target.mScrollView = null;
    target.mCoverImage = null;
    target.mCoverDivider = null;
    target.mAvatarImage = null;
    target.mNicknameText = null;
    target.mTimeText = null;
    // The follow and followed listeners are removed through the fragment fields, so each removal
    // must come before that field is set to null.
    target.mFollowButton.setOnClickListener(null);
    target.mFollowButton = null;
    target.mFollowedButton.setOnClickListener(null);
    target.mFollowedButton = null;
    target.mTitleText = null;
    target.mCommunityNameText = null;
    target.mTopReadCountText = null;
    target.mVoiceLayout = null;
    target.mContentWebView = null;
    target.mContentShortWebView = null;
    target.mExpandButton = null;
    target.mReadReplyCountText = null;
    target.mPraiseLabel = null;
    target.mPraiseListView = null;
    target.mTopicCommentButton = null;
    target.mTopicCommentCountText = null;
    target.mTopicPraiseButton = null;
    target.mTopicPraiseCountText = null;
    target.mTopicPraiseIcon = null;
    target.mFavoriteIconImageView = null;
    target.mGoodsView = null;
    target.mListView = null;
    target.mVoiceTitle = null;
    target.mVoiceStartPause = null;
    target.mVoiceCurrentTimeText = null;
    target.mSeekBar = null;
    target.mVoiceTotalTimeText = null;

    // The remaining listeners are removed through the binding's own view references, which stay
    // valid after the fragment fields above have been cleared.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewExpand.setOnClickListener(null);
    viewExpand = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewVoiceStartPause.setOnClickListener(null);
    viewVoiceStartPause = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;

    // The base unbind runs last, reversing the order used in the constructor.
    super.unbind();
  }
}
