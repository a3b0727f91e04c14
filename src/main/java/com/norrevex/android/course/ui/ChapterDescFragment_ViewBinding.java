/*
 * Finds the fragment's four bound views in the inflated layout by id and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norrevex.android.ui.base.BaseFragment_ViewBinding;
import com.yanzhenjie.album.R;

public class ChapterDescFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ChapterDescFragment target;

  @UiThread
  public ChapterDescFragment_ViewBinding(ChapterDescFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mTeacherLayout = Utils.findRequiredViewAsType(source, R.id.teacherLayout, "field 'mTeacherLayout'", LinearLayout.class);
    target.mOutlineWebView = Utils.findRequiredViewAsType(source, R.id.outline, "field 'mOutlineWebView'", WebView.class);
    // No type check here because the field is a plain View; the other lookups also check the
    // widget class.
    target.mPPTTitleView = Utils.findRequiredView(source, R.id.ppt_title, "field 'mPPTTitleView'");
    target.mPPTWebView = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'mPPTWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ChapterDescFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherLayout = null;
    target.mOutlineWebView = null;
    target.mPPTTitleView = null;
    target.mPPTWebView = null;

    // The superclass clears its own fields last, after this class's fields.
    super.unbind();
  }
}
