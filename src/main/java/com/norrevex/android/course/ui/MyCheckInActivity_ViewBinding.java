/*
 * Binds the amount text, day-count text and list of `MyCheckInActivity` and wires a click listener
 * onto the apply-withdraw view. The constructor binds the parent's fields first, then its own,
 * using required lookups that fail if an id is missing. `unbind` runs once, clears the fields,
 * detaches the listener, then unbinds the parent.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.LoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.MyCheckInWithdrawClick;

public class MyCheckInActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public MyCheckInActivity target;
    /**
     * Kept so `unbind` can remove the click listener set on this view.
     */
    public View              applyWithdrawView;

    @UiThread
    public MyCheckInActivity_ViewBinding(MyCheckInActivity target, View source)
    {
        super(target, source);
        this.target = target;
        target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'",
                TextView.class);
        target.mDaysText   = Utils.findRequiredViewAsType(source, R.id.days_text, "field 'mDaysText'",
                TextView.class);
        target.mListView   = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'",
                LoadMoreListView.class);
        // The description names the click method, so a missing view reports which method it was
        // for.
        View view = Utils.findRequiredView(source, R.id.apply_withdraw, "method 'clickApplyWithdraw'");
        applyWithdrawView = view;
        // The listener is built from this binding and the target, so it keeps both reachable from
        // the view.
        view.setOnClickListener(new MyCheckInWithdrawClick(this, target));
    }


    @Override
    public void unbind()
    {
        MyCheckInActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAmountText = null;
        target.mDaysText   = null;
        target.mListView   = null;

        // Detaching the listener first means the view no longer points at the activity through it.
        applyWithdrawView.setOnClickListener(null);
        applyWithdrawView = null;

        super.unbind();
    }
}
