/*
 * Binds the fragment's list view from the source layout and clears it on unbind. target is null
 * after the first unbind, so a second call throws. The base binding unbinds last.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class CollectCourseListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public CollectCourseListFragment target;

  @UiThread
  public CollectCourseListFragment_ViewBinding(CollectCourseListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the field name if listview is missing or is not a RefreshLoadMoreListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    CollectCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mListView = null;

    super.unbind();
  }
}
