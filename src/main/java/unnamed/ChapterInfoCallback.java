/*
 * Relays the string result of an HttpUtils request, unchanged, to the held activity's
 * onGetChapterInfoSuccess; it does no parsing or error handling itself.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ChapterInfoCallback implements HttpUtils.StringCallback {

    public final ClockCourseActivity activity;

    public ChapterInfoCallback(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.onGetChapterInfoSuccess(result);
    }
}
