/*
 * On click, checks network availability through the owning panel's activity. When the network is
 * available, it shows the info popup anchored to the clicked view with type "2" and logs a
 * course-text-more-click event. Otherwise it hides the scroll view and shows the empty layout.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CourseTextMoreClickListener implements View.OnClickListener {

    public final CourseDetailPanel owner;

    public CourseTextMoreClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(this.owner))) {
            CourseDetailPanel.getActivity(this.owner).popUpWindowInfo(view, "2");
            // The attribute order is width and then height, both as decimal strings; for example,
            // a 720 by 480 section gives ["720", "480"].
            List<String> attributes = new ArrayList<>();
            attributes.add(String.valueOf(CourseDetailPanel.getSectionWidth(this.owner)));
            attributes.add(String.valueOf(CourseDetailPanel.getSectionHeight(this.owner)));
            CourseDetailPanel.getActivity(this.owner).uploadEventWithAttributes("course-text-more-click", "", attributes);
            return;
        }
        CourseDetailPanel.getScrollView(this.owner).setVisibility(View.GONE);
        CourseDetailPanel.getEmptyLayout(this.owner).setVisibility(View.VISIBLE);
    }
}
