/*
 * Binds view references into a BaseActivity and clears them again, in the form of a ButterKnife
 * Unbinder. The constructor looks up the toolbar, title, content container and three view stubs in
 * the source view and assigns them to the activity's fields. unbind nulls those same fields and
 * can run only once per binding.
 */
package com.norrevex.android.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.InterceptFrameLayout;
import com.norrevex.android.model.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // throwing; subclasses must null-check these fields.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'mContentView'", InterceptFrameLayout.class);
    target.mNetErrorViewStub = Utils.findOptionalViewAsType(source, R.id.net_error_view_stub, "field 'mNetErrorViewStub'", ViewStub.class);
    target.mEmptyViewStub = Utils.findOptionalViewAsType(source, R.id.empty_view_stub, "field 'mEmptyViewStub'", ViewStub.class);
    target.mLoadingViewStub = Utils.findOptionalViewAsType(source, R.id.loading_view_stub, "field 'mLoadingViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind fails fast, and target is cleared before the fields so the binding drops its
    // activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields the constructor set, so the activity holds no views after unbind.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContentView = null;
    target.mNetErrorViewStub = null;
    target.mEmptyViewStub = null;
    target.mLoadingViewStub = null;
  }
}
