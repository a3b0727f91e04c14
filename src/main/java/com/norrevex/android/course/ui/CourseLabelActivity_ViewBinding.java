/*
 * Butter Knife binding that, after the base list binding, finds the required listview id in source
 * as a RefreshLoadMoreListView and stores it in CourseLabelActivity.mListView. unbind clears that
 * field and then the base fields, and throws if it is called after the binding has already been
 * cleared.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseCommonListActivity_ViewBinding;

public class CourseLabelActivity_ViewBinding extends BaseCommonListActivity_ViewBinding
{
    public CourseLabelActivity target;

    @UiThread
    public CourseLabelActivity_ViewBinding(CourseLabelActivity target,
        View source)
    {
        super(target, source);
        this.target = target;

        target.mListView =
            Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
    }

    @Override
    public void unbind()
    {
        CourseLabelActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        super.unbind();
    }
}
