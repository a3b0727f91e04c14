/*
 * Binds AlbumActivity's grid view from a root view and clears it again on unbind.
 */
package com.norrevex.android.ui;

import com.norrevex.android.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class AlbumActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the layout lacks R.id.gridview or that view is not a GridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind fails here because the target is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    super.unbind();
  }
}
