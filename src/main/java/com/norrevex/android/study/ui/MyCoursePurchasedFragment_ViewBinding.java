/*
 * Wires the fragment's list view after the base binding has bound its own fields, and clears it
 * again on unbind before handing off to the base class.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;

public class MyCoursePurchasedFragment_ViewBinding extends BaseStudyFragment_ViewBinding {
  public MyCoursePurchasedFragment target;

  @UiThread
  public MyCoursePurchasedFragment_ViewBinding(MyCoursePurchasedFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no view with id listview, or if that view is not a
    // RefreshLoadMoreListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    MyCoursePurchasedFragment target = this.target;
    // The target is nulled before fields are cleared, so a second unbind fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
