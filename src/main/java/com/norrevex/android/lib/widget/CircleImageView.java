/*
 * Shows a Fresco image clipped to a circle. Every constructor first runs the superclass
 * constructor and then calls initHierarchy, which replaces the hierarchy with a new one that
 * rounds as a circle. That replacement drops any placeholder or scale type set earlier, including
 * those in a hierarchy passed to the constructor, so other setters should be chained after
 * construction. setBorder then edits the circle's rounding params in place.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/**
 * A {@link DraweeImageView} shown as a circle.
 */

public class CircleImageView extends DraweeImageView {

    public CircleImageView(Context context) {
        super(context);
        initHierarchy();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHierarchy();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHierarchy();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle, int defTheme) {
        super(context, attrs, defStyle, defTheme);
        initHierarchy();
    }

    public CircleImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        initHierarchy();
    }

    /**
     * Reads the rounding params that initHierarchy created and sets the border color, resolved
     * from the resource id, and the width. It then stores the params back, because the hierarchy
     * applies a change only through setRoundingParams, and returns this for chaining.
     */
    public CircleImageView setBorder(@ColorRes int color, float width) {
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        roundingParams.setBorder(getResources().getColor(color), width);
        getHierarchy().setRoundingParams(roundingParams);
        return this;
    }

    public final void initHierarchy() {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setRoundingParams(roundingParams);
        setHierarchy(builder.build());
    }
}
