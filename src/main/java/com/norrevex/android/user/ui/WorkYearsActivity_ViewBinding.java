/*
 * Binds WorkYearsActivity's required list view after the base binding and clears it on unbind. The
 * target field acts as a guard, so a second unbind throws.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class WorkYearsActivity_ViewBinding extends BaseActivity_ViewBinding {

    public WorkYearsActivity target;

    @UiThread
    public WorkYearsActivity_ViewBinding(WorkYearsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview,
                "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        WorkYearsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Cleared before super.unbind, so the base class releases its own views last.
        target.mListView = null;

        super.unbind();
    }
}
