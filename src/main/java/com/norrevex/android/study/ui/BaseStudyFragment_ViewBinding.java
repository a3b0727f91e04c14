/*
 * Binds the list and the optional sort views of a BaseStudyFragment from its inflated view, and
 * nulls them on unbind.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class BaseStudyFragment_ViewBinding extends BaseFragment_ViewBinding {
    public BaseStudyFragment target;

    @UiThread
    public BaseStudyFragment_ViewBinding(BaseStudyFragment target, View view) {
        super(target, view);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(view, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
        // This is a plain findViewById lookup, so mSortLayout is null when the layout has no
        // sort_layout; the label uses the optional helper to the same effect.
        target.mSortLayout = view.findViewById(R.id.sort_layout);
        target.mSortLabelText = Utils.findOptionalViewAsType(view, R.id.sort_label_text, "field 'mSortLabelText'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseStudyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mListView = null;
        target.mSortLayout = null;
        target.mSortLabelText = null;

        super.unbind();
    }
}
