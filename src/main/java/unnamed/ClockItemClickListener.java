/*
 * Handles taps on a course material's homework entries. With a network connection it logs an
 * upload event with the page and section positions, clears the newest marker, and routes by the
 * material's job_detail. Clock tasks open a mini program or a mall web page, chosen by clock start
 * state and skip_type. Other entries open an info popup or the tapped bbs subject's page. Without
 * a network it hides the scrolling content and shows the empty layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norrevex.android.api.model.response.JobUrl;

import java.net.URLEncoder;
import java.util.ArrayList;

public class ClockItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialPageView pageView;

    public ClockItemClickListener(MaterialPageView materialPageView) {
        this.pageView = materialPageView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> av, View view, int i, long id) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(this.pageView))) {
            ArrayList attributes = new ArrayList();
            attributes.add(String.valueOf(MaterialPageView.getPosition(this.pageView)));
            attributes.add(String.valueOf(MaterialPageView.getSectionPosition(this.pageView)));
            MaterialPageView.getActivity(this.pageView).uploadEventWithAttributes("course-homework-more-click", "", attributes);
            // A newest marker is cleared before navigating, whatever branch follows.
            if (MaterialPageView.getMaterial(this.pageView).job_detail.clock_newest == 1) {
                MaterialPageView.getClockNewestView(this.pageView).setVisibility(View.GONE);
                MaterialPageView.getActivity(this.pageView).chapterClickLog();
                MaterialPageView.getActivity(this.pageView).hideRed();
            }
            // An is_clock_task of 1 selects the clock branches. Inside them, is_clock_start picks
            // the detail page (1) or the not-started page (0), and any other value does nothing.
            if (MaterialPageView.getMaterial(this.pageView).job_detail.is_clock_task == 1) {
                if (MaterialPageView.getMaterial(this.pageView).job_detail.is_clock_start == 1) {
                    // lastUrl is URL-encoded so it travels as the value of a single query
                    // parameter.
                    String lastUrl = URLEncoder.encode("pages/detail/detail?clock_id=" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_id);
                    String query = MaterialPageView.getMaterial(this.pageView).job_detail.clock_id + "&userId=" + MaterialPageView.getActivity(this.pageView).getMTApp().getUserId() + "&lastUrl=" + lastUrl;
                    // Only skip_type "2" opens the web page. "1" and every other value, including
                    // null, launch the mini program with the same path, because TextUtils.equals
                    // accepts null.
                    if (TextUtils.equals("1", MaterialPageView.getMaterial(this.pageView).job_detail.skip_type)) {
                        MaterialPageView.launchMiniProgram(this.pageView, "" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_miniprogram, "pages/detail/detail?clock_id=" + query);
                    } else if (TextUtils.equals("2", MaterialPageView.getMaterial(this.pageView).job_detail.skip_type)) {
                        // Started and not-started clocks open the same list-detail page on this
                        // branch; only the mini-program path differs between them.
                        MaterialPageView.openWebPage(this.pageView, ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?clock_id=" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    } else {
                        MaterialPageView.launchMiniProgram(this.pageView, "" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_miniprogram, "pages/detail/detail?clock_id=" + query);
                    }
                } else if (MaterialPageView.getMaterial(this.pageView).job_detail.is_clock_start == 0) {
                    String path = "pages/no-start/no-start?clock_id=" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_id;
                    if (TextUtils.equals("1", MaterialPageView.getMaterial(this.pageView).job_detail.skip_type)) {
                        MaterialPageView.launchMiniProgram(this.pageView, "" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_miniprogram, path);
                    } else if (TextUtils.equals("2", MaterialPageView.getMaterial(this.pageView).job_detail.skip_type)) {
                        MaterialPageView.openWebPage(this.pageView, ApiManager.getInstance().getMallH5Url() + "daka/list-detail.html?clock_id=" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_id + "&timestamp=" + System.currentTimeMillis());
                    } else {
                        MaterialPageView.launchMiniProgram(this.pageView, "" + MaterialPageView.getMaterial(this.pageView).job_detail.clock_miniprogram, path);
                    }
                }
            } else if (MaterialPageView.getMaterial(this.pageView).job_detail.is_clock_task != 0 || MaterialPageView.getMaterial(this.pageView).job_detail.bbs_subject_show != 1) {
                // Reached when is_clock_task is not 1. Any value other than 0, or a
                // bbs_subject_show other than 1, shows the info popup. Only is_clock_task 0
                // together with bbs_subject_show 1 goes on to open a bbs subject.
                MaterialPageView.getActivity(this.pageView).popUpWindowInfo(view, "1");
            } else if (!CommonUtils.isCollectionEmpty(MaterialPageView.getBbsSubjects(this.pageView)) && MaterialPageView.getBbsSubjects(this.pageView).get(i) != null) {
                // The tap position i indexes the bbs subject list directly. An empty list or a
                // null entry leaves the tap without action.
                MaterialPageView.openWebPage(this.pageView, MaterialPageView.getBbsSubjects(this.pageView).get(i).jump_url + "&timestamp=" + System.currentTimeMillis());
            }
        } else {
            // Without a network nothing is logged and no marker is cleared; the content is simply
            // swapped for the empty layout.
            MaterialPageView.getContentScroll(this.pageView).setVisibility(View.GONE);
            MaterialPageView.getEmptyLayout(this.pageView).setVisibility(View.VISIBLE);
        }
    }
}
