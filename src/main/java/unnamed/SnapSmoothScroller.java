package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Smooth-scrolls a RecyclerView to a target position in two phases. While the target is not laid
 * out, it seeks along the position's unit scroll vector in linear steps, tracking the pending
 * distance on each axis and issuing a new step when both run out. Once the target view is found,
 * it computes how far the view must move to be fully visible and finishes with a decelerating
 * scroll. Speed comes from 25 ms per inch at the screen's density. The pending distances and the
 * vector are shared by these callbacks and reset in onStop.
 */
public class SnapSmoothScroller extends RecyclerView.SmoothScroller {

    /**
     * At 160 dpi this gives 25 / 160 = 0.15625 ms per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 25f;
    /**
     * Length of one seek step; at 160 dpi it takes ceil(10000 * 0.15625) = 1563 ms before the 1.2
     * factor is applied.
     */
    private static final int TARGET_SEEK_SCROLL_DISTANCE_PX = 10000;
    /**
     * Each seek action scrolls and lasts 20% more than the pending distance being tracked, so the
     * pending distance runs out before the issued scroll ends and the next step follows without a
     * pause.
     */
    private static final float DECELERATION_FACTOR = 1.2f;
    /**
     * The directions from getHorizontalDirection and getVerticalDirection use these same -1, 0 and
     * 1 values, so a positive vector component selects SNAP_TO_END.
     */
    private static final int SNAP_TO_START = -1;
    private static final int SNAP_TO_ANY = 0;
    private static final int SNAP_TO_END = 1;
    public final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Unit vector of the current seek, or null when no seek is running; its signs decide which
     * side the target snaps to.
     */
    public PointF vector;
    /**
     * Distance left on this axis before the next seek step is issued; 0 also means no step is
     * pending.
     */
    public int pendingDx = 0;
    public int pendingDy = 0;
    public final float millisPerPixel;


    public SnapSmoothScroller(Context context) {
        millisPerPixel = computeMillisPerPixel(context.getResources().getDisplayMetrics());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        // With no vector both directions are 0, so SNAP_TO_ANY moves the view only as far as
        // needed to fit it on screen.
        final int dx = getHorizontalSnapDistance(targetView, getHorizontalDirection());
        final int dy = getVerticalSnapDistance(targetView, getVerticalDirection());
        // dx 300 and dy 400 give a distance of 500 px.
        final int distance = (int) Math.sqrt(dx * dx + dy * dy);
        final int time = calculateTimeForPixels(distance);

        if (time > 0) {
            // Negated because the snap distance is how far the view must move, while the action
            // scrolls the content the opposite way. A zero distance gives time 0, which leaves the
            // action unchanged.
            action.update(-dx, -dy, time, decelerateInterpolator);
        }
    }

    /**
     * Returns 0 when there is no layout manager or it cannot scroll vertically. The view's bounds
     * include decorations and margins, and the visible area excludes padding.
     */
    public int getVerticalSnapDistance(View targetView, int snapPreference) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();

        if (layoutManager != null && layoutManager.canScrollVertically()) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) targetView
                    .getLayoutParams();
            final int top = layoutManager.getDecoratedTop(targetView) - params.topMargin;
            final int bottom = layoutManager.getDecoratedBottom(targetView) + params.bottomMargin;
            final int start = layoutManager.getPaddingTop();
            final int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();

            return getSnapDistance(top, bottom, start, end, snapPreference);
        }

        return 0;
    }

    // Time needed to decelerate over the given distance.
    public int calculateTimeForPixels(final int pixels) {
        // The scaled time is divided by 0.3356, roughly tripling it. At 160 dpi, 500 px gives
        // ceil(78.125) = 79, then ceil(79 / 0.3356) = 236 ms.
        final double distance = calculateScaledDistance(pixels);
        return (int) Math.ceil(distance / 0.3356);
    }

    public int calculateScaledDistance(final int pixels) {
        // Takes the absolute value so negative distances give positive times; rounding up gives
        // any nonzero distance at least 1 ms.
        return (int) Math.ceil(Math.abs(pixels) * millisPerPixel);
    }

    @Override
    public void onStop() {
        // Clearing this state lets a reused scroller start with a fresh first seek step.
        pendingDx = 0;
        pendingDy = 0;
        vector = null;
    }

    public int getHorizontalDirection() {
        if (vector != null && vector.x != 0f) {
            return vector.x > 0 ? 1 : -1;
        }

        return 0;
    }

    public int getVerticalDirection() {
        if (vector != null && vector.y != 0f) {
            return vector.y > 0 ? 1 : -1;
        }

        return 0;
    }

    @Override
    public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
        // With no children there is nothing laid out to seek against, so the scroll ends.
        if (getChildCount() == 0) {
            stop();
            return;
        }

        pendingDx = consumeAxisRemainder(pendingDx, dx);
        pendingDy = consumeAxisRemainder(pendingDy, dy);

        // A new step is issued only when both axes are used up. This also triggers the first step,
        // since both pending distances start at 0.
        if (pendingDx == 0 && pendingDy == 0) {
            scrollToTarget(action);
        }
    }

    /**
     * Horizontal counterpart of getVerticalSnapDistance, using left and right bounds and padding.
     */
    public int getHorizontalSnapDistance(View targetView, int snapPreference) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();

        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) targetView
                    .getLayoutParams();
            final int left = layoutManager.getDecoratedLeft(targetView) - params.leftMargin;
            final int right = layoutManager.getDecoratedRight(targetView) + params.rightMargin;
            final int start = layoutManager.getPaddingLeft();
            final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();

            return getSnapDistance(left, right, start, end, snapPreference);
        }

        return 0;
    }

    public float computeMillisPerPixel(DisplayMetrics displayMetrics) {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }

    public void scrollToTarget(Action action) {
        // A null or zero vector gives no direction, so the scroller jumps straight to the target
        // position and stops.
        final PointF scrollVector = computeScrollVectorForPosition(getTargetPosition());

        if (scrollVector != null && (scrollVector.x != 0f || scrollVector.y != 0f)) {
            normalize(scrollVector);
            vector = scrollVector;
            // For a vector of (0, 1), pendingDy becomes 10000 and the action scrolls 12000 px over
            // 1875 ms at 160 dpi (1563 * 1.2, truncated).
            pendingDx = (int) (scrollVector.x * TARGET_SEEK_SCROLL_DISTANCE_PX);
            pendingDy = (int) (scrollVector.y * TARGET_SEEK_SCROLL_DISTANCE_PX);

            final int time = calculateScaledDistance(TARGET_SEEK_SCROLL_DISTANCE_PX);
            action.update((int) (pendingDx * DECELERATION_FACTOR),
                    (int) (pendingDy * DECELERATION_FACTOR),
                    (int) (time * DECELERATION_FACTOR), linearInterpolator);
        } else {
            action.jumpTo(getTargetPosition());
            stop();
        }
    }

    /**
     * Returns how far the view must move to line up. For SNAP_TO_ANY the result is positive when
     * the view starts before the visible start, negative when it ends past the visible end, and 0
     * when it already fits. A view spanning 50..250 in a 0..200 area gives -50.
     */
    public int getSnapDistance(int start, int end, int startBoundary, int endBoundary, final int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return startBoundary - start;
            case SNAP_TO_END:
                return endBoundary - end;
            case SNAP_TO_ANY:
                final int diffStart = startBoundary - start;

                if (diffStart > 0) {
                    return diffStart;
                }

                final int diffEnd = endBoundary - end;

                if (diffEnd < 0) {
                    return diffEnd;
                }

                return 0;
            default:
                // Any preference other than the three constants throws.
                throw new IllegalArgumentException("snap preference should be one of the" +
                        " constants defined in SmoothScroller, starting with SNAP_");
        }
    }

    public final int consumeAxisRemainder(int pendingDistance, int delta) {
        // Pending 10000 with delta 3000 leaves 7000. Pending 500 with delta 800 would cross zero,
        // so it returns 0, and a pending value of 0 also returns 0.
        final int remaining = pendingDistance - delta;

        // Stop once the remaining distance changes sign.
        if (pendingDistance * remaining <= 0) {
            return 0;
        }

        return remaining;
    }
}
