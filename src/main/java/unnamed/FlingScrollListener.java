/*
 * Gesture listener that turns a fling into a vertical Scroller fling on ScrollerHolder. It resets
 * the start Y and the fling state to 0 first, and consumes plain scrolls without acting on them.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingScrollListener extends GestureDetector.SimpleOnGestureListener {
    public final ScrollerHolder owner;

    public FlingScrollListener(ScrollerHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ScrollerHolder.setStartY(owner, 0);
        // Velocity is negated, so an upward swipe with velocityY -1200 starts the scroller at
        // +1200. X stays at 0 and the Y bounds span the whole int range.
        ScrollerHolder.getScroller(owner).fling(0, ScrollerHolder.getStartY(owner), 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        ScrollerHolder.setFlingState(owner, 0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
