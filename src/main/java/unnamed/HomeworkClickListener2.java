/*
 * Handles a click on a course homework entry. When online it logs a click event, clears the
 * newest-clock marker if set, and then either opens a clock task, through a mini program or an H5
 * page depending on skip_type and on whether the task has started, or shows the activity's popup.
 * When offline it hides the content and shows the empty layout instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeworkClickListener2 implements View.OnClickListener {

    public final MaterialPageView presenter;

    public HomeworkClickListener2(MaterialPageView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        boolean isNetwork = NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(presenter));
        if (isNetwork) {
            List<String> attributes = new ArrayList<>();
            // Attributes are positional: index 0 is the page position and index 1 the section
            // position, both as decimal strings, e.g. ["2", "0"].
            attributes.add(String.valueOf(MaterialPageView.getPosition(presenter)));
            attributes.add(String.valueOf(MaterialPageView.getSectionPosition(presenter)));
            MaterialPageView.getActivity(presenter).uploadEventWithAttributes(
                    "course-homework-click", "", attributes);

            // The marker is cleared before any navigation, so this happens even when the task then
            // opens elsewhere.
            if (MaterialPageView.getMaterial(presenter).job_detail.clock_newest == 1) {
                MaterialPageView.getClockNewestView(presenter).setVisibility(View.GONE);
                MaterialPageView.getActivity(presenter).chapterClickLog();
                MaterialPageView.getActivity(presenter).hideRed();
            }

            if (MaterialPageView.getMaterial(presenter).job_detail.is_clock_task == 1) {
                // Only is_clock_start 1 and 0 lead anywhere; any other value ends the click after
                // the event log.
                if (MaterialPageView.getMaterial(presenter).job_detail.is_clock_start == 1) {
                    //跳转打卡作业
                    String lastUrl = URLEncoder.encode("pages/detail/detail?clock_id=" + MaterialPageView.getMaterial(presenter).job_detail.clock_id);
                    // The path carries the user id and lastUrl, which is the same detail path
                    // URL-encoded so it fits as a single query value; clock_id 7 gives lastUrl
                    // pages%2Fdetail%2Fdetail%3Fclock_id%3D7.
                    String path = "pages/detail/detail?clock_id=" + MaterialPageView.getMaterial(presenter).job_detail.clock_id + "&userId=" + MaterialPageView.getActivity(presenter).getMTApp().dataManager.getUserId() + "&lastUrl=" + lastUrl;
                    // skip_type "2" opens the H5 list-detail page on the mall host; "1" and every
                    // other value, null included, launch the mini program named by
                    // clock_miniprogram.
                    if (TextUtils.equals("1", MaterialPageView.getMaterial(presenter).job_detail.skip_type)) {
                        MaterialPageView.launchMiniProgram(
                                presenter, MaterialPageView.getMaterial(presenter).job_detail.clock_miniprogram + "", path);
                    } else if (TextUtils.equals("2", MaterialPageView.getMaterial(presenter).job_detail.skip_type)) {
                        String targetUrl = ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html" + "?" + "clock_id=" + MaterialPageView.getMaterial(presenter).job_detail.clock_id;
                        MaterialPageView.openWebPage(presenter, targetUrl);
                    } else {
                        MaterialPageView.launchMiniProgram(
                                presenter, MaterialPageView.getMaterial(presenter).job_detail.clock_miniprogram + "", path);
                    }
                } else if (MaterialPageView.getMaterial(presenter).job_detail.is_clock_start == 0) {
                    // A task that has not started uses the no-start path, without user id or
                    // lastUrl, and makes the same skip_type choice.
                    String path = "pages/no-start/no-start?clock_id=" + MaterialPageView.getMaterial(presenter).job_detail.clock_id;
                    if (TextUtils.equals("1", MaterialPageView.getMaterial(presenter).job_detail.skip_type)) {
                        MaterialPageView.launchMiniProgram(
                                presenter, MaterialPageView.getMaterial(presenter).job_detail.clock_miniprogram + "", path);
                    } else if (TextUtils.equals("2", MaterialPageView.getMaterial(presenter).job_detail.skip_type)) {
                        String targetUrl = ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html" + "?" + "clock_id=" + MaterialPageView.getMaterial(presenter).job_detail.clock_id;
                        MaterialPageView.openWebPage(presenter, targetUrl);
                    } else {
                        MaterialPageView.launchMiniProgram(
                                presenter, MaterialPageView.getMaterial(presenter).job_detail.clock_miniprogram + "", path);
                    }
                }
            } else {
                MaterialPageView.getActivity(presenter).popUpWindowInfo(v, "1");
            }
        } else {
            MaterialPageView.getContentScroll(presenter).setVisibility(View.GONE);
            MaterialPageView.getEmptyLayout(presenter).setVisibility(View.VISIBLE);
        }
    }
}
