/*
 * Click listener that starts the system course screen for the fragment's current course id, then
 * finishes the fragment's host activity.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterTabDescFragment;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseStartClickListener implements View.OnClickListener {
    public final ChapterTabDescFragment fragment;

    public CourseStartClickListener(ChapterTabDescFragment chapterTabDescFragment) {
        this.fragment = chapterTabDescFragment;
    }

    @Override
    public void onClick(View view) {
        SystemCourseActivity.startCourse(this.fragment.getActivity(), ChapterTabDescFragment.getCourseInfo(this.fragment).info.id);
        // Finishing after the start call closes the current screen once the course screen has been
        // requested.
        this.fragment.getActivity().finish();
    }
}
