/*
 * Binds CourseCategoryFragment's views and its search click from the inflated layout, and undoes
 * both on unbind.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.tools.SlidingTabLayout;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.SearchClickListener2;

public class CourseCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
	public CourseCategoryFragment target;

	public View clickSearchView;

	@UiThread
	public CourseCategoryFragment_ViewBinding(final CourseCategoryFragment target, View view) {
		super(target, view);
		this.target = target;

		// Each of these lookups is required and fails with the given field description if the
		// layout lacks the view.
		target.mBottomSheet = Utils.findRequiredViewAsType(view, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
		target.mLoginView = Utils.findRequiredView(view, R.id.login_view, "field 'mLoginView'");
		target.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
		target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
		target.mAppBarLayout = Utils.findRequiredView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
		target.mSearchDefaultText = Utils.findRequiredViewAsType(view, R.id.search_default_text, "field 'mSearchDefaultText'", TextView.class);

		// The search layout's view is kept so unbind can remove its click listener; the
		// description names clickSearch for the failure message.
		this.clickSearchView = Utils.findRequiredView(view, R.id.search_layout, "method 'clickSearch'");
		this.clickSearchView.setOnClickListener(new SearchClickListener2(this, target));
	}

	@Override
	public void unbind() {
		CourseCategoryFragment target = this.target;
		// A second unbind throws, since the first one clears target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mBottomSheet = null;
		target.mLoginView = null;
		target.mViewPager = null;
		target.mTabLayout = null;
		target.mAppBarLayout = null;
		target.mSearchDefaultText = null;

		// Detaching the listener drops its references to this binding and to the fragment.
		this.clickSearchView.setOnClickListener(null);
		this.clickSearchView = null;

		super.unbind();
	}
}
