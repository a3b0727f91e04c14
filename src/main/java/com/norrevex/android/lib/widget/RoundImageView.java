/*
 * A drawee image view whose constructors each replace the superclass's hierarchy with a newly
 * built one that carries rounding params. setCornerRadiusRes then sets a corner radius from a
 * dimension resource.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

public class RoundImageView extends DraweeImageView {
	public RoundImageView(Context context, GenericDraweeHierarchy hierarchy) {
		super(context, hierarchy);
		initHierarchy();
	}

	public RoundImageView(Context context) {
		super(context);
		initHierarchy();
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHierarchy();
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initHierarchy();
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initHierarchy();
	}

	/**
	 * Starts from default rounding params. A hierarchy passed to the constructor, or one built
	 * from attributes, is discarded.
	 */
	public final void initHierarchy() {
		RoundingParams rp = new RoundingParams();
		GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
		builder.setRoundingParams(rp);
		setHierarchy(builder.build());
	}

	/**
	 * Reads the params back, sets all four corners to the dimension in pixels, then sets them
	 * again so the hierarchy applies the change. Returns this for chaining.
	 */
	public RoundImageView setCornerRadiusRes(@DimenRes int resId) {
		RoundingParams rp = getHierarchy().getRoundingParams();
		rp.setCornersRadius((float) getContext().getResources().getDimensionPixelSize(resId));
		getHierarchy().setRoundingParams(rp);
		return this;
	}
}
