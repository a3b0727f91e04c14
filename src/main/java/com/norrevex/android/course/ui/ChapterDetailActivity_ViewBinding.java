/*
 * Binds every view field of ChapterDetailActivity from the given root view and releases them in
 * unbind. The superclass constructor runs first, so its fields are set before these; unbind
 * reverses this and lets the superclass clear its fields last. Every lookup is required: a missing
 * id makes binding fail, and so does a view of a different class for the typed lookups. The
 * activity's layout must therefore contain all of these ids with matching widget types.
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

import com.aliyun.vodplayerview.widget.AudioView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.yanzhenjie.album.R;

public class ChapterDetailActivity_ViewBinding extends BaseVideoPlayerActivity_ViewBinding {
  /**
   * Holds the activity only until unbind; after that it is null, which is how a repeated unbind is
   * detected.
   */
  public ChapterDetailActivity target;

  @UiThread
  public ChapterDetailActivity_ViewBinding(ChapterDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // This id comes from the support library's R class. mProgress, mViewPager and dataDownload
    // below use the R classes of other modules. All of them resolve to ids in the app's single
    // merged resource table.
    target.mTopView = Utils.findRequiredView(source, android.support.v4.R.id.top, "field 'mTopView'");
    target.rlNoNetWorks = Utils.findRequiredViewAsType(source, R.id.rlNoNetWorks, "field 'rlNoNetWorks'", RelativeLayout.class);
    target.tvReloads = Utils.findRequiredViewAsType(source, R.id.tvReloads, "field 'tvReloads'", TextView.class);
    // The view with id img_audio must be an AudioView or a subclass of it.
    target.mAudioView = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mAudioView'", AudioView.class);
    target.mRltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'mRltitle'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, com.norrevex.android.model.R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mImageWen = Utils.findRequiredViewAsType(source, R.id.img_wen, "field 'mImageWen'", ImageView.class);
    // mBottomSheet must be the flipboard BottomSheetLayout widget for this cast to succeed.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // The divider is bound as a plain View, so any widget type is accepted for that id.
    target.mTabDivider = Utils.findRequiredView(source, R.id.divider, "field 'mTabDivider'");
    target.mViewPager = Utils.findRequiredViewAsType(source, com.norrevex.android.model.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.relativeLayoutR1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_r1, "field 'relativeLayoutR1'", RelativeLayout.class);
    target.kaibanTimeDay = Utils.findRequiredViewAsType(source, R.id.kaibanTimeDay, "field 'kaibanTimeDay'", TextView.class);
    target.kaibanTimeShi = Utils.findRequiredViewAsType(source, R.id.kaibanTimeShi, "field 'kaibanTimeShi'", TextView.class);
    target.kaibanTimeFen = Utils.findRequiredViewAsType(source, R.id.kaibanTimeFen, "field 'kaibanTimeFen'", TextView.class);
    target.kaibanTimeMiao = Utils.findRequiredViewAsType(source, R.id.kaibanTimeMiao, "field 'kaibanTimeMiao'", TextView.class);
    target.isMode = Utils.findRequiredViewAsType(source, R.id.is_mode, "field 'isMode'", ImageView.class);
    target.switchSpeed = Utils.findRequiredViewAsType(source, R.id.tv_switch_speed, "field 'switchSpeed'", TextView.class);
    // dataDownload is typed as ImageView here, so the view with this id must be an ImageView or a
    // subclass.
    target.dataDownload = Utils.findRequiredViewAsType(source, com.aliyun.vodplayerview.widget.R.id.data_download, "field 'dataDownload'", ImageView.class);
    target.switchQuality = Utils.findRequiredViewAsType(source, R.id.tv_switch_quality, "field 'switchQuality'", TextView.class);
    // The field named mTile is bound to the title id and must be a RelativeLayout.
    target.mTile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTile'", RelativeLayout.class);
    // Back and share are looked up by img_back and img_share and must both be ImageViews.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mBack'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mShare'", ImageView.class);
    // tipLayout, parentContent and mGoodsPanelView are untyped lookups, so any widget class is
    // accepted for those ids.
    target.tipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.parentContent = Utils.findRequiredView(source, R.id.parent_content, "field 'parentContent'");
    target.mGoodsPanelView = Utils.findRequiredView(source, R.id.goods_panel, "field 'mGoodsPanelView'");
    // The goods panel's cover must be a Fresco SimpleDraweeView; its title and sales volume are
    // TextViews.
    target.mGoodsCoverImageView = Utils.findRequiredViewAsType(source, R.id.goods_cover, "field 'mGoodsCoverImageView'", SimpleDraweeView.class);
    target.mGoodsTitleTextView = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mGoodsTitleTextView'", TextView.class);
    target.mGoodsSalesVolumeTextView = Utils.findRequiredViewAsType(source, R.id.goods_sales_volum, "field 'mGoodsSalesVolumeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterDetailActivity target = this.target;
    // Fails fast if unbind already ran, instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the activity keeps no reference to the old
    // view tree.
    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mTopView = null;
    target.rlNoNetWorks = null;
    target.tvReloads = null;
    target.mAudioView = null;
    target.mRltitle = null;
    target.mProgress = null;
    target.mImageWen = null;
    target.mBottomSheet = null;
    target.mTabLayout = null;
    target.mTabDivider = null;
    target.mViewPager = null;
    target.relativeLayoutR1 = null;
    target.kaibanTimeDay = null;
    target.kaibanTimeShi = null;
    target.kaibanTimeFen = null;
    target.kaibanTimeMiao = null;
    target.isMode = null;
    target.switchSpeed = null;
    target.dataDownload = null;
    target.switchQuality = null;
    target.mTile = null;
    target.mBack = null;
    target.mShare = null;
    target.tipLayout = null;
    target.parentContent = null;
    target.mGoodsPanelView = null;
    target.mGoodsCoverImageView = null;
    target.mGoodsTitleTextView = null;
    target.mGoodsSalesVolumeTextView = null;

    // Runs after this class's fields are cleared, the reverse of the constructor order.
    super.unbind();
  }
}
