/*
 * Hides the main activity's floating bar while the list scrolls toward later items, and shows it
 * on any other scroll.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.norrevex.android.study.ui.CourseCategorySubFragment;
import com.norrevex.android.ui.MainActivity;

public class FloatBarScrollListener extends RecyclerView.OnScrollListener {
    public boolean isScrolling = false;
    public final CourseCategorySubFragment fragment;

    public FloatBarScrollListener(CourseCategorySubFragment courseCategorySubFragment) {
        this.fragment = courseCategorySubFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any dy of 0 or less, including 0, shows the bar. The cast requires the fragment to be
        // hosted by MainActivity.
        if (dy > 0) {
            ((MainActivity) this.fragment.getActivity()).mFloatBarHelper.hide();
        } else {
            ((MainActivity) this.fragment.getActivity()).mFloatBarHelper.show();
        }
    }
}
