/*
 * Binds BaseSelectAddressActivity's list view from the layout, failing at bind time if the
 * listview id is missing, and nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class BaseSelectAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BaseSelectAddressActivity target;

    @UiThread
    public BaseSelectAddressActivity_ViewBinding(BaseSelectAddressActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        BaseSelectAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;

        super.unbind();
    }
}
