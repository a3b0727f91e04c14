/*
 * Runnable that opens a course page for a BroadcastListController. When position lies strictly
 * between rangeStart and rangeEnd and a URL is set, it opens that URL through
 * SystemCourseActivity.startWeb; in every other case it starts CourseLiveActivity.
 */
package unnamed;

import android.text.TextUtils;

import com.norrevex.android.course.ui.CourseLiveActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseOpenTask implements Runnable {
    public final BroadcastListController host;
    public final long position;
    public final long rangeStart;
    public final long rangeEnd;
    public final String url;

    /**
     * startTime and endTime are stored as rangeStart and rangeEnd.
     */
    public CourseOpenTask(BroadcastListController host,long position,long startTime,long endTime,String url){
        this.host = host;
        this.position = position;
        this.rangeEnd = endTime;
        this.rangeStart = startTime;
        this.url = url;
    }

    @Override
    public void run() {
        // Both bounds are exclusive: with start 100 and end 200, 150 with a URL opens the web
        // page, while 100 or 200 opens the live page.
        if (position > rangeStart && position < rangeEnd) {
            // 在时间范围内且有链接时打开网页，否则进入直播页
            if (!TextUtils.isEmpty(url)) {
                //系统课
                SystemCourseActivity.startWeb(BroadcastListController.getActivity(host), url);
            } else {
                CourseLiveActivity.start(BroadcastListController.getContext(host));
            }
        } else {
            CourseLiveActivity.start(BroadcastListController.getContext(host));
        }
    }
}
