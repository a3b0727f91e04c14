/*
 * Binds the list view of BaseUserListFragment for ButterKnife: the constructor runs the base
 * binding, then fills mListView from R.id.listview, and unbind clears that field before calling
 * the base unbind.
 */
package com.norrevex.android.ui.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;

public class BaseUserListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BaseUserListFragment target;

  @UiThread
  public BaseUserListFragment_ViewBinding(BaseUserListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    BaseUserListFragment target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
