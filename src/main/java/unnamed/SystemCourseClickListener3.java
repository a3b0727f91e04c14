/*
 * Click listener for a bottom dialog on the system course screen that calls
 * NetworkUtils2.hideKeyboard for the activity and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SystemCourseClickListener3 implements View.OnClickListener {
    public final SystemCourseActivity activity;
    public final BottomDialog dialog;

    public SystemCourseClickListener3(SystemCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils2.hideKeyboard(activity);
        dialog.dismiss();
    }
}
