package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseConfirmClickListener implements View.OnClickListener {
    public ClockCourseConfirmClickListener(ClockCourseActivity clockCourseActivity, BottomDialog bottomDialog) {
        super();
        this.activity = clockCourseActivity;
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        // The confirmed flag is set before clock-in starts. The dialog closes only after
        // startClockIn returns.
        ClockCourseActivity.setClockConfirmed(activity, true);
        ClockCourseActivity.startClockIn(activity);
        dialog.dismiss();
    }

    public final ClockCourseActivity activity;
    public final BottomDialog dialog;

}
