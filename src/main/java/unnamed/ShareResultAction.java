/*
 * When the share data arrives, this clears the activity's in-progress flag, chooses image or
 * web-page sharing, and then re-enables the share menu item if it exists. The emitted string
 * itself is not used.
 */
package unnamed;

import android.text.TextUtils;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

import rx.functions.Action1;

public class ShareResultAction implements Action1<String> {

    public final ClockCourseActivity activity;
    public final JSData.SharedInfo info;

    public ShareResultAction(ClockCourseActivity activity, JSData.SharedInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void call(String s) {
        ClockCourseActivity.setShareInProgress(activity, false);

        // Image sharing is chosen only when content, title and url are all empty and an image is
        // set. For example, shareImg alone leads to accessShareImage, while any text or url leads
        // to web-page sharing.
        if (TextUtils.isEmpty(info.shareContent)
                && TextUtils.isEmpty(info.shareTitle)
                && TextUtils.isEmpty(info.shareUrl)
                && !TextUtils.isEmpty(info.shareImg)) {
            ClockCourseActivity.accessShareImage(activity);
        } else {
            ClockCourseActivity.accessShareWebPage(activity, info);
        }

        if (ClockCourseActivity.getShareMenuItem(activity) != null) {
            ClockCourseActivity.getShareMenuItem(activity).setEnabled(true);
        }
    }
}
