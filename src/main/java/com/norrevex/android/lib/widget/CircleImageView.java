package com.norrevex.android.lib.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

import unnamed.kH;
import unnamed.lH;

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

    /**
     * Any hierarchy passed in here is replaced by the one initHierarchy builds as soon as super
     * returns.
     */
    public CircleImageView(Context context, kH hierarchy) {
        super(context, hierarchy);
        initHierarchy();
    }

    /**
     * color is a resource id resolved through getResources(), not an ARGB value.
     */
    public CircleImageView setBorder(@ColorRes int color, float width) {
        RoundingParams roundingParams = getHierarchy().c();
        roundingParams.a(getResources().getColor(color), width);
        getHierarchy().a(roundingParams);
        return this;
    }

    /**
     * Final because every constructor calls it, and an override would run before the subclass's
     * fields are set.
     */
    public final void initHierarchy() {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.a(true);
        lH builder = new lH(getResources());
        builder.a(roundingParams);
        setHierarchy(builder.a());
    }
}
