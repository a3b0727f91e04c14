/*
 * Finds HomeProductListActivity's refresh-and-load-more list view by id with a required lookup,
 * which throws if the view is missing or has the wrong type. unbind clears that field and the
 * stored target, then calls the base unbind.
 */
package com.norrevex.android.home.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class HomeProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HomeProductListActivity target;

  @UiThread
  public HomeProductListActivity_ViewBinding(HomeProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    HomeProductListActivity target = this.target;
    // After the first unbind, target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
