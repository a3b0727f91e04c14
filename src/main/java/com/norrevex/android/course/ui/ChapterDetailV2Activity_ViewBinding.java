/*
 * Binds the view fields of ChapterDetailV2Activity from a root view and clears them all in unbind.
 * The fields cover the app bar, tabs and pager, the player controls, a writing bottom sheet with
 * its own playback controls, and a goods panel. The superclass constructor binds its fields first,
 * and its unbind clears them last. Every lookup is required, so a missing id fails the binding,
 * and so does a view of another class for the typed lookups; the layout must provide all of them
 * with matching types.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aliyun.vodplayerview.utils.SeekBarAndTextV2;
import com.aliyun.vodplayerview.widget.AudioViewV2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.lib.widget.InterceptFrameLayout;
import com.norrevex.android.lib.widget.RoundImageView;
import com.yanzhenjie.album.R;

public class ChapterDetailV2Activity_ViewBinding extends BaseVideoPlayerActivity_ViewBinding {
  /**
   * Holds the activity only until unbind; once it is null, any later unbind throws.
   */
  public ChapterDetailV2Activity target;

  @UiThread
  public ChapterDetailV2Activity_ViewBinding(ChapterDetailV2Activity target, View source) {
    super(target, source);
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rlNoNetWorks = Utils.findRequiredViewAsType(source, R.id.rlNoNetWorks, "field 'rlNoNetWorks'", RelativeLayout.class);
    target.tvReloads = Utils.findRequiredViewAsType(source, R.id.tvReloads, "field 'tvReloads'", TextView.class);
    // The view with id img_audio must be an AudioViewV2 or a subclass of it.
    target.mAudioView = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mAudioView'", AudioViewV2.class);
    target.mProgress = Utils.findRequiredViewAsType(source, com.norrevex.android.model.R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mImageWen = Utils.findRequiredViewAsType(source, R.id.img_wen, "field 'mImageWen'", ImageView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mTabDivider = Utils.findRequiredView(source, R.id.divider, "field 'mTabDivider'");
    target.mViewPager = Utils.findRequiredViewAsType(source, com.norrevex.android.model.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.isMode = Utils.findRequiredViewAsType(source, R.id.is_mode, "field 'isMode'", ImageView.class);
    target.switchSpeed = Utils.findRequiredViewAsType(source, R.id.tv_switch_speed, "field 'switchSpeed'", TextView.class);
    // dataDownload, mBack and mShare are untyped View lookups here, so these ids may name any
    // widget class.
    target.dataDownload = Utils.findRequiredView(source, com.aliyun.vodplayerview.widget.R.id.data_download, "field 'dataDownload'");
    target.switchQuality = Utils.findRequiredViewAsType(source, R.id.tv_switch_quality, "field 'switchQuality'", TextView.class);
    target.mTile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTile'", RelativeLayout.class);
    // Back and share are found by the iv_back and iv_share ids.
    target.mBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack'");
    target.mShare = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare'");
    target.tipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.parentContent = Utils.findRequiredView(source, R.id.parent_content, "field 'parentContent'");
    // mCover must be a RoundImageView.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", RoundImageView.class);
    // The speed layout container and its TextView switchSpeed are bound separately, so each can be
    // shown, hidden or updated on its own.
    target.mSwitchSpeedView = Utils.findRequiredView(source, R.id.tv_switch_speed_layout, "field 'mSwitchSpeedView'");
    target.mPlayCourseName = Utils.findRequiredViewAsType(source, R.id.play_course_name, "field 'mPlayCourseName'", TextView.class);
    target.mPlayCourseChapterName = Utils.findRequiredViewAsType(source, R.id.play_course_chapter_name, "field 'mPlayCourseChapterName'", TextView.class);
    // The writing panel's root is found by design_bottom_sheet and must be a RelativeLayout. The
    // fields after it bind its close button, content frame, seek bar, previous, play, next and
    // speed controls.
    target.mWritingBottomSheet = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'mWritingBottomSheet'", RelativeLayout.class);
    target.mWritingClose = Utils.findRequiredView(source, R.id.writing_close, "field 'mWritingClose'");
    // Despite the field name, this is an InterceptFrameLayout and not a WebView, so code using it
    // gets a frame layout.
    target.mWritingWebview = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'mWritingWebview'", InterceptFrameLayout.class);
    // mWritingSeekBar must be the SeekBarAndTextV2 widget.
    target.mWritingSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mWritingSeekBar'", SeekBarAndTextV2.class);
    target.mWritingPrevious = Utils.findRequiredView(source, R.id.writing_previous, "field 'mWritingPrevious'");
    // The play_layout container is bound as a plain View, while the writing_play icon below must
    // be an ImageView.
    target.mWritingPlayView = Utils.findRequiredView(source, R.id.play_layout, "field 'mWritingPlayView'");
    target.mWritingPlay = Utils.findRequiredViewAsType(source, R.id.writing_play, "field 'mWritingPlay'", ImageView.class);
    target.mWritingNext = Utils.findRequiredView(source, R.id.writing_next, "field 'mWritingNext'");
    // As with play, the speed container and its TextView are separate lookups.
    target.mWritingSpeedView = Utils.findRequiredView(source, R.id.writing_speed_layout, "field 'mWritingSpeedView'");
    target.mWritingSpeed = Utils.findRequiredViewAsType(source, R.id.writing_speed, "field 'mWritingSpeed'", TextView.class);
    // The loading view is an untyped lookup, so any widget class is accepted.
    target.mLoadView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadView'");
    target.mGoodsPanelView = Utils.findRequiredView(source, R.id.goods_panel, "field 'mGoodsPanelView'");
    // The goods cover must be a Fresco SimpleDraweeView; its title and sales volume are TextViews.
    target.mGoodsCoverImageView = Utils.findRequiredViewAsType(source, R.id.goods_cover, "field 'mGoodsCoverImageView'", SimpleDraweeView.class);
    target.mGoodsTitleTextView = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mGoodsTitleTextView'", TextView.class);
    target.mGoodsSalesVolumeTextView = Utils.findRequiredViewAsType(source, R.id.goods_sales_volum, "field 'mGoodsSalesVolumeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterDetailV2Activity target = this.target;
    // Fails fast if unbind already ran, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the activity keeps no reference to the old
    // view tree.
    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.rlNoNetWorks = null;
    target.tvReloads = null;
    target.mAudioView = null;
    target.mProgress = null;
    target.mImageWen = null;
    target.mBottomSheet = null;
    target.mTabLayout = null;
    target.mTabDivider = null;
    target.mViewPager = null;
    target.isMode = null;
    target.switchSpeed = null;
    target.dataDownload = null;
    target.switchQuality = null;
    target.mTile = null;
    target.mBack = null;
    target.mShare = null;
    target.tipLayout = null;
    target.parentContent = null;
    target.mCover = null;
    target.mSwitchSpeedView = null;
    target.mPlayCourseName = null;
    target.mPlayCourseChapterName = null;
    target.mWritingBottomSheet = null;
    target.mWritingClose = null;
    target.mWritingWebview = null;
    target.mWritingSeekBar = null;
    target.mWritingPrevious = null;
    target.mWritingPlayView = null;
    target.mWritingPlay = null;
    target.mWritingNext = null;
    target.mWritingSpeedView = null;
    target.mWritingSpeed = null;
    target.mLoadView = null;
    target.mGoodsPanelView = null;
    target.mGoodsCoverImageView = null;
    target.mGoodsTitleTextView = null;
    target.mGoodsSalesVolumeTextView = null;

    // The superclass clears its own fields last, the reverse of the constructor order.
    super.unbind();
  }
}
