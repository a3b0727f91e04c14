package com.norrevex.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.SuperscriptRotateAnimation;

/**
 * A corner label whose text is turned 45 degrees about its centre.
 */
public class SuperscriptView extends TextView {
    public static final float ROTATION = 45f;

    public int widthValue;
    public int heightValue;
    // Together with the rotation, these turn the view about its own centre.
    public float pivotX;
    public float pivotY;

    public SuperscriptView(Context context) {
        this(context, null);
    }

    public SuperscriptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public static int getWidthValue(SuperscriptView view) {
        return view.widthValue;
    }

    public static int getHeightValue(SuperscriptView view) {
        return view.heightValue;
    }

    public static float getPivotX(SuperscriptView view) {
        return view.pivotX;
    }

    public static float getPivotY(SuperscriptView view) {
        return view.pivotY;
    }

    public static float getRotation(SuperscriptView view) {
        return ROTATION;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        widthValue = w;
        heightValue = h;
        // The animation translates by (pivotX, pivotY) and then rotates about that point; with
        // pivot = c - R(c), c being the centre, the result is a rotation about the centre.
        double angle = Math.toRadians(ROTATION);
        float cx = w / 2f;
        float cy = h / 2f;
        pivotX = (float) (cx - (cx * Math.cos(angle) - cy * Math.sin(angle)));
        pivotY = (float) (cy - (cx * Math.sin(angle) + cy * Math.cos(angle)));
        SuperscriptRotateAnimation animation = new SuperscriptRotateAnimation(this);
        animation.setFillAfter(true);
        animation.setDuration(0);
        startAnimation(animation);
    }
}
