/*
 * Binds the activity's list view from the inflated layout when constructed, and clears that field
 * in unbind, which throws on a second call.
 */
package com.norrevex.android.message.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MessageActivity activity;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Butterknife fails with a message naming mListView if the layout lacks this id or the view is
    // not a ListView.
    activity.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mListView = null;

    super.unbind();
  }
}
