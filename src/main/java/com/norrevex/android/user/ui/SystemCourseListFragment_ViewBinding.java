/*
 * Binds SystemCourseListFragment's tip layout and course list view from a source view. unbind
 * clears both fields and then calls the superclass. The target is nulled first, so a repeated
 * unbind throws IllegalStateException.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class SystemCourseListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SystemCourseListFragment target;

  @UiThread
  public SystemCourseListFragment_ViewBinding(SystemCourseListFragment target, View source) {
    super(target, source);

    this.target = target;

    // The tip layout needs no cast and is kept as a plain View.
    target.mTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
    // The list view is cast to RefreshLoadMoreListView; a view of another type fails here, naming
    // the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    SystemCourseListFragment target = this.target;
    // The null target marks a binding that is already cleared, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mListView = null;

    super.unbind();
  }
}
