/*
 * Runs when the share picture's download emits. It clears the activity's sharing flag, then opens
 * sharing with the SharedInfo captured at construction; the emitted string is not used.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.CourseLiveActivity;

import rx.functions.Action1;

/**
 * The broadcast's share picture is downloaded: the share sheet opens with it.
 */
public class CourseLiveShareCallback implements Action1<String> {
    public final CourseLiveActivity activity;
    public final JSData.SharedInfo info;

    public CourseLiveShareCallback(CourseLiveActivity activity, JSData.SharedInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void call(String s) {
        // The flag is cleared before shareWithBitmap runs.
        CourseLiveActivity.setSharing(activity, false);
        CourseLiveActivity.shareWithBitmap(activity, info);
    }
}
