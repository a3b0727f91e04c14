/*
 * Reuses the cells, hidden input and delete handling of SmsCodeView2 but replaces its input
 * watcher, click listener and completion path. The constructor swaps in SmsCodeTextWatcher and
 * SmsCodeClickListener3, and the static helpers expose the input and the redraw step. A full code
 * goes to an OnInputCompleteListener, not to the parent's OnInputFinishListener.
 */
package com.norrevex.android.lib.widget.gridpassword;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.SmsCodeClickListener3;
import unnamed.SmsCodeTextWatcher;

/**
 * The SMS code cells of {@link SmsCodeView2}, with their own typing watcher and click listener,
 * reporting a full code to an {@link OnInputCompleteListener}.
 */
public class SmsCodeView extends SmsCodeView2 {
    public OnInputCompleteListener inputCompleteListener;

    public SmsCodeView(Context context) {
        this(context, null);
    }

    public SmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The parent constructor has already attached its watcher; it is removed first so that
        // only the new watcher reacts to typing, and the field is reassigned so that clearCode
        // detaches the new one.
        inputView.removeTextChangedListener(textWatcher);
        textWatcher = new SmsCodeTextWatcher(this);
        inputView.addTextChangedListener(textWatcher);
        // A view holds one click listener, so this replaces the one set by the parent constructor.
        setOnClickListener(new SmsCodeClickListener3(this));
    }

    public static ImeDelBugFixedEditText getInputEdit(SmsCodeView view) {
        return view.inputView;
    }

    public static void onCodeInput(SmsCodeView view) {
        // Redraws the cells from codes, and once every cell is full it calls dispatchInputFinish,
        // which reaches the override below.
        onCodeChanged(view);
    }

    public void onContentClick() {
        handleClick();
    }

    /**
     * This overloads the parent's setter, which takes a different listener type; both remain
     * callable.
     */
    public void setOnCodeChangedListener(OnInputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    @Override
    public void dispatchInputFinish(String code) {
        // Because of this override, a listener set through the parent's setter is never called on
        // this class.
        if (inputCompleteListener != null) {
            inputCompleteListener.onInputComplete(code);
        }
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String code);
    }
}
