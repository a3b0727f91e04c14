/*
 * Runnable that picks the live-course destination by comparing the home fragment's server time
 * with its broadcast start and end times.
 */
package unnamed;

import android.text.TextUtils;

import com.norrevex.android.course.ui.CourseLiveActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeJumpTask implements Runnable {
    public final HomeCycleLiveMoreClickListener owner;

    public HomeJumpTask(HomeCycleLiveMoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 当前时间不在直播开始时间和结束时间之间，就是不在直播的今天
        if (owner.fragment.serverTime <= owner.fragment.broadcastStartTime || owner.fragment.serverTime >= owner.fragment.broadcastEndTime) {
            CourseLiveActivity.start(owner.fragment.getContext());
        }
        // 需要把当前时间和直播结束时间做一个对比判断现在是不是在直播的今天，如果是，
        // 要判断类型 。
        else {
            // Inside the window, broadcast type "2" goes to CourseLiveActivity; other types open
            // the live URL as a web page when it is non-empty, and otherwise also fall back to
            // CourseLiveActivity.
            if (TextUtils.equals(HomeNewFragment.getBroadcastType(owner.fragment), "2")) {
                CourseLiveActivity.start(owner.fragment.getContext());
            } else {
                if (!TextUtils.isEmpty(HomeNewFragment.getLiveUrl(owner.fragment)))
                    SystemCourseActivity.startWeb(owner.fragment.getActivity(), HomeNewFragment.getLiveUrl(owner.fragment));
                else
                    CourseLiveActivity.start(owner.fragment.getContext());
            }
        }
    }
}
