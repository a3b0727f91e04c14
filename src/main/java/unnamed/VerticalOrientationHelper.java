/*
 * Maps orientation-neutral layout queries onto a LayoutManager's horizontal axis for the base
 * helper. Paddings, spaces and offsets come from width and left and right padding, and child
 * bounds come from decorated left and right edges widened by margins. The two bounding-box methods
 * write into the shared tmpRect, so its values last only until the next such call.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Start, end, padding, offset and space all use the horizontal axis (left, right, width).
 * getDecoratedMeasurement uses width too, and getDecoratedMeasurementInOther uses height.
 */
public final class VerticalOrientationHelper extends OrientationHelperBase {
    public VerticalOrientationHelper(RecyclerView.LayoutManager manager) {
        super(manager, null);
    }

    @Override
    public int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public int getEndPadding() {
        return this.layoutManager.getPaddingRight();
    }

    @Override
    public int getContainerSpace() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Width minus both paddings; e.g. width 1080 with paddings 16 and 24 gives 1040.
        return (layoutManager.getWidth() - layoutManager.getPaddingLeft()) - this.layoutManager.getPaddingRight();
    }

    @Override
    public int getTotalSpace() {
        return this.layoutManager.getWidth();
    }

    @Override
    public int getEndAfterPadding() {
        // The coordinate where content stops; e.g. width 1080 with right padding 24 gives 1056.
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    @Override
    public int getEnd() {
        return this.layoutManager.p();
    }

    @Override
    public void offsetChildren(int amount) {
        // A positive amount shifts every child to the right by that many pixels.
        this.layoutManager.offsetChildrenHorizontal(amount);
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The decorated left edge minus the left margin, so the margin counts as part of the
        // child; e.g. left 40 and margin 8 give 32.
        return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public int getDecoratedStartWithMargin(View view) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        Rect rect = this.tmpRect;
        // The true argument includes decoration insets, and the transformed box also reflects view
        // transforms such as translation.
        layoutManager.getTransformedBoundingBox(view, true, rect);
        return rect.left;
    }

    @Override
    public int getDecoratedEndWithMargin(View view) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        Rect rect = this.tmpRect;
        layoutManager.getTransformedBoundingBox(view, true, rect);
        return rect.right;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decorated width plus horizontal margins. For example, 200 + 8 + 8 gives 216.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decorated height plus vertical margins; e.g. 120 + 4 + 4 gives 128.
        return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public int getModeInOther() {
        return this.layoutManager.j();
    }
}
