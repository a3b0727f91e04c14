/*
 * Connects CollectTopicListFragment to its layout. The constructor finds the required list view by
 * id, casts it and stores it in the fragment's mListView. unbind clears that field and this
 * binding's reference to the fragment, then lets the base binding unbind.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class CollectTopicListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public CollectTopicListFragment target;

  @UiThread
  public CollectTopicListFragment_ViewBinding(CollectTopicListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
  }

  @Override
  public void unbind() {
    CollectTopicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
