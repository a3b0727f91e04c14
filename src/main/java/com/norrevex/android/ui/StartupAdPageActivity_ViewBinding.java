/*
 * ButterKnife view binding that fills StartupAdPageActivity's countdown text field from the root
 * view after the base binding runs. unbind clears it before the base unbind, and a second unbind
 * throws because the target is already null.
 */
package com.norrevex.android.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class StartupAdPageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public StartupAdPageActivity target;

    @UiThread
    public StartupAdPageActivity_ViewBinding(StartupAdPageActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTasksView = Utils.findRequiredViewAsType(source, R.id.tv_tasks_view, "field 'mTasksView'", TextView.class);
    }

    @Override
    public void unbind() {
        StartupAdPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTasksView = null;

        super.unbind();
    }
}
