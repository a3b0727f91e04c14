/*
 * Handles taps on a course PPT list. With a network connection it opens a preview of the
 * material's PPT images at the tapped position and logs a click event; without one it hides the
 * scroll view and shows the empty layout in its place.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

//ppt
public class CoursePptItemClickListener implements AdapterView.OnItemClickListener {
    public final CourseDetailPanel owner;

    public CoursePptItemClickListener(CourseDetailPanel courseDetailPanel) {
        this.owner = courseDetailPanel;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(this.owner))) {
            CourseDetailPanel.openPreview(this.owner, CourseDetailPanel.getMaterial(this.owner).ppt_images, i);
            // Event attributes are the section width and then the height, as strings; for example
            // 720 and 405 become ["720", "405"].
            List<String> list = new ArrayList();
            list.add(String.valueOf(CourseDetailPanel.getSectionWidth(this.owner)));
            list.add(String.valueOf(CourseDetailPanel.getSectionHeight(this.owner)));
            CourseDetailPanel.getActivity(this.owner).uploadEventWithAttributes("course-ppt-click", "", list);
            return;
        }
        CourseDetailPanel.getScrollView(this.owner).setVisibility(View.GONE);
        CourseDetailPanel.getEmptyLayout(this.owner).setVisibility(View.VISIBLE);
    }
}
