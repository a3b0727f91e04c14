/*
 * Binds the three views of PublishCommentActivity by id from the source view into its fields, and
 * nulls them again on unbind.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.NoScrollGridView;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class PublishCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PublishCommentActivity target;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, so the layout must contain all three.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.root_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    PublishCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind reaches the null check above and throws.
    this.target = null;

    target.mBottomSheet = null;
    target.mEdit = null;
    target.mGridView = null;

    // The base binding clears its own bindings after this class's fields are released.
    super.unbind();
  }
}
