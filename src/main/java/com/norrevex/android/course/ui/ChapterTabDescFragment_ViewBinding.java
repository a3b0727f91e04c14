/*
 * Binds the views of ChapterTabDescFragment. The constructor looks up each view in source by the
 * same ids as the fragment's @BindView fields and assigns them, and unbind sets them back to null.
 * unbind clears target, so a second call throws.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class ChapterTabDescFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  public ChapterTabDescFragment target;

  @UiThread
  public ChapterTabDescFragment_ViewBinding(ChapterTabDescFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and names the field in its message.
    target.mChapterTitleText = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'mChapterTitleText'", TextView.class);
    target.mCourseTitleText = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitleText'", TextView.class);
    target.mUserCountText = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'mUserCountText'", TextView.class);
    target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.download, "field 'mDownloadButton'", ImageButton.class);
    target.mListButton = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListButton'", ImageButton.class);
    // The outline WebView id comes from com.yanzhenjie.album.R, matching the fragment's
    // annotation.
    target.mOutlineWebView = Utils.findRequiredViewAsType(source, com.yanzhenjie.album.R.id.outline, "field 'mOutlineWebView'", WebView.class);
    target.mSloganViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mSloganViewPager'", ViewPager.class);
    target.mSloganIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mSloganIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    ChapterTabDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target before the fields makes any later unbind reach the exception above.
    this.target = null;

    target.mChapterTitleText = null;
    target.mCourseTitleText = null;
    target.mUserCountText = null;
    target.mDownloadButton = null;
    target.mListButton = null;
    target.mOutlineWebView = null;
    target.mSloganViewPager = null;
    target.mSloganIndicator = null;

    // The parent clears its own bindings after this class's fields.
    super.unbind();
  }
}
