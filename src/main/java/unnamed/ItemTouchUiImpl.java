/*
 * Draws RecyclerView items during a drag or swipe by translating the item view by dX and dY. While
 * the gesture is active on API 21 and above, it also lifts the view above every sibling. The
 * view's previous elevation is kept in a view tag from the first active onDraw until clearView,
 * which restores it and resets the translation. onSelected and onDrawOver do nothing. A single
 * shared INSTANCE serves all callers.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;

public class ItemTouchUiImpl implements ItemTouchUIUtil {

    public static final ItemTouchUIUtil INSTANCE = new ItemTouchUiImpl();

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive) {
            Object originalElevation = view.getTag(ViewIds3.item_touch_helper_previous_elevation);
            // The tag is set only once per gesture. The original elevation is saved on the first
            // active frame, and later frames do not overwrite it with the raised value.
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);
                // The new elevation is one above the highest sibling; for example, siblings at 2
                // and 4 give 5.
                float newElevation = 1f + getMaxElevation(recyclerView, view);
                ViewCompat.setElevation(view, newElevation);
                view.setTag(ViewIds3.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Returns the highest elevation among the other children, or 0 when there are none. The
     * dragged view is skipped so that its own raised elevation is not counted.
     */
    public static float getMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void clearView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Object tag = view.getTag(ViewIds3.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // The tag is cleared so that the next gesture saves a fresh original elevation.
            view.setTag(ViewIds3.item_touch_helper_previous_elevation, null);
        }

        // Translation is reset on every API level, including below 21, where elevation is never
        // touched.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView,
            View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }
}
