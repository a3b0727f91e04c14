/*
 * Draws LETTERS as a vertical column of equal cells and maps the y of each touch to a cell. A down
 * or move into a new cell shows that letter in a dialog that is built on first use, and passes the
 * letter to the listener. Lifting or cancelling posts dismissTask after DISMISS_DELAY_MILLIS.
 * Touch handling, showLetter and detach share touchedIndex and dismissTask, and each of them
 * removes any pending post first, so at most one of these posts waits at a time.
 */
package com.norrevex.android.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import unnamed.CityLetterDismissTask;

/**
 * A column of index letters. Touching or sliding over it reports each letter reached and shows
 * that letter large in a small dialog, which goes half a second after the finger lifts.
 */
public class SelectCityLetterView extends View {
    /**
     * The same letters, in the same order, as the sections of the country list.
     */
    public static final String LETTERS = "#ABCDEFGHJKLMNPRSTWXYZ";
    public static final long DISMISS_DELAY_MILLIS = 500;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnLetterClickListener listener;
    public Dialog dialog;
    public TextView dialogText;
    /**
     * -1 means no cell is under the finger; it is reset on lift, so the next press reports its
     * letter even if it is the same one as before.
     */
    public int touchedIndex = -1;
    public final Runnable dismissTask = new CityLetterDismissTask(this);

    public SelectCityLetterView(Context context) {
        this(context, null);
    }

    public SelectCityLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp: scaledDensity also follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public static Dialog getDialog(SelectCityLetterView view) {
        return view.dialog;
    }

    public void setOnLetterClickListener(OnLetterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getCellHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length(); i++) {
            // Each letter is centred in its cell, and subtracting half of ascent plus descent
            // (ascent is negative) moves the baseline so the glyph's middle sits on centerY; with
            // a 440px height, no padding and 22 letters, cells are 20px and letter 2 is centred at
            // 50.
            float centerY = getPaddingTop() + cellHeight * (i + 0.5f);
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f,
                    centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    public final float getCellHeight() {
        // The height inside the padding, split evenly among the letters.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The int cast truncates toward zero, so a touch less than one cell above the top
                // padding still gives 0; with 20px cells, y = 45 gives 2.
                int index = (int) ((event.getY() - getPaddingTop()) / getCellHeight());
                // Only a change of cell reports, so sliding within one cell does not repeat the
                // callback.
                if (index >= 0 && index < LETTERS.length() && index != touchedIndex) {
                    touchedIndex = index;
                    String letter = LETTERS.substring(index, index + 1);
                    showLetter(letter);
                    if (listener != null) {
                        listener.onLetterClick(letter);
                    }
                }
                // Returning true for the down claims the gesture, so the moves and the lift reach
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                // Any earlier pending run is removed, so only one is queued.
                removeCallbacks(dismissTask);
                postDelayed(dismissTask, DISMISS_DELAY_MILLIS);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void showLetter(String letter) {
        // A run still pending from an earlier lift is removed, so it cannot act on the dialog that
        // this touch shows.
        removeCallbacks(dismissTask);
        if (dialog == null) {
            // The dialog is built once and reused: a 72dp square with a corner radius of one
            // eighth of it; at density 2 that is 144px with 18px corners.
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            dialogText = new TextView(getContext());
            dialogText.setTextColor(Color.WHITE);
            dialogText.setTextSize(36);
            dialogText.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#99000000"));
            background.setCornerRadius(size / 8f);
            dialogText.setBackground(background);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogText);
            Window window = dialog.getWindow();
            // getWindow can return null, in which case the size and the transparent background are
            // not set.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(size, size);
            }
        }
        dialogText.setText(letter);
        // Only the text changes while the dialog stays up during a slide.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending run is removed and the dialog is dismissed together with the view, so
        // neither remains after the view leaves its window.
        removeCallbacks(dismissTask);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnLetterClickListener {
        void onLetterClick(String letter);
    }
}
