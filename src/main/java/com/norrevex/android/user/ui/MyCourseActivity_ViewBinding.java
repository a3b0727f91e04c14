/*
 * Looks up MyCourseActivity's tab strip and pager and assigns them to its fields. unbind clears
 * both fields and throws if called a second time. No click listeners are involved.
 */
package com.norrevex.android.user.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class MyCourseActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public MyCourseActivity target;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target, View source)
    {
        super(target, source);
        this.target = target;
        
        // Both views are required, so a layout without either one makes the lookup fail and names
        // the field in the message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        MyCourseActivity target = this.target;
        // Clearing the target first makes any later unbind call fail here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTabLayout = null;
        target.mViewPager = null;
        super.unbind();
    }
}
