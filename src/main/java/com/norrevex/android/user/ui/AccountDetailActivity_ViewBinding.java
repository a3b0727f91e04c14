/*
 * Binds AccountDetailActivity's list view from the layout and clears it again on unbind. The
 * lookup throws if the listview id is absent, and a second unbind throws because the target is
 * already null.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class AccountDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AccountDetailActivity target;

    @UiThread
    public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
    }

    @Override
    public void unbind() {
        AccountDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;

        super.unbind();
    }
}
