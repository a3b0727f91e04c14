/*
 * Ends the chapter detail screen when a confirmation is accepted: onConfirm calls finish on the
 * activity given at construction.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class FinishCallbackImpl implements ConfirmCallback {
    public final ChapterDetailV2Activity activity;

    public FinishCallbackImpl(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
