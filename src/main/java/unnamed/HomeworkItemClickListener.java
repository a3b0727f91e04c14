/*
 * Handles a tap on a homework list item in a course detail panel. Without a network connection it
 * swaps the scroll view for the empty layout. With a connection it logs an analytics event and
 * clears the newest-clock marker if it is set. It then routes by the material's job_detail flags
 * to a mini program, a mall web page, a discussion-subject page or an info popup. All state is
 * read through CourseDetailPanel's static accessors.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norrevex.android.api.model.response.JobUrl;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeworkItemClickListener implements AdapterView.OnItemClickListener {
    public final CourseDetailPanel owner;

    public HomeworkItemClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner))) {
            // The event attributes are the section width and height as strings, in that order.
            List<String> umeng = new ArrayList<String>();
            umeng.add(String.valueOf(CourseDetailPanel.getSectionWidth(owner)));
            umeng.add(String.valueOf(CourseDetailPanel.getSectionHeight(owner)));
             CourseDetailPanel.getActivity(owner).uploadEventWithAttributes("course-homework-more-click", "", umeng);

            // clock_newest equal to 1 hides the clock view, logs a chapter click and hides the red
            // marker, and then routing continues.
            if (CourseDetailPanel.getMaterial(owner).job_detail.clock_newest == 1) {

                    CourseDetailPanel.getClockView(owner).setVisibility(View.GONE);

                CourseDetailPanel.getActivity(owner).chapterClickLog();

                CourseDetailPanel.getActivity(owner).hideRed();

            }
            if (CourseDetailPanel.getMaterial(owner).job_detail.is_clock_task == 1) {
                // 打卡作业优先处理
                if (CourseDetailPanel.getMaterial(owner).job_detail.is_clock_start == 1) {

                    // The detail path is URL-encoded once for the lastUrl value and kept raw at
                    // the start of params; clock_id 7 gives lastUrl
                    // pages%2Fdetail%2Fdetail%3Fclock_id%3D7.
                    String param = URLEncoder.encode("pages/detail/detail?clock_id=" + CourseDetailPanel.getMaterial(owner).job_detail.clock_id);
                    String params = "pages/detail/detail?clock_id=" + CourseDetailPanel.getMaterial(owner).job_detail.clock_id + "&userId=" + CourseDetailPanel.getActivity(owner).getMTApp().getUserId() + "&lastUrl=" + param;
                    // skip_type "2" opens the mall H5 clock list page; "1", any other value or
                    // null launches the mini program with params.
                    if (TextUtils.equals("1", CourseDetailPanel.getMaterial(owner).job_detail.skip_type)) {
                        CourseDetailPanel.launchMiniProgram(owner, CourseDetailPanel.getMaterial(owner).job_detail.clock_miniprogram + "", params);
                    } else if (TextUtils.equals("2", CourseDetailPanel.getMaterial(owner).job_detail.skip_type)) {
                        CourseDetailPanel.openWebPage(owner, ApiManager.getInstance().getMallH5Url()
                                + "daka/list-detail.html?clock_id=" + CourseDetailPanel.getMaterial(owner).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());

                    } else {
                        CourseDetailPanel.launchMiniProgram(owner, CourseDetailPanel.getMaterial(owner).job_detail.clock_miniprogram + "", params);
                    }
                } else if (CourseDetailPanel.getMaterial(owner).job_detail.is_clock_start == 0) {//未开始

                    // A clock that has not started uses the no-start page with no userId or
                    // lastUrl; start states other than 1 and 0 open nothing.
                    String params = "pages/no-start/no-start?clock_id=" + CourseDetailPanel.getMaterial(owner).job_detail.clock_id;
                    if (TextUtils.equals("1", CourseDetailPanel.getMaterial(owner).job_detail.skip_type)) {
                        CourseDetailPanel.launchMiniProgram(owner, CourseDetailPanel.getMaterial(owner).job_detail.clock_miniprogram + "", params);
                    }  else if (TextUtils.equals("2", CourseDetailPanel.getMaterial(owner).job_detail.skip_type)) {
                        CourseDetailPanel.openWebPage(owner, ApiManager.getInstance().getMallH5Url()
                                + "daka/list-detail.html?clock_id=" + CourseDetailPanel.getMaterial(owner).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    } else {
                        CourseDetailPanel.launchMiniProgram(owner, CourseDetailPanel.getMaterial(owner).job_detail.clock_miniprogram + "", params);
                    }
                }
            } else if (CourseDetailPanel.getMaterial(owner).job_detail.is_clock_task == 0) {
                if (CourseDetailPanel.getMaterial(owner).job_detail.bbs_subject_show == 1) {// 去讨论组

                    // Opens the subject at the tapped position only when the subject list is
                    // non-empty and that entry is non-null, appending &timestamp= to its jump_url.
                    if (!CommonUtils.isCollectionEmpty(CourseDetailPanel.getBbsSubjects(owner))) {
                        JobUrl.BbsSubject o = CourseDetailPanel.getBbsSubjects(owner).get(position);
                        if (o != null) {
                            CourseDetailPanel.openWebPage(owner, o.jump_url + "&timestamp=" + System.currentTimeMillis());
                        }
                    }
                } else {
                    // Non-clock homework without a discussion group shows the info popup anchored
                    // to the tapped view, and so does any is_clock_task value other than 0 or 1.
                    CourseDetailPanel.getActivity(owner).popUpWindowInfo(view, "1");
                }
            } else {
                CourseDetailPanel.getActivity(owner).popUpWindowInfo(view, "1");
            }
        } else {
            // When offline, nothing is logged or opened.
            CourseDetailPanel.getScrollView(owner).setVisibility(View.GONE);
            CourseDetailPanel.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }
}
