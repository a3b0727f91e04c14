/*
 * Butter Knife binding for the class roster screen: the constructor finds the search box, its
 * clear and cancel controls, the list view and the empty-search label in source and stores them in
 * the activity's public fields. unbind sets those fields back to null and then lets the base
 * binding clear its own fields.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class ClassmateListActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public ClassmateListActivity target;

    @UiThread
    public ClassmateListActivity_ViewBinding(ClassmateListActivity target,
        View source)
    {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has the wrong type, so the layout must contain all five views.
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.mSearchEdit, "field 'mSearchEdit'", EditText.class);
        target.mSearchClear =
            Utils.findRequiredView(source, R.id.mSearchClear, "field 'mSearchClear'");
        target.mSearchCancel =
            Utils.findRequiredView(source, R.id.mSearchCancel, "field 'mSearchCancel'");
        target.mListView =
            Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
        target.mSearchEmptyLabel =
            Utils.findRequiredView(source, R.id.mSearchEmptyLabel, "field 'mSearchEmptyLabel'");
    }

    @Override
    public void unbind()
    {
        ClassmateListActivity target = this.target;
        // unbind can run once per binding; a second call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEdit = null;
        target.mSearchClear = null;
        target.mSearchCancel = null;
        target.mListView = null;
        target.mSearchEmptyLabel = null;

        super.unbind();
    }
}
