package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * Passes touches on the chapter screen to the video view's gesture detector; while the cover image
 * shows, touches are consumed.
 */
public class TouchListener implements View.OnTouchListener {
    public final ChapterDetailActivity activity;

    public TouchListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.mVideoView.getGestureView().getGestureControl().getGestureListener().onGestureEnd();
        }
        if (activity.mImageWen.getVisibility() == View.VISIBLE) {
            return true;
        }
        return activity.mVideoView.getGestureView().getGestureControl().getGestureDetector().onTouchEvent(event);
    }
}
