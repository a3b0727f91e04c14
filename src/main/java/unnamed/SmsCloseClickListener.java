/*
 * Closes the bottom SMS dialog on tap; the click uses only the dialog, not the activity.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class SmsCloseClickListener implements View.OnClickListener {
    public final SystemCourseActivity activity;
    public final BottomDialog dialog;

    public SmsCloseClickListener(SystemCourseActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
