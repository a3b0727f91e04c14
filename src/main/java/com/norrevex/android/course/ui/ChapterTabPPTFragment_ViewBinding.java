/*
 * Binds ChapterTabPPTFragment's WebView to the view with id ppt_web in source and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class ChapterTabPPTFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ChapterTabPPTFragment target;

  @UiThread
  public ChapterTabPPTFragment_ViewBinding(ChapterTabPPTFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if ppt_web is missing from source or is not a WebView.
    target.mPPTWebView = Utils.findRequiredViewAsType(source, R.id.ppt_web, "field 'mPPTWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ChapterTabPPTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mPPTWebView = null;

    super.unbind();
  }
}
