/*
 * Adapts ConfirmCallback so that confirming finishes the held ChapterDetailV2Activity.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * 回调
 */
public class ChapterDetailV2FinishCallback implements ConfirmCallback {
    public final ChapterDetailV2Activity activity;

    public ChapterDetailV2FinishCallback(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm() {
        // The activity passed to the constructor is used as is, so it must not be null or this
        // throws.
        activity.finish();
    }
}
