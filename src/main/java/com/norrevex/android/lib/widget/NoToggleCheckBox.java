package com.norrevex.android.lib.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A check box that a tap doesn't toggle by itself: its click listener sets it (the login screens'
 * agreement box, which BaseInActivity.clickCheckBox ticks and unticks).
 */
public class NoToggleCheckBox extends AppCompatCheckBox {
    public NoToggleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
    }
}
