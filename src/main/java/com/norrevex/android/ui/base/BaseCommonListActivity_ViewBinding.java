/*
 * Extends the base activity binding with the list view, binding it on construction and clearing it
 * before the base class clears the shared fields.
 */
package com.norrevex.android.ui.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;

public class BaseCommonListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseCommonListActivity target;

  @UiThread
  public BaseCommonListActivity_ViewBinding(BaseCommonListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup, so a layout without R.id.listview fails at bind time instead of leaving
    // mListView null.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    BaseCommonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // The subclass field is cleared first, then the base binding clears its own target and fields.
    super.unbind();
  }
}
