/*
 * Closes the given chapter detail activity by calling finish when the confirmation is accepted.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailFinishCallback implements ConfirmCallback {
    public final ChapterDetailV2Activity activity;

    public ChapterDetailFinishCallback(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
