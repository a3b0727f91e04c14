/*
 * Looks up the required EditText by id for EditUserInfoActivity.mEdit. On unbind it clears that
 * field and the target reference, and a second unbind throws IllegalStateException.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class EditUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;

    super.unbind();
  }
}
