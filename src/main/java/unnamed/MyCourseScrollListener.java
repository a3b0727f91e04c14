/*
 * Shows or hides MainActivity's floating bar as the study fragment's list scrolls, calling
 * onScrollDown for each positive vertical delta and onScrollUp otherwise.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.norrevex.android.study.ui.MyCourseStudyFragment;
import com.norrevex.android.ui.MainActivity;

public class MyCourseScrollListener extends RecyclerView.OnScrollListener {
    public final MyCourseStudyFragment fragment;
    public boolean mHasScrolled = false;

    public MyCourseScrollListener(MyCourseStudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero takes the else branch and counts as scrolling up. The cast needs the
        // fragment to be attached to MainActivity.
        if (dy > 0) {
            //向下滚动
            ((MainActivity) fragment.getActivity()).mFloatBarHelper.onScrollDown();
        } else {
            //向上滚动
            ((MainActivity) fragment.getActivity()).mFloatBarHelper.onScrollUp();
        }
    }
}
