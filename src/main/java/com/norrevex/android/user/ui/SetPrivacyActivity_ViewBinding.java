/*
 * Binds SetPrivacyActivity's grid field and save button to the layout and gives the button a
 * listener built from this binding and the activity. unbind clears them once, then calls the base
 * unbind.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.SaveClickListener;

public class SetPrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SetPrivacyActivity target;

  public View saveView;

  @UiThread
  public SetPrivacyActivity_ViewBinding(final SetPrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a GridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'clickComplete'");
    saveView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    SetPrivacyActivity target = this.target;
    // A repeated unbind is rejected here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    // The listener is detached before the reference is dropped, so the button no longer holds the
    // activity.
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
