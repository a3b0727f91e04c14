package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * Dialog callback that closes the chapter detail screen once the dialog is confirmed.
 */
public class ChapterDetailCloser implements ConfirmCallback {
    public final ChapterDetailActivity activity;

    public ChapterDetailCloser(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
