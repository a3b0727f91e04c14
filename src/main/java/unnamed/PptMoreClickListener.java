/*
 * Handles the more button of a CourseDetailPanel. With a network, it opens the panel activity's
 * popup with type "3" and reports the section width and height. Without one, it hides the scroll
 * view and shows the empty layout.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PptMoreClickListener implements View.OnClickListener {

    public PptMoreClickListener(CourseDetailPanel courseDetailActivity) {
        owner = courseDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // Availability is checked on every click, so the same button can show either the popup or
        // the empty state.
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner))) {
            CourseDetailPanel.getActivity(owner).popUpWindowInfo(view, "3");
            List<String> attributes = new ArrayList<>();
            // Width comes before height in the attributes, each as a decimal string.
            attributes.add(String.valueOf(CourseDetailPanel.getSectionWidth(owner)));
            attributes.add(String.valueOf(CourseDetailPanel.getSectionHeight(owner)));
            CourseDetailPanel.getActivity(owner).uploadEventWithAttributes("course-ppt-more-click",
                    "", attributes);
        } else {
            CourseDetailPanel.getScrollView(owner).setVisibility(View.GONE);
            CourseDetailPanel.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }

    public final CourseDetailPanel owner;


}
