/*
 * Checks the network before acting on a tap on the transcript text. Online, it calls the
 * activity's playState, opens the topic page for the material's subject, and reports a click event
 * carrying the section's width and height. Offline, it hides the scroll view and shows the empty
 * layout.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The material tab's transcript text opens its topic; offline, the content gives way to the empty
 * layout.
 */
public class SubjectDescClickListener implements View.OnClickListener {
    public final CourseDetailPanel owner;

    public SubjectDescClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner))) {
            CourseDetailPanel.getActivity(owner).playState();
            TopicDetailActivity.start(CourseDetailPanel.getActivity(owner),
                    Integer.parseInt(CourseDetailPanel.getMaterial(owner).subject_detail.subject_id));
            // The attributes go in the order width then height, for example "750" and then "420"
            // for a 750 by 420 section.
            List<String> attributes = new ArrayList<>();
            attributes.add(String.valueOf(CourseDetailPanel.getSectionWidth(owner)));
            attributes.add(String.valueOf(CourseDetailPanel.getSectionHeight(owner)));
            CourseDetailPanel.getActivity(owner).uploadEventWithAttributes("course-text-click", "", attributes);
        } else {
            CourseDetailPanel.getScrollView(owner).setVisibility(View.GONE);
            CourseDetailPanel.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }
}
