/*
 * Sets up a TextSwitcher whose two children come from SwitchTextViewFactory. Each new text moves
 * in from one height below while the old one leaves one height upward.
 */
package com.norrevex.android.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import unnamed.SwitchTextViewFactory;

/**
 * A text switcher whose new text slides in from below while the old one slides out at the top.
 */
public class SwitchTextView extends TextSwitcher {
    public SwitchTextView(Context context) {
        this(context, null);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new SwitchTextViewFactory(this, context));
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Values are fractions of the view's own height, so 1 is one height down and -1 one height up;
     * X stays fixed and the animation lasts 500 ms.
     */
    public static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
