/*
 * Binds a BaseFragment's content container and three view stubs from its source view and clears
 * them on unbind, in the form of a ButterKnife Unbinder. The views inflated from those stubs are
 * kept in other BaseFragment fields and are neither set nor cleared here.
 */
package com.norrevex.android.ui.base;

import com.norrevex.android.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.InterceptFrameLayout;

public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks the id; showContent, showLoading
    // and hideLoading then fail on a null mContentView.
    target.mContentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'mContentView'", InterceptFrameLayout.class);
    target.mNetErrorViewStub = Utils.findOptionalViewAsType(source, R.id.net_error_view_stub, "field 'mNetErrorViewStub'", ViewStub.class);
    target.mEmptyViewStub = Utils.findOptionalViewAsType(source, R.id.empty_view_stub, "field 'mEmptyViewStub'", ViewStub.class);
    target.mLoadingViewStub = Utils.findOptionalViewAsType(source, R.id.loading_view_stub, "field 'mLoadingViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // unbind runs once; target is dropped before the fragment's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mNetErrorViewStub = null;
    target.mEmptyViewStub = null;
    target.mLoadingViewStub = null;
  }
}
