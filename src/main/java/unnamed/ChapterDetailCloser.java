package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * Dialog callback that closes the chapter detail screen once the dialog finishes.
 */
public class ChapterDetailCloser implements DialogCallback {
    public final ChapterDetailActivity activity;

    public ChapterDetailCloser(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
