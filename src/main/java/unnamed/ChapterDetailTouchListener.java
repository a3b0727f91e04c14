/*
 * Routes touches on the chapter detail screen to the video view's gesture detector. It ends any
 * gesture on release or cancel, and it swallows touches while the image overlay is visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailTouchListener implements View.OnTouchListener {

    public final ChapterDetailV2Activity activity;

    public ChapterDetailTouchListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() ;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The gesture-end call comes before the overlay check, so it still runs when the touch
            // is swallowed below.
            activity.mVideoView.getGestureView().getGestureControl().getGestureListener().onGestureEnd();
        }

        if (activity.mImageWen.getVisibility() == View.VISIBLE) {
            // Returning true consumes the event without passing it to the detector.
            return true;
        }
        return activity.mVideoView.getGestureView().getGestureControl().getGestureDetector().onTouchEvent(event);
    }
}
