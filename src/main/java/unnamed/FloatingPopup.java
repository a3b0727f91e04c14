/*
 * Inflates the popup_window_floating layout into a 300×225 PopupWindow and attaches a
 * DraggableTouchListener to the content view. Drag state (the dragging flag and the last touch
 * coordinates) lives in public fields, which the touch listener reads and writes through the
 * static accessors. Each setter returns the value it stored, so it can be used inside an
 * expression.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class FloatingPopup {
    public Context context;
    public View contentView;
    public PopupWindow popupWindow;
    public RelativeLayout floatingLayout;

    public boolean dragging = false;
    public float lastX;
    public float lastY;

    public FloatingPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.popup_window_floating, null);
        // PopupWindow sizes are in pixels, so the on-screen size changes with screen density.
        popupWindow = new PopupWindow(contentView, 300, 225);
        floatingLayout = (RelativeLayout) contentView.findViewById(ViewIds.floating_layout);
        contentView.setOnTouchListener(new DraggableTouchListener(this));
    }

    public void dismiss() {
        // Calling this when the popup was never shown, or is already hidden, does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static boolean isDragging(FloatingPopup floating) {
        return floating.dragging;
    }

    public static boolean setDragging(FloatingPopup floating, boolean dragging) {
        floating.dragging = dragging;
        return dragging;
    }

    public static float getLastX(FloatingPopup floating) {
        return floating.lastX;
    }

    public static float setLastX(FloatingPopup floating, float f) {
        floating.lastX = f;
        return f;
    }

    public static float getLastY(FloatingPopup floating) {
        return floating.lastY;
    }

    public static float setLastY(FloatingPopup floating, float f) {
        floating.lastY = f;
        return f;
    }

    public static PopupWindow getPopupWindow(FloatingPopup floating) {
        return floating.popupWindow;
    }
}
