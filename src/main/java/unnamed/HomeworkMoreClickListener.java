/*
 * Click handler of a CourseDetailPanel that reads everything through the panel's static accessors.
 * Online, it logs the course-homework-more-click event with the section size, then routes on the
 * material's job_detail flags. A clock task opens either a mini program path or a mall H5 page,
 * chosen by skip_type. Any other task shows the activity's popup unless bbs_subject_show is 1.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeworkMoreClickListener implements View.OnClickListener {
    public final CourseDetailPanel host;

    public HomeworkMoreClickListener(CourseDetailPanel panel) {
        this.host = panel;
    }

    @Override
    public void onClick(View v) {
        // Nothing below runs offline. Without a connection the content gives way to the empty
        // layout.
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(host))) {
            List<String> list = new ArrayList<String>();
            // Width goes first and height second, both as decimal strings.
            list.add(String.valueOf(CourseDetailPanel.getSectionWidth(host)));
            list.add(String.valueOf(CourseDetailPanel.getSectionHeight(host)));
            CourseDetailPanel.getActivity(host).uploadEventWithAttributes("course-homework-more-click", "", list);
            // When clock_newest is 1, the clock mark and the red dot are cleared and the chapter
            // click is logged before any navigation.
            if (CourseDetailPanel.getMaterial(host).job_detail.clock_newest == 1) {
                CourseDetailPanel.getClockView(host).setVisibility(View.GONE);
                CourseDetailPanel.getActivity(host).chapterClickLog();
                CourseDetailPanel.getActivity(host).hideRed();
            }
            if (CourseDetailPanel.getMaterial(host).job_detail.is_clock_task == 1) {//1是打卡任务
                if (CourseDetailPanel.getMaterial(host).job_detail.is_clock_start == 1) {//1开（关）始打卡任务
                    // lastUrl carries the detail path encoded, so its own ? and = stay inside one
                    // parameter. clock_id 7 gives pages%2Fdetail%2Fdetail%3Fclock_id%3D7, while
                    // the outer path keeps them raw.
                    String clock_path = URLEncoder.encode("pages/detail/detail?clock_id=" + CourseDetailPanel.getMaterial(host).job_detail.clock_id);
                    String path = "pages/detail/detail?clock_id=" + CourseDetailPanel.getMaterial(host).job_detail.clock_id + "&userId=" + CourseDetailPanel.getActivity(host).getMTApp().getUserId() + "&lastUrl=" + clock_path;
                    // skip_type "2" opens the H5 list page instead. "1", any other value and null
                    // all launch the mini program, since TextUtils.equals accepts null without
                    // throwing.
                    if (TextUtils.equals("1",CourseDetailPanel.getMaterial(host).job_detail.skip_type)){
                        CourseDetailPanel.launchMiniProgram(host, CourseDetailPanel.getMaterial(host).job_detail.clock_miniprogram + "", path);
                    }else if (TextUtils.equals("2",CourseDetailPanel.getMaterial(host).job_detail.skip_type)){
                        // The current time in milliseconds goes in as timestamp, so each opening
                        // builds a different URL.
                        CourseDetailPanel.openWebPage(host, ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?clock_id=" + CourseDetailPanel.getMaterial(host).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    }else{
                        CourseDetailPanel.launchMiniProgram(host, CourseDetailPanel.getMaterial(host).job_detail.clock_miniprogram + "", path);
                    }


                } else if (CourseDetailPanel.getMaterial(host).job_detail.is_clock_start == 0) {
                    String path = "pages/no-start/no-start?clock_id=" + CourseDetailPanel.getMaterial(host).job_detail.clock_id;
                    if (TextUtils.equals("1",CourseDetailPanel.getMaterial(host).job_detail.skip_type)){
                        CourseDetailPanel.launchMiniProgram(host, CourseDetailPanel.getMaterial(host).job_detail.clock_miniprogram + "", path);
                    }else if (TextUtils.equals("2",CourseDetailPanel.getMaterial(host).job_detail.skip_type)){
                        CourseDetailPanel.openWebPage(host, ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?clock_id=" + CourseDetailPanel.getMaterial(host).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    }else{
                        CourseDetailPanel.launchMiniProgram(host, CourseDetailPanel.getMaterial(host).job_detail.clock_miniprogram + "", path);
                    }
                }

            } else if (CourseDetailPanel.getMaterial(host).job_detail == null || (CourseDetailPanel.getMaterial(host).job_detail != null && CourseDetailPanel.getMaterial(host).job_detail.bbs_subject_show != 1)) {
                CourseDetailPanel.getActivity(host).popUpWindowInfo(v, "1");
            }
        } else {
            CourseDetailPanel.getScrollView(host).setVisibility(View.GONE);
            CourseDetailPanel.getEmptyLayout(host).setVisibility(View.VISIBLE);
        }
    }
}
