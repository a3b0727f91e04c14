package com.norrevex.android.lib.widget.gridpassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SmsCodeClearListener;
import unnamed.SmsCodeDeleteListener;
import unnamed.SmsCodeWatcher;

/**
 * A row of cells, one digit each, for an SMS code. The digits are typed into a hidden input; the
 * cell to be filled next is highlighted, and the listener gets the code once every cell is full.
 */
public class SmsCodeView2 extends FrameLayout {
    public static final int CODE_LENGTH = 6;
    public static final int ACTIVE_COLOR = Color.parseColor("#FF63D7A6");
    public static final int IDLE_COLOR = Color.parseColor("#FFDDDDDD");

    public final String[] codes = new String[CODE_LENGTH];
    public final TextView[] codeViews = new TextView[CODE_LENGTH];
    public final ImeDelBugFixedEditText inputView;
    public TextWatcher textWatcher;
    public OnInputFinishListener inputFinishListener;

    public SmsCodeView2(Context context) {
        this(context, null);
    }

    public SmsCodeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The input is one pixel in size, so a tap lands on this view and goes to the click
        // listener, which focuses the input.
        inputView = new ImeDelBugFixedEditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setCursorVisible(false);
        inputView.setBackground(null);
        inputView.setTextColor(Color.TRANSPARENT);
        addView(inputView, new LayoutParams(1, 1));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(20);
            cell.setTextColor(Color.parseColor("#FF333333"));
            cell.setBackground(cellBackground(density));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = (int) (4 * density);
            params.rightMargin = (int) (4 * density);
            row.addView(cell, params);
            codeViews[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        codeViews[0].setSelected(true);

        textWatcher = new SmsCodeWatcher(this);
        inputView.addTextChangedListener(textWatcher);
        inputView.setDelKeyEventListener(new SmsCodeDeleteListener(this));
        setOnClickListener(new SmsCodeClearListener(this));
    }

    public static GradientDrawable cellStroke(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(4 * density);
        drawable.setStroke((int) Math.max(1, density), color);
        return drawable;
    }

    public static StateListDrawable cellBackground(float density) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, cellStroke(ACTIVE_COLOR, density));
        background.addState(new int[0], cellStroke(IDLE_COLOR, density));
        return background;
    }

    public static TextView[] getCodeViews(SmsCodeView2 view) {
        return view.codeViews;
    }

    public static String[] getCodes(SmsCodeView2 view) {
        return view.codes;
    }

    public static ImeDelBugFixedEditText getInputView(SmsCodeView2 view) {
        return view.inputView;
    }

    /**
     * After a digit was deleted: the first empty cell is highlighted.
     */
    public static void notifyTextChanged(SmsCodeView2 view) {
        int firstEmpty = view.getFirstEmptyIndex();
        for (int i = 0; i < CODE_LENGTH; i++) {
            view.codeViews[i].setSelected(i == firstEmpty);
        }
    }

    /**
     * After a digit was typed: the cells show the codes, and a full row is reported.
     */
    public static void onCodeChanged(SmsCodeView2 view) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            view.codeViews[i].setText(view.codes[i]);
        }
        if (view.getFirstEmptyIndex() == -1) {
            StringBuilder code = new StringBuilder();
            for (String digit : view.codes) {
                code.append(digit);
            }
            view.dispatchInputFinish(code.toString());
        }
    }

    public final int getFirstEmptyIndex() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            if (codes[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public void dispatchInputFinish(String code) {
        if (inputFinishListener != null) {
            inputFinishListener.onInputFinish(code);
        }
    }

    public void setOnCodeChangedListener(OnInputFinishListener listener) {
        inputFinishListener = listener;
    }

    /**
     * Empties every cell and the input, ready for a new code.
     */
    public void clearCode() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            codes[i] = null;
            codeViews[i].setText(null);
        }
        // The watcher is detached so that emptying the input is not taken as typing.
        inputView.removeTextChangedListener(textWatcher);
        inputView.setText("");
        inputView.addTextChangedListener(textWatcher);
        notifyTextChanged(this);
    }

    /**
     * Focuses the input and opens the keyboard.
     */
    public void handleClick() {
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String code);
    }
}
