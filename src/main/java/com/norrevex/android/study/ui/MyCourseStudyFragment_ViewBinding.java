/*
 * Binds the list view of MyCourseStudyFragment from the inflated layout and clears it on unbind,
 * on top of the base class bindings.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;

public class MyCourseStudyFragment_ViewBinding extends BaseStudyFragment_ViewBinding {
  private MyCourseStudyFragment target;

  @UiThread
  public MyCourseStudyFragment_ViewBinding(MyCourseStudyFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RefreshLoadMoreListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    MyCourseStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
