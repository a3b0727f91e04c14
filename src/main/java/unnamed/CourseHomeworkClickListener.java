/*
 * Handles a tap on a course homework entry shown by a MaterialPageView. With network, it logs a
 * click event, clears the newest-clock marker when set, and then opens a clock task as a mini
 * program or web page, or shows a popup. Without network, it swaps the content for the empty
 * layout. All state is read through static MaterialPageView accessors for the host.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CourseHomeworkClickListener implements android.view.View.OnClickListener {
    public final MaterialPageView host;

    public CourseHomeworkClickListener(MaterialPageView host) {
        this.host = host;
    }

    @Override
    public void onClick(android.view.View v) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(host))) {
            List<String> ids = new ArrayList<>();
            // The event attributes are the position followed by the section position, both as
            // strings.
            ids.add(String.valueOf(MaterialPageView.getPosition(host)));
            ids.add(String.valueOf(MaterialPageView.getSectionPosition(host)));
            MaterialPageView.getActivity(host).uploadEventWithAttributes("course-homework-more-click", "", ids);
            // A clock_newest of 1 hides the marker view and has the activity log the chapter click
            // and hide its red indicator. This happens before the routing below.
            if (MaterialPageView.getMaterial(host).job_detail != null && MaterialPageView.getMaterial(host).job_detail.clock_newest == 1) {
                MaterialPageView.getClockNewestView(host).setVisibility(View.GONE);
                MaterialPageView.getActivity(host).chapterClickLog();
                MaterialPageView.getActivity(host).hideRed();
            }
            if (MaterialPageView.getMaterial(host).job_detail != null && MaterialPageView.getMaterial(host).job_detail.is_clock_task == 1) {
                if (MaterialPageView.getMaterial(host).job_detail.is_clock_start == 1) {
                    // lastUrl is the same detail page without the user id. It is URL-encoded so
                    // that its ? and = stay inside the lastUrl parameter.
                    String lastUrl_value = "pages/detail/detail?clock_id=" + MaterialPageView.getMaterial(host).job_detail.clock_id;
                    String url_value = "pages/detail/detail?clock_id=" + MaterialPageView.getMaterial(host).job_detail.clock_id;
                    url_value += "&userId=" + MaterialPageView.getActivity(host).getMTApp().dataManager.getUserId();
                    url_value += "&lastUrl=" + URLEncoder.encode(lastUrl_value);
                    // skip_type "2" opens the mall H5 detail page with the current time as a
                    // timestamp. "1" and every other value, including null, launch the mini
                    // program with the same path.
                    if (TextUtils.equals("1", MaterialPageView.getMaterial(host).job_detail.skip_type)) {
                        MaterialPageView.launchMiniProgram(host, "" + MaterialPageView.getMaterial(host).job_detail.clock_miniprogram, url_value);
                    } else if (TextUtils.equals("2", MaterialPageView.getMaterial(host).job_detail.skip_type)) {
                        MaterialPageView.openWebPage(host, ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?clock_id=" + MaterialPageView.getMaterial(host).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    } else {
                        MaterialPageView.launchMiniProgram(host, "" + MaterialPageView.getMaterial(host).job_detail.clock_miniprogram, url_value);
                    }
                } else if (MaterialPageView.getMaterial(host).job_detail.is_clock_start == 0) {
                    // A task that has not started opens the no-start page, with neither the user
                    // id nor lastUrl.
                    String path = "pages/no-start/no-start?clock_id=" + MaterialPageView.getMaterial(host).job_detail.clock_id;
                    if (TextUtils.equals("1", MaterialPageView.getMaterial(host).job_detail.skip_type)) {
                        MaterialPageView.launchMiniProgram(host, "" + MaterialPageView.getMaterial(host).job_detail.clock_miniprogram, path);
                    } else if (TextUtils.equals("2", MaterialPageView.getMaterial(host).job_detail.skip_type)) {
                        MaterialPageView.openWebPage(host, ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?clock_id=" + MaterialPageView.getMaterial(host).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    } else {
                        MaterialPageView.launchMiniProgram(host, "" + MaterialPageView.getMaterial(host).job_detail.clock_miniprogram, path);
                    }
                }

            } else if (MaterialPageView.getMaterial(host).job_detail == null || (MaterialPageView.getMaterial(host).job_detail != null && MaterialPageView.getMaterial(host).job_detail.bbs_subject_show != 1)) {
                MaterialPageView.getActivity(host).popUpWindowInfo(v, "1");
            }

        } else {
            // An offline tap does not navigate; it hides the scrolling content and shows the empty
            // layout.
            MaterialPageView.getContentScroll(host).setVisibility(View.GONE);
            MaterialPageView.getEmptyLayout(host).setVisibility(View.VISIBLE);
        }
    }
}
