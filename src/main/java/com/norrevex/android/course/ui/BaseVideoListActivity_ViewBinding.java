/*
 * Connects the list screen's three views to its fields. The constructor looks each one up by id in
 * the given root view and checks its type, and unbind clears them again. The base class binds
 * first, and it unbinds only after these fields are cleared.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class BaseVideoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseVideoListActivity target;

  @UiThread
  public BaseVideoListActivity_ViewBinding(BaseVideoListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mStorageProgressBar = Utils.findRequiredViewAsType(source, R.id.storage_progress, "field 'mStorageProgressBar'", ProgressBar.class);
    target.mStorageText = Utils.findRequiredViewAsType(source, R.id.storage_text, "field 'mStorageText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseVideoListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStorageProgressBar = null;
    target.mStorageText = null;
    target.mListView = null;

    super.unbind();
  }
}
