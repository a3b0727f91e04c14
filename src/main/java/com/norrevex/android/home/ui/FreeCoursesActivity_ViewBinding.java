/*
 * Butter Knife view binding for FreeCoursesActivity. The constructor finds the list view by id and
 * assigns it to the activity's mListView, and unbind sets it back to null. Both steps call the
 * base binding for inherited views, and unbind may run only once.
 */
package com.norrevex.android.home.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class FreeCoursesActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FreeCoursesActivity target;

    @UiThread
    public FreeCoursesActivity_ViewBinding(FreeCoursesActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws an exception naming mListView if the layout lacks the listview id or the view
        // there has another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
    }

    @Override
    public void unbind() {
        FreeCoursesActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        super.unbind();
    }
}
