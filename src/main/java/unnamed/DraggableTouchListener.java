/*
 * Moves a floating popup window with one finger. ACTION_DOWN records the raw touch point, and
 * ACTION_MOVE takes the change since the last point and repositions the window. A second pointer
 * sets the dragging flag, and while it is set moves do not reposition the window.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DraggableTouchListener implements View.OnTouchListener {
    public final FloatingPopup owner;

    public DraggableTouchListener(FloatingPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int i = motionEvent.getAction();
        if (i == MotionEvent.ACTION_DOWN) {
            // A single-pointer down clears the dragging flag, so a fresh one-finger gesture can
            // move the window again.
            if (motionEvent.getPointerCount() == 1) {
                FloatingPopup.setDragging(owner, false);
            }
            if (!FloatingPopup.isDragging(owner)) {
                FloatingPopup.setLastX(owner, motionEvent.getRawX());
                FloatingPopup.setLastY(owner, motionEvent.getRawY());
            }
        } else if (MotionEvent.ACTION_MOVE == i) {
            if (motionEvent.getPointerCount() > 1) {
                FloatingPopup.setDragging(owner, true);
            }
            if (!FloatingPopup.isDragging(owner)) {
                int dx = (int) (motionEvent.getRawX() - FloatingPopup.getLastX(owner));
                FloatingPopup.setLastX(owner, motionEvent.getRawX());
                int dy = (int) (motionEvent.getRawY() - FloatingPopup.getLastY(owner));
                FloatingPopup.setLastY(owner, motionEvent.getRawY());
                // The new x is dx plus the just-updated raw x minus 150, and y likewise with 112;
                // e.g. last x 400, new x 410 gives dx 10 and x = 10 + 410 - 150 = 270. Width and
                // height of -1 keep the current size.
                FloatingPopup.getPopupWindow(owner).update(dx + ((int) FloatingPopup.getLastX(owner)) - 150, dy + ((int) FloatingPopup.getLastY(owner)) - 112, -1, -1, true);
            }
        }
        // Every event is consumed, including ones this listener does not act on.
        return true;
    }
}
