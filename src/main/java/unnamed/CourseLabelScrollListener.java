/*
 * Hides the activity's floating ball while the list scrolls down (positive dy). Any other scroll
 * shows the ball.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.norrevex.android.course.ui.CourseLabelActivity;

public class CourseLabelScrollListener extends RecyclerView.OnScrollListener {

    public final CourseLabelActivity activity;
    public boolean scrolledDown = false;

    public CourseLabelScrollListener(CourseLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // An upward scroll (dy below 0) shows the ball. So does dy of 0, as in a horizontal-only
        // scroll.
        if (dy > 0){
            activity.hideFloatBallV2();
        } else {
            activity.showFloatBallV2();
        }
    }
}
