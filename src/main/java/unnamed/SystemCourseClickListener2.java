/*
 * Every click, from any view, calls performSingleSelect on the practice question view with the
 * fixed value 3.
 */
package unnamed;

import android.view.View;

public class SystemCourseClickListener2 implements View.OnClickListener {

    public final PracticeQuestionView2 presenter;

    public SystemCourseClickListener2(PracticeQuestionView2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView2.performSingleSelect(presenter, 3);
    }
}
