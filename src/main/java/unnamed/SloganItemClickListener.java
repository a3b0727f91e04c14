package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the slogan preview only when the network is available; offline, the slogan list is swapped
 * for its empty view.
 */
public class SloganItemClickListener implements AdapterView.OnItemClickListener {
    public final CourseDetailPanel owner;

    public SloganItemClickListener(CourseDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (NetworkUtils.isNetworkAvailable(CourseDetailPanel.getAnalytics(owner))) {
            // The preview opens at the tapped position, then the event is logged with the course
            // id first and the subject id second.
            CourseDetailPanel.openSloganPreview(owner, CourseDetailPanel.getCourseInfo(owner).teacher_slogan, position);

            List<String> tags1 = new ArrayList<>();
            tags1.add(String.valueOf(CourseDetailPanel.getCourseId(owner)));
            tags1.add(String.valueOf(CourseDetailPanel.getSubjectId(owner)));
            CourseDetailPanel.getAnalytics(owner).uploadEventWithAttributes("course-famous-words-click", "", tags1);
        } else {
            // When offline nothing is logged.
            CourseDetailPanel.getSloganContainer(owner).setVisibility(View.GONE);
            CourseDetailPanel.getSloganEmptyView(owner).setVisibility(View.VISIBLE);
        }
    }
}
