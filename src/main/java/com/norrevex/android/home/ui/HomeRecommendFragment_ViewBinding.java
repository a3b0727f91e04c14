/*
 * Butterknife binding for the fragment: the constructor looks up the swipe layout and module list
 * by id and assigns them to the target. `unbind` then clears those fields and the base bindings.
 */
package com.norrevex.android.home.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class HomeRecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
  public HomeRecommendFragment target;

  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHomeModuleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mHomeModuleRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // Calling `unbind` a second time throws, because the first call already nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mHomeModuleRecyclerView = null;

    super.unbind();
  }
}
