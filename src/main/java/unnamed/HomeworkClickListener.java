/*
 * Handles the homework entry of the course detail panel. Without a network it swaps the scroll
 * view for the empty layout and stops. Otherwise it logs the click with the section's width and
 * height and clears the clock's newest marker when set. It then either shows the homework popup
 * or, for a clock task, builds a mini program path from the clock's start state and opens an H5
 * list page or the mini program.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.api.model.response.JobUrl;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The material tab's homework arrow: a check-in task opens its mini program or H5 page, any other
 * homework opens the homework list. Offline, the content gives way to the empty layout.
 */
public class HomeworkClickListener implements View.OnClickListener {
    public final CourseDetailPanel owner;

    public HomeworkClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner))) {
            CourseDetailPanel.getScrollView(owner).setVisibility(View.GONE);
            CourseDetailPanel.getEmptyLayout(owner).setVisibility(View.VISIBLE);
            return;
        }
        List<String> attributes = new ArrayList<>();
        attributes.add(String.valueOf(CourseDetailPanel.getSectionWidth(owner)));
        attributes.add(String.valueOf(CourseDetailPanel.getSectionHeight(owner)));
        CourseDetailPanel.getActivity(owner).uploadEventWithAttributes("course-homework-click", "", attributes);
        JobUrl jobDetail = CourseDetailPanel.getMaterial(owner).job_detail;
        // A clock_newest of 1 hides the clock view, logs the chapter click and calls hideRed,
        // whichever branch follows.
        if (jobDetail.clock_newest == 1) {
            CourseDetailPanel.getClockView(owner).setVisibility(View.GONE);
            CourseDetailPanel.getActivity(owner).chapterClickLog();
            CourseDetailPanel.getActivity(owner).hideRed();
        }
        // Anything that is not a clock task shows the popup with type "1" and stops here.
        if (jobDetail.is_clock_task != 1) {
            CourseDetailPanel.getActivity(owner).popUpWindowInfo(v, "1");
            return;
        }
        String path;
        // A started clock links to its detail page with the user id and its own detail path
        // URL-encoded as lastUrl: clock_id 7 gives lastUrl=pages%2Fdetail%2Fdetail%3Fclock_id%3D7.
        if (jobDetail.is_clock_start == 1) {
            path = "pages/detail/detail?clock_id=" + jobDetail.clock_id + "&userId="
                    + CourseDetailPanel.getActivity(owner).getMTApp().getUserId() + "&lastUrl="
                    + URLEncoder.encode("pages/detail/detail?clock_id=" + jobDetail.clock_id);
        } else if (jobDetail.is_clock_start == 0) {
            path = "pages/no-start/no-start?clock_id=" + jobDetail.clock_id;
        } else {
            // Any is_clock_start other than 0 or 1 opens nothing.
            return;
        }
        // A skip_type of "2" opens the H5 list page, with a timestamp that differs per tap. Any
        // other skip_type, null included, launches the mini program with the path built above.
        if (TextUtils.equals("2", jobDetail.skip_type)) {
            CourseDetailPanel.openWebPage(owner, ApiManager.getInstance().getMallH5Url()
                    + "daka/list-detail.html?clock_id=" + jobDetail.clock_id + "&timestamp=" + System.currentTimeMillis());
        } else {
            CourseDetailPanel.launchMiniProgram(owner, jobDetail.clock_miniprogram + "", path);
        }
    }
}
