package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The audio view's video button does what the video/audio switch does.
 */
public class VideoClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public VideoClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isMode.performClick();
    }
}
