package com.norrevex.android.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import unnamed.SwitchButtonHandler;
import unnamed.SwitchCheckRunnable;

/**
 * A switch whose click hands the new state to its handler, so it is applied on the next pass of
 * the view's looper rather than inside the touch event.
 */
public class UISwitchButton extends SwitchButton {
    public static final int MSG_CHECK = 1000;

    public final Handler handler = new SwitchButtonHandler(this);

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        handler.sendMessage(handler.obtainMessage(MSG_CHECK, new SwitchCheckRunnable(this, !isChecked())));
    }
}
