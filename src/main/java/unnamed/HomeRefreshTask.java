/*
 * Runnable that opens the live course entry from the home fragment. Inside the broadcast window it
 * opens the fragment's live URL as a web page when one is set; otherwise, and outside the window,
 * it starts CourseLiveActivity.
 */
package unnamed;

import android.text.TextUtils;

import com.norrevex.android.course.ui.CourseLiveActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeRefreshTask implements Runnable {
    public final HomeNewFragment fragment;

    public HomeRefreshTask(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Both bounds are strict. With a start of 100 and an end of 200, a server time of 100 or
        // 200 counts as outside and goes to CourseLiveActivity.
        if (fragment.serverTime > fragment.broadcastStartTime && fragment.serverTime < fragment.broadcastEndTime) {
            if (!TextUtils.isEmpty(HomeNewFragment.getLiveUrl(fragment))) {
                SystemCourseActivity.startWeb(HomeRefreshTask.this.fragment.getActivity(), HomeNewFragment.getLiveUrl(HomeRefreshTask.this.fragment));
            } else {
                CourseLiveActivity.start(HomeRefreshTask.this.fragment.getContext());
            }
        } else {
            CourseLiveActivity.start(HomeRefreshTask.this.fragment.getContext());
        }
    }
}
