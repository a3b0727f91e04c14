/*
 * Hooks clicks on the sort label of StudyCourseFragment to a listener built from this binding and
 * the fragment, and detaches that listener on unbind.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;

import unnamed.StudyCourseSortClickListener;

public class StudyCourseFragment_ViewBinding extends BaseStudyFragment_ViewBinding {
  private StudyCourseFragment target;

  private View clickSortView;

  @UiThread
  public StudyCourseFragment_ViewBinding(final StudyCourseFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with the sort_text id.
    clickSortView = Utils.findRequiredView(source, R.id.sort_text, "method 'clickSort'");
    clickSortView.setOnClickListener(new StudyCourseSortClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickSortView.setOnClickListener(null);
    clickSortView = null;

    super.unbind();
  }
}
