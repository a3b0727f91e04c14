/*
 * Handles a tap on a teacher slogan item in the course detail panel. With a network connection, it
 * opens a preview at the tapped position and uploads an event. Without one, it hides the scroll
 * view and shows the empty layout.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class SloganItemClickListener implements AdapterView.OnItemClickListener {
    public final CourseDetailPanel owner;

    public SloganItemClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (NetworkUtils2.isNetworkAvailable(CourseDetailPanel.getActivity(owner))) {
            CourseDetailPanel.openPreview(owner, CourseDetailPanel.getMaterial(owner).teacher_slogan, position);

            List<String> tags1 = new ArrayList<>();
            // The event's tags are the section width and then the height, both as strings; the
            // second argument is empty.
            tags1.add(String.valueOf(CourseDetailPanel.getSectionWidth(owner)));
            tags1.add(String.valueOf(CourseDetailPanel.getSectionHeight(owner)));
            CourseDetailPanel.getActivity(owner).uploadEventWithAttributes("course-famous-words-click", "", tags1);
        } else {
            CourseDetailPanel.getScrollView(owner).setVisibility(View.GONE);
            CourseDetailPanel.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }
}
