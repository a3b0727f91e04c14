/*
 * Looks up MyTaskListActivity's refreshable list view and assigns it to the mListView field.
 * unbind clears that field and throws if called a second time. The activity attaches its own
 * listeners, so this binding sets none.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class MyTaskListActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public MyTaskListActivity target;

    @UiThread
    public MyTaskListActivity_ViewBinding(MyTaskListActivity target, View source)
    {
        super(target, source);
        this.target = target;
        
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
    }

    @Override
    public void unbind()
    {
        MyTaskListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the field is cleared, so a second unbind fails at the check
        // above.
        this.target = null;
        
        target.mListView = null;
        super.unbind();
    }
}
