/*
 * On click, asks the activity held by the CourseWebViewClient for share info, reading that
 * activity field at click time.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SystemCourseClickListener implements View.OnClickListener {

    public final CourseWebViewClient owner;

    public SystemCourseClickListener(CourseWebViewClient owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        this.owner.activity.requestShareInfo();
    }
}
