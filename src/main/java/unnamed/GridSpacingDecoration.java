package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Spaces the cells of a grid by the pixel sizes under "top_decoration", "bottom_decoration",
 * "left_decoration" and "right_decoration"; a missing key counts as 0.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final HashMap<String, Integer> spacing;

    public GridSpacingDecoration(HashMap<String, Integer> spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(size("left_decoration"), size("top_decoration"), size("right_decoration"), size("bottom_decoration"));
    }

    private int size(String key) {
        Integer value = spacing.get(key);
        return value == null ? 0 : value;
    }
}
